/*
 * Keeps the rank screen's collect button in step with collection-state broadcasts. For
 * ACTION_COLLECT_STATE, an extra equal to levelOne marks the button selected with the collected
 * text. Any other value, a missing extra included, clears the selection and shows the prompt text.
 * Broadcasts with other actions are ignored.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.BaseDiseaseActivity;

/**
 * 广播监听
 */
class RankCollectionReceiver extends BroadcastReceiver {

    RankCollectionReceiver(RankHospitalAndDoctorActivity rankHospitalAndDoctorActivity) {
        super();
        this.activity = rankHospitalAndDoctorActivity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BaseDiseaseActivity.ACTION_COLLECT_STATE.equals(action)) {
            String param = intent.getStringExtra(BaseDiseaseActivity.KEY_RANK_COLLECT_STATE);
            // equals is called on the constant, so a null extra takes the not-collected branch
            // without throwing.
            if (AppConstants.levelOne.equals(param)) {// 已收藏
                activity.collectButton.setSelected(true);
                activity.collectButton.setText(R.string.have_collection_title);
            } else {// 未收藏
                activity.collectButton.setSelected(false);
                activity.collectButton.setText(R.string.my_page_collection_prompt);
            }
        }

    }
    final RankHospitalAndDoctorActivity activity;
}
