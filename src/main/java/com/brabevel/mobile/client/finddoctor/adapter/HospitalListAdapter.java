/*
 * Adapts a list of HospitalInformationBean to item_nearby_hospital rows, recycling views through a
 * HospitalViewHolder tag. Each bind fills the name, grade, a formatted doctor count, satisfaction,
 * address and distance. It also shows the mindistance label only at position 0, setting it again
 * on every bind so recycled views stay correct.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.core.log.Logger;

import java.util.List;

public class HospitalListAdapter extends BaseAdapter {

    private Context context;
    private List<HospitalInformationBean> hospitals;
    public static int MODE_1 = 1;
    public static int MODE_2 = 2;
    public static int MODE_3 = 3;
    public static int MODE_4 = 4;
    public static int MODE_5 = 5;
    private String TAG = "AttentionAdapter";
    private int mode = MODE_1;
    /**
     * The mode is stored at construction; getView does not read it.
     */
    public HospitalListAdapter(Context context, List<HospitalInformationBean> hospitals,int mode){
        this.context = context;
        this.hospitals = hospitals;
        this.mode = mode;
    }


    @Override
    public int getCount() {
        // With a null list the adapter reports zero rows.
        return hospitals!=null?hospitals.size():0;
    }

    @Override
    public Object getItem(int position) {
        return hospitals!=null&&position<hospitals.size()?hospitals.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        Logger.debug(TAG,"-------------------position----"+position);
        HospitalViewHolder holder = null;
        String sort ="" + (position+1);
        // Rows are inflated with attachToRoot false so that the ListView attaches them itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_nearby_hospital, viewgroup, false);
            holder = new HospitalViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.id_hospital_name_tv);
            holder.distanceView =  (TextView) view.findViewById(R.id.id_hospital_distance_tv);
            holder.gradeView = (TextView) view.findViewById(R.id.id_hospital_grade_tv);
            holder.doctorNumView = (TextView) view.findViewById(R.id.id_hospital_doctornum_tv);
            holder.satisfactionView = (TextView) view.findViewById(R.id.id_hospital_manyidu_tv);
            holder.locationView =  (TextView) view.findViewById(R.id.id_hospital_location_tv);
            holder.minDistanceView = (TextView) view.findViewById(R.id.id_hospital_mindistance_tv);
            if(position == 0){
                holder.minDistanceView.setVisibility(View.VISIBLE);
            }else{
                holder.minDistanceView.setVisibility(View.GONE);
            }
            view.setTag(holder);
        } else {
            holder = (HospitalViewHolder) view.getTag();
        }

        HospitalInformationBean hospital = hospitals.get(position);
        // Repeated for recycled views, whose visibility was set for the position they were first
        // inflated at.
        if(position == 0){
            holder.minDistanceView.setVisibility(View.VISIBLE);
        }else{
            holder.minDistanceView.setVisibility(View.GONE);
        }
        holder.nameView.setText(hospital.getHospitalName());
        holder.gradeView.setText(hospital.getGrade());
        // search_faculty_doctor_num is a format string filled with the hospital's doctor count.
        holder.doctorNumView.setText(String.format(context.getResources().getString(R.string.search_faculty_doctor_num),hospital.getDoctorCount()));
        holder.satisfactionView.setText(hospital.getStatisfaction());
        holder.locationView.setText(hospital.getAddress());
        // Concatenating turns the distance into a String, so a numeric value is shown as text
        // rather than passed to setText as a resource id.
        holder.distanceView.setText(""+hospital.getDistance());

        return view;
    }
}
