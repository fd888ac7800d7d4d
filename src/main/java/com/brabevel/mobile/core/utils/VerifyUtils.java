/*
 * Checks card and phone number strings against fixed regular expressions through one shared
 * matcher.
 */
package com.brabevel.mobile.core.utils;

import com.brabevel.mobile.core.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证数据是否合法(银行卡号、手机号)
 */
public class VerifyUtils {
	
	/**
	 * 验证银行卡号
	 * @param bankNo 银行卡号
	 */
	public static boolean verifyBankNo(String bankNo){
		boolean reuslt = false;
		// Digits only, 16 to 19 of them.
		String regx = "^[0-9]{16,19}$";
		reuslt = verify(regx, bankNo);
		return reuslt;
	}
	/**
	 * 验证手机号码
	 * @param mobileNum 手机号
	 */
	public static boolean verifyMobileNo(String mobileNum) {
		boolean result = false;
		// Accepts 11-digit mobiles starting 13x, 15x except 154, or 180 and 185-189, plus
		// landlines like 0dd-dddddddd or 0ddd-ddddddd.
		String regx = "^(((13[0-9])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8})|(0\\d{2}-\\d{8})|(0\\d{3}-\\d{7})$";
		result = verify(regx, mobileNum);
		return result;
	}
	/**
	 * 根据正则判断字符串是否合法
	 * @param regx 正则表达式
	 * @param content 字符串内容
	 */
	private static boolean verify (String regx,String content){
		boolean falg = false;
		// Empty content returns false before any matching.
		if(StringUtils.equalsNull(content)){
			return falg;
		}
		try {
			Pattern p = Pattern.compile(regx);
			Matcher m = p.matcher(content);
			// matches() requires the whole string to match, not just a part.
			falg = m.matches();
		} catch (Exception e) {
			falg = false;
		}
		return falg;
	}
}
