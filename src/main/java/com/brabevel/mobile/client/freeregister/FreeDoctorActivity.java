/*
 * Shows the doctors for one chosen date and passes the tapped doctor on to the register detail
 * screen. Everything it shows comes from the intent's parameter map. The SelectDateListBean
 * supplies the date text, the doctor list and the appoint date, and separate entries supply the
 * hospital name, faculty name and two codes. No network request is made: onCreate reads the
 * parameters, binds the views and fills them once. The tapped doctor and every value read are
 * forwarded to JumpHelper.jumpToFreeRegisterDetail.
 */
package com.brabevel.mobile.client.freeregister;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.freeregister.adapter.FreeDoctorAdapter;
import com.brabevel.mobile.client.freeregister.bean.SelectDateListBean;
import com.brabevel.mobile.client.freeregister.bean.SelectDoctorBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 选择医生列表
 */
public class FreeDoctorActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private ImageView backButton;
    private TextView hospitalNameTv, facultyTv, timeTv;
    private ListView listView;
    private FreeDoctorAdapter doctorAdapter;
    /**
     * Null when the intent has no date bean; onItemClick then does nothing.
     */
    private List<SelectDoctorBean> doctorList;
    private SelectDateListBean dateList;
    private final String className = "FreeDoctorActivity";
    private String hospitalName, facultyName;
    private String dateInfo, registerType;
    /**
     * departCode and registerType are not shown on this screen, only forwarded to the detail
     * screen.
     */
    private String departCode;
    private String appointDate;
    /**
     * 获取输入参数，存入到相应的local变量中去
     */
    @SuppressWarnings("unchecked")
    private void ensureLoadingDialog() {
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            // The map holds values of mixed types, so it is typed Object and each value is cast as
            // it is read.
            HashMap<String, Object> paramsMap = (HashMap<String, Object>)params;
            dateList =(SelectDateListBean) paramsMap.get(AppConstants.doctorListBeanKey);
            hospitalName = (String) paramsMap.get(AppConstants.hospitalNameKey);
            facultyName = (String) paramsMap.get(AppConstants.officeNameKey);
            // departCode comes from the entry under hospitalIdKey, and registerType from the entry
            // under facultyIdKey.
            departCode = (String) paramsMap.get(AppConstants.hospitalIdKey);
            registerType = (String) paramsMap.get(AppConstants.facultyIdKey);
            // Without the date bean, dateInfo, doctorList and appointDate stay null. The time
            // label then gets null text and no adapter is set.
            if(dateList!=null){
                dateInfo = dateList.getDateInfo();
                doctorList = dateList.getAppointInfoList();
                appointDate = dateList.getAppointDate();
            }
        }
    }
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.id_free_doctor_back_iv);
        backButton.setOnClickListener(this);
        hospitalNameTv = (TextView) findViewById(R.id.id_hospital_name);
        facultyTv = (TextView) findViewById(R.id.id_faculty_tv);
        timeTv = (TextView) findViewById(R.id.id_time_tv);
        listView = (ListView) findViewById(R.id.id_free_doctor_lv);
        listView.setOnItemClickListener(this);
        fillViews();
    }
    private void fillViews() {
        hospitalNameTv.setText(hospitalName);
        facultyTv.setText(facultyName);
        timeTv.setText(dateInfo);
        // An adapter is set only when there is at least one doctor; otherwise the list stays
        // without one.
        if (doctorList != null && doctorList.size() > 0) {
            doctorAdapter = new FreeDoctorAdapter(context, doctorList);
            listView.setAdapter(doctorAdapter);
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_free_doctor_back_iv:
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_free_doctor);

        // 获取输入参数
        ensureLoadingDialog();

        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (doctorList != null && doctorList.size() > 0) {
            // Read through the parent's adapter. A null row shows the zan_wu_hao_yuan toast
            // instead of opening the detail screen.
            SelectDoctorBean selectDoctorBean = (SelectDoctorBean) parent.getAdapter().getItem(position);
            if(selectDoctorBean!=null){
                JumpHelper.jumpToFreeRegisterDetail(context, className, selectDoctorBean, hospitalName, facultyName, dateInfo,
                        departCode, registerType, appointDate);
            }else{
                YYToast.showNormalShortToast(R.string.zan_wu_hao_yuan);
            }
        }
    }
}
