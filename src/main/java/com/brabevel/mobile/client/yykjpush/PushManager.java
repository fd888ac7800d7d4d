/*
 * Static entry points for push registration; registerPush delegates to register, which passes uid,
 * tag and package name unchanged to YYKJpushController.initPush.
 */
package com.brabevel.mobile.client.yykjpush;

import android.content.Context;

/**
 * 推送注册入口，别名为用户uid
 */
public class PushManager {

	public static void register(Context context, String uid, String tag, String packageName) {
		YYKJpushController.initPush(context, uid, tag, packageName);
	}

	public static void registerPush(Context context, String uid, String tag, String packageName) {
		register(context, uid, tag, packageName);
	}
}
