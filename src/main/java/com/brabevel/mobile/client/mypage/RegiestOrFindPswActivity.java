/*
 * One screen serves both registration (codeType "1") and password reset (codeType "2"). The mode
 * comes from an intent extra map, and updateViewByType turns it into the server action string and
 * the screen texts. The flow is: enter a phone, request a code (which starts the countdown), enter
 * the code and a password, then register or reset. Request results go to callback objects built
 * with this activity. login, loadConfig and stopCountdown are package-visible so code outside this
 * class can call them. EventBus events can close the screen or refill the phone field. The SMS
 * receiver and the EventBus registration are tied to onCreate and onDestroy.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.event.CloseRegiestEvent;
import com.brabevel.mobile.client.event.PhoneUpdatedEvent;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.http.GetUserInfoRequest;
import com.brabevel.mobile.client.mypage.http.LoginParameter;
import com.brabevel.mobile.client.mypage.http.UserLoginRequest;
import com.brabevel.mobile.client.mypage.http.RegisterRequest;
import com.brabevel.mobile.client.mypage.http.RegiestParameter;
import com.brabevel.mobile.client.mypage.http.ResetPasswordRequest;
import com.brabevel.mobile.client.mypage.http.VerifyCodeParameter;
import com.brabevel.mobile.client.mypage.http.VerifyCodeRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.LeLoadingDialog;
import com.brabevel.mobile.core.widget.YYToast;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class RegiestOrFindPswActivity extends YYBackActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private Context context;
	private TextView backView; // 返回
	private EditText phoneEdit; // 电话
	/**
	 * Package-visible so collaborators built with this activity can read or fill the code and
	 * password fields.
	 */
	EditText verifyCodeEdit, pswEdit; // 验证码,密码
	Button verifyButton;
	private CheckBox showPswCheckBox; // 密码的显示
	private Button registerButton; // 注册或设置新密码
	private Button toLoginButton; // 去登录
	private LeLoadingDialog loadingDialog3; // loadingDialog
	/**
	 * Posts countdownWhat messages. startCountdown sends the first one and stopCountdown removes
	 * any still pending.
	 */
	Handler countdownHandler; // 倒计时的
	private RegiestSmsReceiver smsReceiver; // 短信抓取的receiver

	/**
	 * Derived from codeType in updateViewByType. It stays null if codeType is neither "1" nor "2",
	 * and it is sent as the action in VerifyCodeParameter.
	 */
	private String actionType; // 验证码类型 register: 注册 findpasswd: 找回密码
	private TextView titleText; // 页面标题
	private TextView agreeText; // 用户协议
	private CheckBox agreeCheckBox; // 用户协议
	private final String pageName4 = "RegiestActivity"; // 页面名字
	/**
	 * Seconds left before another code may be requested. Any value above 0 blocks the get-code
	 * button in onClick.
	 */
	int verifyState = 0; // 验证码的时效验证
	/**
	 * Message code shared by sendEmptyMessage and removeMessages, so stopCountdown cancels exactly
	 * the countdown ticks.
	 */
	private final int countdownWhat = 1;
	/**
	 * The default "1" means a missing extra map leaves the screen in registration mode.
	 */
	private String codeType = "1"; // 传入的类型 1:注册 2:找回密码

	/**
	 * Reads the mode from the intent's extra map. If the map exists but has no "rgeiestOrFind"
	 * entry, codeType becomes null. In that case updateViewByType sets no action, and the submit
	 * button takes the reset branch.
	 */
	private void ensureLoadingDialog() {
		Intent intent = getIntent();
		if (intent.getSerializableExtra(AppConstants.intentParamsMapKey) != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, Object> map = (HashMap<String, Object>) intent
					.getSerializableExtra(AppConstants.intentParamsMapKey);
			codeType = (String) map.get("rgeiestOrFind");
			Logger.log(pageName4, "regiest or findPsw type:" + codeType);
		}
	}

	/**
	 * 
	 * 请求后台发短信
	 */
	private void sendVerifyCode(String phone) {
		// The countdown starts before the request goes out, so the button is locked at once. A
		// second tap during the wait hits the verifyState check.
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			startCountdown();
			new VerifyCodeRequest(context, new SendCodeCallback(this))
					.executeCached(new VerifyCodeParameter(phone, actionType)
							.copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	/**
	 * 
	 * 登录
	 */
	final void login(String mobile, String pwd) {
		// 保存手机和密码
		SharedPrefsUtils.putString("loginPhone", mobile);
		// The phone and password are saved before the network check, so they are stored even when
		// offline. The saved phone is what initViews and the PhoneUpdatedEvent handler put back
		// into the field.
		SharedPrefsUtils.putString("loginPsw", pwd);

		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			new UserLoginRequest(this.context, new RegiestLoginCallback(this))
					.executeCached(new LoginParameter(mobile, pwd).copy(),
							false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
		}
	}

	/**
	 * 
	 * 注册
	 */
	private void register2(String phone, String password,
			String verificationCode) {
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			// The callback also receives the phone and password, so they are available to it after
			// the server answers.
			new RegisterRequest(context, new RegiestCallback(this, phone,
					password)).executeCached(new RegiestParameter(phone,
					password, verificationCode).copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	/**
	 * 
	 * 标题更新
	 */
	private void updateViewByType() {
		// Must run after initViews because it changes views. Mode "1" keeps the layout's own
		// texts, and mode "2" swaps in the title, the password hint and the button text for a
		// reset.
		if (!StringUtils.isBlankOrNull(codeType)) {
			if ("1".equals(codeType)) {
				actionType = "register";
			} else if ("2".equals(codeType)) {
				actionType = "findpasswd";
				titleText.setText(R.string.find_psw_title_prompt);
				pswEdit.setHint(R.string.find_psw_new_psw_prompt);
				registerButton.setText(R.string.find_psw_set_new_psw_prompt);
			}
		}
	}

	/**
	 * 
	 * 找回密码
	 */
	private void findPassword(String phone, String password, String verifyCode) {
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			// A reset sends the same parameter type as registration: phone, new password and code.
			new ResetPasswordRequest(context, new FindPswCallback(this))
					.executeCached(new RegiestParameter(phone, password,
							verifyCode).copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	/**
	 * Binds the views and listeners, prefills the phone last saved under "loginPhone", and creates
	 * the countdown handler. The handler must exist before startCountdown can send to it.
	 */
	private void initViews() {
		backView = (TextView) findViewById(R.id.id_login_back_iv);
		phoneEdit = (EditText) findViewById(R.id.id_regiest_phone_et);
		verifyCodeEdit = (EditText) findViewById(R.id.id_regiest_verify_code_et);
		pswEdit = (EditText) findViewById(R.id.id_regiest_psw_et);
		verifyButton = (Button) findViewById(R.id.id_regiest_verify_bt);
		showPswCheckBox = (CheckBox) findViewById(R.id.id_regiest_psw_show_cb);
		registerButton = (Button) findViewById(R.id.id_regiest_bt);
		toLoginButton = (Button) findViewById(R.id.id_to_login_btn);
		showPswCheckBox = (CheckBox) findViewById(R.id.id_regiest_psw_show_cb);
		titleText = (TextView) findViewById(R.id.id_regiest_title_tv);
		agreeText = (TextView) findViewById(R.id.id_useragree_tv);
		agreeCheckBox = (CheckBox) findViewById(R.id.id_userread_check_iv);

		agreeCheckBox.setOnCheckedChangeListener(this); // 用户协议的同意
		agreeText.setOnClickListener(this); // 点击查看用户协议

		backView.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		toLoginButton.setOnClickListener(this);

		String phone = SharedPrefsUtils.getString("loginPhone", "");
		phoneEdit.setText(phone);
		// 光标最后一位
		phoneEdit.setSelection(phoneEdit.getText().length());

		// Only toggles how the password is displayed. agreeCheckBox, not this box, controls the
		// register button.
		showPswCheckBox
				.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		countdownHandler = new RegiestCountDownHandler(this); // 倒计时handler
	}

	/**
	 * 
	 * 开始倒计时
	 */
	private void startCountdown() {
		// The countdown starts at AppConstants.sixtySeconds and the button is dimmed to 76/255 of
		// full opacity, about 0.30. The first message is sent right away, and the handler does the
		// ticking after that.
		verifyState = AppConstants.sixtySeconds;
		verifyButton.setAlpha(76.0F / 255.0F);
		verifyButton
				.setBackgroundResource(R.drawable.bt_green_press_corners_shape);
		verifyButton.setTextColor(getResources().getColor(
				R.color.yy_color_cbcbcb));
		verifyButton.setClickable(false);
		countdownHandler.sendEmptyMessage(countdownWhat);
	}

	/**
	 * 
	 * 停止倒计时
	 */
	final void stopCountdown() {
		// Restores the button's look and text, clears verifyState so a new request is allowed, and
		// drops pending ticks so a late tick cannot lock the button again.
		verifyButton
				.setBackgroundResource(R.drawable.bt_green_normal_corners_shape);
		verifyButton.setClickable(true);
		verifyState = AppConstants.zeroInt;
		verifyButton.setAlpha(1.0F);
		verifyButton.setText(R.string.regiest_verify_prompt);
		verifyButton.setTextColor(getResources().getColor(
				R.color.yy_text_gree_color_46dac0));
		countdownHandler.removeMessages(countdownWhat);
	}

	/**
	 * 
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		View view = this.getCurrentFocus();
		DeviceUtils.hideKeyboard(view);
	}

	/**
	 * 
	 * loading Dialog
	 */
	private void initLoadingDialog() {
		// The dialog is built only once. The dimension resource is read in pixels and cast to an
		// int.
		if (loadingDialog3 == null) {
			int yy_dimens_10 = (int) context.getResources().getDimension(
					(R.dimen.yy_dimens_10));
			loadingDialog3 = new LeLoadingDialog(this, 1, yy_dimens_10);
		}
	}

	/**
	 * 注册短信广播接收者
	 * */
	private void registerSmsReceiver() {
		// The receiver object is reused if one already exists. A higher filter priority places a
		// receiver earlier for ordered broadcasts.
		if (smsReceiver == null) {
			smsReceiver = new RegiestSmsReceiver(this);
		}
		IntentFilter filter = new IntentFilter();
		filter.setPriority(900);
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, filter);
	}


	private void unregisterSmsReceiver() {
		// The guard avoids unregistering a receiver that was never created.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
	}

	final void loadConfig() {
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			new GetUserInfoRequest(context, new RegiestUserInfoCallback(this))
					.executeCached(new DynamicHttpBaseParameter().copy(), false);

		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Agreeing to the user protocol enables the submit button, and unticking it disables the
		// button again.
		if (isChecked) {
			registerButton.setClickable(true);
		} else {
			registerButton.setClickable(false);
		}
	}

	@Override
	public void onClick(View view) {
		String phone, password, verifyCode;
		switch (view.getId()) {
		case R.id.id_regiest_verify_bt: // 获取验证码
			// Refuses a new code while the countdown is still running, before any phone
			// validation.
			if (verifyState > 0) {
				YYToast.showNormalShortToast(R.string.regiest_verify_code_request_prompt);
				return;
			}
			phone = phoneEdit.getText().toString().trim();
			if (StringUtils.isBlankOrNull(phoneEdit.getText().toString().trim())) {
				YYToast.showNormalShortToast(R.string.regiest_phone_not_null_prompt);
				return;
			}
			if (!IdCardUtil.isPhoneNumber(phoneEdit.getText().toString().trim())) {
				YYToast.showNormalShortToast(R.string.you_phone_is_error);
				return;
			}
			sendVerifyCode(phone);
			break;
		case R.id.id_login_back_iv:
			super.onBackPressed();
			break;
		case R.id.id_regiest_bt:
			phone = phoneEdit.getText().toString().trim();
			// Unlike the phone, the password and code are not trimmed, so spaces count toward
			// their length.
			password = pswEdit.getText().toString();
			verifyCode = verifyCodeEdit.getText().toString();
			if (StringUtils.isBlankOrNull(phone)
					|| StringUtils.isBlankOrNull(password)
					|| StringUtils.isBlankOrNull(verifyCode)) {
				YYToast.showNormalShortToast(R.string.regiest_name_psw_verify_not_null_prompt);
			} else if (!IdCardUtil.isPhoneNumber(phone)) {
				YYToast.showNormalShortToast(R.string.you_phone_is_error);
				return;
			} else if (password.length() > 5 && password.length() < 21) {
				hideKeyboard();
				// Any codeType other than "1", including null, takes the reset request.
				if ("1".equals(codeType)) {
					register2(phone, password, verifyCode);
				} else {
					findPassword(phone, password, verifyCode);
				}
			} else {
				YYToast.showNormalShortToast(R.string.please_input_pass_word_length);
			}
			break;
		case R.id.id_useragree_tv: // 查看用户协议
			JumpHelper.jumpToUserProtocol(context, pageName4);
			break;
		case R.id.id_to_login_btn: // 去登陆
			JumpHelper.jumpToLogin(context, pageName4);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Registering here and unregistering in onDestroy keeps event delivery within the
		// activity's lifetime.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_regiest);
		// codeType must be read before updateViewByType uses it, and initViews must bind the views
		// that method changes.
		ensureLoadingDialog();
		initViews();
		updateViewByType();
		initLoadingDialog();
		registerSmsReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Pairs with registerSmsReceiver in onCreate.
		unregisterSmsReceiver();
	}

	/**
	 * greenrobot EventBus delivers posted events to public onEvent methods by their parameter
	 * type. This one closes the screen when a CloseRegiestEvent is posted.
	 */
	public void onEvent(CloseRegiestEvent o) {
		finish();
	}

	/**
	 * Refills the field from the stored login phone and puts the cursor at the end of the text.
	 */
	public void onEvent(PhoneUpdatedEvent o) {
		phoneEdit.setText(SharedPrefsUtils.getString("loginPhone", ""));
		// 光标最后一位
		phoneEdit.setSelection(phoneEdit.getText().length());
	}
}
