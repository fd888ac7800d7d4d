/*
 * Keeps a floating overlay above other windows that counts down to the order with the nearest
 * remind time. A constructor requests the order list, and its callback stores the chosen order and
 * then either builds the overlay with showFloatWindow or restarts the timer with refreshCountdown.
 * FloatWindowTouchListener writes the touch fields here to drag the overlay, and after a long
 * press it shows a delete strip. Most view references and flags are static, so the static show and
 * hide methods act on whichever overlay was built last, across all instances.
 */
package com.brabevel.mobile.client.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.client.orders.request.MyOrderListRequest;
import com.brabevel.mobile.client.widget.RemindTimeLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.DeviceUtils;

public class CountdownFloatWindow {
	private static LinearLayout deleteView;
	Context context;
	TextView deleteOutTv;
	TextView deleteInTv;
	float downX;
	float downY;
	float rawX;
	float rawY;
	float pressX;
	float pressY;
	long downTime;
	long eventTime;
	boolean enabled = true;
	boolean dragging = false;
	boolean inDeleteArea = false;
	static LinearLayout floatView;
	static LinearLayout alertView;
	static WindowManager appWindowManager;
	WindowManager windowManager;
	static LayoutParams layoutParams;
	private static LayoutParams deleteLayoutParams;
	/**
	 * Static flags shared by all instances. shown guards showFloatWindow. noOrders blocks
	 * showAlertView and hideAlertView after an empty order list or a delete. deleteShown guards
	 * the delete strip.
	 */
	public static Boolean shown = false;
	public static Boolean noOrders = false;
	public static Boolean deleteShown = false;
	static TextView countText;
	DocOrder order;
	private Vibrator vibrator;
	
	private static RemindTimeLayout timeLayout;

	/**
	 * Requests orders only when the app is in the foreground, the if_open_daojishi preference
	 * (default true) is on, and the user is logged in.
	 */
	public CountdownFloatWindow(Context context) {
		Logger.debug("floatdebug", "floatService....contruct---"+DeviceUtils.isAppInForeground());
		this.context = context;
		if (DeviceUtils.isAppInForeground()) {
			noOrders = false;
			boolean floatEnable = (boolean) PreferenceUtil.getPreference(
					ContextHolder.getContext(), "if_open_daojishi",
					true);
			if (floatEnable && LoginModel.isLoggedIn()) {
				requestCountdownOrders();
			}
		}
	}

	/**
	 * 更新角标数字
	 */
	public static void updateCountdownText(String num){
		if(floatView!=null){
			// Counts up to 9 show as digits and larger counts show "..."; num must parse as an
			// integer or parseInt throws.
			if(Integer.parseInt(num)<=9){
				countText.setText(num);
			}else{
				countText.setText("...");
			}
		}
	}
	
	/**
	 * Gets whether the gesture is long press.<br>
	 * <p>
	 * This method returns <code>true</code> if the following conditions are met.
	 * <ul><li>The gesture has moved no more than 10 pixels from the start location on either axis</li>
	 * <li>The time from touch down until the event is at least {@code duration}</li>
	 * </ul>
	 * </p>
	 * 
	 * @param startX start x coordinate of gesture starting point
	 * @param startY start y coordinate of gesture starting point
	 * @param eventX x coordinate of event point
	 * @param eventY y coordinate of event point
	 * @param downTime time of down of gesture starting point
	 * @param eventTime time of up, cancel or move of event point
	 * @param duration time [msec] to hold on till long press is recognized
	 * @return <code>true</code> when the gesture is long press
	 */
	final boolean isLongPress(float startX, float startY, float eventX,
			float eventY, long downTime, long eventTime, long duration) {
		final float x = Math.abs(eventX - startX);
		final float y = Math.abs(eventY - startY);
		final long time = eventTime - downTime;
		// E.g. with duration 300, a move of 4 px right and 6 px down after 350 ms counts as a long
		// press, while 11 px on either axis does not.
		return x <= 10 && y <= 10 && time >= duration;
	}

	public static void hideAlertView() {
		// Does nothing before the overlay exists or once noOrders is set; it hides only the inner
		// alertView, and the overlay window stays added.
		if (null != floatView&&!noOrders) {
			alertView.setVisibility(View.GONE);
			shown = false;
		}
	}

	public static void showAlertView() {
		boolean floatEnable = (boolean) PreferenceUtil.getPreference(
				ContextHolder.getContext(), "if_open_daojishi", true);
		
		// Shows again only when the overlay exists, orders were found, the preference is on, and
		// the user is logged in.
		if (null != floatView&&!noOrders && floatEnable&&LoginModel.isLoggedIn()) {
			alertView.setVisibility(View.VISIBLE);
			shown = true;
		}
	}

	final void showFloatWindow() {
		// Skipped while shown is true; this method and showAlertView set that flag and
		// hideAlertView clears it.
		if (!shown) {
			vibrator = (Vibrator) context
					.getSystemService(context.VIBRATOR_SERVICE);
			windowManager = (WindowManager) context
					.getSystemService(context.WINDOW_SERVICE);
			shown = true;
			layoutParams = new LayoutParams();
			appWindowManager = (WindowManager) context.getApplicationContext()
					.getSystemService(context.WINDOW_SERVICE);

			// TYPE_PRIORITY_PHONE places the view in a system window layer, not the activity's
			// window, so it is added through the application context's WindowManager.
			layoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
			layoutParams.format = PixelFormat.RGBA_8888;
			// 效果为背景透明

			layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
			// 将悬浮窗的初始位置设为左上角.
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

			// Starts from the stored position, with defaults of x 0 and y 150 when nothing has
			// been saved.
			layoutParams.x = (int) PreferenceUtil.getPreference(context,
					"", 0);
			layoutParams.y = (int) PreferenceUtil.getPreference(context,
					"", 150);

			// The collapsed size is 50 by 56 dp; the touch listener sets these same values again
			// after each release.
			layoutParams.width = ChannelUtils.dpToPx(context, 50);
			layoutParams.height = ChannelUtils.dpToPx(context, 56);
			// 将悬浮窗控件添加到WindowManager窗口中
			floatView = (LinearLayout) LayoutInflater.from(
					context.getApplicationContext()).inflate(
					R.layout.alert_window_menu, null);
			appWindowManager.addView(floatView, layoutParams);
			alertView = (LinearLayout) floatView
					.findViewById(R.id.alert_window_view);
			countText = (TextView) floatView
					.findViewById(R.id.daojishi_num_tv);
			timeLayout = (RemindTimeLayout) floatView
					.findViewById(R.id.daojishi_time_tv);
			
			// Starts the countdown for the order the callback has just set and installs the click
			// listener on alertView.
			refreshCountdown();

			// 测量悬浮窗的大小
			floatView.measure(
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));

			// Touch handling is attached to the inner alertView. The touch listener consumes every
			// event, so the click listener fires only through its explicit performClick.
			alertView.setOnTouchListener(new FloatWindowTouchListener(this));
		}
	}

	final void showDeleteWindow() {
		if (!deleteShown) {
			// Vibrates for 50 ms when a long press starts a drag; vibrator is assigned in
			// showFloatWindow, so that method must have run first.
			vibrator.vibrate(50);

			// Enlarges the overlay's params by 30 px in each direction while dragging; a release
			// sets them back to 50 by 56 dp.
			layoutParams.width = alertView.getWidth() + 30;
			layoutParams.height = alertView.getHeight() + 30;
			deleteShown = true;
			deleteLayoutParams = new LayoutParams();
			deleteLayoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
			deleteLayoutParams.format = PixelFormat.RGBA_8888;
			// 效果为背景透明

			deleteLayoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
			// 将悬浮窗的初始位置为居中底部.
			deleteLayoutParams.gravity = Gravity.CENTER;

			deleteLayoutParams.x = 0;
			// With CENTER gravity, offsetting y by the display height moves the strip to the
			// bottom edge.
			deleteLayoutParams.y = windowManager.getDefaultDisplay()
					.getHeight();

			deleteLayoutParams.width = LayoutParams.MATCH_PARENT;
			deleteLayoutParams.height = LayoutParams.WRAP_CONTENT;
			// 将悬浮窗控件添加到WindowManager窗口中
			deleteView = (LinearLayout) LayoutInflater.from(
					context.getApplicationContext()).inflate(
					R.layout.alert_delect_window_menu, null);
			// The touch listener switches between deleteOutTv and deleteInTv to show whether the
			// finger is over the delete area.
			deleteOutTv = (TextView) deleteView
					.findViewById(R.id.daojishi_delet_out_tv);
			deleteInTv = (TextView) deleteView
					.findViewById(R.id.daojishi_delet_in_tv);
			appWindowManager.addView(deleteView, deleteLayoutParams);
		}
	}

	final void updateFloatPosition() {
		// downX and downY are the touch offset inside the view, so subtracting them keeps the same
		// point of the view under the finger, e.g. rawX 300 with downX 20 puts the view's left
		// edge at 280.
		layoutParams.x = (int) (rawX - downX);
		layoutParams.y = (int) (rawY - downY);
		appWindowManager.updateViewLayout(alertView, layoutParams);
	}

	/**
	 * Asks for page 1 of the order list and reports to CountdownOrdersCallback; the service
	 * variant below uses CountdownOrdersRefreshCallback, which then hides the alert view.
	 */
	final void requestCountdownOrders() {
		MyOrderListRequest mRequest = new MyOrderListRequest(context,
				new CountdownOrdersCallback(this));
		CommonDynamicHttpBaseParameter mParam = new CommonDynamicHttpBaseParameter(
				RequestParams.orderListParams(1, "")).copy();
		mRequest.executeCached(mParam, false);
	}

	private void requestCountdownOrdersFromService() {
		MyOrderListRequest mRequest = new MyOrderListRequest(context,
				new CountdownOrdersRefreshCallback(this));
		CommonDynamicHttpBaseParameter mParam = new CommonDynamicHttpBaseParameter(
				RequestParams.orderListParams(1, "")).copy();
		mRequest.executeCached(mParam, false);
	}

	public void hideDeleteWindow() {
		// Does nothing when no strip is shown. Clearing deleteView and deleteShown lets
		// showDeleteWindow add a new strip on the next long press.
		if (deleteView != null) {
			appWindowManager.removeView(deleteView);
			deleteView = null;
			deleteShown = false;
		}
	}

	public void refreshCountdown() {
		boolean floatEnable = (boolean) PreferenceUtil.getPreference(
				context, "if_open_daojishi",
				true);
		
		// The timer restarts only for an order that has a remind time. endTimer stops any running
		// timer first so two never run together. When the timer ends, RemindTimeEndListener
		// requests the orders again.
		if (floatView != null && floatEnable && order != null && order.getRemindTime() != null) {
			timeLayout.endTimer();
			timeLayout.startRemindTime(order, 0,
					new RemindTimeEndListener(this));
		}
		// alertView must already exist, so this runs only after showFloatWindow; each call
		// replaces the earlier click listener.
		alertView.setOnClickListener(new FloatWindowClickListener(this));
	}

	/**
	 * Unlike the first constructor, this one does not check whether the app is in the foreground,
	 * and it reports to the refresh callback.
	 */
	public CountdownFloatWindow(Context context, boolean enable) {
		this.context = context;;
		noOrders = false;
		boolean floatEnable = (boolean) PreferenceUtil.getPreference(
				ContextHolder.getContext(), "if_open_daojishi", true);
		
		if (floatEnable&&LoginModel.isLoggedIn()) {
			requestCountdownOrdersFromService();
		}
	}

}
