/*
 * Turns a list of SelectDoctorBean items into item_free_doctor rows, each showing the doctor's
 * expert text and remaining count. getView reuses rows through a DoctorViewHolder kept as the view
 * tag. It colors the remaining count according to whether that text parses as an integer. getCount
 * and getItem accept a null list.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.freeregister.bean.SelectDoctorBean;

import java.util.List;

public class FreeDoctorAdapter extends BaseAdapter {
    private final String tag = "AttentionAdapter";
    private Context context = null;
    private List<SelectDoctorBean> doctors = null;

    public FreeDoctorAdapter(Context context, List<SelectDoctorBean> doctors) {
        this.context = context;
        this.doctors = doctors;
    }

    @Override
    public int getCount() {
        return doctors != null ? doctors.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns null for a null list or a position at or past the end instead of throwing.
        return doctors != null && position < doctors.size() ? doctors.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorViewHolder holder;
        // The item is fetched before any inflation. A null element skips every text and color
        // update below.
        SelectDoctorBean doctor = doctors.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_free_doctor, parent, false);
            holder = new DoctorViewHolder(this);
            holder.gradeText = (TextView) convertView.findViewById(R.id.id_doctor_grade_tv);
            holder.restNumText = (TextView) convertView.findViewById(R.id.id_rest_num_tv);
            convertView.setTag(holder);
        } else {
            holder = (DoctorViewHolder) convertView.getTag();
        }
        if (doctor != null) {
            holder.gradeText.setText(doctor.getExpert());
            // A numeric remaining count is shown green, any other text red
            boolean isNumber = false;
            try {
                // Only whether parsing succeeds matters, and the parsed value is discarded. For
                // example, "12" parses and the text turns green, while "none" or an empty string
                // throws and the text turns red. A null value also throws NumberFormatException
                // from Integer.valueOf, so it turns red as well.
                Integer.valueOf(doctor.getRemaining());
                isNumber = true;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isNumber = false;
            }
            if (isNumber) {
                // The color is set on both branches, so a recycled row never keeps the color from
                // its previous doctor.
                holder.restNumText.setTextColor(context.getResources().getColor(R.color.yy_text_gree_color_46dac0));
            } else {
                holder.restNumText.setTextColor(context.getResources().getColor(R.color.yy_text_red_color_f46e89));
            }
            holder.restNumText.setText(doctor.getRemaining());
        }
        return convertView;
    }
}
