/*
 * Holds one process-wide flag, false by default, read and written through static accessors.
 */
package com.brabevel.mobile.core.utils;

public class NotifyContentUtils {
	// 用于控制是否一定要显示通知栏的内容提示框
	private static boolean isShowToast = false;

	public static boolean isShowToast() {
		return isShowToast;
	}

	public static void setShowToast(boolean isShowToast) {
		NotifyContentUtils.isShowToast = isShowToast;
	}
}
