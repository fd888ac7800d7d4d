/*
 * Handles the reply to a rank collection delete request. A status of "0" shows a short toast and
 * reloads the list from page one; any other status, including null, shows the collection failure
 * message.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.widget.Toast;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class RankCollectionDeleteCallback implements ResultCallback
{
    final RankCollectionFragment fragment;
    
    RankCollectionDeleteCallback(final RankCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void callback(final int statusCode, final String statusMsg, final String businessCode, final Object result) {
        // statusCode is not read, so only the response body counts; a null or non-CommonResponse
        // result ends the call with no message.
        if (result != null && result instanceof CommonResponse) {
            final CommonResponse commonResponse = (CommonResponse)result;
            // The status is stored in the fragment's doctorType field, and the check below reads
            // it from there.
            this.fragment.doctorType = commonResponse.getStatus();
            if ("0".equals(this.fragment.doctorType)) {
                Toast.makeText(this.fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                // Setting page to 1 and clearing rankList before loadCollection makes the reload
                // start over instead of adding to the old rows.
                this.fragment.page = 1;
                this.fragment.rankList.clear();
                this.fragment.loadCollection();
            }
            else {
                YYToast.showNormalShortToast(R.string.collection_is_fail);
            }
        }
    }
}
