/*
 * Handles the reply to the quick-booking submit: it hides the form's loading dialog, then on
 * business code 0 with a CommonResponse whose status is "0" toasts success and asks the activity
 * to load the booking info; any other reply only shows a failure toast.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class FastHosSubmitCallback implements ResultCallback {

  final FastHosOperateActivity activity;

  FastHosSubmitCallback(FastHosOperateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callback(int bizCode, String message, String cookie,
      Object data) {
    activity.loadingGone();
    // The two failure toasts differ: submit_fail for a server status other than "0", and the
    // generic data-failure prompt for a nonzero code or a missing or wrong-typed response.
    if (bizCode == 0 && data != null && data instanceof CommonResponse) {
      CommonResponse commonResponse = (CommonResponse) data;
      if (commonResponse.getStatus().equals("0")) {
        YYToast.showNormalShortToast(R.string.submit_sucess);
        activity.fetchQuickBookInfo(activity.type);
      } else {
        YYToast.showNormalShortToast(R.string.submit_fail);
      }
    } else {
      YYToast.showNormalShortToast(
          R.string.public_info_get_data_fail_toast_prompt);
    }

  }

}
