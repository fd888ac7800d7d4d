/*
 * Shows the help page in a WebView with JavaScript enabled. Both the on-screen back image and the
 * hardware back key step back through the page history before they leave the screen.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;

/**
 * 常见问题页面
 */
public class CommonProblemActivity extends YYBackActivity implements
		View.OnClickListener {
	private String tag = "RegisterKnowActivity";

	private Context context;
	private ImageView backImage;
	private WebView webView;

	private void ensureLoadingDialog() {

		backImage = (ImageView) findViewById(R.id.id_common_problem_iv);
		backImage.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.id_common_problem_wb);
		webView.loadUrl("http://api.m.clinic-app.example/help");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new CommonProblemWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_common_problem_iv:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				// The activity closes only once the WebView has no history left.
				super.onBackPressed();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = CommonProblemActivity.this;
		setContentView(R.layout.activity_common_problem);
		ensureLoadingDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			// Returning true consumes the key, so the activity stays open while the page goes
			// back.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
