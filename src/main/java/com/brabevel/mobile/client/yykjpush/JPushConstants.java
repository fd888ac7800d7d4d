/*
 * Names the broadcast action used for order notices, and the JPush extras key under which the
 * message sits in the received Bundle.
 */
package com.brabevel.mobile.client.yykjpush;

import cn.jpush.android.api.JPushInterface;

public class JPushConstants {
	/**
	 * 医生预约单消息广播的接收的action
	 */
	public static String PUSH_ACTION_ORDER_NOTICE = "com.yyk.doctorClient.order.notice";
	/**
	 * 接收到消息的message的Bundle中的key
	 */
	public static String ORDER_MESSAGE_BUNDLE_KEY = JPushInterface.EXTRA_EXTRA;
}
