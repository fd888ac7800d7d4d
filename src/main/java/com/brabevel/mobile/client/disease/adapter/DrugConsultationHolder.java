/*
 * Caches the question, source, ask-time, doctor, answer and answer-time text views, plus the
 * answer container, of one consultation row.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class DrugConsultationHolder {

    TextView questionTv;

    TextView whereFromTv;

    TextView askTimeTv;

    TextView doctorNameTv;

    TextView answerTv;

    TextView answerTimeTv;

    LinearLayout answerLayout;

    final DrugConsultationAdapter owner;

    DrugConsultationHolder(DrugConsultationAdapter owner) {
        this.owner = owner;
    }
}
