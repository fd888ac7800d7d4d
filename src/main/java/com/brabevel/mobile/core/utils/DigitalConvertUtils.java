/*
 * Turns play counts into short display text and converts between dp and px. Counts up to 9999 are
 * shown in full, larger ones are scaled to ten-thousands or hundred-millions with one decimal and
 * a unit from string resources. The String overload parses first and returns null on empty or
 * non-numeric text.
 */
package com.brabevel.mobile.core.utils;

import android.content.Context;

import com.brabevel.mobile.core.R;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;

import java.text.DecimalFormat;

public class DigitalConvertUtils {

	public static String getPlayCountsToStr(long playCount) {
		String numberStr = "";
		if (playCount < 10000) {
			if (playCount < 1000) {
				numberStr = playCount + "";
			} else if (playCount >= 1000 && playCount <= 9999) {
				String aa = (playCount / 1000) + "";
				String bb = (playCount % 1000) + "";
				// Pads the remainder to three digits, so 1005 gives "1" and "005", i.e. "1,005".
				while (bb.length() < 3) {
					bb = "0" + bb;
				}
				numberStr = aa + "," + bb;
			}
		} else if (playCount >= 10000 && playCount < 100000000) {
			// Example: 123456 / 10000 = 12.3456, formatted as "12.3" before the unit text.
			DecimalFormat df = new DecimalFormat(".#");
			numberStr = df.format(playCount * 1.0 / 10000)
					+ ContextHolder
							.getContext().getResources()
							.getString(R.string.ten_thousand_chinese);
		} else {
			// Counts from 100000000 upward, e.g. 250000000 gives "2.5" plus the unit.
			DecimalFormat df = new DecimalFormat(".#");
			String aa = df.format(playCount*1.0 / 100000000);
			numberStr = aa + ContextHolder
							.getContext().getResources()
							.getString(R.string.one_hundred_millon_chinese);
		}

		return numberStr;
	}

	public static String getPlayCountsToStr(String playCount) {
		String result = null;
		if(!StringUtils.equalsNull(playCount)){
			try {
				long playNum = Long.parseLong(playCount);
				result = getPlayCountsToStr(playNum);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest: density 2.0 and 10.3 dp give 21.1, cast to 21.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	
}
