/*
 * Hospital home page. onCreate reads the hospital id from the intent's parameter map, binds the
 * header views and, when the network is up, sends HospitalInfoRequest with HospitalInfoCallback.
 * That callback writes response, hospitalInfo and phones back into this activity and then calls
 * setupPager and fillHospitalInfo, so those fields stay null until the reply arrives. A click on
 * the intro text opens the introduction page, a click on the phone text opens a phone list dialog
 * whose confirmation dials through onConfirmClick, and the back image calls onBackPressed.
 */
package com.brabevel.mobile.client.hospital;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.hospital.adapter.HospitalTitleTagPageAdadpter;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.hospital.bean.PhoneBean;
import com.brabevel.mobile.client.hospital.http.HospitalInfoRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.ChildViewPager;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 医院主页面
 */
public class HospitalMainActivity extends YYBackActivity implements View.OnClickListener, OnConfirmListener {

    /**
     * Passed to JumpHelper as the source tag when opening the introduction page.
     */
    private String TAG = "HospitalMainActivity";

    private Context hospitalContext;

    private ImageView backButton;

    /**
     * Default id used when the intent carries no parameter map.
     */
    private String hospitalId = "1";

    private TextView nameText,
            gradeText,
            locationText;

    private TextView introText,
            telText;

    /**
     * These package-private fields are written by HospitalInfoCallback and remain null until a
     * successful reply.
     */
    CommonResponse<HospitalInformationBean> response;

    HospitalInformationBean hospitalInfo;

    private HospitalTitleTagPageAdadpter pagerAdapter;

    TabPageIndicator tabIndicator;

    private ChildViewPager viewPager;

    List<PhoneBean> phones;

    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * 读取页面传入的医院参数
     */
    @SuppressWarnings("unchecked")
    private void ensureLoadingDialog() {
        Serializable params = this.getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            // Overwrites the default id with the value stored under doctorIdLowerKey; if the map
            // lacks that key, hospitalId becomes null.
            hospitalId = ((HashMap<String, String>)params).get(AppConstants.doctorIdLowerKey);
        }
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // 返回
        backButton = (ImageView) this.findViewById(R.id.id_hospital_main_back_iv);
        backButton.setOnClickListener(this);
        // 标签
        tabIndicator = (TabPageIndicator) this.findViewById(R.id.id_stickynavlayout_indicator);
        // Hidden until data arrives; HospitalInfoCallback shows it once the pager has its tabs.
        tabIndicator.setVisibility(View.GONE);
        viewPager = (ChildViewPager) this.findViewById(R.id.id_stickynavlayout_viewpager);
        // 名称等
        nameText = (TextView) this.findViewById(R.id.id_hospital_top_name_tv);
        gradeText = (TextView) this.findViewById(R.id.id_hospital_top_grade_tv);
        locationText = (TextView) this.findViewById(R.id.id_hospital_top_location_tv);
        // 医院介绍和联系方式
        introText = (TextView) this.findViewById(R.id.id_hospital_jianjie_tv);
        introText.setOnClickListener(this);
        telText = (TextView) this.findViewById(R.id.id_hospital_tel_tv);
        telText.setOnClickListener(this);
        // Runs last because the request's callback uses the views bound above.
        loadHospitalInfo();
    }

    /**
     * 获取医院基本信息以及科室列表
     */
    private void loadHospitalInfo() {
        // Without a network only a toast appears; no request is sent and the tabs stay hidden.
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            ResultCallback resultCallback = new HospitalInfoCallback(this);
            HospitalInfoRequest request = new HospitalInfoRequest(hospitalContext,resultCallback);
            request.execute2(new CommonDynamicHttpBaseParameter(RequestParams.hospitalParams(hospitalId)).copy());
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    /**
     * Copies name, grade and address from hospitalInfo into the header, so it must only run after
     * the callback has set hospitalInfo.
     */
    final void fillHospitalInfo() {
        nameText.setText(hospitalInfo.getHospitalName());
        gradeText.setText(hospitalInfo.getGrade());
        locationText.setText(hospitalInfo.getAddress());
    }

    /**
     * Builds one tab fragment per entry of hospitalInfo's faculty list, each titled by its faculty
     * name.
     */
    final void setupPager() {
        pagerAdapter = new HospitalTitleTagPageAdadpter(getFragmentManager(), hospitalContext, hospitalInfo.getFacultyList(), hospitalInfo.getHospitalName());
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the faculty count keeps every faculty page alive once
        // created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(hospitalInfo.getFacultyList().size());
        tabIndicator.setViewPager(viewPager, 0);
        tabIndicator.setOnPageChangeListener(new HospitalPageChangeListener(this));
    }

    /**
     * 点击事件， 医院的介绍和电话,以及返回键
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.id_hospital_jianjie_tv: // 跳转到医院介绍页面
            if (hospitalInfo != null) {
                JumpHelper.jumpToIntroduction(this.hospitalContext, TAG, hospitalInfo.getHospitalId(), hospitalInfo.getHospitalName(), null, "1");
            }
            break;
        case R.id.id_hospital_tel_tv: // 展示联系电话
            // A null list, whether before any reply or from the reply itself, and an empty list
            // both lead to the no-phone toast.
            if ((this.phones == null) || (this.phones.size() <= 0)) {
                YYToast.showNormalShortToast(R.string.hospital_has_no_phone);
            } else {
                // This activity is passed as the OnConfirmListener, so a confirmation in the
                // dialog reaches onConfirmClick.
                DialogFactory.createPhoneListDialog(this, this.phones, this);
            }
            break;
        case R.id.id_hospital_main_back_iv:
            this.onBackPressed();
            break;
        default:
            break;
        }
    }

    /**
     * 拨打
     */
    @Override
    public void onConfirmClick(String msg) {
        // Hands the string from the confirmed dialog, together with this activity's context, to
        // ConfirmDialogHelper.callPhone.
        ConfirmDialogHelper.callPhone(hospitalContext, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews, which passes it to the request and to the pager adapter.
        hospitalContext = this;
        this.setContentView(R.layout.activity_hospital_main);
        // Reads the intent before initViews so that loadHospitalInfo sends the right id.
        ensureLoadingDialog();
        initViews();
    }
}
