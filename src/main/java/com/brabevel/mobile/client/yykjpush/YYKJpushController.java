/*
 * Sets up JPush at startup. It stores the package name in a public static field, turns on SDK
 * debug mode, and binds the alias with an optional single tag. It then initializes the service and
 * logs the registration id.
 */
package com.brabevel.mobile.client.yykjpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.HashSet;
import java.util.Set;

public class YYKJpushController {
	private static String TAG = "JPushController";
	public static String PACKAGE_NAME ;
	
	/**
	 * jpush 推送初始化
	 * 
	 * @param context
	 * @param alias
	 * @param tag
	 * @param packageName
	 */
	public static void initPush(Context context ,String alias,String tag,String packageName) {
		Logger.i(TAG, "jpush init push...");
		PACKAGE_NAME = packageName;
		JPushInterface.setDebugMode(true);
		// A null tag sends a null tag set rather than an empty one.
		Set<String> tags = null;
		if(tag != null){
			tags = new HashSet<String>();
			tags.add(tag);
		}
		JPushInterface.setAliasAndTags(context,alias ,tags);
		// Init and the id lookup use the ContextHolder context, not the passed one, so
		// ContextHolder must be initialized before this call.
		JPushInterface.init(ContextHolder.getContext());
		Logger.i(TAG, JPushInterface.getRegistrationID(ContextHolder.getContext()));
	}
}
