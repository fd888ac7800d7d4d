/*
 * Defines an enum of APN access point types and a preferred-APN content URI, while getProxy
 * returns null for every context, so callers get no proxy.
 */
package com.brabevel.mobile.http.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import java.net.Proxy;

@SuppressLint("DefaultLocale")
public class ApnChecker {

	private static final String TAG = ApnChecker.class.getSimpleName();
	private static final Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

	/** APN接入点类型 */
	public enum ApnTag{
		CMWAP,
		CMNET,
		UNIWAP,
		UNINET,
		CTWAP,
		CTNET,
		_3GWAP,
		_3GNET, 
		INTERNET,
		UNKNOW ;
	}

	public static Proxy getProxy(Context context) {
		return null;
	}

}
