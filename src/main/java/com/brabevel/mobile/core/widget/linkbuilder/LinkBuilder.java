/*
 * Marks every occurrence of a string in a TextView's current text as a colored clickable span.
 * on() wraps the view, and addLinkStr calls can be chained, each rebuilding from the text now
 * shown, so the text must be set before any links are added.
 */
package com.brabevel.mobile.core.widget.linkbuilder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 给 TextView 当前文字中出现的指定字符串加颜色和点击事件。
 */
public class LinkBuilder {
    private final TextView textView;

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    /**
     * @param colorResId 链接文字颜色的资源 id
     */
    public LinkBuilder addLinkStr(int colorResId, final String linkText, final Link.OnClickListener listener) {
        final int color = textView.getResources().getColor(colorResId);
        // Copying the current text keeps the spans added by earlier calls.
        SpannableString text = new SpannableString(textView.getText());
        String str = text.toString();
        // Each search resumes after the previous match, so overlapping occurrences are skipped:
        // "aa" in "aaa" marks only index 0. An empty linkText marks nothing, and a null one
        // throws.
        for (int start = str.indexOf(linkText); linkText.length() > 0 && start >= 0; start = str.indexOf(linkText, start + linkText.length())) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClick(linkText);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                }
            }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod the spans would be drawn but would never receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
