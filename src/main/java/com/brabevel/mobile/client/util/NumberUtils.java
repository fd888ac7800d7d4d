/*
 * Reports whether a string is made only of ASCII digits.
 */
package com.brabevel.mobile.client.util;

/**
 * 数字判断
 */
public class NumberUtils {

	/** 是否为非空的整数字符串 */
	public static boolean isNumeric(String str) {
		// For example "12" gives true, while "", "-1", "1.5" and null give false; a null check
		// comes first so matches never runs on null.
		return str != null && str.matches("\\d+");
	}
}
