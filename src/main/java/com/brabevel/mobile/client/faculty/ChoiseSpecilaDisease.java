/*
 * Shows a screen of symptom tags passed in through the intent and lets the user pick one. onCreate
 * reads the tag list from the intent's serialized map, inflates the layout, then adds one button
 * per tag to the flow layout. Each button's DiseaseTagClickListener returns the picked name as the
 * activity result and closes the screen. The back icon closes it without a result.
 */
package com.brabevel.mobile.client.faculty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.FlowLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 症状选择
 *
 */
public class ChoiseSpecilaDisease extends YYBackActivity implements View.OnClickListener {

	private Context context;
	/** 标签 */
	private FlowLayout flowLayout;
	private List<TagBean> tags;
	/** 疾病名 */
	private String currentDisease = "";
	private ImageView backView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// This must run before addDiseaseTagByType, and so must ensureLoadingDialog, because that
		// method needs both the tags and the flowLayout.
		readIntentData();
		ensureLoadingDialog();
		addDiseaseTagByType();

	}

	/**
	 * 添加症状
	 * 
	 */
	private void addDiseaseTagByType() {
		// Nothing is drawn when the intent carried no tag list or an empty one.
		if (tags == null || tags.size() <= 0)
			return;
		for (int i = 0; i < tags.size(); i++) {
			Button button = new Button(context);
			button.setBackgroundResource(R.drawable.doctor_special_disease_selector);
			button.setTextColor(getResources().getColor(R.drawable.textcolor_evaluate_tag));
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(14, 14, 14, 14);
			TagBean tagBean = tags.get(i);
			button.setPadding(15, 5, 15, 5);

			// For name "A" and count 3 the label reads "A  3位". The click listener strips this
			// suffix back off, so this format and its pattern must change together.
			button.setText(tagBean.getName() + "  " + tagBean.getCount() + "位");
			button.setOnClickListener(new DiseaseTagClickListener(this, button));
			flowLayout.addView(button, layoutParams);
		}

	}

	/**
	 * 读取意图数据
	 * 
	 */
	@SuppressWarnings("unchecked")
	private void readIntentData() {
		Serializable serializable = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
		if (serializable != null) {
			HashMap<String, Object> map = (HashMap<String, Object>) serializable;
			tags = (List<TagBean>) map.get(AppConstants.doctorSpecialDiseaseKey);
			currentDisease = (String) map.get(AppConstants.diseaseNameKey);
		}
	}

	private void ensureLoadingDialog() {
		setContentView(R.layout.activity_choise_special_disease);

		flowLayout = (FlowLayout) findViewById(R.id.id_faculty_specila_disease_flayout);
		backView = (ImageView) findViewById(R.id.id_disease_back_iv);
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_disease_back_iv:
			// This leaves without setResult, so the caller sees a cancelled result.
			super.onBackPressed();
			break;
		default:
			break;
		}

	}
}
