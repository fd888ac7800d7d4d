/*
 * Holds a row's label view and the view type that the row was inflated for.
 */
package com.brabevel.mobile.client.citylist;

import android.widget.TextView;

class CityItemViewHolder {
	TextView label;
	int viewType;
	
}
