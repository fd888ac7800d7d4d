/*
 * Turns raw booking fields into display text. A date is cut to its first ten characters, and a
 * slot code of "1", "2" or "3" is swapped for a localized string read through ContextHolder, which
 * must already hold a context. Both booking-date overloads repeat the same date and slot logic;
 * the three-argument one also places the week text between them. Unknown codes pass through
 * unchanged in the date methods but become an empty string in the type method.
 */
package com.brabevel.mobile.client.utils;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;

/**
 * 对各种类型的数据格式化成界面展示的格式的工具类
 */
public class FormateUtil {
	/**
	 * 格式化预约日期
	 * @param date
	 * @param dtype
	 * @return
	 */
	public static String formateBookDate(String date,String dtype){
		String formatDate = date;
		// Only longer strings are cut: a 16-character value keeps its first 10, while a value of
		// 10 characters or fewer is left as it is.
		if (!StringUtils.equalsNull(date) && date.length() > 10){
			formatDate = date.substring(0,10) ;
		}
		
		// 未识别的时段原样输出
		String formatSlot = dtype;
		
		if (!StringUtils.equalsNull(dtype)){
			if ("1".equals(dtype)){
				formatSlot = ContextHolder.getContext().getString(R.string.order_dtype_morning);
			} else if ("2".equals(dtype)){
				formatSlot = ContextHolder.getContext().getString(R.string.order_dtype_afternoon);
			} else if ("3".equals(dtype)){
				formatSlot = ContextHolder.getContext().getString(R.string.order_dtype_evening);
			}
		}
		
		String value = formatDate + " " + formatSlot;
		return value;
	}
	
	/**
	 * 格式化预约日期
	 * @param date
	 * @param week
	 * @param dtype
	 * @return
	 */
	public static String formateBookDate(String date ,String week,String dtype){
		String formatDate = date;
		if (!StringUtils.equalsNull(date) && date.length() > 10){
			formatDate = date.substring(0,10) ;
		}
		
		// 未识别的时段原样输出
		String formatSlot = dtype;
		
		if (!StringUtils.equalsNull(dtype)){
			if ("1".equals(dtype)){
				formatSlot = ContextHolder.getContext().getString(R.string.order_dtype_morning);
			} else if ("2".equals(dtype)){
				formatSlot = ContextHolder.getContext().getString(R.string.order_dtype_afternoon);
			} else if ("3".equals(dtype)){
				formatSlot = ContextHolder.getContext().getString(R.string.order_dtype_evening);
			}
		}
		
		// The result reads date, week and slot, each separated by a single space.
		String value = formatDate+" "+week+ " " + formatSlot;
		return value;
	}
	
	/**
	 * 格式化预约类型
	 * @param bookType
	 * @return
	 */
	public static String formateBookType(String bookType){
		// The empty default is returned for any code other than "1" or "2".
		String value = "";
		if (!StringUtils.equalsNull(bookType)){
			if ("1".equals(bookType)){
				value = ContextHolder.getContext().getString(R.string.order_book_type_expert);
			} else if ("2".equals(bookType)){
				value = ContextHolder.getContext().getString(R.string.order_book_type_special);
			}
		}
		return value;
	}
}
