/*
 * Binds a list of LevelBean to filter_list_item rows, showing only each level's name. The name is
 * coloured to mark the entry whose level id equals the selected id. Rows are recycled through a
 * LevelViewHolder in the view tag. No count label is ever touched, and changing the selection
 * needs an explicit list refresh to show.
 */
package com.brabevel.mobile.client.basedatas.citydatas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.List;

public class LevelListAdapter extends BaseAdapter {

    private List<LevelBean> levels;
	/**
	 * Replaced by the constructor argument, so the "-1" initial value is never observed.
	 */
	private String selectedLevelId = AppConstants.codeMinusOne;

	public LevelListAdapter(List<LevelBean> levels, String selectedLevelId){
        this.levels = levels;
		this.selectedLevelId = selectedLevelId;
	}
    
    public void setSelectedLevelId(String selectedLevelId) {
    	// Does not redraw; the caller must notify the list for the new highlight to appear.
    	this.selectedLevelId = selectedLevelId;
    }

	@Override
	public int getCount() {
		return levels == null ? 0 : levels.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for positions past the end instead of throwing.
		return levels == null || position >= levels.size() ? null : levels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflateLayout;
        LevelViewHolder holder;
        if (levels == null) {
            // Only reached if rows are drawn while the list is null, since getCount then reports
            // zero.
            return null;
        }
        LevelBean bean = levels.get(position);
        if (convertView == null) {
            inflateLayout = (LayoutInflater) ContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflateLayout.inflate(R.layout.filter_list_item, null, false);
            // The holder has no count view, so the layout's count label keeps whatever state it
            // was inflated with.
            holder = new LevelViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.id_filter_item_name_tv);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.id_filter_item_right_arrow_iv);
            convertView.setTag(holder);
        } else {
            holder = (LevelViewHolder) convertView.getTag();
        }
		// The level id must be non-null here, because equals is called on it.
		if (bean.getLevelId().equals(selectedLevelId)){
			holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_fff9a038));
		}
		else{
            holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_676767));
		}
        holder.nameView.setText(bean.getLevelName());
        return convertView;
    }
}
