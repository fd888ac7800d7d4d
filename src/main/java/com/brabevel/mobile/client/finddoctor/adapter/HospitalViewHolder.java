/*
 * Holds the child views of one hospital row. HospitalListAdapter creates one per inflated row and
 * keeps it as that view's tag.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.TextView;

class HospitalViewHolder
{
	final  HospitalListAdapter owner;

	HospitalViewHolder(HospitalListAdapter hospitallistadapter)
	{
		owner = hospitallistadapter;
	}

	TextView nameView;
	TextView distanceView;
	TextView gradeView;
	TextView doctorNumView;
	TextView satisfactionView;
	TextView locationView;
	TextView minDistanceView;
}
