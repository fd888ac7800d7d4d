/*
 * Runs the verification-code countdown on ChangePswActivity. Each message 1 writes the remaining
 * seconds from activity.verifyState onto the verify button. At zero it calls stopCountdown;
 * otherwise it decrements the counter and re-posts itself after AppConstants.thousand milliseconds
 * through the activity's handler.
 */
package com.brabevel.mobile.client.mypage;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.StringUtils;

class CountDownHandler extends Handler {
    final ChangePswActivity activity;

    CountDownHandler(ChangePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: // 倒计时
                String promptInfo = StringUtils.formatString(R.string.regiest_count_down_prompt, String.valueOf(activity.verifyState));
                activity.verifyButton.setText(promptInfo);
                // The button text is set before this check, so the 0 prompt is on screen when
                // stopCountdown runs; starting from 3, the button shows 3, 2, 1 and then 0.
                if (activity.verifyState <= 0) {
                    activity.stopCountdown();
                }else {
                    activity.verifyState -= 1;
                    activity.handler.sendEmptyMessageDelayed(1, AppConstants.thousand);
                }
                break;
            default:
                break;
        }
    }
}
