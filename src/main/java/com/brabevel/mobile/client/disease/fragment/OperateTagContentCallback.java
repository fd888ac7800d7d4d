/*
 * Renders the tag content for OperateDetailFragment as HTML in the fragment's web view, with a
 * fixed stylesheet placed ahead of the content. The loading indicator is hidden before anything is
 * checked, so it disappears even when the call fails or returns nothing.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.DiseaseDetailContentBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class OperateTagContentCallback implements ResultCallback {
    final OperateDetailFragment fragment;

    OperateTagContentCallback(OperateDetailFragment operateDetailFragment) {
        this.fragment = operateDetailFragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        // A failure or any other response type falls through silently: no prompt is shown and the
        // web view keeps its page.
        if (code == 0 && object != null && object instanceof CommonResponse) {
            String body = "<style>p.target{line-height: 100%;margin-bottom:10;} p>b{font-size:16;line-height: 100%;} p {margin-bottom:10; font-size:16;line-height: 150%;} span.title{font-size:16; color:#666666;line-height: 150%;} span.content{ font-size:16; line-height: 150%;}</style>";
            CommonResponse commonResponse = (CommonResponse) object;
            DiseaseDetailContentBean dataMessage = (DiseaseDetailContentBean) commonResponse.getData();
            // A reply without a content bean also leaves the web view unchanged.
            if (dataMessage == null) {
                return;
            }
            body += dataMessage.getContent();
            try {
                // The page is given as UTF-8 HTML with no base URL and no history URL. Any
                // exception is printed and swallowed.
                fragment.contentWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
