/*
 * Shows keyword suggestions for DiseaseSearchActivity. On state code 0 with a CommonListResponse,
 * it gives the returned list, the typed keyword and a KeywordSelectListener to the shared
 * KeywordCompletePopWindow, anchored at navigateLayout. Failures show nothing, and no loading
 * indicator is touched.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.widget.KeywordCompletePopWindow;
import com.brabevel.mobile.http.bean.CommonListResponse;

import java.util.List;

/**
 * 关键词联想
 */
class KeywordSearchCallback implements ResultCallback {
    final DiseaseSearchActivity activity;
    /**
     * Kept so that the popup receives the text this particular request was made for.
     */
    final String keyword;

    KeywordSearchCallback(DiseaseSearchActivity activity,String keyword){
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void callback(int stateCode, String message, String status, Object data) {
        if(stateCode==0){
            if (data!=null&&data instanceof CommonListResponse) {
                CommonListResponse response = (CommonListResponse)data;
                List keywordList = response.getData();
                KeywordCompletePopWindow.getInstance().showListLayout(activity.navigateLayout,keywordList,keyword,new KeywordSelectListener(this));
            }
        }
    }
}
