// Stand-in for the Alipay SDK's PayTask. pay() answers unpaid: the user-cancelled result
// (resultStatus 6001). Only a test may set another answer through setAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String answer = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    public static void setAnswer(String result) {
        answer = result;
    }

    public String pay(String orderInfo) {
        return answer;
    }
}
