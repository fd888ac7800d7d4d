/*
 * Fills grid cells with a group's image and name from a list of GroupBean. The image is loaded
 * from the bean's path through the YYCacheMannager singleton, and the name is written into a
 * TextView. New cells are inflated and their views are looked up once into a ViewHolder stored in
 * the tag. Recycled cells reuse that holder, and every bind sets both views again.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.GroupBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;

import java.util.List;

public class GroupGridAdapter extends BaseAdapter {

	/**
	 * 自定义item的类型
	 */
	public static int TYPE_CUSTOM_NUM = 1;
	/**
	 * 自定义项个数
	 */
	public int CUSTOM_ITEM_NUM = 4;
	
	private Context mContext;	
	private List<GroupBean> mGroupList;
	
	public GroupGridAdapter(Context context, List<GroupBean> groupList) {
		mContext = context;
		mGroupList = groupList;		
	}


	@Override
	public int getCount() {
		// A null list reports no items, so getView, which reads the list directly, is not reached.
		return mGroupList != null ? mGroupList.size() : 0;
	}


	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null instead of throwing.
		return mGroupList != null && position < mGroupList.size() ? mGroupList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// attach=false because the grid itself adds the returned view; the parent is passed
			// only for layout params.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.disease_group_item, parent, false);
			holder = new ViewHolder();
			holder.mGroupIv = (ImageView) convertView.findViewById(R.id.id_disease_group_item_iv);
			holder.mName = (TextView) convertView.findViewById(R.id.id_disease_group_name_item_iv);
			//将控件存入Tag中方便下次读取
			convertView.setTag(holder);
		} else {
			//读取原有的控件
			holder =(ViewHolder) convertView.getTag();
		}
		
		GroupBean groupBean = mGroupList.get(position);
		
		String imgPath = groupBean.getImage();
		// This runs on every bind, for new and recycled cells alike, so a reused cell is always
		// handed the current row's path.
		YYCacheMannager.getInstance().loadImage(imgPath, holder.mGroupIv);		
		holder.mName.setText(groupBean.getName());
		return convertView;
	}
	
	/**
	 * 
	*功能：<br/>加快GridView加载速度
	*<b> ViewHolder   
	*实现：<br/>缓存机制 ViewHolder
	 */
	class ViewHolder{
		private ImageView mGroupIv; 		
		private TextView mName; 		
	}
	
}
