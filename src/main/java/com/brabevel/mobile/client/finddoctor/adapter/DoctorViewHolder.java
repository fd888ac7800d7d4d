/*
 * Caches the child views of one doctor row so DoctorListAdapter finds them once per inflated row.
 * distanceView and specialView are filled only for normal rows, and priceView only for price rows.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.brabevel.mobile.client.widget.CircleImageView;

class DoctorViewHolder
{
	final  DoctorListAdapter owner;

	DoctorViewHolder(DoctorListAdapter doctorlistadapter)
	{
		owner = doctorlistadapter;
	}

	TextView sortView;
	TextView distanceView;
	CircleImageView avatarView;
	TextView nameView;
	TextView gradeView;
	TextView hospitalView;
	TextView facultyView;
	TextView specialView;
	TextView priceView;
	Button registButton;
}
