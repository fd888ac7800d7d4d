/*
 * Shows SearchDiseaseBean results as rows with a name plus hospital and doctor counts, using the
 * same layout and view ids as the type "1" rows of SearchAllListItemAdapter. getView inflates once
 * per row view and keeps the three text views in a ViewHolder stored in the view tag, so recycled
 * rows skip the lookups.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.SearchDiseaseBean;

import java.util.List;

public class SearchDiseaseAdapter extends BaseAdapter {
    private  String TAG = SearchDiseaseAdapter.class.getSimpleName();
    private  Context mContext;
    /**
     * Kept by reference; a null list counts as empty.
     */
    private List<SearchDiseaseBean> mDiseaseList;
    public SearchDiseaseAdapter(Context context, List<SearchDiseaseBean> diseaseList) {
        mContext =context;
        mDiseaseList = diseaseList;
    }
    @Override
    public int getCount() {
        return mDiseaseList !=null? mDiseaseList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Null for a null list or for a position at or past the end.
        return mDiseaseList !=null&&position<mDiseaseList.size()? mDiseaseList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_search_disease,parent,false);
            viewHolder=new ViewHolder();
            viewHolder. mDiseaseNameTv = (TextView) convertView.findViewById(R.id.id_disease_name_tv);
            viewHolder.mHospitalNumTv = (TextView) convertView.findViewById(R.id.id_disease_hospital_num_tv);
            viewHolder.mDoctorNumTv = (TextView) convertView.findViewById(R.id.id_disease_doctor_num_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Fetched after the holder is ready. The list view only asks for positions below getCount,
        // so a null list never reaches this line.
        SearchDiseaseBean bean=mDiseaseList.get(position);
        viewHolder.mDiseaseNameTv.setText(bean.getName());
        // The hospital and doctor counts each fill the placeholder of their own format resource.
        viewHolder.mHospitalNumTv.setText(String.format(mContext.getResources().getString(R.string.search_disease_hospital_num), bean.getHospitalNo()));
        viewHolder.mDoctorNumTv.setText(String.format(mContext.getResources().getString(R.string.search_disease_doctor_num), bean.getDoctorNo()));

        return convertView;
    }

    class  ViewHolder{
        private TextView mDiseaseNameTv;
        private TextView mHospitalNumTv;
        private TextView mDoctorNumTv;
    }

}
