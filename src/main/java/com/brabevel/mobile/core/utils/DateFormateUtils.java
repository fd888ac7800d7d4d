/*
 * Formats epoch milliseconds, or the current time, as a year-month-day string using the default
 * time zone.
 */
package com.brabevel.mobile.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormateUtils {
    public static String formatDate(long currentTime){  
        // 格式化为年月日   
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
        Date date = new Date(currentTime);  
        String dateToStr = formatter.format(date);
        return dateToStr;
    }  
    
    public static String fromatCurDate() {
    	long current = System.currentTimeMillis();
    	return formatDate(current);
    }
}
