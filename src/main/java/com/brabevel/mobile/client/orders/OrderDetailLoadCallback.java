/*
 * Handles an order detail response. It ends the pull-to-refresh spinner, stores the returned order
 * on the activity and asks it to bind the data, or else shows a failure toast.
 */
package com.brabevel.mobile.client.orders;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class OrderDetailLoadCallback implements ResultCallback{
    final OrderDetailActivity activity ;

    OrderDetailLoadCallback(OrderDetailActivity activity){
        this.activity = activity;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void callback(int resultCode, String apiErrCode, String errorMessage, Object result) {
        activity.scrollView.onRefreshComplete();

        if ( resultCode==0 && result!=null && result instanceof  CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) result;

            activity.order = (DocOrder) commonResponse.getData();
            // A successful reply with no data leaves the screen unchanged and shows no toast, with
            // activity.order now null.
            if(activity.order != null){
                activity.bindOrderData();
            }
        } else {
            YYToast.showNormalShortToast(R.string.order_detail_get_fail_prompt);
        }
    }
}
