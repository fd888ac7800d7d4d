/*
 * On click, opens the rank hospital-and-doctor screen for the rank whose name this listener was
 * built with, found by name in the activity's extraRankList.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;

import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;

class RankItemClickListener implements View.OnClickListener {
    final MainRankActivityNew rankActivity;
    final String rankName;

    RankItemClickListener(MainRankActivityNew mainrankactivitynew, String s) {
        rankActivity = mainrankactivitynew;
        rankName = s;
    }

    public void onClick(View view) {
        // If no list has been loaded yet, the click does nothing.
        if(rankActivity.extraRankList != null) {
            for(int i = 0; i < rankActivity.extraRankList.size(); i++) {
                // The scan does not stop at the first match, so each entry with the same name
                // triggers its own jump. Names are compared exactly, and a null rank name here
                // throws.
                if(((RankListBean)rankActivity.extraRankList.get(i)).getRankName().equals(rankName))
                    JumpHelper.jumpToRankHospitalAndDoctor(rankActivity.appContext, "MainRankActivityNew", ((RankListBean)rankActivity.extraRankList.get(i)).getRankId(), ((RankListBean)rankActivity.extraRankList.get(i)).getRankName(), ((RankListBean)rankActivity.extraRankList.get(i)).getRankType());
            }

        }
    }
}
