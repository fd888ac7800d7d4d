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
		// The result is the bare tag name: a trailing count such as "  3位" in "A  3位" is removed
		// from the button text.
		intent.putExtra(AppConstants.diseaseNameKey, button.getText().toString().replaceAll("\\s+\\d+位$", ""));
		// This is read under `diseaseNameKey` by the caller's `onActivityResult`.
		choiseSpecilaDisease.setResult(Activity.RESULT_OK, intent);
		choiseSpecilaDisease.finish();
	}
}
