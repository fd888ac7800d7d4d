/*
 * Holds the tag TextView of one HotTagAdapter row, looked up once at inflation and reused on each
 * later getView.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.TextView;

class HotTagViewHolder {
	final HotTagAdapter adapter;
	TextView textView;

	HotTagViewHolder(HotTagAdapter adapter) {
		this.adapter = adapter;
	}

}
