/*
 * First step of a password reset: takes a phone, validates it, and asks the server to send a
 * "findpasswd" verification code. SendPhoneCallback receives both the result and the phone that
 * was entered. The activity closes itself when a PhoneUpdatedEvent is posted on EventBus.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.event.PhoneUpdatedEvent;
import com.brabevel.mobile.client.mypage.http.VerifyCodeParameter;
import com.brabevel.mobile.client.mypage.http.VerifyCodeRequest;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import de.greenrobot.event.EventBus;

public class SendPhoneActivity extends YYBackActivity implements
		View.OnClickListener {

	Context context;
	private ImageView backImage;
	private EditText phoneEdit;
	private Button getCodeButton;
	private final String pageName5 = "SendPhoneActivity";
	/**
	 * The same action string that RegiestOrFindPswActivity sends in reset mode.
	 */
	private String codeType = "findpasswd";

	private void ensureLoadingDialog() {
		backImage = (ImageView) findViewById(R.id.id_regiest_back_iv);
		phoneEdit = (EditText) findViewById(R.id.id_regiest_phone_et);
		getCodeButton = (Button) findViewById(R.id.id_get_register_number_bt);
		backImage.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
	}

	/**
	 * 
	 * 请求后台发短信
	 */
	private void sendVerifyCode(final String phone) {
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			// No countdown or button lock is applied here, so the button stays tappable while the
			// request runs.
			new VerifyCodeRequest(context, new SendPhoneCallback(this, phone))
					.executeCached(new VerifyCodeParameter(phone, codeType)
							.copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
		}
	}

	/**
	 * 
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// Read without trimming, so leading or trailing spaces reach the blank check and
		// isPhoneNumber exactly as typed.
		String phone = phoneEdit.getText().toString();
		switch (viewId) {
		case R.id.id_regiest_back_iv:
			super.onBackPressed();
			break;
		case R.id.id_get_register_number_bt:
			if (StringUtils.isBlankOrNull(phone)) {
				YYToast.showNormalShortToast(R.string.regiest_name_not_null_prompt);
			} else if (!IdCardUtil.isPhoneNumber(phone)) {
				YYToast.showNormalShortToast(R.string.you_phone_is_error);
			} else {
				sendVerifyCode(phone);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Registered in onCreate so the PhoneUpdatedEvent handler can finish this screen.
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_rest_password);
		ensureLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Any posted PhoneUpdatedEvent closes this screen.
	 */
	public void onEvent(PhoneUpdatedEvent o) {
		finish();
	}
}
