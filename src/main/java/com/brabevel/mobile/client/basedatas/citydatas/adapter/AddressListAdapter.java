/*
 * Binds a list of AddressBean to rows of the shared filter_list_item layout. Each row shows the
 * area name, coloured orange-style when its area id equals the selected id, and a formatted count
 * only when the count is present and not "0". Rows are recycled through an AddressViewHolder kept
 * in the view's tag. setSelectedAreaId triggers a redraw, so the highlight moves at once.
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
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.List;

public class AddressListAdapter extends BaseAdapter{

    /**
     * Kept as given and may be null, in which case the adapter reports zero rows.
     */
    private List<AddressBean> addresses;
    private String selectedAreaId;

	public AddressListAdapter(List<AddressBean> list, String selectedAreaId){
	    addresses = list;
        this.selectedAreaId = selectedAreaId;
	}

    public void setSelectedAreaId(String selectedAreaId){
        this.selectedAreaId = selectedAreaId;
        // Redraws the visible rows so the highlight colour moves to the new selection.
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return addresses == null ? 0 : addresses.size();
	}

	@Override
	public Object getItem(int position) {
		// A position past the end yields null instead of an exception; a negative position still
		// reaches List.get.
		return addresses == null || position >= addresses.size() ? null : addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflateLayout;
	    AddressViewHolder holder;
        if (addresses == null){
            // Only reachable if the list becomes null while rows are showing, because getCount
            // already reports zero for a null list.
            return null;
        }
        AddressBean bean = addresses.get(position);
        if (convertView == null){
            inflateLayout = (LayoutInflater) ContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflateLayout.inflate(R.layout.filter_list_item, null, false);
            // Storing the holder in the tag lets recycled rows skip the view lookups below.
            holder = new AddressViewHolder(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.id_filter_item_name_tv);
            holder.countView = (TextView)convertView.findViewById(R.id.id_filter_item_count_tv);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.id_filter_item_right_arrow_iv);
            convertView.setTag(holder);
        }
        else{
            holder = (AddressViewHolder)convertView.getTag();
        }
		// The bean's area id must be non-null because equals is called on it; a null
		// selectedAreaId simply highlights no row.
		if (bean.getAreaId().equals(selectedAreaId)){
			holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_fff9a038));
		}
		else{
            holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_676767));
		}
        holder.nameView.setText(bean.getAreaName());
        // A count of "0" or null hides the label; "12" shows it, formatted through
        // doctor_list_about_count.
        if("0".equals(bean.getCount()) || bean.getCount() == null){
            holder.countView.setVisibility(View.GONE);
        }
        else{
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(String.format(convertView.getResources() .getString(R.string.doctor_list_about_count, bean.getCount())));
        }
		return convertView;
	}
}
