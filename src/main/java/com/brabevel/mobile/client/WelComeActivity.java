/*
 * Shows the splash screen with the app version, then after a delay routes either to the first-run
 * guide or to the home page. initViews schedules a WelcomeJumpTask on a Timer for
 * AppConstants.twoThousand milliseconds, and the task calls enterNextPage on the timer's thread.
 * enterNextPage compares the launch count and version stored in shared preferences with the
 * current version. Back and onDestroy cancel the timer so that a pending jump does not fire after
 * the user leaves.
 */
package com.brabevel.mobile.client;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.log.Logger;

import java.util.Timer;

public class WelComeActivity extends YYBackActivity {
    private String logTag = "WelComeActivity";

    private int messageWhat = 1;

    private Handler handler;
    private Timer timer;
    private TextView versionView = null;
    private String versionName;
    private void initViews() {
        this.versionView = (TextView)findViewById(R.id.id_welcom_version_tv);
        this.versionName = DeviceUtils.getVersionName(this);
        this.versionView.setText(String.format(getResources().getString(R.string.welcome_version_prompt), versionName));
        // Passing true makes the timer thread a daemon, so it does not keep the process alive.
        this.timer = new Timer(true);
        timer.schedule(new WelcomeJumpTask(this), AppConstants.twoThousand);


    }

    // 首次启动或版本变化时进入引导页，否则进入首页
    final void enterNextPage() {
        SharedPreferences sp = getSharedPreferences(AppConstants.loginAction, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The count defaults to 0 when nothing is stored, which marks a first launch.
        int aInt = sp.getInt(AppConstants.loginAction, 0);
        String version = sp.getString("version", "");
        Logger.debug(this.logTag, "-----------------mVersion-----"+this.versionName+"-----------------version----"+version);
        // Example: stored count 3 with version "1.0", current version "1.1". The version differs,
        // so the count becomes 4, "1.1" is saved and the guide opens. The next launch then finds
        // the versions equal and goes to the home page.
        if (aInt == 0 || !this.versionName.equals(version)) {
        	editor.putInt(AppConstants.loginAction, ++aInt);
        	editor.putString("version", this.versionName);
        	// commit writes synchronously, so the new count and version are stored before the
        	// guide opens.
        	editor.commit();
        	JumpHelper.jumpToFirstStart(this, this.logTag);
            this.finish();
        } else {
        	JumpHelper.jumpToHomePage(this, this.logTag);
        	this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroy();
    }

   

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Cancelling the timer on Back stops the scheduled jump from opening a page after the
    	// default Back handling has closed this one.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.handler != null) {
                this.handler.removeMessages(this.messageWhat);
            }
            if (this.timer != null) {
                this.timer.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
