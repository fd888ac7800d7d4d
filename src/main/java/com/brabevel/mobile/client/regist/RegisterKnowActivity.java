/*
 * Shows the booking notice in a WebView. While the readAndAgg preference is still false, it also
 * shows the agree layout, whose button is handled by AgreeClickListener; that listener sets the
 * flag and opens the booking page again.
 */
package com.brabevel.mobile.client.regist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

public class RegisterKnowActivity extends YYBackActivity implements
		View.OnClickListener {

	Context context;

	private TextView backTv;// 后退按钮
	private WebView webView;// 须知内容
	private Button checkBtn;// 已阅读并同意此须知
	private RelativeLayout checkLayout;
	/**
	 * Read by AgreeClickListener as the caller tag for its jump to the booking page.
	 */
	String tag = "RegisterKnowActivity";
	private boolean isAgg = false;

	private void ensureLoadingDialog() {
		backTv = (TextView) this.findViewById(R.id.id_register_know_back_tv);
		checkLayout = (RelativeLayout) this
				.findViewById(R.id.id_register_know_check_layout);
		backTv.setOnClickListener(this);
		webView = (WebView) this.findViewById(R.id.id_user_content_tv);
		checkBtn = (Button) this.findViewById(R.id.id_register_know_check_cb);
		webView.loadUrl("http://api.clinic.example/info/reservation.html");
		
		// 判断有没有阅读和同意此须知 
		isAgg = SharedPrefsUtils.getBoolean("readAndAgg", false);
    	// The preference is read once at creation, so after agreeing, the layout stays as chosen
    	// until the page is created again.
    	if (isAgg) {
			checkLayout.setVisibility(View.GONE);
		} else {
			checkLayout.setVisibility(View.VISIBLE);
		}
		
		checkBtn.setOnClickListener(new AgreeClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_register_know_back_tv:
			super.onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_regiest_know);
		ensureLoadingDialog();
	}
}
