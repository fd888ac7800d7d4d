/*
 * Clears SearchActivity2's keyword field and hides its clean button when the attached view is
 * clicked, so the input starts empty again.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;
import android.view.View.OnClickListener;

class ClearSearchInputClickListener  implements OnClickListener {
	
	final SearchActivity2 activity;
	
	ClearSearchInputClickListener(SearchActivity2  a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.keywordEdit.setText("");
		activity.cleanButton.setVisibility(View.GONE);
	}

}
