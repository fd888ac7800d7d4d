/*
 * Collects name, ID card number, mobile number and SMS code, and registers a free-registration
 * account. A tap on the code button checks only the phone and asks for a code, which
 * AuthCodeHandler answers. A tap on register checks the fields in a fixed order, derives birthday
 * and sex from the card, and sends the request, whose answer registerHandler handles. Both
 * requests show the loading spinner, and each handler hides it when its answer arrives.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * 免费挂号注册：姓名、身份证、手机号和短信验证码；性别、生日取自身份证。注册成功回到登录页。
 */
public class FreeRegisterActivity extends YYBackActivity implements View.OnClickListener {
    private EditText nameEdit, cardEdit, phoneEdit, codeEdit;
    /**
     * Shared handler class, so the SMS answer reads the same way here as in the order-submit flow.
     */
    private Handler codeHandler = new AuthCodeHandler(this);
    /**
     * Created with the activity on the main thread, so the answer runs where the toasts and
     * finish() may be called.
     */
    private Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingGone();
            BaseResultBean bean = (BaseResultBean) msg.obj;
            if (bean == null) {
                YYToast.showNormalShortToast(R.string.regiest_fail_prompt);
            } else if (bean.isHasError()) {
                YYToast.showNormalShortToast(bean.getMsg());
            } else {
                YYToast.showNormalShortToast(R.string.regiest_success_prompt);
                // Only a successful registration closes the screen; on failure the typed data
                // stays for another try.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_register);
        findViewById(R.id.id_about_yyk_back_iv).setOnClickListener(this);
        findViewById(R.id.id_regiest_verify_bt).setOnClickListener(this);
        findViewById(R.id.id_regiest_bt).setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.id_user_name_et);
        cardEdit = (EditText) findViewById(R.id.id_user_card_et);
        phoneEdit = (EditText) findViewById(R.id.id_regiest_phone_et);
        codeEdit = (EditText) findViewById(R.id.id_regiest_code_et);
    }

    @Override
    public void onClick(View arg0) {
        // Read before the switch for every click, the back icon included; each value is trimmed.
        String name = nameEdit.getText().toString().trim();
        String card = cardEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        switch (arg0.getId()) {
            case R.id.id_about_yyk_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_regiest_verify_bt://获取验证码
                // The SMS button checks only the phone number; name and card are not needed to ask
                // for a code.
                if (!IdCardUtil.isPhoneNumber(phone)) {
                    YYToast.showNormalShortToast(R.string.you_phone_is_error);
                } else {
                    loadingShow();
                    // The literal 1 and HttpRequester.userId go along unchanged with the phone
                    // number.
                    HttpRequester.startSendAuthCode(codeHandler, phone, 1, HttpRequester.userId);
                }
                break;
            case R.id.id_regiest_bt://注册
                // Checks run in order (name, then card, then phone), so only the first problem is
                // reported.
                if (StringUtils.isBlankOrNull(name)) {
                    YYToast.showNormalShortToast(R.string.register_please_input_you_name);
                } else if (!IdCardUtil.isValidIdCard(card)) {
                    YYToast.showNormalShortToast(R.string.you_card_is_error);
                } else if (!IdCardUtil.isPhoneNumber(phone)) {
                    YYToast.showNormalShortToast(R.string.you_phone_is_error);
                } else {
                    // 18 位身份证：7-14 位为生日，第 17 位奇数为男(1)、偶数为女(2)
                    boolean full = card.length() == 18;
                    // Any card length other than 18 sends an empty birthday and sex. For the
                    // 18-character card "00000019900101003X", indexes 6–14 give "1990-01-01".
                    String birthday = full ? card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14) : "";
                    // The character at index 16 is turned into its digit value. In the example
                    // above it is '3', which is odd, so sex is "1".
                    String sex = full ? ((card.charAt(16) - '0') % 2 == 1 ? "1" : "2") : "";
                    // The code field is read here, not with the others, and is sent as typed,
                    // without trimming.
                    loadingShow();
                    // 参数依次落到 username, sfz, mobile, sex, nomalFlag, authcode
                    HttpRequester.startRegister(registerHandler, name, card, phone, sex, birthday, codeEdit.getText().toString());
                }
                break;
        }
    }
}
