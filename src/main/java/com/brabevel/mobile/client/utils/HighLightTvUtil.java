/*
 * Shows text in a TextView with the first occurrence of a word made bold and coloured through HTML
 * parsed by Html.fromHtml. Text without a match is set as plain text.
 */
package com.brabevel.mobile.client.utils;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class HighLightTvUtil {

	/**
	 * 从指定文字中挑出中高亮词汇
	 * 
	 * @param tv
	 * @param allText
	 *            全部文字
	 * @param highLightWord
	 *            高亮词
	 */
	public static void setHighLightTv(TextView tv, String allText,
			String highLightWord) {
		if (allText != null && allText.contains(highLightWord)) {
			int index = allText.indexOf(highLightWord);
			int len = highLightWord.length();
			// Only the first match is marked, and because the whole string is parsed as HTML, any
			// markup already in allText is interpreted too.
			Spanned temp = Html.fromHtml(allText.substring(0, index)
					+ "<b><font color=#46dac0>"
					+ allText.substring(index, index + len) + "</font></b>"
					+ allText.substring(index + len, allText.length()));
			tv.setText(temp);
		} else {
			tv.setText(allText);
		}
	}

}
