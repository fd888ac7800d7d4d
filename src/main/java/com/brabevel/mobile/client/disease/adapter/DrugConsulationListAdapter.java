/*
 * Turns a list of drug consultation records into list rows, each showing the question, its origin
 * and ask time, plus an answer block with doctor name, answer text and answer time. The caller's
 * list is kept by reference, not copied. getView inflates a row only when none is recycled, caches
 * the child views in a ViewHolder set as the row's tag, and reads that holder back on reuse.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.DrugConsultationBean;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DrugConsulationListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DrugConsultationBean> mDrugConsultationBeanList;

    public DrugConsulationListAdapter(Context context,
            List<DrugConsultationBean> drugConsultationBeanList) {
        mContext = context;
        mDrugConsultationBeanList = drugConsultationBeanList;
    }

    @Override
    public int getCount() {
        return mDrugConsultationBeanList != null ? mDrugConsultationBeanList
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a missing list or a position at or past the end; e.g. with 3 records,
        // position 3 gives null.
        return (mDrugConsultationBeanList == null || position >= mDrugConsultationBeanList
                .size()) ? null : mDrugConsultationBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so a record's id changes whenever records are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_drug_consulation_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mQuestionTv = (TextView) convertView
                    .findViewById(R.id.id_drug_consulation_question_tv);
            viewHolder.mWherrFromTv = (TextView) convertView
                    .findViewById(R.id.id_drug_consulation_wherefrom_tv);
            viewHolder.mAskTimeTv = (TextView) convertView
                    .findViewById(R.id.id_drug_consulation_asktime_tv);
            viewHolder.mDoctorNameTv = (TextView) convertView
                    .findViewById(R.id.id_drug_consulation_doctorname_tv);
            viewHolder.mAnswerDetailTv = (TextView) convertView
                    .findViewById(R.id.id_drug_consulation_answer_tv);
            viewHolder.mAnswerTimeTv = (TextView) convertView
                    .findViewById(R.id.id_drug_consulation_answer_timen_tv);
            viewHolder.mAnswerLayout = (LinearLayout) convertView
                    .findViewById(R.id.id_drug_consulation_answer_layout);
            // The holder stored as the tag is what the else branch reads back, so every row this
            // adapter inflates must get one here.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DrugConsultationBean drugConsultationBean = mDrugConsultationBeanList
                .get(position);
        viewHolder.mQuestionTv.setText(drugConsultationBean.getAskDetail());
        viewHolder.mWherrFromTv.setText(drugConsultationBean.getWhereFrom());
        viewHolder.mAskTimeTv.setText(drugConsultationBean.getAskTime());
        // Visibility is set in both branches because a recycled row keeps whatever state its
        // previous record left; without the VISIBLE branch, a row reused from an unanswered record
        // would keep the answer block hidden for an answered one.
        if (StringUtils.equalsNull(drugConsultationBean.getAnswerDetail())) {
            viewHolder.mAnswerLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mAnswerLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.mDoctorNameTv.setText(drugConsultationBean.getDoctorName());
        viewHolder.mAnswerDetailTv.setText(drugConsultationBean
                .getAnswerDetail());
        viewHolder.mAnswerTimeTv.setText(drugConsultationBean.getAnswerTime());

        return convertView;
    }

    class ViewHolder {
        private TextView mQuestionTv;
        private TextView mWherrFromTv;
        private TextView mAskTimeTv;
        private TextView mDoctorNameTv;
        private TextView mAnswerDetailTv;
        private TextView mAnswerTimeTv;
        private LinearLayout mAnswerLayout;
    }

}
