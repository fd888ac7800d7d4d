/*
 * Drives the verification-code countdown shown on the verify button. Each message with what equal
 * to 1 displays the current verifyState. At zero it stops the countdown; otherwise it decrements
 * verifyState and reschedules itself after AppConstants.thousand milliseconds.
 */
package com.brabevel.mobile.client.mypage;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.StringUtils;

/**
 * 倒数事件处理
 */
class RegiestCountDownHandler extends Handler {

    final RegiestOrFindPswActivity activity;

    RegiestCountDownHandler(RegiestOrFindPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {

            case 1:

                activity.verifyButton.setText(StringUtils.formatString(
                        R.string.regiest_count_down_prompt,
                        String.valueOf(activity.verifyState)));

                // Example: starting from verifyState 2, the button shows 2, 1, then 0, and
                // stopCountdown runs on the message that shows 0.
                if (activity.verifyState <= 0) {

                    activity.stopCountdown();

                } else {

                    activity.verifyState--;

                    activity.countdownHandler.sendEmptyMessageDelayed(1, AppConstants.thousand);
                }

                break;
        }
    }
}
