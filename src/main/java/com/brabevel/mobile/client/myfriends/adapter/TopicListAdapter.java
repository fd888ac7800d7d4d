/*
 * Renders each hot-topic row: creator avatar and nick, tag, content text, an optional nested image
 * grid and the creation time. Views are cached in a ViewHolder kept in the row's tag. Every field
 * bound here is reset on each bind, so a recycled row does not show the previous topic's data. The
 * nested grid gets a new TopicImagesAdapter built from the topic's image list whenever that list
 * is non-empty.
 */
package com.brabevel.mobile.client.myfriends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.myfriends.bean.TopicContentBean;
import com.brabevel.mobile.client.myfriends.bean.TopicCreaterBean;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.ArrayList;

public class TopicListAdapter extends BaseAdapter {

	private final Context mContext;
	/**
	 * Holds the caller's topic list as given; the fragment builds a new adapter for each loaded
	 * list instead of changing this one.
	 */
	private final ArrayList<TopicContentBean> mCategroyList;

	public TopicListAdapter(Context context,
			ArrayList<TopicContentBean> categroyList) {
		mContext = context;
		mCategroyList = categroyList;
	}

	@Override
	public int getCount() {
		return mCategroyList == null ? 0 : mCategroyList.size();
	}

	@Override
	public Object getItem(int position) {
		return (mCategroyList == null || mCategroyList.size() <= position) ? null
				: mCategroyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Every view of the row layout is looked up once here and kept in the holder for later
		// binds.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.topic_list_item, parent, false);
			holder = new ViewHolder();
			holder.mCreaterImgV = (ImageView) convertView
					.findViewById(R.id.id_topic_portrait_iv);
			holder.mNameTv = (TextView) convertView
					.findViewById(R.id.id_topic_name_tv);
			holder.mTagTv = (TextView) convertView
					.findViewById(R.id.id_topic_tag_tv);
			holder.mContentTv = (TextView) convertView
					.findViewById(R.id.id_topic_content_tv);
			holder.mImgsGv = (CustomHeightGridView) convertView
					.findViewById(R.id.id_topic_imgs_gv);
			holder.mTimeTv = (TextView) convertView
					.findViewById(R.id.id_topic_create_time_tv);
			holder.mCollectionTv = (TextView) convertView
					.findViewById(R.id.id_topic_collection_tv);
			holder.mLookedTv = (TextView) convertView
					.findViewById(R.id.id_topic_looked_tv);
			holder.mVoteTv = (TextView) convertView
					.findViewById(R.id.id_topic_vote_tv);
			holder.mCommentTv = (TextView) convertView
					.findViewById(R.id.id_topic_comment_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Assumes position is below getCount, as the list view guarantees.
		TopicContentBean topicBean = mCategroyList.get(position);
		TopicCreaterBean createrBean = topicBean.getUser();
		// Avatar and nick are set only when the topic has a creator, and cleared otherwise. The
		// avatar is loaded only when StringUtils.equalsNull does not match its URL.
		if (createrBean != null) {
			if (!StringUtils.equalsNull(createrBean.getAvaster())) {
				YYCacheMannager.getInstance().loadImageWithAnimation(
						createrBean.getAvaster(), holder.mCreaterImgV);
			} else {
				// This reset matters for recycled rows, which could otherwise keep an avatar
				// loaded for an earlier topic.
				holder.mCreaterImgV.setImageResource(R.drawable.avatar_user_default);
			}
			holder.mNameTv.setText(createrBean.getNick());

		} else {
			holder.mCreaterImgV.setImageResource(R.drawable.avatar_user_default);
			holder.mNameTv.setText("");
		}
		holder.mTagTv.setText(topicBean.getTag());
		holder.mContentTv.setText(topicBean.getContent());
		// The grid is shown only for a non-empty image list. GONE removes its space, so rows
		// without images collapse. A topic with three URLs, for example, gets a grid adapter whose
		// getCount is 3.
		if (topicBean.getImgList() != null && topicBean.getImgList().size() > 0) {
			holder.mImgsGv.setVisibility(View.VISIBLE);
			TopicImagesAdapter adapter = new TopicImagesAdapter(mContext,
					topicBean.getImgList());
			holder.mImgsGv.setAdapter(adapter);
		} else {
			holder.mImgsGv.setVisibility(View.GONE);
		}
		// The creation time is shown as the bean returns it, with no formatting in this adapter.
		holder.mTimeTv.setText(topicBean.getCreateTime());
		// TODO set the other content
		return convertView;
	}

	class ViewHolder {
		private ImageView mCreaterImgV;
		private TextView mNameTv;
		private TextView mTagTv;

		private TextView mContentTv;

		private CustomHeightGridView mImgsGv;
		private TextView mTimeTv;
		private TextView mCollectionTv;
		private TextView mLookedTv;
		private TextView mVoteTv;
		private TextView mCommentTv;

	}

}
