/*
 * Grid adapter for rank categories: each cell shows its RankListBean name, cells are reused
 * through a ViewHolder kept in the view tag, and a separate view in each cell is shown or hidden
 * by position.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;

import java.util.List;

public class MainRankGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<RankListBean> mRankList;

	public MainRankGridAdapter(Context context, List<RankListBean> rankList) {
		mContext = context;
		this.mRankList = rankList;
	}

	@Override
	public int getCount() {
		return mRankList != null ? mRankList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mRankList != null && position < mRankList.size() ? mRankList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_rank_gv, parent, false);
			mHolder = new ViewHolder();
			mHolder.mView = (TextView) convertView.findViewById(R.id.item_gv_view);
			mHolder.mName = (TextView) convertView.findViewById(R.id.id_rank_type_tv);
			
			convertView.setTag(mHolder);
			
		}else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// position % 9 always lies in 0 to 8, so the second test always holds and the view shows
		// for the last three cells of every nine: position 7 or 15 (15 % 9 = 6) shows it, position
		// 3 or 9 hides it.
		if(position % 9 > 5 && position % 9 < 9) {
			mHolder.mView.setVisibility(View.VISIBLE);
		}else
			mHolder.mView.setVisibility(View.GONE);
		
		RankListBean rankBean = mRankList.get(position);
		mHolder.mName.setText(rankBean.getRankName());
		return convertView;
	}


	class ViewHolder {
		private TextView mName;
		private TextView mView;
	}

	
}
