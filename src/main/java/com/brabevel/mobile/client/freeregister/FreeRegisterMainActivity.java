/*
 * Routes the free-registration home screen. Each of the five tappable views goes through one click
 * handler, which sends the user to the department-first flow, the hospital-first search, their
 * registrations or logout, passing this screen's name as the source.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.view.View;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/**
 * 免费挂号主页面：按科室、按医院挂号，我的挂号，退出登录。
 */
public class FreeRegisterMainActivity extends YYBackActivity implements View.OnClickListener {
    /**
     * Given to every JumpHelper call so the target screen can tell where it was opened from.
     */
    private final String className = "FreeRegisterMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_register_main);
        // One loop adds the same listener to all five views; a new entry needs both an id here and
        // a case below.
        for (int id : new int[]{R.id.id_about_yyk_back_iv, R.id.id_free_office_tv, R.id.id_free_hospital_tv,
                R.id.id_my_free_register_tv, R.id.id_free_logout_tv}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_about_yyk_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_free_office_tv://按科室
                JumpHelper.jumpToFirstRegister(this, className);
                break;
            case R.id.id_free_hospital_tv://按医院
                // Passes "0" and no department name. HospitalSearchActivity treats any type other
                // than "1" as a plain keyword search.
                JumpHelper.jumpToHospitalSearch(this, className, "0", null);
                break;
            case R.id.id_my_free_register_tv:
                JumpHelper.jumpToMyFreeRegister(this, className);
                break;
            case R.id.id_free_logout_tv:
                JumpHelper.jumpToFreeLogout(this, className);
                break;
        }
    }
}
