/*
 * Holds the TextView of one SearchKeyAdapter row, together with the adapter that created it.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.TextView;

class TextViewHolder {
	final SearchKeyAdapter adapter;
	TextView textView;

	TextViewHolder(SearchKeyAdapter adapter) {
		this.adapter = adapter;
	}
}
