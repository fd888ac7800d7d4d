/*
 * Lists body part names and marks the row at a chosen position as selected, letting the layout's
 * selected-state styling highlight it. The chosen position is fixed by the constructor argument
 * and compared against each row's position as it is bound. Row views are recycled through a
 * ViewHolder kept in the view's tag, so the name and the selected flag are set again on every
 * bind.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BodyPartBean;

import java.util.List;

public class PartTitleListAdapter extends BaseAdapter {

	private String TAG = "DiseaseSearchListAdapter";
	
	private Context mContext;	
	private List<BodyPartBean> mBodyPartBeanList;
	
	/**
	 * The constructor sets this, and getView only reads it; a value outside 0..count-1 leaves
	 * every row unselected.
	 */
	private int mPosition; //当前选中position
	
	public PartTitleListAdapter(Context context, List<BodyPartBean> bodyPartBeanList, int position) {
		mContext = context;		
		mBodyPartBeanList = bodyPartBeanList;
		mPosition = position;
	}


	@Override
	public int getCount() {
		// With a null list the count is 0, so getView never dereferences it.
		return mBodyPartBeanList != null ? mBodyPartBeanList.size() : 0;
	}


	@Override
	public Object getItem(int position) {
		return mBodyPartBeanList != null && position < mBodyPartBeanList.size() ? mBodyPartBeanList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hot_tag_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.partNameTv = (TextView) convertView.findViewById(R.id.id_hot_tag_name_tv);
			//将控件存入Tag中方便下次读取
			convertView.setTag(viewHolder);
		} else {
			//读取原有的控件
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// get(position) relies on the list being non-null and holding at least getCount() items.
		BodyPartBean bean = mBodyPartBeanList.get(position);
		viewHolder.partNameTv.setText(bean.getName());
		// Both branches are needed because a recycled view keeps its old selected state. With
		// mPosition 2, a view reused from row 2 for row 5 is reset to false here; otherwise two
		// rows would appear selected.
		if(mPosition == position){
			viewHolder.partNameTv.setSelected(true);
		} else {
			viewHolder.partNameTv.setSelected(false);
		}
		return convertView;
	}
	
	
	/**
	 * 
	*功能：<br/>加快GridView加载速度
	*<b> ViewHolder   
	*实现：<br/>缓存机制 ViewHolder
	 */
	class ViewHolder{
		/**
		 * 部位名
		 */
		private TextView partNameTv; //部位名称
		
	}

}
