/*
 * Shows rank names in item_rank_gv grid cells, recycling cells through a RankGridViewHolder tag.
 * An extra mark view is shown on a fixed, repeating pattern of positions.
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

public class RankGridAdapter extends BaseAdapter {

	private Context context;
	private List<RankListBean> ranks;
    public RankGridAdapter(Context context, List<RankListBean> ranks){
		this.context = context;

		this.ranks = ranks;
    }

    @Override
    public int getCount() {
        // With a null list the grid reports zero cells.
        return ranks!=null?ranks.size():0;
    }

    @Override
    public Object getItem(int position) {
        return ranks!=null&&position<ranks.size()?ranks.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
    	RankGridViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_rank_gv, viewgroup, false);
            holder = new RankGridViewHolder(this);
            holder.markView = (TextView) view.findViewById(R.id.item_gv_view);
            holder.typeView = (TextView) view.findViewById(R.id.id_rank_type_tv);
            view.setTag(holder);
        } else {
            holder = (RankGridViewHolder) view.getTag();
        }
        // position%9 is always below 9, so this test only checks for a remainder of 6, 7 or 8. The
        // last three of every nine cells show the mark: positions 6–8 and 15–17 show it, while 0–5
        // and 9–14 hide it.
        if(position%9>5 && position%9<9){
        	holder.markView.setVisibility(View.VISIBLE);
        }else{
        	holder.markView.setVisibility(View.GONE);
        }

        RankListBean rank = ranks.get(position);
        holder.typeView.setText(rank.getRankName());
        return view;
    }
}
