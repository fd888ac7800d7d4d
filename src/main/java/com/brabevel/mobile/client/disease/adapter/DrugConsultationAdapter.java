/*
 * Binds DrugConsultationBean question-and-answer records to rows that show the question, its
 * source and its time, and the doctor's answer when there is one. Views are inflated once per row
 * and cached in a DrugConsultationHolder kept as the view's tag. Each getView call rewrites every
 * field, so recycled rows carry nothing over.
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

public class DrugConsultationAdapter extends BaseAdapter {

    private Context context;

    private List<DrugConsultationBean> consultations;

    public DrugConsultationAdapter(Context context, List<DrugConsultationBean> consultations) {
        this.context = context;
        this.consultations = consultations;
    }

    @Override
    public int getCount() {
        return null != this.consultations ? this.consultations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or for a position at or past its end, rather than throwing.
        return (null != this.consultations && position < this.consultations.size()) ? this.consultations.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrugConsultationHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drug_consulation_layout, parent, false);
            holder = new DrugConsultationHolder(this);
            holder.questionTv = (TextView) convertView.findViewById(R.id.id_drug_consulation_question_tv);
            holder.whereFromTv = (TextView) convertView.findViewById(R.id.id_drug_consulation_wherefrom_tv);
            holder.askTimeTv = (TextView) convertView.findViewById(R.id.id_drug_consulation_asktime_tv);
            holder.doctorNameTv = (TextView) convertView.findViewById(R.id.id_drug_consulation_doctorname_tv);
            holder.answerTv = (TextView) convertView.findViewById(R.id.id_drug_consulation_answer_tv);
            holder.answerTimeTv = (TextView) convertView.findViewById(R.id.id_drug_consulation_answer_timen_tv);
            holder.answerLayout = (LinearLayout) convertView.findViewById(R.id.id_drug_consulation_answer_layout);
            convertView.setTag(holder);
        } else {
            holder = (DrugConsultationHolder) convertView.getTag();
        }

        // Reads straight from the list, so the position must be in range.
        DrugConsultationBean bean = this.consultations.get(position);
        holder.questionTv.setText(bean.getAskDetail());
        holder.whereFromTv.setText(bean.getWhereFrom());
        holder.askTimeTv.setText(bean.getAskTime());

        // Only the answer detail decides whether the whole answer block shows. A record with a
        // doctor name but a blank answer still has the block hidden.
        if (StringUtils.isBlankOrNull(bean.getAnswerDetail())) {
            holder.answerLayout.setVisibility(View.GONE);
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
        }

        // The answer fields are written even when their block is hidden. If a recycled row later
        // shows the block, it never holds another record's answer.
        holder.doctorNameTv.setText(bean.getDoctorName());
        holder.answerTv.setText(bean.getAnswerDetail());
        holder.answerTimeTv.setText(bean.getAnswerTime());

        return convertView;
    }
}
