/*
 * Empties the find-doctor search input and hides its clear button when the attached view is
 * clicked.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;
import android.view.View.OnClickListener;

class FindDoctorClearClickListener  implements OnClickListener {

	final FindDoctorActivity activity;
	
	FindDoctorClearClickListener(FindDoctorActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
		activity.clearButton.setVisibility(View.GONE);
	}

}
