/*
 * Caches the two text views of one recommended-friend row, plus the adapter that created it, for
 * reuse when the row is recycled.
 */
package com.brabevel.mobile.client.mypage.adapter;

import android.widget.TextView;

class  RecommendFriendViewHolder {
	
	TextView phoneText;
    TextView moneyText;
	final RecommendFriendAdapter adapter;
	
	RecommendFriendViewHolder(RecommendFriendAdapter adapter) {
		this.adapter = adapter;
	}
}
