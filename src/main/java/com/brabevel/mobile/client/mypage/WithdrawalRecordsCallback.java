/*
 * Applies a page of withdrawal records to the records activity. A successful non-empty page is
 * appended. An empty page after the first shows a last-data toast and disables pull-up. A failure
 * code shows the server message if there is one. After every outcome, it shows a prompt when no
 * records exist, refreshes the adapter and ends the refresh.
 */
package com.brabevel.mobile.client.mypage;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.CashRecordWrapper;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class WithdrawalRecordsCallback implements ResultCallback {
	@Override
	public void callback(int code, String phonenumber, String regAddress, Object result) {
		activity.loadingGone();
		if(code == 0) {//success
			if(result != null && result instanceof CommonResponse) {
				@SuppressWarnings("unchecked")
				CommonResponse<CashRecordWrapper> response = (CommonResponse<CashRecordWrapper>) result;
				
				if (response != null && response.getData() != null && response.getData().getList() != null
						&& response.getData().getList().size() > 0) {
					// Records are only ever appended here. Clearing happens in the pull-down
					// handler, before page 1 is requested.
					activity.records.addAll(response.getData().getList());

				} else {
					// An empty page 1 gives no toast. It falls through to the empty prompt below.
					if (activity.page > 1) {

						YYToast.showNormalShortToast(R.string.public_info_get_last_data);
						activity.listView.onRefreshComplete();
						// Switching to PULL_FROM_START stops further pull-up loads until a
						// pull-down sets the mode back to BOTH.
						activity.listView.setMode(Mode.PULL_FROM_START);
				
					}
				}
		
			}
		}else {//fail
			String msg = null;
			if(result != null && result instanceof CommonResponse) {
				@SuppressWarnings("unchecked")
				CommonResponse<Object> r = (CommonResponse<Object>) result;
				msg = r.getMsg();
			}
			
			if(!StringUtils.isBlankOrNull(msg)) {
				YYToast.showNormalShortToast(msg);
			}
		}
		
		// This runs for success and failure alike, so the empty-state prompt reflects the list's
		// actual contents.
		if (activity.records.size() == 0) {
			activity.showPrompt("");
		} else {
			activity.findViewById(R.id.id_withdrawal_record_layout).setVisibility(View.GONE);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}
	
	final WithdrawalRecordsActivity activity;
	
	WithdrawalRecordsCallback(WithdrawalRecordsActivity activity){
		this.activity = activity;
	}
}
