/*
 * Handles the order-list response for the first request. It picks the order with the smallest
 * remind time and stores it on the window, then either builds the overlay or restarts its
 * countdown, and updates the badge. A null or empty list hides the alert view and sets noOrders,
 * which keeps it hidden.
 */
package com.brabevel.mobile.client.dialog;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.orders.beans.DocOrderAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.List;

class CountdownOrdersCallback implements ResultCallback {

	final CountdownFloatWindow owner;

	CountdownOrdersCallback(CountdownFloatWindow owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int requestCode, String actionCode,
			String resultString, Object resultObject) {
		if (resultObject != null && resultObject instanceof CommonResponse) {
			CommonResponse response = (CommonResponse) resultObject;
			// Only requestCode 0 is handled; other codes and results that are not a CommonResponse
			// are ignored.
			if (requestCode == 0) {
				if (((DocOrderAllBean)response.getData()).getList()!=null&&((DocOrderAllBean)response.getData()).getList().size() > 0) {
					// A linear scan for the minimum parsed remind time where ties keep the first
					// index, e.g. remind times 30, 10, 10 select index 1; a non-numeric remind
					// time makes parseInt throw.
					int max = Integer.MAX_VALUE;
					int temp = 0;// 记录较小元素的下标
					for (int i = 0; i < ((DocOrderAllBean)response.getData()).getList().size(); i++) {
						if (max > Integer.parseInt(((DocOrderAllBean)response.getData()).getList().get(i).getRemindTime())) {
							max = Integer.parseInt(((DocOrderAllBean)response.getData()).getList().get(i).getRemindTime());
							temp = i;
						}
					}

					owner.order = ((DocOrderAllBean)response.getData()).getList().get(temp);
					if(CountdownFloatWindow.floatView==null){
						owner.showFloatWindow();
					}else{
						owner.refreshCountdown();
					}
					List<String> countList = ((DocOrderAllBean)response.getData()).getCountList();
					// The badge reads the second entry, and only when the list has more than two
					// entries.
					if(countList!=null&&countList.size()>2){
						CountdownFloatWindow.updateCountdownText(countList.get(1));
					}

				} else {
					CountdownFloatWindow.hideAlertView();
					CountdownFloatWindow.noOrders = true;
				}
			}
		}
	}
}
