/*
 * Settings screen with a back button, an upgrade-check row and a switch for the countdown float
 * window. The switch's starting position comes from the "if_open_daojishi" preference. Each flip
 * writes that preference and shows or hides CountdownFloatWindow. Tapping the upgrade row shows
 * the loading indicator and asks UpgradeManager to check, passing this activity as the listener
 * that dealByUpgradeInfo serves.
 */
package com.brabevel.mobile.client.mypage;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.upgrade.UpgradeListener;
import com.brabevel.mobile.client.upgrade.UpgradeManager;
import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;
import com.brabevel.mobile.client.upgrade.constant.UpgradeConstants;
import com.brabevel.mobile.core.widget.togglebt.ToggleButton;

public class SettingActivity extends YYBackActivity implements View.OnClickListener, UpgradeListener, ToggleButton.OnToggleChanged {
    private Context context;
    private ImageView backButton;
    private LinearLayout upgradeLayout;
    private ToggleButton countdownToggle;
    private boolean countdownOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_setting);
        ensureLoadingDialog();
    }

    private void ensureLoadingDialog() {
        backButton = (ImageView)findViewById(R.id.id_voucher_back_iv);
        backButton.setOnClickListener(this);
        // The preference is read before the switch is set, so the switch reflects the saved
        // choice; when nothing is stored, the default true turns it on.
        countdownOpen = (boolean) PreferenceUtil.getPreference(context, "if_open_daojishi", true);
        upgradeLayout = (LinearLayout)findViewById(R.id.id_upgrsde_layout);
        upgradeLayout.setOnClickListener(this);
        countdownToggle = (ToggleButton) findViewById(R.id.id_my_setting_daojishi);
        countdownToggle.setOnToggleChanged(this);
        if (countdownOpen) {
            countdownToggle.setToggleOn();
        } else {
            countdownToggle.setToggleOff();
        }
    }

    private void checkUpgrade() {
        loadingShow();
        UpgradeManager.checkUpgrade(context, this);
    }

    @Override
    public void dealByUpgradeInfo(UpgradeInfoBean upgradeInfo) {
        // Loading is hidden first whatever the reply is. A dialog appears only for a non-null
        // result whose code equals CODE_NONE; it shows the server message with one button that has
        // no click action.
        loadingGone();
        if (upgradeInfo != null && UpgradeConstants.CODE_NONE.equals(upgradeInfo.getUpgradeCode())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(R.string.upgrade_title);
            dialog.setMessage(upgradeInfo.getMsg());
            dialog.setPositiveButton(R.string.upgrade_sure, null);
            dialog.create().show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_voucher_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_upgrsde_layout:
                checkUpgrade();
                break;
        }
    }

    @Override
    public void onToggle(boolean on) {
        // Turning on stores true, then builds a window with this context before the static show
        // call. Turning off stores false and only calls the static hide.
        if (on){
            PreferenceUtil.putPreference(context,"if_open_daojishi",true);
            new CountdownFloatWindow(context);
            CountdownFloatWindow.showAlertView();
        }else{
            PreferenceUtil.putPreference(context,"if_open_daojishi",false);
            CountdownFloatWindow.hideAlertView();
        }
    }

}
