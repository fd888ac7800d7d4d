/*
 * Keeps a process-wide registry of broadcast receivers and turns JPush message broadcasts into
 * either an in-app confirm dialog or a system notification that opens an order detail. init
 * creates the static list and the single instance, then registers a WaitPayReceiver. Other screens
 * register their own receivers through regiestReceiver, so destory can unregister everything in
 * the list at once. WaitPayReceiver parses the message extra into a PushBean held in a shared
 * field, and a foreground check chooses between the dialog and buildNotification.
 */
package com.brabevel.mobile.client.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.Manifest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.yykjpush.PushActions;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.DialogClickListener;
import com.brabevel.mobile.core.util.DialogUtils;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.ArrayList;

public class ReceiverController {
	static String TAG = "user_ReceiverController";
	private BroadcastReceiver mMessageReceiver;
	/**
	 * Shared with WaitPayReceiver: each received message overwrites it, and buildNotification
	 * reads this field when it builds the content intent.
	 */
	PushBean mPushBean;
	/**
	 * Null until init runs. While it is null, regiestReceiver still registers with the context but
	 * tracks nothing, and destory does nothing.
	 */
	private static ArrayList<BroadcastReceiver> list;
	private static ReceiverController mInstance;
	private class WaitPayReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.log("chengzhang", "WaitPayReceiver...."+intent.getAction());
			if (PushActions.MESSAGE_ACTION.equals(intent.getAction())) {
				new CountdownFloatWindow(ContextHolder.getContext());
				Bundle extras = intent.getExtras();
				if (null == extras || null == extras.getString(PushActions.MESSAGE_EXTRA)) {
					return;
				}
				try {
					String extras_value = extras.getString(PushActions.MESSAGE_EXTRA);
					Logger.log(TAG, "extras:"+extras_value);
					// Any parse failure lands in the catch below, and the message is dropped after
					// it is logged.
					mPushBean = JSON.parseObject(extras_value, PushBean.class);
					if (mPushBean != null) {
						Logger.log(TAG, mPushBean.toString());
						// In the foreground a dialog is shown, unless the order detail screen is
						// on top. In the background a system notification is posted instead.
						if (DeviceUtils.isAppInForeground()) {
							Logger.log(TAG, "app is front......");
							if (mPushBean != null && mPushBean.getTxt() != null) {
								String activity_name = DeviceUtils
										.getTopActivityClassName();
								// 订单详情界面不弹出通知
								if (!"com.brabevel.mobile.client.orders.OrderDetailActivity"
										.equals(activity_name)) 
									{
									// Copied into a final local so the click handler acts on this
									// message even if a later push replaces mPushBean before the
									// user confirms.
									final PushBean bean = mPushBean;
									DialogUtils.showConfirmDialog(context,mPushBean.getTxt().getTitle(), mPushBean.getTxt().getMessage(), R.string.confirm_to_see,new  DialogClickListener() 
									{					
										@Override
										public void confirmClick(int tag) {
										}

										@Override
										public void confirmClick(View view) {
											// Without a payload there is no order id, so
											// confirming does not navigate.
											if (bean.getTxt().getPayloadContent() != null) {
												JumpHelper.jumpToOrderDetail(ContextHolder.getContext(),TAG,bean.getTxt().getPayloadContent().getOrderId());
											}

										}		
									});
								}
							}
						} else {
							Logger.log(TAG, "app is back....");
							buildNotification(context, mPushBean);
						}
					} else {
						Logger.log(TAG, "pushBean is null");
					}
				} catch (Exception e) {
					Logger.log(TAG, "Receivercontroller parser error....");
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 弹出订单通知
	 */

	final void buildNotification(Context context, PushBean pushBean) {
		if (pushBean != null && LoginModel.isLoggedIn()) {// 要登录了才能收到提示
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			// getIntent returns null when the payload has no order id or the status is "0". The
			// notification is then posted with no tap action.
			builder.setContentIntent(getIntent(context, mPushBean))
					.setTicker(
							context.getString(R.string.notice_ticker_prompt))
					.setContentTitle(
							pushBean.getTxt()!= null ? pushBean
									.getTxt().getTitle() : "")
					.setContentText(
							pushBean.getTxt()!= null ? pushBean.getTxt()
									.getMessage() : "")
					.setWhen(System.currentTimeMillis()).setAutoCancel(true)
					.setPriority(Notification.PRIORITY_DEFAULT)
					.setOngoing(false).setDefaults(Notification.DEFAULT_SOUND)
					.setSmallIcon(R.drawable.yyk_user_logo);
			// The id is fixed, so each new order notification replaces the previous one instead of
			// stacking.
			mNotificationManager.notify(R.id.id_notice_order_detail,
					builder.build());
		}
	}

	/**
	 * Unregisters every tracked receiver. Each call has its own try/catch, so one failure does not
	 * stop the rest. The list is emptied afterwards, but mInstance is kept.
	 */
	public static void destory() {
		Logger.log(TAG, "receiverController destory");
		if (list != null && list.size() > 0) {
			for (BroadcastReceiver receiver : list) {
				try {
					ContextHolder.getContext().unregisterReceiver(receiver);
					receiver.abortBroadcast();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			list.clear();
		}

	}

	private PendingIntent getIntent(Context context, PushBean bean) {
		if (bean != null && bean.getTxt() != null
				&& bean.getTxt().getPayloadContent() != null) {
			Logger.log(TAG, "ReceiverController getIntent...getOrderDetail intent");
			PayLoadContentBean payloadBean = bean.getTxt().getPayloadContent();
					 
					String orderStatus = payloadBean.getStatus();
					String orderId = payloadBean.getOrderId();
					// 状态为0时不跳转订单详情
					if (!StringUtils.isBlankOrNull(orderId)  && !"0".equals(orderStatus)) {
						// Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
						// replaces its extras with those of the latest order.
						return PendingIntent.getActivity(context, 1, JumpHelper.createOrderDetailIntent(context, orderId), PendingIntent.FLAG_UPDATE_CURRENT);
					}


		}

		return null;
	}

	/**
	 * The list and the instance are created only once, but every call registers another
	 * WaitPayReceiver and adds it to the list.
	 */
	public static void init() {
		Logger.log(TAG, "receiverController init");
		if (list == null) {
			list = new ArrayList<BroadcastReceiver>();
		}

		if (mInstance == null) {
			mInstance = new ReceiverController();
		}
		mInstance.regiestMessageReceiver();
	}

	/**
	 * 注册推送广播
	 */
	private void regiestMessageReceiver() {
		if (list != null) {// 等于null，说明没有初始化
			Logger.log(TAG, "regiest messageReceiver...");
			mMessageReceiver = new WaitPayReceiver();
			IntentFilter filter = new IntentFilter();
			// Priority 1000 lets this receiver run ahead of lower-priority receivers of an ordered
			// broadcast.
			filter.setPriority(1000);
			filter.addAction(PushActions.MESSAGE_ACTION);
			filter.addCategory(ContextHolder.getContext().getPackageName());// JPush sends with the package as category
			list.add(mMessageReceiver);// only senders holding the app's signature permission reach it
			ContextHolder.getContext().registerReceiver(mMessageReceiver, filter, Manifest.permission.JPUSH_MESSAGE, null);

		}
	}

	/**
	 * Receivers registered here are tracked only if init has already created the list.
	 */
	public static void regiestReceiver(BroadcastReceiver filet,
			IntentFilter intent) {
		if (filet != null) {
			if (list != null) {
				list.add(filet);
			}
			ContextHolder.getContext().registerReceiver(filet, intent);
		}

	}

	/**
	 * The receiver must currently be registered, because Context.unregisterReceiver throws
	 * IllegalArgumentException for one that is not.
	 */
	public static void unRegiestReceiver(BroadcastReceiver receiver) {
		if (receiver != null) {

			if (list != null && list.size() > 0) {
				list.remove(receiver);
			}
			ContextHolder.getContext().unregisterReceiver(receiver);

		}
	}
}
