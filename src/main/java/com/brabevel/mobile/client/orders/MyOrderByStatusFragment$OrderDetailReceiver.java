/*
 * Broadcast receiver that puts the list of the MyOrderByStatusFragment it was built with into its
 * refreshing state.
 */
package com.brabevel.mobile.client.orders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabevel.mobile.client.yykjpush.PushActions;

public class MyOrderByStatusFragment$OrderDetailReceiver extends BroadcastReceiver {
  final MyOrderByStatusFragment fragment;

  public MyOrderByStatusFragment$OrderDetailReceiver(MyOrderByStatusFragment fragment1) {
    fragment = fragment1;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Reacts to the same six actions that registerReceiver adds to its filter; any other action is
    // ignored.
    if ("com.brabevel.client.evaluate".equals(intent.getAction()) || "com.brabevel.client.orderCancle".equals(intent.getAction()) || "com.brabevel.client.complain".equals(intent.getAction()) || "com.brabevel.client.paySuccess".equals(intent.getAction()) || "com.brabevel.client.orderComplete".equals(intent.getAction()) || PushActions.PUSH_ACTION.equals(intent.getAction())) {
      fragment.listView.setRefreshing(true);
    }
  }
}
