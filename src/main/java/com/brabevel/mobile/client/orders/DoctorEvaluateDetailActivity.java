/*
 * Shows a finished evaluation read-only, reusing the layout of the evaluation form. onCreate binds
 * the views, then reads the doctor details, tag, effect, star count and text from a string map in
 * the intent, then displays them, and showDetail needs both earlier steps done. The form's input
 * area and bottom bar are hidden and the illness section is shown instead.
 */
package com.brabevel.mobile.client.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.client.widget.CircleImageView;

import java.io.Serializable;
import java.util.HashMap;

public class DoctorEvaluateDetailActivity extends YYBackActivity implements
		View.OnClickListener {
	private Context context;
	private ImageView backView;
	private CircleImageView avatarView;
	private TextView nameView;
	private TextView officeNameView;
	private TextView hospitalView;
	private Button tagButton;
	private TextView effectView;
	private RatingBar ratingBar;
	private TextView myContentView;
	private RelativeLayout bottomLayout;
	private LinearLayout illnessLayout;
	private LinearLayout contentLayout;

	private String avatarUrl;
	private String doctorName;
	private String officeName;
	private String hospitalName;
	private String tagName;
	private String effect;
	private String starNum;
	private String myContent;

	/**
	 * Binds the views and switches the shared layout to display mode: the content and bottom
	 * layouts are gone and the illness layout is visible. Only the back view gets a click
	 * listener.
	 */
	private void ensureLoadingDialog() {
		this.backView = (ImageView) this
				.findViewById(R.id.id_doctor_evaluate_back_iv);
		this.backView.setOnClickListener(this);
		this.avatarView = (CircleImageView) this
				.findViewById(R.id.id_doctor_evaluate_avatar_iv);
		this.nameView = (TextView) this
				.findViewById(R.id.id_doctor_evaluate_name_tv);
		this.officeNameView = (TextView) this
				.findViewById(R.id.id_doctor_evaluate_officename_tv);
		this.hospitalView = (TextView) this
				.findViewById(R.id.id_doctor_evaluate_hospital_tv);
		this.contentLayout = (LinearLayout) this
				.findViewById(R.id.id_doctor_evaluate_content_layout);
		this.contentLayout.setVisibility(View.GONE);
		this.illnessLayout = (LinearLayout) this
				.findViewById(R.id.id_doctor_evaluate_look_illness_layout);
		this.bottomLayout = (RelativeLayout) this
				.findViewById(R.id.id_doctor_evaluate_bottom_layout);
		this.bottomLayout.setVisibility(View.GONE);
		this.illnessLayout.setVisibility(View.VISIBLE);
		this.tagButton = (Button) findViewById(R.id.id_evaluate_tag_bt);
		this.effectView = (TextView) findViewById(R.id.id_evaluate_effect_tv);
		this.ratingBar=(RatingBar) findViewById(R.id.id_doctor_evaluate_start_sure_rb);
		this.myContentView=(TextView) findViewById(R.id.id_doctor_evaluate_mycontent_tv);
	}

	private void showDetail() {
		// A blank URL leaves the avatar view unchanged; the other values are shown as received.
		if (!StringUtils.isBlankOrNull(this.avatarUrl)) {
			YYCacheMannager.getInstance().loadImage(this.avatarUrl, this.avatarView);
		}
		this.nameView.setText(this.doctorName);
		this.officeNameView.setText(this.officeName);
		this.hospitalView.setText(this.hospitalName);
		
		this.tagButton.setText(this.tagName);
		this.effectView.setText(this.effect);
		this.myContentView.setText(this.myContent);
		// Making the bar an indicator stops the user from changing the shown rating.
		this.ratingBar.setIsIndicator(true);
		// starNum must hold a whole number such as "4"; Integer.parseInt throws on null or on a
		// float string like "4.0".
		this.ratingBar.setRating(Integer.parseInt(this.starNum));
		
	}

	private void readIntentExtras() {
		Serializable obj = getIntent().getSerializableExtra(
				AppConstants.intentParamsMapKey);
		// Without the map extra every field stays null.
		if (obj != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> map = (HashMap<String, String>) obj;
			this.avatarUrl = map.get(AppConstants.imgUrlKey);
			this.doctorName = map.get(AppConstants.doctorNameKey);
			this.officeName = map.get(AppConstants.officeNameTextKey);
			this.hospitalName = map.get(AppConstants.hospitalNameKey);
			// The tag button shows the value stored under the illness name key.
			this.tagName = map.get(AppConstants.illnessNameKey);
			this.effect = map.get(AppConstants.effectKey);
			this.starNum=map.get(AppConstants.startKey);
			this.myContent=map.get(AppConstants.contentKey);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_doctor_evaluate_back_iv:
			DeviceUtils.hideKeyboard(this.getCurrentFocus());
			// Calls the superclass back handling directly after hiding the keyboard.
			super.onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_doctor_evaluate);
		ensureLoadingDialog();
		readIntentExtras();
		showDetail();
	}

}
