/*
 * Handles the nearby drug-store reply. It releases the loading UI first and merges a non-empty
 * page into the fragment's drugStoreList. It then binds or refreshes the shared list view and sets
 * the empty prompt. Load mode 0 replaces the old rows; other modes append to them.
 */
package com.brabevel.mobile.client.homepage;

import android.view.View;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.adapter.DrugStoreAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreMainBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class DrugStoreCallback implements ResultCallback {
	final HomePageFragment fragment;
	final int position;

	DrugStoreCallback(HomePageFragment fragment, int loadMode) {
		this.fragment = fragment;
		this.position = loadMode;
	}

	// 附近药店回调
	@SuppressWarnings("unchecked")
	@Override
	public void callback(int status, String errMessage, String source, Object object) {
		fragment.loadingGone();
		// 将列表点击设置为可点击
		fragment.nearbyDoctorListView.setClickable(true);
		// 服务器请求方式：成功返回后的业务逻辑
		if (status == 0 && object != null && object instanceof CommonResponse) {
			CommonResponse<DrugStoreMainBean> data = (CommonResponse<DrugStoreMainBean>) object;
			if (data.getData() != null) {
				if (data.getData().getList() != null && data.getData().getList().size() > 0) {
					// E.g. with 20 rows held and 10 returned, mode 0 leaves 10 rows, while mode 1
					// leaves 30.
					if (position == 0 && fragment.drugStoreList.size() > 0) {
						fragment.drugStoreList.clear();
					}
					fragment.drugStoreList.addAll(data.getData().getList());
					fragment.noDistanceLayout.setVisibility(View.GONE);
					// Only a non-empty page clears nearbyLoading, which gates scroll-triggered
					// paging.
					fragment.nearbyLoading = false;
				} else if (fragment.drugStorePage > 1) {
					YYToast.showNormalShortToast(R.string.public_info_get_last_data);
					fragment.noDistanceLayout.setVisibility(View.GONE);
				} else {
					fragment.noDistanceLayout.setVisibility(View.VISIBLE);
				}
			}

			// UI处理
			if (fragment.drugStoreList == null || fragment.drugStoreList.size() == 0) {
				fragment.showEmptyPrompt(true, true, fragment.nearbyPromptTv);
			} else {
				// The adapter is built once over drugStoreList itself, so later pages only need
				// notifyDataSetChanged.
				if (fragment.drugStoreAdapter == null) {
					fragment.drugStoreAdapter = new DrugStoreAdapter(fragment.context, fragment.drugStoreList);
					fragment.nearbyDoctorListView.setAdapter(fragment.drugStoreAdapter);
				} else {
					if (fragment.nearbyMode == 1) {
						// Mode 1 is drug stores, and the shared list view may still hold the
						// hospital adapter, so this one is set back.
						fragment.nearbyDoctorListView.setAdapter(fragment.drugStoreAdapter);
					}
					fragment.drugStoreAdapter.notifyDataSetChanged();
				}
				fragment.showEmptyPrompt(true, false, fragment.nearbyPromptTv);
			}
		} else {
			// 服务器请求失败或者object拿到不是预期的结果
			fragment.showEmptyPrompt(false, true, fragment.nearbyPromptTv);
		}
	}
}
