/*
 * Adapts a list of DoctorBean to list rows of two kinds. A doctor whose book sort equals
 * AppConstants.choiceOneB gets a freshly inflated number_list_item row showing a price. Every
 * other doctor gets a doctor_list_item row, recycled through a DoctorViewHolder tag, that shows
 * distance and specialty. Both kinds use bindViews for the view lookups and bindData for the rank
 * number, avatar, name, grade, hospital, faculty and register button. The mode passed to the
 * constructor only affects the distance view's visibility.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DoctorListAdapter extends BaseAdapter {

    private Context context;
    private List<DoctorBean> doctors;
    /**
     * In updateVisibility, NONE, GONE and INVISIBLE set the distance view INVISIBLE, which keeps
     * its space, while VISIBLE and SHOWN make it visible. Any other value leaves the layout's
     * default.
     */
    public static int MODE_NONE = 1;
    public static int MODE_INVISIBLE = 2;
    public static int MODE_VISIBLE = 3;
    public static int MODE_GONE = 4;
    public static int MODE_SHOWN = 5;
    private String TAG = "AttentionAdapter";
    private int mode = MODE_NONE;
    public DoctorListAdapter(Context context, List<DoctorBean> doctors,int mode){
        this.context = context;
        this.doctors = doctors;
        this.mode = mode;
    }


    @Override
    public int getCount() {
        // With a null list the adapter reports zero rows.
        return doctors!=null?doctors.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing; negative positions are not
        // checked.
        return doctors!=null&&position<doctors.size()?doctors.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        Logger.debug(TAG,"-------------------position----"+position);
        DoctorViewHolder holder = null;
        // The list is read directly here, so it must be non-null whenever getCount reports rows.
        DoctorBean doctor = doctors.get(position);
        // These rows are inflated new on every call and never taken from convertView, because
        // their layout differs from the recycled one.
        if(AppConstants.choiceOneB.equals(doctor.getBookSort())){
            holder = new DoctorViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.number_list_item, viewgroup, false);
            holder.priceView = (TextView) view.findViewById(R.id.id_doctor_list_item_money_tv);
            bindViews(holder, view);
            holder.priceView.setText(doctor.getPriceRange());
            bindData(holder, position, doctor);
            // A null tag marks a price row. If that view comes back as convertView for another
            // doctor, the check below inflates a new row instead of reading a holder from it.
            view.setTag(null);
        }else{

            if (view == null||view.getTag() == null) {
                //必須這麼幹，否則複用後holder可能為空
                holder =  new DoctorViewHolder(this);
                view = LayoutInflater.from(context).inflate(R.layout.doctor_list_item, viewgroup, false);
                holder.distanceView = (TextView) view.findViewById(R.id.id_doctor_list_item_distance_tv);
                holder.specialView = (TextView) view.findViewById(R.id.id_doctor_list_item_special_tv);
                // Visibility is applied only at inflation, because mode never changes after
                // construction.
                updateVisibility(holder);
                bindViews(holder, view);
                view.setTag(holder);
            } else {
                holder = (DoctorViewHolder)view.getTag();
            }
            // Text is reset to empty rather than left as it was, because a recycled row still
            // shows the previous doctor's values.
            if(doctor.getDistance()!=null){
                holder.distanceView.setText(doctor.getDistance());
            }else{
                holder.distanceView.setText("");
            }
            // Blank or null specialties clear the view; otherwise the text is filled into the
            // doctor_list_special_prompt format string.
            if(!StringUtils.isBlankOrNull(doctor.getSpecialize())){
                Logger.debug("devtest", doctor.getSpecialize());
                holder.specialView.setText(String.format(context.getResources().getString(R.string.doctor_list_special_prompt), doctor.getSpecialize()));
            }else{
                holder.specialView.setText("");
            }
            bindData(holder, position, doctor);
        }
        return view;
    }

    private void updateVisibility(DoctorViewHolder holder){
        if(null!=holder){
            if(mode==MODE_NONE || mode==MODE_GONE){
                holder.distanceView.setVisibility(View.INVISIBLE);
            }else if(mode==MODE_INVISIBLE){
                holder.distanceView.setVisibility(View.INVISIBLE);
            }else if(mode==MODE_VISIBLE){
                holder.distanceView.setVisibility(View.VISIBLE);
            }else if(mode==MODE_SHOWN){
                holder.distanceView.setVisibility(View.VISIBLE);
            }
        }
    }
    private void bindData(DoctorViewHolder holder,int position,DoctorBean doctor){
        // The rank shown is the position plus one. From position 999 (rank 1000) onward the text
        // becomes "999+" in a 7sp font.
        String sort ="" + (position+1);
        if(Integer.valueOf(sort)>999){
            sort = "999+";
            holder.sortView.setTextSize(7);
        }
        holder.sortView.setText(sort);
        YYCacheMannager.getInstance().loadImage(doctor.getAvatar(),holder.avatarView);
        holder.nameView.setText(doctor.getName());
        holder.gradeView.setText(doctor.getFullGrade());
        holder.hospitalView.setText(doctor.getHospitalName());
        holder.facultyView.setText(doctor.getFacultyName());
        // Only the string "1" shows the register button; any other value, null included, hides it
        // with GONE.
        if("1".equals(doctor.getIsBookable())){
            holder.registButton.setVisibility(View.VISIBLE);
        }else{
            holder.registButton.setVisibility(View.GONE);
        }
    }

    /**
     * Both layouts must contain these ids. A missing id leaves its field null, and bindData then
     * fails on it.
     */
    private void bindViews(DoctorViewHolder holder,View view){
        holder.sortView = (TextView) view.findViewById(R.id.id_doctor_list_item_sort_tv);
        holder.avatarView = (CircleImageView) view.findViewById(R.id.id_doctor_list_item_img_iv);
        holder.nameView = (TextView) view.findViewById(R.id.id_doctor_list_item_name_tv);
        holder.gradeView = (TextView) view.findViewById(R.id.id_doctor_list_item_grade_tv);
        holder.hospitalView = (TextView) view.findViewById(R.id.id_doctor_list_item_hospital_tv);
        holder.facultyView = (TextView) view.findViewById(R.id.id_doctor_list_item_faculty_tv);
        holder.registButton = (Button) view.findViewById(R.id.id_doctor_list_item_regist_bt);
    }
}
