/*
 * Constants for the push message broadcast. ACTION_PUSH_MESSAGE and PUSH_ACTION repeat
 * MESSAGE_ACTION, and EXTRA_PUSH_MESSAGE repeats MESSAGE_EXTRA, so old and new names hold equal
 * values.
 */
package com.brabevel.mobile.client.yykjpush;

/**
 * 推送消息广播的action及extra的key（JPush自定义消息）
 */
public class PushActions {
	public static final String MESSAGE_ACTION = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String MESSAGE_EXTRA = JPushConstants.ORDER_MESSAGE_BUNDLE_KEY;
	public static final String ACTION_PUSH_MESSAGE = MESSAGE_ACTION;
	public static final String EXTRA_PUSH_MESSAGE = MESSAGE_EXTRA;
	public static final String PUSH_ACTION = MESSAGE_ACTION;
}
