/*
 * Binds a list of HospitalBean to filter_list_item rows. It highlights the row whose hospital id
 * equals the selected id and shows a formatted count only for counts that are present and not "0".
 * Recycled rows reuse a HospitalViewHolder stored in the view tag. Changing the selection does not
 * redraw by itself, so callers must refresh the list afterwards.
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
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.HospitalBean;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.List;

public class HospitalListAdapter extends BaseAdapter{

    private List<HospitalBean> hospitals;
    /**
     * Starts at "-1", but every constructor overwrites it with the caller's value.
     */
    private String selectedHospitalId = AppConstants.codeMinusOne;

	public HospitalListAdapter(List<HospitalBean> list, String selectedHospitalId){
	        hospitals = list;
	        this.selectedHospitalId = selectedHospitalId;
	}

    public void setSelectedHospitalId(String selectedHospitalId){
        // Unlike the address and office adapters, this does not call notifyDataSetChanged, so
        // visible rows keep their old colours until the list is refreshed.
        this.selectedHospitalId = selectedHospitalId;
    }

	@Override
	public int getCount() {
		return hospitals == null ? 0 : hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		// Past-the-end positions return null; negative positions still reach List.get.
		return hospitals == null || position >= hospitals.size() ? null : hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflateLayout;
	    HospitalViewHolder holder;
        if (hospitals == null){
            // getCount reports zero for a null list, so this is only hit if rows are still being
            // drawn.
            return null;
        }
        HospitalBean bean = hospitals.get(position);
        if (convertView == null){
            inflateLayout = (LayoutInflater) ContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflateLayout.inflate(R.layout.filter_list_item, null, false);
            holder = new HospitalViewHolder(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.id_filter_item_name_tv);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.id_filter_item_right_arrow_iv);
            holder.countView = (TextView)convertView.findViewById(R.id.id_filter_item_count_tv);
            convertView.setTag(holder);
        }
        else{
            holder = (HospitalViewHolder)convertView.getTag();
        }
		// The hospital id must be non-null here, since equals is called on it.
		if (bean.getHospitalId().equals(selectedHospitalId)){
			holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_fff9a038));
		}
		else{
            holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_676767));
		}
        holder.nameView.setText(bean.getHospitalName());
        // The raw count is written first, then replaced by the formatted text or hidden by the
        // check below.
        holder.countView.setText(bean.getCount());
        // Both "0" and null hide the label, and because the visibility is set on every path, a
        // recycled row never keeps a stale count.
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
