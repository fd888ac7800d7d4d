/*
 * Shows the stored name, ID card and phone of the signed-in user and sends a logout request with
 * the stored token. All four values come from PreferenceUtil under "free_register_" keys with ""
 * as the default, so missing entries show as blank. onCreate binds the views first, since
 * showUserInfo writes into them.
 */
package com.brabevel.mobile.client.freeregister;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * 退出页面
 */
public class FreeLogoutActivity extends YYBackActivity implements View.OnClickListener {
    Context context;
    private ImageView backButton;
    private TextView nameTv,idCardTv,phoneTv;
    private Button logoutButton;
    private final String className = "FreeLogoutActivity";
    /**
     * Created with a reference to this activity and handed to the logout request along with the
     * token.
     */
    private Handler logoutHandler = new LogoutHandler(this);
    private void ensureLoadingDialog() {
        backButton = (ImageView) findViewById(R.id.id_free_logout_iv);
        backButton.setOnClickListener(this);
        logoutButton = (Button) findViewById(R.id.id_free_logout_btn);
        logoutButton.setOnClickListener(this);
        nameTv = (TextView) findViewById(R.id.id_real_name_tv);
        idCardTv = (TextView) findViewById(R.id.id_idcard_tv);
        phoneTv = (TextView) findViewById(R.id.id_tel_num_tv);
    }
    private void showUserInfo(){
        // Each field is read with "" as the default and cast to String before being shown.
        nameTv.setText((String)PreferenceUtil.getPreference(context,"free_register_name",""));
        idCardTv.setText((String)PreferenceUtil.getPreference(context,"free_register_idcard",""));
        phoneTv.setText((String)PreferenceUtil.getPreference(context,"free_register_phone",""));
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_free_logout_iv:
                super.onBackPressed();
                break;
            case R.id.id_free_logout_btn://退出按钮
                if(NetworkMonitor.isNetworkAvailable()){
                    loadingShow();
                    // The token is read at click time, so the request carries whatever is stored
                    // then, or an empty string if nothing is. Without a network only a toast is
                    // shown and no request is sent.
                    HttpRequester.startLoadTask(logoutHandler,(String)PreferenceUtil.getPreference(context,"free_register_token",""));
                }else{
                    YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_free_logout);
        ensureLoadingDialog();
        showUserInfo();
    }
}
