/*
 * Screen where the user enters free text and a phone number. Submit reads both fields, checks
 * them, hides the keyboard and sends a MedialNeedRequest with the token, text and phone;
 * SeeDoctorSubmitCallback receives the reply. Here ensureLoadingDialog binds the views and click
 * listeners rather than any dialog.
 */
package com.brabevel.mobile.client.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.homepage.request.MedialNeedRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * 描述：找医需求填写界面
 */
public class SeeDoctorNeedActivity extends YYBackActivity implements
    View.OnClickListener {

  private ImageView backImage;
  private EditText contentEdit;
  private EditText telEdit;
  private Button submitButton;
  private String content;
  private String tel;
  private String tag = "SubmitFastHosOperateActivity";
  private Context context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.activity_see_doctor_need);
    // Must follow setContentView, since it looks the views up in that layout.
    ensureLoadingDialog();
  }

  private void ensureLoadingDialog() {

    backImage = (ImageView) findViewById(R.id.id_back_iv);
    backImage.setOnClickListener(this);
    contentEdit = (EditText) findViewById(R.id.id_content_et);
    telEdit = (EditText) findViewById(R.id.id_tel_et);
    submitButton = (Button) findViewById(R.id.id_submit_bt);
    submitButton.setOnClickListener(this);
  }

  /**
   * Snapshots both fields so validation and submit use identical values.
   */
  private void readInputs() {
    content = contentEdit.getText().toString();
    tel = telEdit.getText().toString();
  }

  private void submit() {

    // Without a network only a toast is shown and neither dialog nor request is started.
    if (NetworkMonitor.isNetworkAvailable()) {
      loadingShow();
      MedialNeedRequest request = new MedialNeedRequest(context,
          new SeeDoctorSubmitCallback(this));
      String token = LoginModel.getToken();
      request.start(new CommonDynamicHttpBaseParameter(
              RequestParams.feedbackParams(token, content, tel)).combineParams(),
          false);
    } else {
      YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.id_back_iv:
        DeviceUtils.hideKeyboard(getCurrentFocus());
        // The keyboard is hidden first so it does not stay up over the previous screen.
        super.onBackPressed();
        break;
      case R.id.id_submit_bt:
        readInputs();
        // Empty text and empty phone use long toasts, while a badly formed phone uses a short one;
        // each stops at the first failure.
        if (StringUtils.isBlankOrNull(content)) {
          YYToast.showlNormalLongToast(R.string.see_doctor_hint);
          return;
        }
        if (StringUtils.isBlankOrNull(tel)) {
          YYToast.showlNormalLongToast(R.string.please_input_phone);
          return;
        }
        // Runs only after the blank check, so isValidPhone always receives non-blank text.
        if (!IdCardUtil.isValidPhone(tel)) {
          YYToast.showNormalShortToast(R.string.you_phone_is_error);
          return;
        }
        DeviceUtils.hideKeyboard(getCurrentFocus());
        submit();
        break;
      default:
        break;
    }
  }
}
