/*
 * Runs a search when a suggestion is picked in the keyword popup. The picked text becomes the
 * activity's keyword, the popup closes and the keyboard hides. Then the search runs, and the
 * results layout replaces the history and hot-tag layout.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;

import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.finddoctor.widget.KeywordCompletePopWindow;
import com.brabevel.mobile.core.utils.DeviceUtils;

class KeywordSelectListener  implements SelectCallback{

	final KeywordCompleteCallback2 parent;
	
	KeywordSelectListener(KeywordCompleteCallback2  p) {
		this.parent = p;
	}
	
	@Override
	public void onSelCalBack(String id, String code, String desc) {
		// Only desc is read; id and code are not used here.
		String k = desc;
		parent.activity.keyword = k;
		KeywordCompletePopWindow.mPopupWindow.dismiss();
		DeviceUtils.hideKeyboard(parent.activity.keywordEdit);
		parent.activity.searchKeyword(parent.activity.keyword);
		parent.activity.contentLayout.setVisibility(View.VISIBLE);
		parent.activity.historyHotLayout.setVisibility(View.GONE);
	}

}
