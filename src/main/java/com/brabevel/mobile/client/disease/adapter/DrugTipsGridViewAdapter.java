/*
 * Shows one image per grid cell, picked by reading each bean's name as a number and using it as an
 * index into the drug_type_imgs resource array. The constructor copies that array's resource ids
 * into mIdArr once, so getView only has to index into it. getView reuses recycled cells through a
 * ViewHolder kept in the view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;

import java.util.List;

public class DrugTipsGridViewAdapter extends BaseAdapter {

	private Context mContext;	
	private List<BaseBean> mTipsBeanList;
	private int[] mIdArr;
	public DrugTipsGridViewAdapter(Context context, List<BaseBean> tipsBeanList) {
		mContext = context;
		
		mTipsBeanList = tipsBeanList;
		initIdArr();
	}
	
	//读取药品类型图片资源id
	private void initIdArr() {
		// The ids are copied into a plain int array so the TypedArray can be recycled right away;
		// an entry that is not a resource yields id 0.
		TypedArray ar = mContext.getResources().obtainTypedArray(R.array.drug_type_imgs);
		mIdArr = new int[ar.length()];
		for (int i=0; i<ar.length(); i++) {
			mIdArr[i] = ar.getResourceId(i, 0);
		}
		ar.recycle();
	}


	@Override
	public int getCount() {
		// A null list gives a count of 0, so getView is never asked for a row and never reads the
		// null list.
		return mTipsBeanList != null ? mTipsBeanList.size() : 0;
	}


	@Override
	public Object getItem(int position) {
		return mTipsBeanList != null && position < mTipsBeanList.size() ? mTipsBeanList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflating with the parent but attach=false keeps the parent's layout params while
			// leaving it to the grid to add the view.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_tips_imageview, parent, false);
			holder = new ViewHolder();
			holder.mTipsIv = (ImageView) convertView.findViewById(R.id.id_item_drug_tips_iv);
			//将控件存入Tag中方便下次读取
			convertView.setTag(holder);
		} else {
			holder =(ViewHolder) convertView.getTag();
		}
		
		BaseBean baseBean = mTipsBeanList.get(position);
		String nameString = baseBean.getName();
		// The name must be a decimal integer from 0 to mIdArr.length - 1: "2" selects the third
		// image id, while "abc" throws NumberFormatException and "-1" or a too-large value throws
		// ArrayIndexOutOfBoundsException.
		int type = Integer.valueOf(nameString);
		holder.mTipsIv.setImageResource(mIdArr[type]);
		
		return convertView;
	}

	class ViewHolder{
		private ImageView mTipsIv; 		
	}
}
