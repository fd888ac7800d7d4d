/*
 * Holds the six widgets of one comment row, so CommentAdapter can refill a recycled row without
 * looking them up again.
 */
package com.brabevel.mobile.client.comment.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class ViewHolder {

	TextView patientTv;

	TextView effectTv;

	RatingBar attitudeBar;

	TextView timeTv;

	TextView tagTv;

	TextView contentTv;

	final CommentAdapter adapter ;

	ViewHolder(CommentAdapter adapter) {
		this.adapter = adapter ;
	}

}
