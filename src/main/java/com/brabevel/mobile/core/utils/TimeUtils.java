/*
 * Converts between "yyyy-MM-dd" strings, epoch milliseconds and display strings, all in the
 * device's default time zone. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.brabevel.mobile.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * "yyyy-MM-dd" 转为 "MM-dd", 无法解析时原样返回
     */
    public static String formatDate(String date) {
        try {
            // Parsing is lenient and stops at the end of the pattern, so out-of-range fields roll
            // over and trailing text such as a time is ignored. Null or unparseable input is
            // returned unchanged.
            return new SimpleDateFormat("MM-dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * "yyyy-MM-dd" 当天零点的毫秒数, 无法解析时为0
     */
    public static long strToLong(String date) {
        try {
            // Gives midnight at the start of that day in the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Clears the time fields of the current moment, which gives today's midnight in the default
     * zone.
     */
    public static long getZeroTimeToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 毫秒数字符串转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String millionToDate(String millis) {
        // A null or non-numeric argument throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis)));
    }

    /**
     * 秒数转为 "mm:ss", 满一小时为 "HH:mm:ss"
     */
    public static String formatDuration(int seconds) {
        // 3725 gives hours 1, minutes 125/60 = 2 and seconds 5, so "01:02:05"; 125 gives "02:05".
        // Whole hours are removed before the minutes are counted.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format("%02d:%02d", minutes, seconds % 60);
    }
}
