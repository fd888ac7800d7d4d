/*
 * Shows an about screen. onCreate inflates the layout and calls ensureLoadingDialog, which binds
 * the back icon, the version label and the phone label and makes the activity their click
 * listener. The version label is filled from the welcome_version_prompt format with the version
 * name, and non-release builds also get the version code. onClick sends the back icon to
 * onBackPressed and opens a confirm dialog with the phone label's current text.
 */
package com.brabevel.mobile.client.about;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config.AppConfig;
import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;
import com.brabevel.mobile.core.utils.DeviceUtils;

public class AboutYYKActivity extends YYBackActivity implements View.OnClickListener {
	
	private TextView phoneTv;
    private final String tag = "AboutYYKActivity";
    private ImageView backIv;
    private TextView versionTv;
    /**
     * Assigned in onCreate before the views are bound, so it is set before any click can reach
     * onClick.
     */
    private Context context;

    /**
     * Must run after setContentView, since each findViewById here looks up a view of
     * activity_about_yyk.
     */
    private void ensureLoadingDialog() {
        backIv = (ImageView) findViewById(R.id.id_about_yyk_back_iv);
        backIv.setOnClickListener(this);
        
        versionTv = (TextView) findViewById(R.id.id_about_yyk_version_tv);
        
        String versionName = DeviceUtils.getVersionName(this);
        String versionCode = String.valueOf(DeviceUtils.getVersionCode(this));
        String versionStr = String.format(getResources().getString(R.string.welcome_version_prompt), versionName);
        // Example: version name 2.1 and version code 35 give the formatted prompt followed by "
        // build:35" on a non-release build, while a release build shows only the prompt.
        if (!AppConfig.isReleaseVersion()) {
            versionStr += " build:" + versionCode;
        }
        versionTv.setText(versionStr);
        
        phoneTv = (TextView) findViewById(R.id.id_about_yyk_phone_tv);
        phoneTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_about_yyk_back_iv:
            onBackPressed();
            break;
        case R.id.id_about_yyk_phone_tv:
        	// The dialog gets the label text exactly as displayed, so whatever the layout puts in
        	// that label is what reaches it.
        	ConfirmDialogHelper.show(context, phoneTv.getText().toString());
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_about_yyk);
        ensureLoadingDialog();
    }

}
