/*
 * Confirms a free registration slot. It shows the hospital, office, time and doctor level passed
 * in the intent, and the patient's name, ID card and phone saved in preferences. It can send a
 * verification code to that phone and submits the order with the typed code. Both requests go
 * through HttpRequester: codeHandler takes the code answer and submitHandler the order answer. On
 * success the order detail page opens and this page finishes; on an error answer the user stays
 * here to correct the input.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.bean.SelectDoctorBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 确认号源：显示所约号源和就诊人，向就诊人手机发短信验证码，带验证码提交预约，成功后看预约详情。
 */
public class SubmitFreeRegisterActivity extends YYBackActivity implements View.OnClickListener {
    /**
     * Sent to JumpHelper as the source page.
     */
    private final String className = "SubmitFreeRegisterActivity";
    private SelectDoctorBean doctor;
    /**
     * Filled only from the intent map; each one stays null if its key is missing.
     */
    private String hospitalName, officeName, hospitalId, facultyId, time, date;
    private String name, idCard, phone;
    private EditText codeEdit;
    private Handler codeHandler = new AuthCodeHandler(this);
    /**
     * A null answer shows the generic submit-failure toast, an answer with hasError shows its own
     * msg, and any other answer counts as a booked order.
     */
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingGone();
            BaseResultBean bean = (BaseResultBean) msg.obj;
            if (bean == null) {
                YYToast.showNormalShortToast(R.string.submit_fail);
            } else if (bean.isHasError()) {
                // 如验证码错误：留在本页重填
                YYToast.showNormalShortToast(bean.getMsg());
            } else {
                // The detail page gets the same time-plus-ampm text shown on this page, and the
                // answer's msg.
                JumpHelper.jumpToFreeOrderDetail(SubmitFreeRegisterActivity.this, className, hospitalName, officeName,
                        time + " " + doctor.getAmpm(), bean.getMsg());
                // Finishing removes this page, so going back from the detail page does not return
                // to an already submitted form.
                finish();
            }
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_free_register);
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) params;
            // The doctor bean is required: onCreate reads its ampm and expert, and submit reads
            // its id and duty.
            doctor = (SelectDoctorBean) paramsMap.get(AppConstants.doctorInfoKey);
            hospitalName = (String) paramsMap.get(AppConstants.hospitalNameKey);
            officeName = (String) paramsMap.get(AppConstants.officeNameKey);
            hospitalId = (String) paramsMap.get(AppConstants.hospitalIdKey);
            facultyId = (String) paramsMap.get(AppConstants.facultyIdKey);
            time = (String) paramsMap.get(AppConstants.timeKey);
            // The booking date uses the literal key "date", so whoever fills the map must use
            // exactly that key.
            date = (String) paramsMap.get("date");
        }
        // Patient details come from preferences, with an empty string when unset. They are shown
        // read-only, and the same phone receives the code and is submitted with the order.
        name = (String) PreferenceUtil.getPreference(this, "free_register_name", "");
        idCard = (String) PreferenceUtil.getPreference(this, "free_register_idcard", "");
        phone = (String) PreferenceUtil.getPreference(this, "free_register_phone", "");
        findViewById(R.id.id_about_yyk_back_iv).setOnClickListener(this);
        findViewById(R.id.id_regiest_verify_bt).setOnClickListener(this);
        findViewById(R.id.id_submit_bt).setOnClickListener(this);
        codeEdit = (EditText) findViewById(R.id.id_regiest_code_et);
        ((TextView) findViewById(R.id.id_hospital_tv)).setText(hospitalName);
        ((TextView) findViewById(R.id.id_faculty_tv)).setText(officeName);
        ((TextView) findViewById(R.id.id_time_tv)).setText(time + " " + doctor.getAmpm());
        ((TextView) findViewById(R.id.id_doctor_grade_tv)).setText(doctor.getExpert());
        ((TextView) findViewById(R.id.id_real_name_tv)).setText(name);
        ((TextView) findViewById(R.id.id_idcard_tv)).setText(idCard);
        ((TextView) findViewById(R.id.id_tel_num_tv)).setText(phone);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_about_yyk_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_regiest_verify_bt://获取验证码
                loadingShow();
                // The code goes to the phone read from preferences, never to a number typed on
                // this page.
                HttpRequester.startSendAuthCode(codeHandler, phone, 2, HttpRequester.userId);
                break;
            case R.id.id_submit_bt:
                // The typed code is read when the button is tapped and sent as it is, with no
                // check on this page.
                loadingShow();
                // 参数依次落到 hpid, hosName, ksid, departName, haoid, sfz, date, regMobile, duty, authCode, loginToken
                HttpRequester.startSubmitOrder(submitHandler, hospitalId, hospitalName, facultyId, officeName,
                        doctor.getId(), idCard, date, phone, doctor.getDuty(), codeEdit.getText().toString(),
                        (String) PreferenceUtil.getPreference(this, "free_register_token", ""));
                break;
        }
    }
}
