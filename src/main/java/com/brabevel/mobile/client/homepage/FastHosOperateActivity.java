/*
 * Form screen where the user enters hospital, patient, phone and illness details for one of three
 * quick-booking service types read from the launching intent. The submit click reads the fields,
 * validates them in order and posts a QuickBookRequest; FastHosSubmitCallback then calls
 * fetchQuickBookInfo, whose QuickBookInfoCallback opens the confirmation screen and finishes this
 * one. ensureLoadingDialog must run before bindViews because bindViews picks the title from type.
 */
package com.brabevel.mobile.client.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.homepage.request.QuickBookInfoRequest;
import com.brabevel.mobile.client.homepage.request.QuickBookRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 描述：快速入院、手术存在就诊服务
 */
public class FastHosOperateActivity extends YYBackActivity implements android.view.View.OnClickListener {

	Context context;
	String tag = "FastHosOperateActivity";
	private ImageView backButton;
	private TextView typeNameView;
	private EditText hospitalNameEdit;
	private EditText patientNameEdit;
	private EditText phoneEdit;
	private EditText illnessEdit;
	private Button submitButton;
	
	private String hospitalName;
	private String patientName;
	private String phone;
	private String illnessDetail;
	//0：快速入院，1：手术就诊，2：小孩就诊
	String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_hosp_operate);
		ensureLoadingDialog();
		bindViews();
		
	}
	private void ensureLoadingDialog() {
		// The extras carry a HashMap under intentParamsMapKey; only the type string is taken from
		// it, and with no map type stays null.
		Serializable object = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
		HashMap<String, Object> map = null;
		if(object != null){
			map = (HashMap<String, Object>) object;
			type = (String) map.get(AppConstants.typeKey);
		}
	}
	
	/**
	 * Called from FastHosSubmitCallback after a successful submit, which passes type as itemId;
	 * the id is sent with the token and also kept in the callback for the next screen.
	 */
	final void fetchQuickBookInfo(final String itemId ) {
		if (NetworkMonitor.isNetworkAvailable())
		{
			// The loading dialog shown here is dismissed by QuickBookInfoCallback as the first
			// step of every reply.
			loadingShow();
			QuickBookInfoRequest request = new QuickBookInfoRequest(context, new QuickBookInfoCallback(this,
					itemId));
			String token = LoginModel.getToken();
			request.start(new CommonDynamicHttpBaseParameter(RequestParams.tokenTypeParams(token, itemId)).combineParams(), false);
		}
		else
		{
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_back_iv:
			DeviceUtils.hideKeyboard(getCurrentFocus());
			super.onBackPressed();
			break;
		case R.id.id_submit_bt:
			// Fields are copied into members first so the checks and submitInfo see the same
			// snapshot.
			readInputs();
			// Checks run in form order and stop at the first failure with its own toast; for
			// instance a filled hospital name and a blank patient name shows only the patient-name
			// prompt and sends nothing.
			if(StringUtils.isBlankOrNull(hospitalName)){
				YYToast.showNormalShortToast(R.string.please_input_hospital_name);
				return;
			}
			if(StringUtils.isBlankOrNull(patientName)){
				YYToast.showNormalShortToast(R.string.paitent_name);
				return;
			}
			if(StringUtils.isBlankOrNull(phone)){
				YYToast.showNormalShortToast(R.string.register_please_input_you_phone);
				return;
			}
			// The format check only runs once the phone is non-blank, so an empty field gets the
			// missing-phone prompt instead.
			if(!IdCardUtil.isValidPhone(phone)){
        YYToast.showNormalShortToast(R.string.you_phone_is_error);
        return;
      }
			if(StringUtils.isBlankOrNull(illnessDetail)){
				YYToast.showNormalShortToast(R.string.ilness_simple_describe);
				return;
			}
			// The keyboard is hidden only after every check passes, so a failed check leaves it
			// open for correction.
			DeviceUtils.hideKeyboard(getCurrentFocus());
			submitInfo();
			break;
		default:
			break;
		}
	}
	
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.id_back_iv);
		backButton.setOnClickListener(this);
		typeNameView = (TextView) findViewById(R.id.id_type_name_tv);
		hospitalNameEdit = (EditText) findViewById(R.id.id_hospital_name_tv);
		patientNameEdit = (EditText) findViewById(R.id.id_patient_name_tv);
		phoneEdit = (EditText) findViewById(R.id.id_phone_tv);
		illnessEdit =(EditText) findViewById(R.id.id_illness_detail_tv); 
		submitButton = (Button) findViewById(R.id.id_submit_bt);
		submitButton.setOnClickListener(this);
		// Maps type 0, 1 or 2 to a title string; any other value leaves the title view as the
		// layout set it.
		switch (type) {
		case "0":
			typeNameView.setText(R.string.fast_in_hospital);
			break;
		case "1":
			typeNameView.setText(R.string.fast_operate_serve);
			break;
		case "2":
			typeNameView.setText(R.string.have_child_serve);
			break;

		default:
			break;
		}
	}
	
	private void readInputs() {
		hospitalName = hospitalNameEdit.getText().toString();
		patientName = patientNameEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		illnessDetail = illnessEdit.getText().toString();
	}
	
	private void submitInfo() {
		if (NetworkMonitor.isNetworkAvailable())
		{
			// The request carries the token, service type and all four form values;
			// FastHosSubmitCallback hides the dialog and reports the outcome.
			loadingShow();
			QuickBookRequest request = new QuickBookRequest(context, new FastHosSubmitCallback(this));
			String token = LoginModel.getToken();
			request.start(new CommonDynamicHttpBaseParameter(RequestParams.consultParams(token, type, hospitalName, patientName, illnessDetail, phone)).combineParams(), false);
		}
		else
		{
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

}
