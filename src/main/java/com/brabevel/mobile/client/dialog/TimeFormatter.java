/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone, building a new
 * formatter on each call.
 */
package com.brabevel.mobile.client.dialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 毫秒时间格式化为 yyyy-MM-dd HH:mm
 */
public class TimeFormatter {

	public static String formatTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
	}
}
