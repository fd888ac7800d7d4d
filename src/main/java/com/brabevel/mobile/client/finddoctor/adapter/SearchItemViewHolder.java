/*
 * Holds the views used by all four SearchItemAdapter layouts. Each type's branch fills only its
 * own subset, so fields that a layout lacks stay null and must not be touched for that type.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.widget.CircleImageView;

class SearchItemViewHolder {

	TextView nameView;

	TextView hospitalCountView;

	TextView doctorCountView;
	
	TextView gradeView;
	
	TextView satisfactionView;
	
	TextView specialView;
	
	TextView cityView;
	
	TextView fullGradeView;
	
	TextView facultyView;
	
	TextView registButton;

	CircleImageView avatarView;

	LinearLayout rankLayout;
	ImageView rankIconView;
	TextView rankView;

	final SearchItemAdapter adapter;

	SearchItemViewHolder(SearchItemAdapter adapter) {
		this.adapter = adapter;
	}

}
