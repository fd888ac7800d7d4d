/*
 * Shows the user agreement: onCreate inflates the layout, loads the fixed PATH_USER_PROTOCOL
 * address into the WebView and makes the back icon the only click source.
 */
package com.brabevel.mobile.client.mypage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;

/**
 * 用户协议页面
 */
public class UserProtocolActivity extends YYBackActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_protocol);
		// The activity is the listener for this view alone, so onClick doesn't check which view
		// was tapped.
		findViewById(R.id.id_user_protocol_back_iv).setOnClickListener(this);
		((WebView) findViewById(R.id.id_user_protocol_wb)).loadUrl(GlobalHttpPathConfig.PATH_USER_PROTOCOL);
	}

	@Override
	public void onClick(View v) {
		// Tapping the back icon does the same as the system back key.
		super.onBackPressed();
	}
}
