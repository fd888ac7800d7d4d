/*
 * Holds the child views of one drugstore row. DrugStoreAdapter creates one per inflated row and
 * keeps it as that view's tag.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.TextView;

import com.brabevel.mobile.client.widget.CustomHeightGridView;

class DrugStoreViewHolder
{
	final  DrugStoreAdapter owner;

	DrugStoreViewHolder(DrugStoreAdapter drugstoreadapter)
	{
		owner = drugstoreadapter;
	}

	TextView nameView;
	TextView distanceView;
	TextView addressView;
	TextView minDistanceView;
	CustomHeightGridView tipsGrid;
}
