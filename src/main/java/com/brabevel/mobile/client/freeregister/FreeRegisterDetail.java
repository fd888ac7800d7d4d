/*
 * Shows one chosen appointment slot, built from the parameter map the previous screen put into the
 * Intent: hospital, department, time, and the SelectDoctorBean with the doctor's grade, fee,
 * speciality and remaining count. On submit, the remaining count decides whether to go on to
 * confirmation or show a "no slots" toast. The identifiers read in onCreate are kept in fields so
 * the submit step can pass them forward.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.freeregister.bean.SelectDoctorBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 选号详情：医院、科室、日期和所选号源（医生、挂号费、擅长、剩余），有余号时去确认预约。
 */
public class FreeRegisterDetail extends YYBackActivity implements View.OnClickListener {
    /**
     * Passed to JumpHelper so the next screen knows where it was opened from.
     */
    private final String className = "FreeRegisterDetail";
    private SelectDoctorBean doctor;
    private String hospitalName, officeName, doctorTime, hospitalId, facultyId, date;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_register_detail);
        // Everything comes from one serialized HashMap; without it every field stays null.
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            // Unchecked cast; the map must hold these keys with these value types, or a
            // ClassCastException follows.
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) params;
            doctor = (SelectDoctorBean) paramsMap.get(AppConstants.doctorListBeanKey);
            hospitalName = (String) paramsMap.get(AppConstants.hospitalNameKey);
            officeName = (String) paramsMap.get(AppConstants.officeNameKey);
            doctorTime = (String) paramsMap.get(AppConstants.timeKey);
            hospitalId = (String) paramsMap.get(AppConstants.hospitalIdKey);
            facultyId = (String) paramsMap.get(AppConstants.facultyIdKey);
            // Looked up with a literal key instead of an AppConstants key; the sender must use the
            // same string.
            date = (String) paramsMap.get("date");
        }
        findViewById(R.id.id_about_yyk_back_iv).setOnClickListener(this);
        findViewById(R.id.id_submit_bt).setOnClickListener(this);
        ((TextView) findViewById(R.id.id_hospital_tv)).setText(StringUtils.formatString(R.string.hospital_name, hospitalName));
        ((TextView) findViewById(R.id.id_faculty_tv)).setText(StringUtils.formatString(R.string.faculty_name, officeName));
        ((TextView) findViewById(R.id.id_time_tv)).setText(doctorTime + " " + doctor.getAmpm());
        ((TextView) findViewById(R.id.id_doctor_grade_tv)).setText(doctor.getExpert());
        ((TextView) findViewById(R.id.id_fee_tv)).setText(doctor.getFee());
        ((TextView) findViewById(R.id.id_message_tv)).setText(doctor.getTechang());
        ((TextView) findViewById(R.id.id_rest_num_tv)).setText(doctor.getRemaining());
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_about_yyk_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_submit_bt:
                // 剩余号数不是正整数（如“约满”）时无号可约
                try {
                    // Opening confirmation needs a count above zero; "0", a negative or
                    // non-numeric text all fall through to the toast.
                    if (Integer.parseInt(doctor.getRemaining()) > 0) {
                        JumpHelper.jumpToSubmitFreeRegister(this, className, hospitalName, officeName, hospitalId,
                                facultyId, doctorTime, doctor, date);
                        // This break leaves the switch, so the "no slots" toast below is skipped
                        // only on this path.
                        break;
                    }
                } catch (NumberFormatException e) {
                    // Integer.parseInt throws NumberFormatException for null as well as for
                    // non-numeric text, so a missing count also ends at the toast.
                    e.printStackTrace();
                }
                // Reached when the count is zero or below, or when it cannot be parsed.
                YYToast.showNormalShortToast(R.string.zan_wu_hao_yuan);
                break;
        }
    }
}
