/*
 * List adapter for nearby drugstores: it reads from the list reference handed to its constructor,
 * reuses row views through a ViewHolder stored as the view tag, and fills each row with name,
 * distance, address and a grid of tips backed by its own adapter. Only the row at position 0 shows
 * the minimum-distance marker.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.adapter.DrugStoreTipsAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreBean;
import com.brabevel.mobile.client.widget.CustomHeightGridView;

import java.util.List;

public class DrugstoreListAdapter extends BaseAdapter {

	private String TAG = "AttentionAdapter";
	private Context mContext;
	private List<DrugStoreBean> mDrugstoreList;


	public DrugstoreListAdapter(Context context, List<DrugStoreBean> drugstoreList) {
		mContext = context;
		this.mDrugstoreList = drugstoreList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than failing.
		return mDrugstoreList != null ? mDrugstoreList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return mDrugstoreList != null && position < mDrugstoreList.size() ? mDrugstoreList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String rank = position + 1 + "";
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_nearby_drugstore, parent,
					false);
			mViewHolder = new ViewHolder();
			mViewHolder.mDrugstoreNameTv = (TextView) convertView
					.findViewById(R.id.id_drugstore_name_tv);
			mViewHolder.mDistanceTv = (TextView) convertView
					.findViewById(R.id.id_drugstore_distance_tv);
			mViewHolder.mDrugTipsGv = (CustomHeightGridView) convertView
					.findViewById(R.id.id_drug_store_tips_gv);
			mViewHolder.mAddressTv = (TextView) convertView
					.findViewById(R.id.id_drugstore_location_tv);
			mViewHolder.mMinDistanceTv = (TextView) convertView
					.findViewById(R.id.id_drugstore_mindistance_tv);
			if(position==0){
				mViewHolder.mMinDistanceTv.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.mMinDistanceTv.setVisibility(View.GONE);
			}
			convertView.setTag(mViewHolder);
		}else {
			// Recycled view: its holder was attached with setTag when the view was first inflated.
			mViewHolder = (ViewHolder) convertView.getTag();
		}	
		final DrugStoreBean drugstoreBean = mDrugstoreList.get(position);
		// A new tips adapter is created on every bind, so a recycled row never keeps the previous
		// store's tips.
		DrugStoreTipsAdapter mDrugStoreTipsAdapter = new DrugStoreTipsAdapter(mContext, mDrugstoreList.get(position).getTips());
         mViewHolder.mDrugTipsGv.setAdapter(mDrugStoreTipsAdapter);
        // Set on every bind, not only on inflation: a view first inflated at position 0 would
        // otherwise keep the marker when reused at a later position, and a view from a later row
        // would keep it hidden at position 0.
        if (position == 0) {
            mViewHolder.mMinDistanceTv.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mMinDistanceTv.setVisibility(View.GONE);
        }
		mViewHolder.mDrugstoreNameTv.setText(drugstoreBean.getName());
		mViewHolder.mDistanceTv.setText(drugstoreBean.getDistance());
		mViewHolder.mAddressTv.setText(drugstoreBean.getAddress());
		return convertView;
	}

	
	class ViewHolder {
		private TextView mDrugstoreNameTv;
		private TextView mDistanceTv;
		private TextView mAddressTv;
		private TextView mMinDistanceTv;
		private CustomHeightGridView mDrugTipsGv;
		
	}

}
