/*
 * Applies a voucher list response to the voucher activity, either replacing the list on a
 * first-page load or appending on later pages. It always ends the pull-to-refresh state first. On
 * failure, or when a later page comes back empty, it steps the activity's page counter back by
 * one, never below 1. Errors are shown as a toast when vouchers are already listed, otherwise as a
 * prompt.
 */
package com.brabevel.mobile.client.mypage;

import android.view.View;
import android.widget.ListView;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.mypage.adapter.VoucherAdapter;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

class VoucherListCallback implements ResultCallback {
	@Override
	public void callback(int code, String messageCode, String descreption, Object rbj) {
		// The refresh is ended before any result checks, so the spinner stops on every outcome.
		activity.listView.onRefreshComplete();
		if(rbj != null && rbj instanceof CommonListResponse) {
			CommonListResponse response =(CommonListResponse) rbj;
			if(code == 0) {//success
				// A first-page result replaces the whole list and builds a new adapter with the
				// currently selected voucher number. An empty first page hides the bottom bar
				// instead.
				if(page == AppConstants.indexOne) {
					activity.vouchers = response.getData();
					if(activity.vouchers != null && activity.vouchers.size() > 0) {
						activity.adapter = new VoucherAdapter(activity.vouchers,activity.context, activity.selectedVoucherNo);
						((ListView) activity.listView.getRefreshableView()).setAdapter(activity.adapter);
						activity.showPrompt("4.1");
						activity.updateBottomBar();
					}else {
						activity.showPrompt("4.1");
						activity.bottomLayout.setVisibility(View.GONE);
					}
				}else {
					// Later pages are added to the existing list, and the adapter built on the
					// first page is told the data changed.
					if(response.getData() != null && response.getData().size() > 0) {
						activity.vouchers.addAll(response.getData());
						activity.adapter.notifyDataSetChanged();
					}else {
						// The page counter is rolled back so the next last-item load asks for the
						// same page again. With page 3 and an empty reply, the counter becomes 2.
						if(activity.page > 1) {
							activity.page--;
						}
						YYToast.showNormalShortToast(R.string.public_info_get_last_data);
					}
				}
			}else {//fail
				// The same rollback is applied on failure. It guards against going below 1, so
				// page 1 stays at 1.
				if(activity.page > 1) {
					activity.page--;
				}
				if(activity.vouchers != null && activity.vouchers.size() != 0) {
					YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
				}else {
					activity.showPrompt("4.2");
				}
			}
		}else {
			if(activity.page > 1) {
				activity.page--;
			}
			if(activity.vouchers != null && activity.vouchers.size() != 0) {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			}else {
				activity.showPrompt("4.2");
			}
		}
	}
	
	final VoucherActivity activity;
	/**
	 * The page number this request was made for, set when the callback is created.
	 */
	final int page;
	
	VoucherListCallback(VoucherActivity activity, int page){
		this.activity = activity;
		this.page = page;
	}
}
