/*
 * Turns raw touches on the overlay into taps, drags and a drag-to-delete gesture, writing all
 * touch state into fields of the owning CountdownFloatWindow. Down records where the finger
 * landed. Move checks for a long press, and once one is seen it shows the delete strip and follows
 * the finger. Up snaps the overlay to the nearer side, restores its size, and then clicks, turns
 * the overlay off, or stores its layout.
 */
package com.brabevel.mobile.client.dialog;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class FloatWindowTouchListener implements View.OnTouchListener {

	final CountdownFloatWindow owner;

	FloatWindowTouchListener(CountdownFloatWindow owner) {
		this.owner = owner;
	}

	// 处理悬浮窗的点击、拖动和长按删除
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Rect bounds = new Rect();
		owner.floatView.getWindowVisibleDisplayFrame(bounds);
		// The top of the visible frame is the status bar height; subtracting it puts rawY in the
		// same coordinates as the overlay's layout y.
		int barHeight =  bounds.top;

		owner.rawX = event.getRawX();
		owner.rawY = event.getRawY() - barHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.downX = event.getX();
			owner.downY = event.getY();
			owner.pressX = owner.rawX;
			owner.pressY = owner.rawY;
			owner.downTime = event.getDownTime();
			break;
		case MotionEvent.ACTION_UP:
			owner.downX = 0;
			owner.downY = 0;
			int defaultX = owner.windowManager.getDefaultDisplay().getWidth();
			// Snaps to the nearer side, e.g. on a 1080 px wide display, x 400 goes to 0 and x 600
			// goes to 1080.
			if (owner.layoutParams.x < defaultX / 2) {
				owner.layoutParams.x = 0;
			} else {
				owner.layoutParams.x = defaultX;
			}
			// 恢复控件原始大小
			owner.layoutParams.width = ChannelUtils.dpToPx(owner.context, 50);
			owner.layoutParams.height = ChannelUtils.dpToPx(owner.context, 56);
			owner.appWindowManager.updateViewLayout(owner.alertView,
					owner.layoutParams);

			// A release within 5 px of the press point on both axes is a tap, unless it was held
			// for 300 ms or more; that counts as a long press and suppresses the click.
			if (owner.rawX - owner.pressX < 5 && owner.rawX - owner.pressX > -5
					&& owner.rawY - owner.pressY < 5
					&& owner.rawY - owner.pressY > -5) {
				owner.eventTime = event.getEventTime();
				if (!owner.dragging) {
					owner.dragging = owner.isLongPress(owner.pressX, owner.pressY,
							owner.rawX, owner.rawY, owner.downTime,
							owner.eventTime, 300);
				}
				if (!owner.dragging) {
					owner.alertView.performClick();
				}
			} else {
				if (owner.dragging) {
					// A drop in the delete area turns the if_open_daojishi preference off and sets
					// noOrders, so showAlertView and later order requests stay off until the
					// preference is on again.
					if (owner.inDeleteArea) {
						PreferenceUtil.putPreference(owner.context,
								"", 150);
						CountdownFloatWindow.hideAlertView();
						PreferenceUtil.putPreference(owner.context,
								"if_open_daojishi", false);
						CountdownFloatWindow.noOrders = true;
					}
				} else {
					// With no long press the move was a plain drag, so the layout y and x are
					// written through PreferenceUtil.
					PreferenceUtil.putPreference(owner.context,
							"",
							owner.layoutParams.y);
					PreferenceUtil.putPreference(owner.context,
							"",
							owner.layoutParams.x);
				}
			}
			// Every release removes the delete strip and clears dragging, so the next gesture
			// starts fresh.
			owner.hideDeleteWindow();
			owner.dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:

			owner.eventTime = event.getEventTime();
			// Long press is tested only until it is first seen; after that the flag holds for the
			// rest of the gesture.
			if (!owner.dragging) {
				owner.dragging = owner.isLongPress(owner.pressX, owner.pressY,
						owner.rawX, owner.rawY, owner.downTime, owner.eventTime,
						300);
			}
			if (owner.dragging) {
				owner.showDeleteWindow();
				int height = owner.windowManager.getDefaultDisplay().getHeight();
				// The finger is in the delete area when its y lies within the delete text's height
				// plus the alert view's height from the bottom of the display.
				if (owner.rawY > height - owner.deleteOutTv.getHeight()
						- CountdownFloatWindow.alertView.getHeight()) {
					owner.deleteOutTv.setVisibility(View.GONE);
					owner.deleteInTv.setVisibility(View.VISIBLE);
					owner.inDeleteArea = true;
				} else {
					owner.deleteInTv.setVisibility(View.GONE);
					owner.deleteOutTv.setVisibility(View.VISIBLE);
					owner.inDeleteArea = false;
				}
			}
			// 计算手指移动了多少;
			owner.updateFloatPosition();
			break;
		}
		// Returning true consumes every event, so the view's own click handling never runs and
		// taps reach the click listener only through performClick.
		return true;
	}
}
