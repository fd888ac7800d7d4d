/*
 * Confirmation screen for a quick booking: it shows the service type, hospital, patient and server
 * message from a QuickBookInfoBean passed in the intent, and lets the user cancel the booking.
 * onCreate must call ensureLoadingDialog, bindViews and fillViews in that order, since fillViews
 * needs both the parsed values and the bound views. Cancelling first shows a confirm dialog with
 * FastHosConfirmListener; cancelOrder sends the stored infoId in a QuickBookCancelRequest.
 */
package com.brabevel.mobile.client.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.homepage.bean.QuickBookInfoBean;
import com.brabevel.mobile.client.homepage.request.QuickBookCancelRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.core.widget.linkbuilder.LinkBuilder;

import java.io.Serializable;
import java.util.HashMap;

public class SubmitFastHosOperateActivity extends YYBackActivity implements
    View.OnClickListener {

  Context context;
  private ImageView backImage;
  private TextView typeNameText;
  private TextView countText;
  private TextView hospitalText;
  private TextView patientText;
  private Button cancelButton;

  private String hospitalName;
  private String patientName;
  private String serviceType;
  private String message;
  private String tag = "SubmitFastHosOperateActivity";
  /**
   * Server id of the booking, the one value the cancel request carries.
   */
  private String infoId;
  private QuickBookInfoBean bookInfo;

  // 0：快速入院，1：手术就诊，2：小孩就诊

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(R.layout.activity_submit_hosp_operate);
    ensureLoadingDialog();
    bindViews();
    fillViews();
  }

  private void fillViews() {
    // Type 0, 1 or 2 picks the title; other values leave the title view as laid out.
    switch (serviceType) {
    case "0":
      typeNameText.setText(R.string.fast_in_hospital);
      break;
    case "1":
      typeNameText.setText(R.string.fast_operate_serve);
      break;
    case "2":
      typeNameText.setText(R.string.have_child_serve);
      break;

    default:
      break;
    }
    hospitalText.setText(hospitalName);
    patientText.setText(patientName);
    countText.setText(message);
    // LinkBuilder gets the message view, a color resource, the fixed number string and a
    // FastHosHotlineClickListener for that string.
    LinkBuilder.on(countText).addLinkStr(R.color.yy_phone_color_68baf1,
        "400-000-0000",
        new FastHosHotlineClickListener(this));
  }

  private void ensureLoadingDialog() {
    // Reads the same intent map as the booking form, here with both the type and the bean; when
    // the map is present the bean under hospitalBeanKey must be non-null, since its getters are
    // called right away.
    Serializable object = getIntent().getSerializableExtra(
            AppConstants.intentParamsMapKey);
    HashMap<String, Object> map = null;
    if (object != null) {
      map = (HashMap<String, Object>) object;
      serviceType = (String) map.get(AppConstants.typeKey);
      bookInfo = (QuickBookInfoBean) map
          .get(AppConstants.hospitalBeanKey);
      hospitalName = bookInfo.getHospitalName();
      patientName = bookInfo.getContactName();
      message = bookInfo.getMessage();
      infoId = bookInfo.getInfoId();
    }
  }

  private void bindViews() {
    backImage = (ImageView) findViewById(R.id.id_back_iv);
    backImage.setOnClickListener(this);
    typeNameText = (TextView) findViewById(R.id.id_type_name_tv);
    countText = (TextView) findViewById(R.id.id_count_tv);
    hospitalText = (TextView) findViewById(R.id.id_hospital_name_tv);
    patientText = (TextView) findViewById(R.id.id_patient_name_tv);
    cancelButton = (Button) findViewById(R.id.id_cancle_bt);
    cancelButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.id_back_iv:
      super.onBackPressed();
      break;
    case R.id.id_cancle_bt:

      // Cancellation is not sent here; it waits for the dialog, whose confirm side is handled by
      // FastHosConfirmListener.
      DialogFactory.createSimpleDialogByResIds(this,
          R.string.token_expire_title, R.string.cancle_note,
          R.string.confirm_prompt, R.string.sel_img_way_cancel,
          new FastHosConfirmListener(this), null);
      break;

    default:
      break;
    }
  }

  final void cancelOrder() {
    // Sends only infoId, no token; without a network it only shows a toast.
    if (NetworkMonitor.isNetworkAvailable()) {
      loadingShow();
      QuickBookCancelRequest request = new QuickBookCancelRequest(
          context, new FastHosCancelCallback(this));
      request.start(new CommonDynamicHttpBaseParameter(
              RequestParams.infoParams(infoId)).combineParams(), false);
    } else {
      YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
    }
  }
}
