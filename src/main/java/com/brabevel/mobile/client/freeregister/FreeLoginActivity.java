/*
 * Collects a name and an ID card number, checks them on the device, and sends a login request
 * through HttpRequester with loginHandler. The intent's parameter map supplies a HosipitalListBean
 * and a faculty name, which are read before the views are bound. The register row opens the free
 * registration screen, and the back icon leaves.
 */
package com.brabevel.mobile.client.freeregister;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.freeregister.bean.HosipitalListBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 登录页面
 */
public class FreeLoginActivity extends YYBackActivity implements View.OnClickListener {
    Context context;
    /**
     * Passed to JumpHelper as the caller name.
     */
    String className = "FreeLoginActivity";
    private ImageView backButton;
    private EditText userNameEt, userCardEt;
    private LinearLayout registerLayout;
    private Button loginButton;
    /**
     * hospitalBean and facultyName are read from the intent map under hospitalBeanKey and
     * officeNameKey, and stay null when no map is passed.
     */
    HosipitalListBean hospitalBean;
    String facultyName;
    /**
     * Created with a reference to this activity and handed to the login request.
     */
    private Handler loginHandler = new LoginHandler(this);
    
    @SuppressWarnings("unchecked")
    private void ensureLoadingDialog() {
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) params;
            hospitalBean = (HosipitalListBean) paramsMap.get(AppConstants.hospitalBeanKey);
            facultyName = (String) paramsMap.get(AppConstants.officeNameKey);
        }
    }
    private void initViews() {
        // Asks for the soft keyboard to be shown when the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        backButton = (ImageView) findViewById(R.id.id_about_yyk_back_iv);
        backButton.setOnClickListener(this);
        userNameEt = (EditText) findViewById(R.id.id_user_name_et);
        userCardEt = (EditText) findViewById(R.id.id_user_card_et);
        registerLayout = (LinearLayout) findViewById(R.id.id_register_layout);
        loginButton = (Button) findViewById(R.id.id_login_btn);
        loginButton.setOnClickListener(this);
        registerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_about_yyk_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_login_btn://登录按钮
                // The checks run in order and stop at the first failure, each with its own toast:
                // blank name, blank card, card rejected by IdCardUtil, then no network. For
                // example, a filled name with an empty card field shows only the "input card"
                // message and never reaches the ID check.
                if(StringUtils.isBlankOrNull(userNameEt.getText().toString())){
                    YYToast.showNormalShortToast(R.string.register_please_input_you_name);
                }else if(StringUtils.isBlankOrNull(userCardEt.getText().toString())){
                    YYToast.showNormalShortToast(R.string.register_please_input_you_card);
                }else if(!IdCardUtil.isValidIdCard(userCardEt.getText().toString())){
                    YYToast.showNormalShortToast(R.string.you_card_is_error);
                }else if(NetworkMonitor.isNetworkAvailable()){
                    loadingShow();
                    // Both values are read again from the edit boxes, which hold the same text
                    // that was just checked.
                    HttpRequester.startLogin(loginHandler, userNameEt.getText().toString(), userCardEt.getText().toString());
                } else {
                    YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
                }
                break;
            case R.id.id_register_layout://注册按钮
                JumpHelper.jumpToFreeRegister(context, className);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_free_login);
        ensureLoadingDialog();
        initViews();
    }
}
