/*
 * Phone-and-password login screen: it prefills both fields from the SharedPrefsUtils keys
 * "loginPhone" and "loginPsw", validates the input when the login button is pressed, stores the
 * entered values under the same keys, and then sends a UserLoginRequest whose response goes to
 * LoginCallback. A LoginNameChangedEvent on the EventBus reloads the name field from the stored
 * value, and it is received only between the register in onCreate and the unregister in onDestroy.
 * onCreate must set context and the layout before the view binding runs, because every
 * findViewById call needs the inflated layout.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.mypage.http.GetUserInfoRequest;
import com.brabevel.mobile.client.mypage.http.LoginParameter;
import com.brabevel.mobile.client.mypage.http.UserLoginRequest;
import com.brabevel.mobile.client.event.LoginNameChangedEvent;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.LeLoadingDialog;
import com.brabevel.mobile.core.widget.YYToast;

import de.greenrobot.event.EventBus;

/**
 * 账号登录界面。
 */
public class LoginActivity extends YYBackActivity implements View.OnClickListener {
	/**
	 * Passed to JumpHelper as the source name when this screen opens the password-recovery screen.
	 */
	private final String tag = "LoginActivity";

	private ImageView backImage;
	EditText nameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private TextView findPswText;
	private LeLoadingDialog loadingDialog2;

	private Context context;
	ImageView userNameImage;

	/**
	 * Binds the views, makes this activity their click listener, and fills both fields from
	 * storage with the cursor at the end; an empty string is shown when nothing is stored.
	 * setContentView must have run first, or every findViewById returns null.
	 */
	private void ensureLoadingDialog() {
		backImage = (ImageView) findViewById(R.id.id_regiest_back_iv);
		nameEdit = (EditText) findViewById(R.id.id_login_name_et);
		passwordEdit = (EditText) findViewById(R.id.id_login_password_et);
		loginButton = (Button) findViewById(R.id.id_login_bt);
		findPswText = (TextView) findViewById(R.id.id_login_find_psw_tv);
		userNameImage = (ImageView) findViewById(R.id.id_user_name_iv);

		backImage.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findPswText.setOnClickListener(this);

		String name = SharedPrefsUtils.getString(
				"loginPhone", "");
		nameEdit.setText(name);
		nameEdit.setSelection(nameEdit.getText().length());

		String passwordCache = SharedPrefsUtils.getString(
				"loginPsw", "");
		passwordEdit.setText(passwordCache);
		passwordEdit.setSelection(passwordEdit.getText().length());
		// The watcher is added after the prefill, so the setText calls above do not trigger it.
		nameEdit.addTextChangedListener(new ClearButtonTextWatcher(this));

	}

	// 保存账号密码后登录
	private void saveAndLogin(String account, String password) {
		// Both values are stored before the network check, so they persist even when no network is
		// available and the request is never sent.
		SharedPrefsUtils.putString("loginPhone",
				account);
		SharedPrefsUtils.putString("loginPsw",
				password);

		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			// The response is handled by LoginCallback, which is given this activity.
			UserLoginRequest loginRequest = new UserLoginRequest(context,
					new LoginCallback(this));
			LoginParameter parameter = new LoginParameter(account, password);
			loginRequest.execute(parameter.combineParams(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
		}
	}

	/**
	 * Creates the dialog only on the first call; later calls keep the existing instance.
	 */
	private void ensureLoadingDialog2() {
		if (loadingDialog2 == null) {
			loadingDialog2 = new LeLoadingDialog(this, 1, (int) getResources()
					.getDimension(R.dimen.yy_dimens_10));
		}
	}

	/**
	 * Uses the same network guard as login: offline, it shows a toast and sends nothing; online,
	 * it shows loading and requests user info with only the base parameters, and UserInfoCallback
	 * handles the reply.
	 */
	final void requestDynamicData() {
		if (!NetworkMonitor.isNetworkAvailable()) {
			YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
		} else {
			loadingShow();
			GetUserInfoRequest request = new GetUserInfoRequest(
					context, new UserInfoCallback(this));
			request.execute(new DynamicHttpBaseParameter().combineParams(), false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_regiest_back_iv:
			super.onBackPressed();
			break;
		case R.id.id_login_bt:
			// The name is trimmed but the password is not, so a password is sent exactly as typed.
			// The checks run in order, blank first and then phone format, and only input that
			// passes both is saved and sent.
			String name = nameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString();
			if (StringUtils.isBlankOrNull(name)
					|| StringUtils.isBlankOrNull(password)) {
				YYToast.showNormalShortToast(R.string.login_name_psw_not_null_prompt);
			} else if (!IdCardUtil.isPhoneNumber(name)) {
				YYToast.showNormalShortToast(R.string.you_phone_is_error);
			} else {
				DeviceUtils.hideKeyboard(getCurrentFocus());
				saveAndLogin(name, password);
			}
			break;
		case R.id.id_login_find_psw_tv:
			JumpHelper.jumpToSendPhone(context, this.tag);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned first because the request constructors and the JumpHelper calls use this field.
		this.context = this;
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_login);
		ensureLoadingDialog();
		ensureLoadingDialog2();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@SuppressWarnings("unused")
	public void onEvent(LoginNameChangedEvent message) {
		// Reads the stored name rather than anything carried by the event, so the field shows
		// whatever is currently saved under loginPhone.
		String name = SharedPrefsUtils.getString(
				"loginPhone", "");
		nameEdit.setText(name);
		nameEdit.setSelection(nameEdit.getText().length());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the CountdownFloatWindow alert every time this screen returns to the foreground.
		CountdownFloatWindow.hideAlertView();
	}

}
