/*
 * When the overlay's countdown finishes, requests the order list again so the window moves on to
 * the next nearest order.
 */
package com.brabevel.mobile.client.dialog;

import com.brabevel.mobile.client.widget.RemindTimeLayout.RemindTimeCallBackInf;

class RemindTimeEndListener implements RemindTimeCallBackInf {

	final CountdownFloatWindow owner;

	RemindTimeEndListener(CountdownFloatWindow owner) {
		this.owner = owner;

	}

	@Override
	public void timeEndCallBack(int position) {
		owner.requestCountdownOrders();
	}
}
