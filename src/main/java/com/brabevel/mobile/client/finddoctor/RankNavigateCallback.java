/*
 * Fills MainRankActivityNew from the rank-navigation response. The bean's faculty list feeds a new
 * grid adapter, its district list becomes extraRankList for the by-name lookup in
 * RankItemClickListener, and its general entry becomes selectedRank. The grid height is then
 * fitted with GridViewUtil.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.dialog.GridViewUtil;
import com.brabevel.mobile.client.finddoctor.bean.RankNevigateBean;
import com.brabevel.mobile.client.finddoctor.adapter.RankGridAdapter;
import com.brabevel.mobile.http.bean.CommonResponse;

class RankNavigateCallback implements ResultCallback {
    final MainRankActivityNew rankActivity;

    RankNavigateCallback(MainRankActivityNew mainrankactivitynew) {
        rankActivity = mainrankactivitynew;
    }

    public void callback(int i, String s, String s1, Object obj) {
        if(i == 0 && obj != null && (obj instanceof CommonResponse)) {
            rankActivity.response = (CommonResponse)obj;
            rankActivity.navigateBean = (RankNevigateBean)rankActivity.response.getData();
            // Assumes the response carries a non-null bean; a null bean would throw on these
            // getters.
            rankActivity.rankList = rankActivity.navigateBean.getFaculty();
            rankActivity.extraRankList = rankActivity.navigateBean.getDistrict();
            rankActivity.selectedRank = rankActivity.navigateBean.getGeneral();
            rankActivity.adapter = new RankGridAdapter(rankActivity.appContext, rankActivity.rankList);
            rankActivity.gridView.setAdapter(rankActivity.adapter);
            GridViewUtil.fitGridHeight(rankActivity.gridView);
            rankActivity.adapter.notifyDataSetChanged();
            // Success and failure make the same showPrompt call, so the prompt does not tell the
            // two outcomes apart.
            rankActivity.showPrompt("");
        } else {
            rankActivity.showPrompt("");
        }
    }
}
