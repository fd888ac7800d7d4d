/*
 * Handles the reply to the hospital introduction request the same way as for faculties: loading is
 * hidden, a usable intro string is shown in contentText, and every other outcome calls showPrompt
 * with an empty type.
 */
package com.brabevel.mobile.client.hospital;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.hospital.bean.IntroducationBean;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 医院介绍获取回调
 */
class HospitalIntroCallback
        implements
            ResultCallback {
    final IntroductionAboutHospOrFac activity;

    HospitalIntroCallback(IntroductionAboutHospOrFac activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void callback(int statusCode, String statueInfo, String business, Object msg) {
        // Hidden first so the indicator disappears on every path, success or failure.
        activity.loadingGone();
        if ((statusCode != 0) || (msg == null) || (!(msg instanceof CommonResponse)) || ((CommonResponse) msg).getData() == null) {
            this.activity.showPrompt("");
        } else {
            CommonResponse<IntroducationBean> response = (CommonResponse<IntroducationBean>) msg;
            this.activity.intro = ((IntroducationBean) response.getData()).getIntro();
            // A blank string counts as no intro, so showPrompt, which checks intro again, swaps in
            // the prompt layout.
            if (!StringUtils.isBlankOrNull(this.activity.intro)) {
                this.activity.contentText.setText(this.activity.intro);
            } else {
                activity.showPrompt("");
            }
        }
    }
}
