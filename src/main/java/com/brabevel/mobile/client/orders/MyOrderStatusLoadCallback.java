/*
 * Handles one order-list response for a status tab. When statusType equals AppConstants.indexOne,
 * the list, tab counts, adapter and countdown float window are rebuilt; otherwise a further page
 * is appended. Failures wind the fragment's page back by one and show a toast or the "1.4" prompt.
 * Every outcome ends the refresh and posts a HomePageTabSelectedEvent.
 */
package com.brabevel.mobile.client.orders;

import android.widget.ListView;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.homepage.HomePageTabSelectedEvent;
import com.brabevel.mobile.client.orders.adapter.OrderListAdapter;
import com.brabevel.mobile.client.orders.beans.CountModel;
import com.brabevel.mobile.client.orders.beans.DocOrderAllBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import de.greenrobot.event.EventBus;

import java.util.List;

class MyOrderStatusLoadCallback implements ResultCallback {
	final MyOrderByStatusFragment fragment;
	final int statusType;
	
	MyOrderStatusLoadCallback(MyOrderByStatusFragment f, int s) {
		this.fragment = f;
		this.statusType = s;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void callback(int resultCode, String apiErrCode, String errorMessage, Object result) {
		fragment.loaded = true;

		fragment.listView.onRefreshComplete();

		fragment.loaded=true;
		if (result!=null  && result instanceof CommonResponse) {
			CommonResponse commonResponse = (CommonResponse) result;
			// 0 表示请求成功
			if (resultCode == 0) {
				if (statusType == AppConstants.indexOne) {
					fragment.orders =((DocOrderAllBean) commonResponse.getData()).getList();

					List<String> countList = ((DocOrderAllBean) commonResponse.getData()).getCountList();
					CountModel.setNewList(countList);
					CountModel.setTabNum(fragment.statusType, countList);

					// The float window gets false only for the "2" status tab while that tab is
					// marked visible to the user.
					if (fragment.statusKey.equals("2") && fragment.visibleToUser == true) {
						new CountdownFloatWindow(fragment.context, false);
					} else {
						new CountdownFloatWindow(fragment.context);
					}

					// Appended pages later only call notifyDataSetChanged on this adapter.
					fragment.adapter = new OrderListAdapter(fragment.context, fragment.orders);
					((ListView)fragment.listView.getRefreshableView()).setAdapter(fragment.adapter);

					fragment.showPrompt("1.3");
				} else {
					if (((DocOrderAllBean) commonResponse.getData()).getList()!= null && ((DocOrderAllBean) commonResponse.getData()).getList().size() > 0) {
						fragment.orders.addAll(((DocOrderAllBean) commonResponse.getData()).getList());
						fragment.adapter.notifyDataSetChanged();
					} else {
						// An empty page undoes the page step unless the page is already 1. For
						// example, page 3 falls back to 2, while page 1 stays at 1.
						if (fragment.page > 1) {
							fragment.page--;
						}
						YYToast.showNormalShortToast(R.string.public_info_get_last_data);
					}
				}
			} else {
				if (fragment.page > 1) {
					fragment.page--;
				}
				// With orders already shown a toast is enough; with none, the "1.4" prompt stands
				// in for the list.
				if (fragment.orders != null && fragment.orders.size() != 0) {
					YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
				} else {
					fragment.showPrompt("1.4");
				}
			}
		} else {
			if (fragment.page > 1) {
				fragment.page--;
			}
			if (fragment.orders != null && fragment.orders.size() != 0) {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			} else {
				fragment.showPrompt("1.4");
			}
		}

		// MyOrdersFragment reacts to this event by rechecking the login views and by hiding the
		// float window on page 1.
		EventBus.getDefault().post(new HomePageTabSelectedEvent());
	}

}
