/*
 * Binds a list of recommended-friend beans to list rows, showing each friend's phone numbered from
 * one and the bean's recommend date. Rows are inflated once and then recycled, with a
 * RecommendFriendViewHolder stored as the row tag so rebinding a recycled row skips the view
 * lookups.
 */
package com.brabevel.mobile.client.mypage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.RecommendFriendBean;

import java.util.List;

/**推荐好友的界面的适配器
 *
 */
public class RecommendFriendAdapter extends BaseAdapter {

	private final List<RecommendFriendBean> recommendFriends;
	private final Context context;
	private final String TAG = "RecommendFriendAdapter";

	public RecommendFriendAdapter(Context context,List<RecommendFriendBean> recommendFriends) {
		this.recommendFriends = recommendFriends;
		this.context = context;
	}

	@Override
	public int getCount() {
		int i=0;
		// A null list counts as zero rows, so the list view shows nothing rather than failing.
		if (recommendFriends != null) {
		  i = recommendFriends.size();
		}
		return i;
	}
	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked; a position at or past the end gives null instead of
		// throwing.
		if(recommendFriends != null && position < recommendFriends.size())
		{
		return recommendFriends.get(position);
		}
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendFriendViewHolder viewHolder = null;
		if (convertView == null) {
			// Inflating with the parent but attachToRoot false applies the parent's layout params
			// while leaving the list to attach the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.recommend_friend_list_item, parent,false);
			viewHolder = new RecommendFriendViewHolder(this);
			viewHolder.phoneText = (TextView) convertView.findViewById(R.id.id_recommend_friend_phone_tv);
			viewHolder.moneyText = (TextView) convertView.findViewById(R.id.id_recommend_friend_money_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecommendFriendViewHolder) convertView.getTag();
		}
		RecommendFriendBean bean = recommendFriends.get(position);
	    // position+1 is added as a number before the string join, so position 0 gives "1："
	    // followed by the phone; the view held as moneyText gets the recommend date.
	    viewHolder.phoneText.setText(position+1 +"："+bean.getPhone());
	    viewHolder.moneyText.setText(bean.getRecommDate());
		return convertView;
	}
}
