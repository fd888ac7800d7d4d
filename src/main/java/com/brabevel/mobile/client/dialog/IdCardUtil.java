/*
 * Phone and ID card checks plus booking text formatting. The phone checks delegate to VerifyUtils
 * and the booking helpers to FormateUtil; only the ID card checksum is computed here.
 */
package com.brabevel.mobile.client.dialog;

import com.brabevel.mobile.client.utils.FormateUtil;
import com.brabevel.mobile.core.utils.VerifyUtils;

/**
 * 手机号、身份证号校验及订单预约信息的格式化
 */
public class IdCardUtil {

	public static boolean isPhoneNumber(String phone) {
		return VerifyUtils.verifyMobileNo(phone);
	}

	public static boolean isValidPhone(String phone) {
		return VerifyUtils.verifyMobileNo(phone);
	}

	/** 18位身份证号，末位为校验码 */
	public static boolean isValidIdCard(String idCard) {
		// Null, or anything other than 17 digits followed by a digit or X/x, is rejected before
		// any checksum work.
		if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
			return false;
		}
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * weights[i];
		}
		// The weighted sum mod 11 indexes the check-character string, e.g. a sum of 35 gives 35 %
		// 11 = 2, which selects 'X'; the last character is compared case-insensitively.
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
	}

	public static String formatBookType(String bookType) {
		return FormateUtil.formateBookType(bookType);
	}

	public static String getBookTypeName(String bookType) {
		return FormateUtil.formateBookType(bookType);
	}

	public static String formatBookingDate(String date, String week, String dtype) {
		return FormateUtil.formateBookDate(date, week, dtype);
	}
}
