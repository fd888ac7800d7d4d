/*
 * Receives a refetched order for one list index. When which is 0 and the response carries data, it
 * puts that DocOrder into the adapter's list at the stored index and redraws. Any failure, or a
 * response without data, leaves the list unchanged.
 */
package com.brabevel.mobile.client.orders.adapter;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 订单详情回调
 * */
class OrderRefreshCallback implements ResultCallback {
    final OrderListAdapter adapter;
    final int position;
    OrderRefreshCallback(OrderListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void callback(int which, String url, String path, Object result) {
        if (which == 0 && null != result && result instanceof CommonResponse) {
           CommonResponse dataResponse = (CommonResponse) result;
           if (null != dataResponse.getData()){
               adapter.orders.set(position,(DocOrder)dataResponse.getData());
               adapter.notifyDataSetChanged();
            }
        }
    }
}
