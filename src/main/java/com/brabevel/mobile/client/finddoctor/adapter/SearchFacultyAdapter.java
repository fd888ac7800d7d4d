/*
 * Shows FacultyItemBean results as rows naming a hospital and faculty, with doctor count, city and
 * specialty, on the layout SearchAllListItemAdapter uses for type "4" rows. Child views are looked
 * up once per inflated row and cached in a ViewHolder in the view tag. Every bind rewrites all
 * four text views, so a recycled row shows no stale text.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.faculty.bean.FacultyItemBean;

import java.util.List;

public class SearchFacultyAdapter extends BaseAdapter {
    private  String TAG = SearchFacultyAdapter.class.getSimpleName();
    private  Context mContext;
    /**
     * Taken by reference from the caller; null reads as an empty list.
     */
    private List<FacultyItemBean> mFacultyList;
    public SearchFacultyAdapter(Context context, List<FacultyItemBean> diseaseList) {
        mContext =context;
        mFacultyList = diseaseList;
    }
    @Override
    public int getCount() {
        return mFacultyList !=null? mFacultyList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // A null list, or a position at or past the end, gives null rather than an exception.
        return mFacultyList !=null&&position<mFacultyList.size()? mFacultyList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_search_disease_faculty,parent,false);
            viewHolder=new ViewHolder();
            viewHolder. mDiseaseNameTv = (TextView) convertView.findViewById(R.id.id_disease_faculty_name_tv);
            viewHolder.mDoctorNumTv = (TextView) convertView.findViewById(R.id.id_disease_doctor_num_tv);
            viewHolder.mCityTv = (TextView) convertView.findViewById(R.id.id_hospital_location_tv);
            viewHolder.mSpecialTv = (TextView) convertView.findViewById(R.id.id_disease_faculty_detail_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        FacultyItemBean bean=mFacultyList.get(position);
        // The title is one format resource filled with the hospital name and then the faculty
        // name, rather than two separate views.
        viewHolder.mDiseaseNameTv.setText(String.format(mContext.getResources().getString(R.string.search_faculty_hospital_num),bean.getHospitalName(),bean.getFacultyName()));
        // The doctor count uses the same format resource as the hospital rows in
        // SearchHospitalAdapter.
        viewHolder.mDoctorNumTv.setText(String.format(mContext.getResources().getString(R.string.search_faculty_doctor_num),bean.getDoctorCount()));
        viewHolder.mCityTv.setText(bean.getCity());
        viewHolder.mSpecialTv.setText(bean.getSpecialize());

        return convertView;
    }

    class  ViewHolder{
        private TextView mDiseaseNameTv;
        private TextView mDoctorNumTv;
        private TextView mCityTv;
        private TextView mSpecialTv;
    }

}
