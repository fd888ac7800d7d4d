/*
 * Shows HospitalInformationBean results as hospital rows with name, grade, doctor count, city and
 * satisfaction, on the same layout as the type "2" rows of SearchAllListItemAdapter. Unlike that
 * adapter, it binds no rank, special-faculty or booking views, so those stay as the layout
 * inflates them. A ViewHolder in the view tag caches the five text views across recycling.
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

import java.util.List;

public class SearchHospitalAdapter extends BaseAdapter {
    private  String TAG = "SearchFacultyAdapter";
    private  Context mContext;
    /**
     * Held by reference; null means no rows.
     */
    private List<HospitalInformationBean> mHospitalList;
    public SearchHospitalAdapter(Context context, List<HospitalInformationBean> diseaseList) {
        mContext =context;
        mHospitalList = diseaseList;
    }
    @Override
    public int getCount() {
        return mHospitalList !=null? mHospitalList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Null for a null list or a position at or past the end.
        return mHospitalList !=null&&position<mHospitalList.size()? mHospitalList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_search_disease_goodhospital,parent,false);
            viewHolder=new ViewHolder();
            viewHolder. mHospitalNameTv = (TextView) convertView.findViewById(R.id.id_hospital_name_tv);
            viewHolder.mGradeTv = (TextView) convertView.findViewById(R.id.id_hospital_grade_tv);
            viewHolder.mDoctorNumTv = (TextView) convertView.findViewById(R.id.id_hospital_doctornum_tv);
            // This holder field is bound to the layout's satisfaction view, and below it receives
            // the satisfaction value, not a specialty.
            viewHolder.mSpecialTv = (TextView) convertView.findViewById(R.id.id_hospital_manyidu_tv);
            viewHolder.mCityTv = (TextView) convertView.findViewById(R.id.id_hospital_location_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        HospitalInformationBean bean=mHospitalList.get(position);
        viewHolder.mHospitalNameTv.setText(bean.getHospitalName());
        // The doctor count fills the search_faculty_doctor_num format, the same one the faculty
        // rows use.
        viewHolder.mDoctorNumTv.setText(String.format(mContext.getResources().getString(R.string.search_faculty_doctor_num),bean.getDoctorNo()));
        viewHolder.mCityTv.setText(bean.getCity());
        viewHolder.mSpecialTv.setText(bean.getStatisfaction());
        viewHolder.mGradeTv.setText(bean.getGrade());

        return convertView;
    }

    class  ViewHolder{
        private TextView mHospitalNameTv;
        private TextView mDoctorNumTv;
        private TextView mCityTv;
        private TextView mSpecialTv;
        private TextView mGradeTv;
    }

}
