/*
 * Feeds a topic's image grid from a list of image URL strings. Each cell first gets a placeholder
 * background and then, for a usable URL, an image loaded through YYCacheMannager. TopicListAdapter
 * creates one of these for every bound row that has images.
 */
package com.brabevel.mobile.client.myfriends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.ArrayList;

public class TopicImagesAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<String> mImgsList;

	public TopicImagesAdapter(Context context, ArrayList<String> imgsList) {
		mContext = context;
		mImgsList = imgsList;
	}

	@Override
	public int getCount() {
		// A null URL list counts as empty.
		return mImgsList == null ? 0 : mImgsList.size();
	}

	@Override
	public Object getItem(int position) {
		return (mImgsList == null || mImgsList.size() <= position) ? null
				: mImgsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled cells reuse the holder kept in their tag instead of looking the view up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.topic_imgs_list_item, parent, false);
			holder = new ViewHolder();
			holder.mImgView = (ImageView) convertView
					.findViewById(R.id.id_topic_img_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String img = mImgsList.get(position);
		// The placeholder is reset on every bind, so a recycled cell never keeps the previous
		// topic's background. It is set as the background, so a loaded image is drawn over it.
		holder.mImgView.setBackgroundResource(R.drawable.app_yyk_icon);
		// URLs matched by StringUtils.equalsNull start no load, and the cell shows only the
		// placeholder.
		if (!StringUtils.equalsNull(img)) {
			YYCacheMannager.getInstance().loadImageWithAnimation(img,
					holder.mImgView);
		}
		return convertView;
	}

	class ViewHolder {
		private ImageView mImgView;
	}

}
