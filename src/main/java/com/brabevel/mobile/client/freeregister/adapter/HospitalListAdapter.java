/*
 * Turns a list of HosipitalListBean items into item_free_hospital rows with three texts: the name,
 * a line built from level and area, and a line built from release time and distance. Rows are
 * recycled through a HospitalViewHolder stored as the view tag. The two combined lines come from
 * String.format applied to format strings taken from string resources.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.freeregister.bean.HosipitalListBean;

import java.util.List;

public class HospitalListAdapter extends BaseAdapter {
    private final String tag = "AttentionAdapter";
    private Context context = null;
    private List<HosipitalListBean> hospitals = null;

    public HospitalListAdapter(Context context, List<HosipitalListBean> hospitals) {
        this.context = context;
        this.hospitals = hospitals;
    }

    @Override
    public int getCount() {
        return hospitals != null ? hospitals.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or a position at or past the end.
        return hospitals != null && position < hospitals.size() ? hospitals.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before inflation. A null element leaves every text untouched.
        HosipitalListBean hosipitalListBean = hospitals.get(position);
        HospitalViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_free_hospital, parent, false);
            holder = new HospitalViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.id_hospital_name_tv);
            holder.gradeText = (TextView) convertView.findViewById(R.id.id_hospital_grade_tv);
            holder.timeDistanceText = (TextView) convertView.findViewById(R.id.id_hospital_time_distance_tv);
            convertView.setTag(holder);
        } else {
            holder = (HospitalViewHolder) convertView.getTag();
        }
        if (hosipitalListBean != null) {
            holder.nameText.setText(hosipitalListBean.getName());
            // The hospital_grade_address resource is the format pattern, with level as the first
            // argument and area as the second. This argument order must match the pattern's
            // placeholders.
            holder.gradeText.setText(String.format(context.getString(R.string.hospital_grade_address),
                    hosipitalListBean.getHlevel(),
                    hosipitalListBean.getHarea()));
            // Same pattern approach: hospital_time_distance receives release time first and
            // distance second. String.format applies the default locale.
            holder.timeDistanceText.setText(String.format(context.getString(R.string.hospital_time_distance),
                    hosipitalListBean.getReleaseTime(),
                    hosipitalListBean.getDistance()));
        }
        return convertView;
    }
}
