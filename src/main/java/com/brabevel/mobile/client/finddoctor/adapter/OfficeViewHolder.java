/*
 * Caches one office row's image and name views, kept as the row view's tag.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OfficeViewHolder {

	ImageView imageView;
	TextView nameView;

	final OfficeListAdapter adapter;

	OfficeViewHolder(OfficeListAdapter adapter) {
		this.adapter = adapter;
	}

}
