/*
 * Handles the hospital information reply for HospitalMainActivity. On status 0 with a
 * CommonResponse holding data, it stores the response and its data on the activity, builds the
 * faculty pager, reveals the tabs, keeps the phone list and fills the header texts. Any other
 * outcome only shows a failure toast, apart from hiding the loading indicator.
 */
package com.brabevel.mobile.client.hospital;

import android.view.View;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 医院信息获取回调
 */
class HospitalInfoCallback
        implements
            ResultCallback {
    final HospitalMainActivity activity;

    HospitalInfoCallback(HospitalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void callback(int statusCode, String statueInfo, String business, Object response_) {
        activity.loadingGone();
        if ((statusCode == 0) && (response_ != null) && (response_ instanceof CommonResponse)) {
            this.activity.response = (CommonResponse<HospitalInformationBean>) response_;
            if ((this.activity.response == null) || (this.activity.response.getData() == null)) {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
            } else {
                this.activity.hospitalInfo = this.activity.response.getData();
                if (this.activity.hospitalInfo != null) {
                    // setupPager and fillHospitalInfo both read hospitalInfo, so it must be
                    // assigned before they run; the tab indicator stays hidden from initViews
                    // until this point.
                    activity.setupPager();
                    this.activity.tabIndicator.setVisibility(View.VISIBLE);
                    // Kept for the phone button, which shows a no-phone toast while this list is
                    // null or empty.
                    activity.phones = this.activity.hospitalInfo.getPhone();
                }
                activity.fillHospitalInfo();
            }
        } else {
            YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
        }
    }
}
