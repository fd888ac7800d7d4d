/*
 * Routes broadcasts for the order detail screen to the activity that owns this receiver. A push
 * message arrives as a JSON string in an extra and is parsed into a PushBean. If it names the
 * order already on screen, a toast is shown and a delayed refresh is scheduled. Any other order
 * gets a confirm dialog that can open it. Payment and evaluation broadcasts reload at once through
 * loadDetail, while cancellation uses the delayed refreshOrderDetail.
 */
package com.brabevel.mobile.client.orders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.jpush.PushBean;
import com.brabevel.mobile.client.yykjpush.PushActions;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.DialogUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

// 接收推送消息及订单状态变更广播
public class OrderDetailActivity$OrderDetailReceiver extends BroadcastReceiver {

  /**
   * Set once in the constructor; its orderId field and its two reload methods are used directly.
   */
  final OrderDetailActivity activity;

  public OrderDetailActivity$OrderDetailReceiver(OrderDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger.debug("", "OrderDetailReceiver MessReceiver...onReceive");
    if (PushActions.ACTION_PUSH_MESSAGE.equals(intent
        .getAction())) {
      String extras = intent.getStringExtra(PushActions.EXTRA_PUSH_MESSAGE);
      Logger.debug("", "extras:" + extras);
      if (!StringUtils.isBlankOrNull(extras)) {
        PushBean pushBean = JSON.parseObject(extras, PushBean.class);
        // These null checks guard the chained getTxt().getPayloadContent() call, so a push with no
        // payload is only logged.
        if (pushBean != null && pushBean.getTxt() != null
            && pushBean.getTxt().getPayloadContent() != null) {
          String pushOrderId = pushBean.getTxt().getPayloadContent().getOrderId();
          // 推送的是当前订单则直接刷新，否则提示用户查看消息
          if (!StringUtils.isBlankOrNull(activity.orderId) && activity.orderId.equals(pushOrderId)) {
            activity.orderId = pushOrderId;
            YYToast.showNormalShortToast(R.string.notice_order_need_update_prompt);
            activity.refreshOrderDetail();
          } else {
            DialogUtils.showConfirmDialog(context,
                pushBean.getTxt().getTitle(), pushBean.getTxt().getMessage(), R.string.confirm_to_see,
                new OrderDetailConfirmListener(this, pushOrderId));
          }
        } else {
          Logger.debug("", "pushBean is null");
        }
      } else {
        Logger.debug("", "jpush extras is null");
      }
    }
    // 支付成功
    else if ("com.brabevel.client.paySuccess".equals(intent.getAction())) {
      // 立即刷新
      activity.loadDetail();
    }// 评价成功
    else if ("com.brabevel.client.evaluate".equals(intent.getAction())) {
      activity.loadDetail();
    }// 取消订单成功
    else if ("com.brabevel.client.orderCancle".equals(intent.getAction())) {
      activity.refreshOrderDetail();
    }
  }
}
