/*
 * Base activity for the app's screens. It forwards touches and lifecycle events to Bugtags, Umeng
 * page statistics and JPush, keeps a loading dialog built on first use, and listens for upgrade
 * broadcasts only while resumed. onResume registers a YYBackActivity$UpgradeReceiver through
 * ReceiverController and onPause unregisters it, so upgrade dialogs appear only over the screen in
 * front. onCreate derives the statistics page name, which onResume and onPause then pass to
 * onPageStart and onPageEnd.
 */
package com.brabevel.mobile.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.upgrade.constant.UpgradeConstants;
import com.brabevel.mobile.core.activity.BaseActivity;
import com.brabevel.mobile.core.util.NetworkChangeListener;
import com.brabevel.mobile.core.widget.LeLoadingDialog;

public class YYBackActivity extends BaseActivity implements NetworkChangeListener{
	/**
	 * Always this activity once onCreate has run; YYBackActivity$UpgradeReceiver uses it as the
	 * dialog's context.
	 */
	Activity currentActivity;
	private String pageName;
	private LeLoadingDialog loadingDialog;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	    // Touches reach Bugtags before normal dispatch, and the result of normal dispatch is
	    // returned unchanged.
	    Bugtags.onDispatchTouchEvent(this, ev);
	    return super.dispatchTouchEvent(ev);
	}

	private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LeLoadingDialog(this,
                    1,(int)getResources().getDimension(R.dimen.yy_dimens_10));
        }
    }
	public Dialog getLoadingDialog() {
		ensureLoadingDialog();
		return loadingDialog;
	}
	
	public void loadingGone(){
		// Does nothing if the dialog was never built or is not showing.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
			loadingDialog.hide();
		}
	}
	
	public void loadingShow(){
		if(loadingDialog == null){
			ensureLoadingDialog();
		}
		if(null != loadingDialog){
			loadingDialog.show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen first opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		this.currentActivity = this;
		// 页面名取自类的简单名，用于统计
		String name=currentActivity.toString();
		// Depends on the default toString form. For example,
		// "com.brabevel.mobile.client.WelComeActivity@41a2b3c8" gives "WelComeActivity".
		this.pageName=name.substring(name.lastIndexOf(".")+1,name.indexOf("@"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
	@Override
	public void onNetworkChanged() {
		
	}

	@Override
	protected void onPause() {
	super.onPause();
		// Ends the statistics page before pausing the session, mirroring the start order in
		// onResume.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		Bugtags.onPause(this);
		// The countdown float window is hidden on pause and shown again on resume, so it follows
		// the screen in front.
		CountdownFloatWindow.hideAlertView();
		unRegistUpgradeReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
		Bugtags.onResume(this);
		CountdownFloatWindow.showAlertView();
		registUpgradeReceiver();
	}
	private YYBackActivity$UpgradeReceiver upgradeReceiver;

	
	public void registUpgradeReceiver() {
		// The receiver is created once and reused, so the unregister call in onPause refers to the
		// same instance that onResume registered.
		if (null == upgradeReceiver) {
			upgradeReceiver = new YYBackActivity$UpgradeReceiver(this);
		}

		IntentFilter filter = new IntentFilter();
		// The priority only affects ordered broadcasts, where receivers with higher priority
		// receive first.
		filter.setPriority(1000);
		filter.addAction(UpgradeConstants.ACTION_UPGRADE);
		ReceiverController.regiestReceiver(upgradeReceiver, filter);
	}

	public void unRegistUpgradeReceiver() {
		ReceiverController.unRegiestReceiver(upgradeReceiver);
	}

}
