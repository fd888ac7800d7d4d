/*
 * String and text helpers: blank and null checks, charset round trips, resource formatting through
 * the application context, splitting labels over two lines, lenient float parsing and digit
 * extraction.
 */
package com.brabevel.mobile.core.util;

import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    /**
     * null或只含空白字符
     */
    public static boolean isBlankOrNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null、空串或"null"
     */
    public static boolean equalsNull(String str) {
        // The check is case-sensitive, so "NULL" and whitespace such as " " are not treated as
        // null here, while isBlankOrNull(" ") is true.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static String changeStrEncode(String str, String charset) throws UnsupportedEncodingException {
        // Encodes and then decodes with the same charset, so characters that charset cannot encode
        // do not come back, and an unknown charset name throws.
        return new String(str.getBytes(charset), charset);
    }

    public static String formatString(int resId, Object... args) {
        // Formats the resource string with args, following format-specifier rules, through the
        // context that ContextHolder holds.
        return ContextHolder.getContext().getString(resId, args);
    }

    public static void setFormattedText(TextView textView, int resId, Object... args) {
        textView.setText(formatString(resId, args));
    }

    /**
     * value为空时隐藏textView, 否则显示格式化后的文字
     */
    public static void setTextOrHide(TextView textView, int resId, String value) {
        // A value of only whitespace hides the view too.
        if (isBlankOrNull(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            setFormattedText(textView, resId, value);
        }
    }

    /**
     * 超过4个字时从中间换行
     */
    public static String insertLineBreaks(String str) {
        if (str == null || str.length() <= 4) {
            return str;
        }
        // For odd lengths the first line gets the extra character: length 5 gives half 3, so
        // "abcde" becomes "abc", a newline, then "de". A length of 4 or less is returned
        // unchanged.
        int half = (str.length() + 1) / 2;
        return str.substring(0, half) + "\n" + str.substring(half);
    }

    public static float parseFloatOrZero(String str) {
        try {
            // A null input throws NullPointerException and non-numeric text throws
            // NumberFormatException; both are caught and give 0.
            return Float.parseFloat(str);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * True for "0", "0.0", null and any text that cannot be parsed.
     */
    public static boolean isZeroFloat(String str) {
        return parseFloatOrZero(str) == 0f;
    }

    /**
     * 只保留数字, 如短信中的验证码
     */
    public static String extractDigits(String str) {
        // \\D matches every non-digit, so "code: 1234." becomes "1234", and null gives an empty
        // string.
        return str == null ? "" : str.replaceAll("\\D", "");
    }
}
