/*
 * Binds a list of OfficeBean to filter_list_item rows and colours the row whose faculty id equals
 * the selected id. A count label appears only when countMode is AppConstants.codeSix and the count
 * is present and not "0"; in every other case the label is hidden. Recycled rows reuse an
 * OfficeViewHolder from the view tag. setSelectedOfficeId redraws immediately.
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
import com.brabevel.mobile.client.finddoctor.bean.OfficeBean;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.List;

public class OfficeListAdapter extends BaseAdapter{

    private List<OfficeBean> offices;
    private String selectedOfficeId = AppConstants.codeMinusOne;
    /**
     * Left null by the two-argument constructor, which means counts are always hidden.
     */
    private String countMode;

	public OfficeListAdapter(List<OfficeBean> offices, String selectedOfficeId){
	    this.offices = offices;
	    this.selectedOfficeId = selectedOfficeId;
	}

    public OfficeListAdapter(List<OfficeBean> offices, String selectedOfficeId, String countMode){
        this.offices = offices;
        this.selectedOfficeId = selectedOfficeId;
        this.countMode = countMode;
    }

    public void setSelectedOfficeId(String selectedOfficeId){
        this.selectedOfficeId = selectedOfficeId;
        // Redraws at once so the highlight follows the new selection.
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return offices == null ? 0 : offices.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end return null; negative ones still reach List.get.
		return offices == null || position >= offices.size() ? null : offices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflateLayout;
	    OfficeViewHolder holder;
        if (offices == null){
            // getCount reports zero for a null list, so this only guards rows drawn after the list
            // turned null.
            return null;
        }
        OfficeBean bean = offices.get(position);
        if (convertView == null){
            inflateLayout = (LayoutInflater) ContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflateLayout.inflate(R.layout.filter_list_item, null, false);
            holder = new OfficeViewHolder(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.id_filter_item_name_tv);
            holder.countView = (TextView)convertView.findViewById(R.id.id_filter_item_count_tv);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.id_filter_item_right_arrow_iv);
            convertView.setTag(holder);
        }
        else{
            holder = (OfficeViewHolder)convertView.getTag();
        }
		// The faculty id must be non-null because equals is called on it.
		if (bean.getFacultyId().equals(selectedOfficeId)){
			holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_fff9a038));
		}
		else{
            holder.nameView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_676767));
		}
        //仅在科室模式下显示医生数量
        if (AppConstants.codeSix.equals(countMode)){
            // With countMode "6", a count of "0" or null hides the label and "8" shows the
            // formatted text.
            if("0".equals(bean.getCount()) || bean.getCount() == null){
                holder.countView.setVisibility(View.GONE);
            }
            else{
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText(String.format(convertView.getResources() .getString(R.string.doctor_list_about_count, bean.getCount())));
            }
        }
        else{
            // Hiding the label explicitly here stops a recycled row from showing a count left over
            // from an earlier bind.
            holder.countView.setVisibility(View.GONE);
        }
		holder.nameView.setText(bean.getFacultyName());
		return convertView;
	}
}
