/*
 * Shows text in a TextView with the first occurrence of a target string wrapped in bold, coloured
 * HTML; later occurrences stay plain.
 */
package com.brabevel.mobile.client.dialog;

import android.text.Html;
import android.widget.TextView;

public class HighlightTextUtil {
    public static void setHighlightText(TextView textView, String strText, String targetTex){
        // Null text or text without the target is set as it is.
        if(null == strText || !strText.contains(targetTex)){
            textView.setText(strText);
        }else{
            int start = strText.indexOf(targetTex);
            int len = targetTex.length();
            String newText = strText.substring(0, start)
                    + "<b><font color=#46dac0>" + strText.substring(start, start + len)+ "</font></b>"
                    + strText.substring(start + len, strText.length());
            textView.setText(Html.fromHtml(newText));
        }
    }
}
