/*
 * Handles the ranking reply for a RankFragment. It hides the loading view. On status 0 with a
 * CommonResponse carrying data, it stores the RankListBean, broadcasts its favourite state, takes
 * the hospital list for type 2 or the doctor list for type 3, and binds the rows through a
 * SearchItemAdapter in ranked mode. Every path ends in showPromptByType(""), which shows the
 * prompt only when no items are bound.
 */
package com.brabevel.mobile.client.finddoctor.fragment;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.BaseDiseaseActivity;
import com.brabevel.mobile.client.finddoctor.adapter.SearchItemAdapter;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class RankResponseCallback implements ResultCallback {
	final RankFragment fragment;

	RankResponseCallback(RankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(int statusCode, String msg, String op, Object data) {
		fragment.loadingGone();
		if (statusCode == 0 && data != null
				&& data instanceof CommonResponse) {
			@SuppressWarnings("unchecked")
			CommonResponse<RankListBean> response = (CommonResponse<RankListBean>) data;
			if (response.getData() != null) {
				fragment.rankInfo = response.getData();
				// 更新收藏状态
				fragment.rankInfo.getIsFavorite();
				Intent intent = new Intent();
				// Listeners for ACTION_COLLECT_STATE receive the favourite state under
				// KEY_RANK_COLLECT_STATE.
				intent.setAction(BaseDiseaseActivity.ACTION_COLLECT_STATE);
				intent.putExtra(BaseDiseaseActivity.KEY_RANK_COLLECT_STATE,
						fragment.rankInfo.getIsFavorite());
				fragment.activity.sendBroadcast(intent);
				if ("2".equals(fragment.type)) {
					fragment.items = fragment.rankInfo.getHospitalList();
				} else if ("3".equals(fragment.type)) {
					fragment.items = fragment.rankInfo.getDoctorList();
				}
				fragment.adapter = new SearchItemAdapter(fragment.activity,
						fragment.items, fragment.type,
						SearchItemAdapter.MODE_RANKED);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.showPromptByType("");
			} else {
				fragment.showPromptByType("");
			}
		} else {
			fragment.showPromptByType("");
		}
	}
}
