/*
 * Handles a tap on the countdown overlay. When the badge reads exactly "1", it opens that order's
 * detail. Otherwise it opens the home page with the countdown key and posts a MyOrdersEvent on the
 * default EventBus.
 */
package com.brabevel.mobile.client.dialog;

import android.view.View;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.homepage.MyOrdersEvent;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.ContextHolder;

import de.greenrobot.event.EventBus;

class FloatWindowClickListener implements View.OnClickListener {

	final CountdownFloatWindow owner;

	FloatWindowClickListener(CountdownFloatWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored until an order with an id has been loaded.
		if (null != owner.order && null != owner.order.getOrderId()) {
			if ("1".equals(""+CountdownFloatWindow.countText.getText())) {
				JumpHelper.jumpToOrderDetail(ContextHolder.getContext(), "",
						owner.order.getOrderId());
			} else {
				JumpHelper.jumpToHomePageWithParam(ContextHolder.getContext(),
						AppConstants.countdownKey);
				EventBus.getDefault().post(new MyOrdersEvent());
			}
		}
	}
}
