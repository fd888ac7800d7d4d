/*
 * Clears the search activity's keyword field and hides its clear icon when the attached view is
 * clicked, leaving an empty input.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;
import android.view.View.OnClickListener;

class ClearSearchClickListener  implements OnClickListener {
	final SearchActivity activity;

	ClearSearchClickListener(SearchActivity a){
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.keywordEt.setText("");
		activity.cleanIv.setVisibility(View.GONE);
	}

}
