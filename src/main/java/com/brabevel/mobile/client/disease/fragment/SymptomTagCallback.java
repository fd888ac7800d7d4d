/*
 * Loads a symptom tag's HTML content into the SymptomDetailFragment web view, with a fixed style
 * block placed before it. A failure only hides the loading indicator.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.DiseaseDetailContentBean;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 症状标签内容，显示在网页控件中
 */
class SymptomTagCallback implements ResultCallback {
    final SymptomDetailFragment fragment;

    SymptomTagCallback(SymptomDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        // The null data check guards the cast and the getContent call that follow. A failure or
        // null data leaves the web view as it was and shows no prompt.
        if (code == 0 && object instanceof CommonResponse && ((CommonResponse) object).getData() != null) {
            // Placed before the server HTML so the paragraphs and span.title elements in that
            // content get these font sizes, colour and line heights.
            String body = "<style>p {margin-bottom:10; font-size:16;line-height: 150%;} span.title{font-size:16; color:#666666;line-height: 150%;}</style>";
            body += ((DiseaseDetailContentBean) ((CommonResponse) object).getData()).getContent();
            // No try block surrounds this call, so an exception from loading reaches the caller of
            // callback.
            fragment.contentWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
        }
    }
}
