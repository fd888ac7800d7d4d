package com.brabevel.mobile.client.mypage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommonProblemWebViewClient extends WebViewClient {
	final CommonProblemActivity activity;

	CommonProblemWebViewClient(CommonProblemActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null)
			view.loadUrl(url);// show the url in webview
		return true;// return a boolean,then the page will be in the current
					// webview
	}

}
