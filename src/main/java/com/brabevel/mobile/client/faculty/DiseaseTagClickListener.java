package com.brabevel.mobile.client.faculty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.config2.AppConstants;

/**
 * 症状点击
 * 
 */
class DiseaseTagClickListener implements View.OnClickListener {

	final ChoiseSpecilaDisease choiseSpecilaDisease;
	final Button button;

	DiseaseTagClickListener(ChoiseSpecilaDisease choiseSpecilaDisease, Button button) {
		this.choiseSpecilaDisease = choiseSpecilaDisease;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The result is the full button text including the count, such as "A  3位", not the bare
		// tag name.
		intent.putExtra(AppConstants.diseaseNameKey, button.getText().toString());
		// This is read under `diseaseNameKey` by the caller's `onActivityResult`.
		choiseSpecilaDisease.setResult(Activity.RESULT_OK, intent);
		choiseSpecilaDisease.finish();
	}
}
