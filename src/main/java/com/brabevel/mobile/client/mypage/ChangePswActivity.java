/*
 * Screen for resetting the password of a phone number passed in through the launching intent.
 * onCreate reads the phone, binds the views and starts the verify-code countdown at once. While
 * verifyState is above zero the verify button is locked and further code requests are refused.
 * Tapping verify requests a new code with purpose "findpasswd" and restarts the countdown. The
 * submit button checks the new password and code before sending phone, password and code to the
 * reset request, whose result goes to a callback built with this activity. Countdown ticks arrive
 * at CountDownHandler as countdownWhat messages, and stopCountdown unlocks the button.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.mypage.http.RegiestParameter;
import com.brabevel.mobile.client.mypage.http.ResetPasswordRequest;
import com.brabevel.mobile.client.mypage.http.VerifyCodeParameter;
import com.brabevel.mobile.client.mypage.http.VerifyCodeRequest;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.HashMap;

/**
 * 修改密码
 */
 public class ChangePswActivity extends YYBackActivity implements View.OnClickListener {
     /**
      * Set to this activity in onCreate before any request is built, since the request
      * constructors receive it.
      */
     private Context context;
     private final String tag = "ChangePswActivity";

     private EditText phoneEdit;
     private EditText passwordEdit;
     private EditText codeEdit;
     private ImageView backImage;
     private Button registerButton;
     private TextView phoneText;

     Button verifyButton;

     /**
      * Remaining countdown value. Above zero means a code was just requested, so the verify button
      * stays locked.
      */
     int verifyState = 0;
     /**
      * Message what used for countdown ticks; this class both sends and removes it.
      */
     private final int countdownWhat = 1;
     /**
      * Comes only from the intent's extras map. It stays null when the extra is absent, and the
      * verify button then shows the phone-required toast.
      */
     private String phone;

     Handler handler;

     /**
      * 读取传入的手机号
      */
     private void ensureLoadingDialog() {
         // The extra is expected to be a HashMap<String,String>. A map without the phone key
         // leaves phone null.
         Intent intent = getIntent();
         if (intent.getSerializableExtra(AppConstants.intentParamsMapKey) != null) {
             @SuppressWarnings("unchecked")
             HashMap<String, String> map = (HashMap<String, String>) intent
                     .getSerializableExtra(AppConstants.intentParamsMapKey);
             phone = map.get(AppConstants.phoneKey);
         }

     }

     /**
      * 请求找回密码的验证码
      */
     private void requestVerifyCode(String phone) {
         if (NetworkMonitor.isNetworkAvailable()) {
             loadingShow();
             // The countdown starts before the request is sent, so the button is already locked
             // while the request is in flight.
             startCountdown();
             VerifyCodeRequest request = new VerifyCodeRequest(context,
                     new ChangePswCallback(this));
             VerifyCodeParameter parameter = new VerifyCodeParameter(phone,
                     "findpasswd");
             request.executeCached(parameter.copy(), false);
         } else {
             YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
         }
     }

     /**
      * 提交重置密码请求
      */
     private void submitPasswordReset(String phone, String pwd, String verifyCode) {
         if (NetworkMonitor.isNetworkAvailable()) {
             loadingShow();
             ResetPasswordRequest request = new ResetPasswordRequest(
                     context, new ChangePswSetPswCallback(this, phone));
             RegiestParameter parameter = new RegiestParameter(phone, pwd,
                     verifyCode);
             request.executeCached(parameter.copy(), false);
         } else {
             YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
         }
     }

     private void initViews() {
         backImage = (ImageView) findViewById(R.id.id_regiest_back_iv);

         phoneText = (TextView) findViewById(R.id.id_phone);
         // phone must already have been read by ensureLoadingDialog, which onCreate calls before
         // this method.
         phoneText.setText(phone);

         codeEdit = (EditText) findViewById(R.id.id_regiest_code_et);
         verifyButton = (Button) findViewById(R.id.id_regiest_verify_bt);

         passwordEdit = (EditText) findViewById(R.id.id_regiest_psw_et);

         verifyButton = (Button) findViewById(R.id.id_regiest_verify_bt);
         registerButton = (Button) findViewById(R.id.id_get_register_number_bt);


         backImage.setOnClickListener(this);
         verifyButton.setOnClickListener(this);
         registerButton.setOnClickListener(this);

         // The handler must exist before startCountdown posts to it, which is why onCreate calls
         // initViews first.
         handler = new CountDownHandler(this);
     }

     /****************
      * 倒计时
      *******************/
     private void startCountdown() {
         // Loading verifyState with AppConstants.sixtySeconds is what makes onClick refuse new
         // code requests until the countdown is reset.
         verifyState = AppConstants.sixtySeconds;
         // 76/255 is about 0.3 opacity, which shows the button as disabled.
         verifyButton.setAlpha(76.0f / 255.0f);
         verifyButton.setBackgroundResource(R.drawable.bt_green_press_corners_shape);
         verifyButton.setTextColor(getResources().getColor(
                 R.color.yy_color_cbcbcb));
         verifyButton.setClickable(false);
         handler.sendEmptyMessage(countdownWhat);
     }

     final void stopCountdown() {
         verifyButton
                 .setBackgroundResource(R.drawable.bt_green_normal_corners_shape);
         verifyButton.setClickable(true);
         verifyState = AppConstants.zeroInt;
         verifyButton.setAlpha(1.0f);
         verifyButton.setText(R.string.regiest_verify_prompt);
         verifyButton.setTextColor(getResources().getColor(
                 R.color.yy_text_gree_color_46dac0));
         // Removing pending countdownWhat messages stops further ticks once the button has been
         // reset.
         handler.removeMessages(countdownWhat);
     }

     private void hideKeyboard() {
         DeviceUtils.hideKeyboard(this.getCurrentFocus());
     }

     @Override
     public void onClick(View v) {
         switch (v.getId()) {
             case R.id.id_regiest_verify_bt:
                 if (verifyState > 0) {// 防止多点几次请求
                     YYToast.showNormalShortToast(R.string.regiest_verify_code_request_prompt);
                     return;
                 }

                 if (StringUtils.isBlankOrNull(phone)) {
                     YYToast.showNormalShortToast(R.string.regiest_phone_not_null_prompt);
                     return;
                 }
                 requestVerifyCode(phone);
                 break;
             case R.id.id_regiest_back_iv:
                 super.onBackPressed();
                 break;
             case R.id.id_get_register_number_bt:
                 String password = passwordEdit.getText().toString();// 密码
                 String code = codeEdit.getText().toString();// 验证码
                 if (StringUtils.isBlankOrNull(password)
                         || StringUtils.isBlankOrNull(code)) {
                     YYToast.showNormalShortToast(R.string.regiest_psw_verify_not_null_prompt);
                     return;
                 }
                 // Accepts lengths 6 to 20. "abc12" (5 characters) and any 21-character password
                 // are rejected, while "abc123" passes.
                 if (!(password.length() > 5) || !(password.length() < 21)) {

                     YYToast.showNormalShortToast(R.string.please_input_pass_word_length);
                     return;
                 }
                 hideKeyboard();
                 submitPasswordReset(phone, password, code);
                 break;

             default:
                 break;
         }

     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         context = ChangePswActivity.this;
         setContentView(R.layout.activity_password_rest);
         ensureLoadingDialog();
         initViews();

         // The countdown starts as soon as the screen opens, so the user must wait for it before
         // requesting another code.
         startCountdown();
     }

 }
