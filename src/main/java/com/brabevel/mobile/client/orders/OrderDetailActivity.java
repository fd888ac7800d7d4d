/*
 * Shows one booking order and lets the user pay, pick a voucher, cancel, complete, complain,
 * evaluate, rebook or call the seller, depending on its status string. onCreate reads orderId from
 * the intent's params map, registers the broadcast receiver, binds every view, sets up
 * pull-to-refresh and then calls refreshOrderDetail, which posts a delayed runnable. loadDetail
 * sends the detail request. bindOrderData fills the views from the order field and ends in
 * updateStatusViews. That method sets visibility in two passes: sections first, then a button
 * scheme picked through a mark number. The fields orderId, order, voucherNo, voucherMoney and
 * finalPrice are shared by the click handlers, the pay dialog and the broadcast receiver.
 */
package com.brabevel.mobile.client.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.ChannelUtils;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.jump.navigation.CallHelper;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.UserStateListener;
import com.brabevel.mobile.client.orders.adapter.OrderMapAdapter;
import com.brabevel.mobile.client.orders.adapter.RegiestFormImgAdapter;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.client.orders.beans.UploadInfoBean;
import com.brabevel.mobile.client.orders.request.CancelOrderRequest;
import com.brabevel.mobile.client.orders.request.ComplainRequest;
import com.brabevel.mobile.client.orders.request.SubmitRegiestFormRequest;
import com.brabevel.mobile.client.orders.request.UploadTokenRequest;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.client.widget.OrderStatusPromptLayout;
import com.brabevel.mobile.client.widget.RemindTimeLayout.RemindTimeCallBackInf;
import com.brabevel.mobile.client.wxapi.widget.PayWayLineraLayout;
import com.brabevel.mobile.client.yykjpush.PushActions;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.DialogClickListener;
import com.brabevel.mobile.core.util.DialogUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailActivity extends YYBackActivity implements
    View.OnClickListener, AdapterView.OnItemClickListener, OnConfirmListener, UserStateListener,
    RemindTimeCallBackInf, DialogClickListener {
  /**
   * Read from the intent params map, and replaced by the voucher picker result. Every request path
   * checks that it is non-blank before sending.
   */
  String orderId;

  // 顶部返回控件
  private ImageView backView;
  // 下拉刷新scrollView
  PullToRefreshScrollView scrollView;
  // 订单状态提示控件
  private OrderStatusPromptLayout statusPromptLayout;
  // 价格/申请预约按钮
  private Button payBt, completeBt, cancelBt, voucherBt;
  private Button rebookBt;// 重新预约按钮
  private TextView priceTv;
  // 状态描述
  private TextView statusTv;
  // 基本信息区（医生，医院等）
  private CircleImageView avatarIv;
  private TextView doctorNameTv;
  private TextView hospitalTv, dateTv, sellerEt, sellerPhoneTv;
  private LinearLayout sellerTelLayout;// 客服电话及三角按钮所在View
  private ImageView callPhoneIv;// 客服电话拨打按钮

  /** 上传申请单控制区 */
  // 登记表单按钮
  private ImageView uploadFormIv;
  private CustomHeightGridView imgGridView;
  private ArrayList<UploadInfoBean> uploadInfos;
  private RegiestFormImgAdapter imgAdapter;

  private RelativeLayout uploadLayout;
  private LinearLayout completeLayout;

  private LinearLayout payMoneyLayout;
  private TextView createTimeTv;
  private TextView completeTimeTv;
  private TextView payMoneyTv;

  private TextView userNameTv;
  private TextView userPhoneTv;
  private TextView userDiseaseTv;
  private LinearLayout userDiseaseLayout;
  private LinearLayout representLayout;
  private RelativeLayout payLayout;
  private TextView orderNoTv;
  private TextView sellerMessageTv;

  // 申诉布局
  private LinearLayout complainLayout;
  // 申诉按钮
  private Button complainBt;
  // 申诉成功tv
  private TextView complainSuccessTv;

  // 评价布局
  private LinearLayout evaluateLayout;

  // 评价效果tv
  private TextView doctorEvaluateTv;
  // 医生评价的  星级
  private RatingBar doctorRatingBar;
  // 评价内容
  private TextView complainContentTv;
  // 评价按钮
  private Button evaluateBt;
  // 底部按钮布局
  private LinearLayout btnLayout;

  // 支付  代金券
  private String voucherNo;
  private String voucherMoney; // 代金券金额 可能为null
  /**
   * Set in bindOrderData by ChannelUtils.calculatePayMoney from the order price and voucherMoney,
   * then formatted into payMoneyTv by showPayInfo.
   */
  private String finalPrice; // 最终支付的金额

  // 订单详情数据对象
  DocOrder order;
  // 当前上下文对象
  Context context;
  // 服务端返回的商家电话号码
  private String[] sellerPhones;
  // 空字符串
  private final String emptyText = "";
  // 重新预约副本
  private DoctorBean doctor;
  // 支付须知对话框是否已显示
  public static boolean payAttentionDialogShown = false;
  /**
   * Built on the first pay click and reused afterwards. The same payWayLayout instance stays
   * inside it and is refreshed before each show.
   */
  public Dialog payDialog;
  private PayWayLineraLayout payWayLayout;
  //地图
  private CustomHeightGridView mapGridView;
  /**
   * Rebuilt for the current status on every updateStatusViews call, so the step map always follows
   * the latest status.
   */
  private OrderMapAdapter mapAdapter;

  // 注册推送消息接收异步广播
  private OrderDetailActivity$OrderDetailReceiver receiver;

  // 加载订单详情
  final void loadDetail() {
    // Without a network the pull-to-refresh spinner is closed before the toast. With a blank
    // orderId only a toast is shown.
    if (NetworkMonitor.isNetworkAvailable()) {
      if (!StringUtils.isBlankOrNull(orderId)) {
        // The reply goes to OrderDetailLoadCallback, created with this activity.
        new UploadTokenRequest(context, new OrderDetailLoadCallback(this)).execute(new CommonDynamicHttpBaseParameter(
            RequestParams.orderDetailParams(orderId)).build(), false);
      } else {
        YYToast.showNormalShortToast(R.string.order_detail_get_fail_prompt);
      }
    } else {
      scrollView.onRefreshComplete();
      YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
    }
  }

  // 绑定订单数据
  final void bindOrderData() {
    // Does nothing until an order object has been set.
    if (this.order != null) {
      // 设置订单价格前，先区分订单是按指定价格还是区间价格预约的
      if ("0".equals(order.getPrice())) {
        StringUtils.setFormattedText(priceTv, R.string.order_book_no_price_value,
            new Object[] { order.getPriceRange(), IdCardUtil.formatBookType(order.getBookType()) });
        // 不显示商家名称
        sellerEt.setText(emptyText);
      } else {
        StringUtils.setFormattedText(priceTv, R.string.order_book_price_value,
            new Object[] { order.getPrice(), IdCardUtil.formatBookType(order.getBookType()) });
        sellerEt.setText(order.getSellerName());
      }
      statusTv.setText(order.getStatusName());

      String avatar = order.getAvatar();
      // A blank avatar falls back to the default doctor drawable. Otherwise the image cache loads
      // the URL into avatarIv.
      if (!StringUtils.isBlankOrNull(avatar)) {
        if (AppConstants.choiceOneB.equals(order.getBookSort())) {
          YYCacheMannager.getInstance().loadImage(order.getAvatar(), avatarIv);
        } else {
          avatarIv.setBackgroundResource(R.drawable.doctor_default);
          YYCacheMannager.getInstance().loadImage(order.getAvatar(), avatarIv);
        }
        YYCacheMannager.getInstance().loadImage(avatar, avatarIv);
      } else {
        avatarIv.setImageResource(R.drawable.doctor_default);
      }

      // Name and grade are joined with one space. For example, name "Wang" and grade "G" give
      // "Wang G".
      String totalName = order.getDoctorName() + " " + order.getFullGrade();
      SpannableString name = new SpannableString(totalName);
      if (!StringUtils.isBlankOrNull(order.getDoctorName())) {
        int dp = (int) context.getResources().getDimension(R.dimen.yy_dimens_15);
        AbsoluteSizeSpan dpSpan = new AbsoluteSizeSpan(dp);
        // The span covers offsets 0 to the name's length, so only the name gets the yy_dimens_15
        // size. In the example that is the first 4 chars, and the grade keeps the view's own size.
        name.setSpan(dpSpan, 0, order.getDoctorName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      }
      doctorNameTv.setText(name);
      hospitalTv.setText(order.getHospitalName() + "  |  " + order.getFacultyName());
      dateTv.setText(IdCardUtil.formatBookingDate(order.getBookingDate(), order.getWeek(), order.getDtype()));

      userNameTv.setText(order.getPatientName());
      userPhoneTv.setText(order.getPatientPhone());
      // The remark row is shown only when the remark has text, and is hidden again on a later bind
      // when it is blank.
      if (!StringUtils.isBlankOrNull(order.getRemark())) {
        userDiseaseLayout.setVisibility(View.VISIBLE);
        userDiseaseTv.setText(order.getRemark());
      } else {
        userDiseaseLayout.setVisibility(View.GONE);
      }

      sellerPhoneTv.setText(order.getSellerPhone());
      orderNoTv.setText(order.getOrderNo());
      createTimeTv.setText(order.getCreateDate());

      // ============支付===========
      voucherNo = order.getVoucherNo();
      voucherMoney = order.getVoucherMoney();
      finalPrice = ChannelUtils.calculatePayMoney(order.getPrice(), voucherMoney);
      // ============支付===========

      if (order.getComment() != null && !StringUtils.isBlankOrNull(order.getComment().getContent())) {
        evaluateLayout.setVisibility(View.VISIBLE);
        complainContentTv.setText(order.getComment().getContent());
        doctorEvaluateTv.setText(order.getComment().getEffect());
        doctorRatingBar.setIsIndicator(true);
        // Star must be an integer string, since Integer.parseInt is applied before the rating is
        // set; indicator mode makes the bar read-only.
        doctorRatingBar.setRating(Integer.parseInt(order.getComment().getStar()));
      } else {
        evaluateLayout.setVisibility(View.GONE);
      }

      // Runs last because its branches call showPayInfo, which reads the finalPrice computed just
      // above.
      updateStatusViews();
    }
  }

  /**
   * 根据不同的订单状态更改界面显示
   */
  private void updateStatusViews() {
    // Resets a few views first. Views no branch touches keep their state from the previous bind,
    // which matters after a refresh that changes the status.
    if (order != null) {
      sellerTelLayout.setVisibility(View.VISIBLE);
      sellerMessageTv.setVisibility(View.GONE);
      voucherBt.setVisibility(View.GONE);

      // 订单状态流程图
      String status = order.getStatus();
      // Clearing the adapter makes bindImageGrid build a new one over the freshly taken
      // uploadInfos list, instead of notifying an adapter that still holds the old list.
      imgAdapter = null;
      uploadInfos = order.getImg();
      mapAdapter = new OrderMapAdapter(context, status);
      mapGridView.setNumColumns(mapAdapter.getCount());
      // The step map width is 75dp per step. For example, 4 steps give dip2px of 300; the height
      // parameter passed is 0.
      int px = ChannelUtils.dip2px(context, mapAdapter.getCount() * 75);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, 0);
      mapGridView.setLayoutParams(params);
      mapGridView.setAdapter(mapAdapter);

      // Gray is restored each time. Only statuses "2" and "3" turn the phone blue and attach the
      // click listener.
      sellerPhoneTv.setTextColor(getResources().getColor(R.color.yy_text_gray_color_808080));
      // First pass, sections per status. Statuses not listed here, such as "15", change no section
      // in this pass.
      switch (status) {
        // Shows the pay area, the voucher button and the seller message, and hides the completion
        // and upload sections.
        case "1":
          callPhoneIv.setVisibility(View.GONE);
          payLayout.setVisibility(View.VISIBLE);
          payBt.setVisibility(View.VISIBLE);
          voucherBt.setVisibility(View.VISIBLE);
          sellerMessageTv.setVisibility(View.VISIBLE);
          sellerTelLayout.setVisibility(View.VISIBLE);

          // 不显示完成就诊布局
          completeLayout.setVisibility(View.GONE);
          payMoneyLayout.setVisibility(View.VISIBLE);
          payMoneyTv.setVisibility(View.VISIBLE);
          showPayInfo();
          uploadLayout.setVisibility(View.GONE);
          break;
        // Hides the seller phone row and shows the seller message instead.
        case "0": {
          voucherBt.setVisibility(View.GONE);
          sellerTelLayout.setVisibility(View.GONE);
          sellerMessageTv.setVisibility(View.VISIBLE);
        }
          break;
        // Makes the seller phone callable and shows the completion section and pay info, with the
        // upload icon but not the upload area.
        case "2":
          voucherBt.setVisibility(View.GONE);
          payMoneyLayout.setVisibility(View.VISIBLE);
          payMoneyTv.setVisibility(View.VISIBLE);
          uploadLayout.setVisibility(View.GONE);
          uploadFormIv.setVisibility(View.VISIBLE);
          sellerPhoneTv.setTextColor(getResources().getColor(R.color.yy_phone_color_68baf1));
          sellerPhoneTv.setOnClickListener(this);
          callPhoneIv.setVisibility(View.VISIBLE);

          completeLayout.setVisibility(View.VISIBLE);// 显示完成就诊布局

          showPayInfo();
          break;
        // Statuses "5", "8", "6" and, in the next case, "7" hide the same four views.
        case "5":
        case "8":
        case "6":
          sellerTelLayout.setVisibility(View.GONE);
          representLayout.setVisibility(View.GONE);
          callPhoneIv.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          break;
        case "7":
          sellerTelLayout.setVisibility(View.GONE);
          representLayout.setVisibility(View.GONE);
          callPhoneIv.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          break;
        // Shows the complaint and completion sections with the completion time and pay info.
        case "9":
          callPhoneIv.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.VISIBLE);
          // 显示完成就诊布局
          completeLayout.setVisibility(View.VISIBLE);
          completeTimeTv.setVisibility(View.VISIBLE);
          showPayInfo();
          break;
        // These three statuses have no entry in the second switch, so their mark stays -1. The
        // buttons set here then survive, except payBt, which the reset below hides.
        case "12":
        case "13":
        case "14":
          voucherBt.setVisibility(View.GONE);
          payMoneyTv.setVisibility(View.VISIBLE);
          uploadLayout.setVisibility(View.GONE);
          uploadFormIv.setVisibility(View.VISIBLE);
          callPhoneIv.setVisibility(View.GONE);// 不显示客服电话拨打按钮
          cancelBt.setVisibility(View.GONE);// 不显示取消按钮

          completeLayout.setVisibility(View.VISIBLE);
          // 显示付款信息布局
          payMoneyLayout.setVisibility(View.VISIBLE);
          cancelBt.setVisibility(View.GONE);
          payLayout.setVisibility(View.GONE);
          completeBt.setVisibility(View.GONE);
          rebookBt.setVisibility(View.VISIBLE);
          voucherBt.setVisibility(View.GONE);
          // 显示申诉按钮
          complainLayout.setVisibility(View.VISIBLE);
          complainBt.setVisibility(View.VISIBLE);
          showPayInfo();
          break;
        // Shows the uploaded image grid in place of the upload icon, along with completion and pay
        // info. bindImageGrid hides the grid again when there are no images.
        case "4": {
          uploadLayout.setVisibility(View.VISIBLE);
          imgGridView.setVisibility(View.VISIBLE);
          uploadFormIv.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          // 显示完成就诊布局
          completeLayout.setVisibility(View.VISIBLE);

          // 显示付款信息布局
          payMoneyLayout.setVisibility(View.VISIBLE);
          payMoneyTv.setVisibility(View.VISIBLE);
          // 绑定就诊申请单图片
          bindImageGrid();
          showPayInfo();
        }
          break;
        // Like "4", but the seller phone is also callable and the complaint section is shown.
        case "3": {
          uploadLayout.setVisibility(View.VISIBLE);
          imgGridView.setVisibility(View.VISIBLE);
          uploadFormIv.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          sellerPhoneTv.setTextColor(getResources().getColor(R.color.yy_phone_color_68baf1));
          sellerPhoneTv.setOnClickListener(this);
          callPhoneIv.setVisibility(View.VISIBLE);
          completeLayout.setVisibility(View.VISIBLE);// 显示完成就诊布局
          payMoneyLayout.setVisibility(View.VISIBLE);// 显示付款信息布局
          payMoneyTv.setVisibility(View.VISIBLE);
          complainLayout.setVisibility(View.VISIBLE);
          // 绑定就诊申请单图片
          bindImageGrid();
          showPayInfo();
        }
          break;
      }

      // Passes this activity as the countdown callback, so timeEndCallBack can trigger a refresh
      // when a timer ends.
      statusPromptLayout.setOrderStatus(order, this);

      // -1 stays for "12", "13", "14" and any unknown status, and falls to the default case, which
      // changes nothing.
      int mark = -1;
      // 订单状态对应的按钮显示方案
      switch (status) {
        case "0": {
          mark = 0;
          break;
        }
        case "1": {
          mark = 1;
          break;
        }
        case "2": {
          mark = 2;
          break;
        }
        case "3": {
          mark = 3;
          break;
        }
        case "4": {
          mark = 9;
          break;
        }
        case "5": {
          mark = 4;
          break;
        }
        case "6": {
          mark = 5;
          break;
        }
        case "7": {
          mark = 6;
          break;
        }
        case "8": {
          mark = 7;
          break;
        }
        case "9": {
          mark = 8;
          break;
        }
        case "15": {
          mark = 10;
          break;
        }
      }
      // 刷新后状态可能已变：先恢复布局中的初始显示
      btnLayout.setVisibility(View.VISIBLE);
      // Hidden here so that only scheme 1 shows the pay button. This also clears the payBt state
      // set by the first pass for status "1".
      payBt.setVisibility(View.GONE);
      switch (mark) {
        case 0: {
          cancelBt.setVisibility(View.VISIBLE);
          payLayout.setVisibility(View.GONE);
          rebookBt.setVisibility(View.GONE);
          completeBt.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.GONE);
          break;
        }
        case 1: {
          payLayout.setVisibility(View.VISIBLE);
          payBt.setVisibility(View.VISIBLE);
          voucherBt.setVisibility(View.VISIBLE);
          cancelBt.setVisibility(View.VISIBLE);
          rebookBt.setVisibility(View.GONE);
          completeBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.GONE);
          break;
        }
        case 2: {
          cancelBt.setVisibility(View.VISIBLE);
          payLayout.setVisibility(View.GONE);
          completeBt.setVisibility(View.GONE);
          rebookBt.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.VISIBLE);
          complainBt.setVisibility(View.VISIBLE);
          complainSuccessTv.setVisibility(View.GONE);
          showPayInfo();
          break;
        }
        // Hides the bottom button row but shows the pay layout with the complete button and the
        // complaint button.
        case 3: {
          btnLayout.setVisibility(View.GONE);
          payLayout.setVisibility(View.VISIBLE);
          completeBt.setVisibility(View.VISIBLE);
          cancelBt.setVisibility(View.GONE);
          rebookBt.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.VISIBLE);
          complainBt.setVisibility(View.VISIBLE);
          complainSuccessTv.setVisibility(View.GONE);
          break;
        }
        case 4:
        case 5:
        case 6:
        case 7: {
          rebookBt.setVisibility(View.VISIBLE);
          completeBt.setVisibility(View.GONE);
          payLayout.setVisibility(View.GONE);
          cancelBt.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.GONE);
          break;
        }
        case 8: {
          rebookBt.setVisibility(View.VISIBLE);
          completeBt.setVisibility(View.GONE);
          payLayout.setVisibility(View.GONE);
          cancelBt.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.VISIBLE);
          complainBt.setVisibility(View.VISIBLE);
          break;
        }
        // Status "4": rebook and complain are offered, and the evaluate button appears only while
        // no comment content exists.
        case 9: {
          completeBt.setVisibility(View.GONE);
          payLayout.setVisibility(View.GONE);
          cancelBt.setVisibility(View.GONE);
          rebookBt.setVisibility(View.VISIBLE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.VISIBLE);
          complainBt.setVisibility(View.VISIBLE);
          if (order.getComment() == null || StringUtils.isBlankOrNull(order.getComment().getContent())) {
            evaluateBt.setVisibility(View.VISIBLE);
          } else {
            evaluateBt.setVisibility(View.GONE);
          }
          break;
        }
        // Status "15": the complaint success text replaces the complaint button, and the call icon
        // and bottom button row are hidden.
        case 10: {
          completeBt.setVisibility(View.GONE);
          payLayout.setVisibility(View.GONE);
          cancelBt.setVisibility(View.GONE);
          rebookBt.setVisibility(View.GONE);
          voucherBt.setVisibility(View.GONE);
          complainLayout.setVisibility(View.VISIBLE);
          complainBt.setVisibility(View.GONE);
          complainSuccessTv.setVisibility(View.VISIBLE);
          callPhoneIv.setVisibility(View.GONE);
          btnLayout.setVisibility(View.GONE);
          break;
        }
        default: {
          break;
        }
      }
    }
  }

  /**
   * Writes the pay date and fills finalPrice into the order_detail_pay_money format string. Called
   * from several status branches.
   */
  private void showPayInfo() {
    if (order != null) {
      completeTimeTv.setText(order.getPayDate());
      payMoneyTv.setText(String.format(context.getResources().getString(R.string.order_detail_pay_money), finalPrice));
    }
  }

  /**
   * 显示支付对话框
   */
  private void showPayDialog() {
    // Runs on every click so the reused dialog's layout gets the current orderId and voucherNo.
    ensureLoadingDialog2();
    if (payDialog == null) {
      payDialog = DialogUtils.createBottomDialog(this, payWayLayout);
    }
    payDialog.show();
  }

  // 确保支付方式布局初始化
  private void ensureLoadingDialog2() {
    if (payWayLayout == null) {
      payWayLayout = new PayWayLineraLayout(context);
    }
    // voucherNo here is whatever the last bind or voucher selection left in the field.
    payWayLayout.setOrderId(getLoadingDialog(), orderId, voucherNo);
  }

  private void bindImageGrid() {
    // A missing or empty list hides the grid and leaves imgAdapter null.
    if (uploadInfos == null || uploadInfos.size() == 0) {
      imgGridView.setVisibility(View.GONE);
      return;
    }
    // updateStatusViews nulls imgAdapter before calling this, so a new adapter over the current
    // list is the usual path. The notify branch only runs if this is called again with an adapter
    // already set.
    if (imgAdapter == null) {
      imgAdapter = new RegiestFormImgAdapter(this, uploadInfos, uploadFormIv);
      imgGridView.setAdapter(imgAdapter);
    } else {
      imgAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 注册广播函数
   */
  private void registerReceiver() {
    // One receiver instance is kept so that unregisterReceiver removes the same object that was
    // registered.
    if (receiver == null) {
      receiver = new OrderDetailActivity$OrderDetailReceiver(this);
    }
    IntentFilter intentFilter = new IntentFilter();
    // 1000 is the top of the priority range apps may use for a filter, so ordered broadcasts reach
    // this receiver early.
    intentFilter.setPriority(1000);
    intentFilter.addAction(PushActions.ACTION_PUSH_MESSAGE);
    // 支付成功
    intentFilter.addAction("com.brabevel.client.paySuccess");
    // 订单评价成功
    intentFilter.addAction("com.brabevel.client.evaluate");
    intentFilter.addAction("com.brabevel.client.orderCancle");
    // Registration and removal both go through ReceiverController, paired in onCreate and
    // onDestroy.
    ReceiverController.regiestReceiver(receiver, intentFilter);
  }

  /**
   * 清理接收器
   */
  private void unregisterReceiver() {
    ReceiverController.unRegiestReceiver(receiver);
  }

  /**
   * Reached only through the confirm dialog for statuses other than "2". Status "2" opens the
   * cancel screen instead.
   */
  private void cancelOrder() {
    if (NetworkMonitor.isNetworkAvailable()) {
      if (!StringUtils.isBlankOrNull(orderId)) {
        loadingShow();
        // The loading indicator is shown first and OrderDetailCancelCallback handles the reply.
        // The remark sent is the empty string.
        new CancelOrderRequest(context, new OrderDetailCancelCallback(this)).execute(new CommonDynamicHttpBaseParameter(
            RequestParams.orderRemarkParams(orderId, emptyText)).build(), false);
      } else {
        YYToast.showNormalShortToast(R.string.order_detail_cancel_fail_prompt);
      }
    } else {
      YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
    }
  }

  /***
   * 完成就诊
   */
  private void completeOrder() {
    // Reached through confirmClick after the user confirms the complete-visit dialog.
    if (NetworkMonitor.isNetworkAvailable()) {
      if (!StringUtils.isBlankOrNull(orderId)) {
        loadingShow();
        // 完成就诊请求
        new SubmitRegiestFormRequest(context, new OrderCompleteCallback(this)).execute(new CommonDynamicHttpBaseParameter(
            RequestParams.orderQueryParams(orderId)).build(), false);
      } else {
        YYToast.showNormalShortToast(R.string.order_detail_complete_fail_prompt);
      }
    } else {
      YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
    }
  }

  /**
   * 订单详情数据初始化
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Order matters here. handleIntent sets orderId before the refresh, and ensureLoadingDialog
    // binds every view before initRefresh uses scrollView and before any callback can bind data.
    super.onCreate(savedInstanceState);
    context = this;
    Logger.debug(emptyText, "order Detail onCreate.....");
    setContentView(R.layout.activity_order_detail);
    handleIntent(getIntent());

    registerReceiver();

    ensureLoadingDialog();
    // 设置下拉刷新加载监听器
    initRefresh();
    // 加载订单详情
    refreshOrderDetail();
  }

  @Override
  protected void onDestroy() {
    // Also drops the login listener, which is registered only when rebooking needed a login.
    super.onDestroy();
    unregisterReceiver();
    LoginModel.unregisterUserStateListener(this);
  }

  @Override
  public void confirmClick(View v) {
    // The confirm dialog hands back the view it was opened for, so the button id decides whether
    // to complete or cancel.
    switch (v.getId()) {
      case R.id.id_order_detail_complete_bt: {
        completeOrder();
        break;
      }
      case R.id.id_order_detail_cancel_bt: {
        cancelOrder();
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void confirmClick(int clickedItemIndex) {
    // The index comes from the list dialog over sellerPhones, which onClick always sets to a
    // one-element array, so it is 0.
    CallHelper.dial(context, sellerPhones[clickedItemIndex]);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 代金券选择完成，更新支付信息
    if (AppConstants.modeOne == requestCode && Activity.RESULT_OK == resultCode) {
      orderId = data.getStringExtra(AppConstants.orderIdKey);
      voucherNo = data.getStringExtra(AppConstants.voucherNoKey);
      voucherMoney = data.getStringExtra(AppConstants.voucherPayMoneyKey);
      payMoneyTv.setText(voucherMoney);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.id_order_detail_back_view: {
        // 返回前收起软键盘
        DeviceUtils.hideKeyboard(getCurrentFocus());
        super.onBackPressed();
        break;
      }
      case R.id.id_order_detail_pay_bt: {
        // 读取支付须知对话框是否已显示，然后显示支付对话框
        payAttentionDialogShown = SharedPrefsUtils.getBoolean("isPayAttationDialogShow", false);
        showPayDialog();
        break;
      }
      case R.id.id_order_detail_complete_bt: {
        // 完成就诊按钮点击事件
        DialogUtils.showConfirmDialog(v, context, R.string.order_detail_dialog_title_prompt,
            R.string.order_detail_complete_status_prompt, this);
        break;
      }
      case R.id.id_order_detail_voucher_bt: {
        // 跳转选择代金券
        Logger.debug(emptyText, "------------orderDetail页面的代金券id--------------" + voucherNo);
        // The result of the picker comes back through onActivityResult.
        JumpHelper.jumpToVoucherForResult(this, emptyText, "2", orderId, voucherNo, order.getPrice());
        break;
      }
      case R.id.id_order_detail_rebook_bt:
        // 重新预约按钮点击事件
        // 友盟
        MobclickAgent.onEvent(context, "booking_rebook");

        // When bookSort equals choiceOneB, a DoctorBean copy is built from the order for direct
        // registration. Otherwise the doctor's detail page is opened.
        if (AppConstants.choiceOneB.equals(order.getBookSort())) {
          doctor = new DoctorBean();
          doctor.setDoctorId(order.getDoctorId());
          doctor.setName(order.getDoctorName());
          doctor.setHospitalId(order.getHospitalId());
          doctor.setHospitalName(order.getHospitalName());
          doctor.setFacultyId(order.getFacultyId());
          doctor.setFacultyName(order.getFacultyName());
          doctor.setPriceRange(order.getPriceRange());
          doctor.setFullGrade(order.getFullGrade());
          doctor.setAvatar(order.getAvatar());
          doctor.setBookSort(order.getBookSort());

          if (doctor != null) {
            // 未登录时先跳转登录，登录成功后再预约
            if (LoginModel.isLoggedIn()) {
              JumpHelper.jumpToRegistDetail(context, emptyText, doctor);
            } else {
              JumpHelper.jumpToLogin(context, emptyText);
              LoginModel.registerUserStateListener(this);
            }
          }
        } else {
          JumpHelper.jumpToDoctorDetail(context, emptyText, order.getDoctorId());
        }
        break;
      case R.id.id_order_detail_evaluate_bt: {
        // 友盟
        MobclickAgent.onEvent(context, "booking_toevaluate");
        // 去评价按钮点击事件
        JumpHelper.jumpToDoctorEvaluate(context, emptyText, order.getDoctorId(), orderId);
        // 刷新订单详情
        refreshOrderDetail();
        break;
      }
      case R.id.id_order_detail_cancel_bt: {
        // Status "2" opens the cancel screen with the timeout flag and tip. Any other status asks
        // for confirmation, then cancelOrder runs from confirmClick.
        if ("2".equals(order.getStatus())) {
          // 跳转取消订单界面
          JumpHelper.jumpToOrderCalcle(this, emptyText, orderId, order.getIsTimeOut(), order.getTimeOutTip());
        } else {
          // 取消订单
          DialogUtils.showConfirmDialog(v, context, R.string.order_detail_dialog_title_prompt,
              R.string.order_detail_cancel_order_no_pay_status_prompt, this);
        }
        break;
      }
      case R.id.id_evaluate_layout: {
        // Reads the comment's fields. The evaluation layout is only visible when a comment with
        // content exists.
        if (order != null) {
          JumpHelper.jumpToDoctorEvaluateDetail(this, emptyText, order.getAvatar(), doctorNameTv.getText().toString(),
              order.getFullGrade(), order.getHospitalFacultyFullName(), order.getComment().getTag(), order.getComment()
                  .getEffect(), order.getComment().getStar(), order.getComment().getContent());
        }
        break;
      }
      case R.id.id_order_seller_phone_tv:
      case R.id.id_order_call_phone_iv: {// 联系商家小图标点击事件
        // The list dialog shows this single number and reports the chosen index to
        // confirmClick(int).
        sellerPhones = new String[] { order.getSellerPhone() };
        DialogUtils.showListDialog(this, R.string.order_detail_phone_dialog_title, sellerPhones,
            this);
        break;
      }

      case R.id.id_order_detail_complain_bt: {
        // 申诉按钮点击事件
        DialogFactory.createComplainDialog(context, orderId, this);
        break;
      }

      default: {
        break;
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Logger.debug(emptyText, "onConfigurationChanged");
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position indexes uploadInfos, the same list the image adapter was built on.
    String imgPath = uploadInfos.get(position).getPath();
    if (!StringUtils.isBlankOrNull(imgPath)) {
      // The clicked cell's drawing cache supplies a bitmap that is passed to the viewer together
      // with the image path.
      view.setDrawingCacheEnabled(true);
      Bitmap bitmap = view.getDrawingCache();
      Log.i(emptyText, "img url:" + imgPath);
      DialogUtils.showBigImage(context, bitmap, imgPath);
    } else {
      YYToast.showNormalShortToast(R.string.order_detail_show_big_img_fail_prompt);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Logger.debug(emptyText, "order detail on new intent");
    // setIntent makes getIntent return the new intent. The order id is then re-read and a reload
    // is scheduled.
    setIntent(intent);
    handleIntent(intent);
    refreshOrderDetail();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 隐藏悬浮窗口
    CountdownFloatWindow.hideAlertView();
  }

  @Override
  public void onUserStateChange(int stateId) {
    // State 1 resumes the pending rebook with the stored doctor, and the listener is then removed
    // so it fires once.
    if (1 == stateId) {
      // 重新预约操作
      JumpHelper.jumpToRegistDetail(context, emptyText, doctor);
      LoginModel.unregisterUserStateListener(this);
    }
  }

  private void handleIntent(Intent intent) {
    if (intent != null) {
      // The params map is cast to HashMap<String, String>. When it is absent, orderId keeps its
      // previous value.
      HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra(AppConstants.intentParamsMapKey);
      if (params != null) {
        Logger.debug(emptyText, "map != null");
        orderId = params.get(AppConstants.orderIdKey);
      } else {
        Logger.debug(emptyText, "map == null");
      }
    }
  }

  @Override
  public void timeEndCallBack(int position) {
    // Called by the status prompt's countdown when a timer ends.
    refreshOrderDetail();
  }

  // 延迟刷新订单详情
  public void refreshOrderDetail() {
    // Posts OrderDetailRefreshRunnable after AppConstants.intervalLong on a Handler tied to the
    // calling thread's looper. A blank orderId schedules nothing.
    if (!StringUtils.isBlankOrNull(orderId)) {
      new Handler().postDelayed(new OrderDetailRefreshRunnable(this), AppConstants.intervalLong);
    }
  }

  @Override
  public void onConfirmClick(String content) {
    if (NetworkMonitor.isNetworkAvailable()) {
      // 申诉请求
      new ComplainRequest(context, new OrderComplainCallback(this))
          .execute(new CommonDynamicHttpBaseParameter(RequestParams.orderIdParams(orderId)).build());
    } else {
      YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
    }
  }

  private void initRefresh() {
    // Set a listener to be invoked when the list should be refreshed.
    scrollView.setOnRefreshListener(new OrderDetailPullRefreshListener(this));
    // Lets the user keep scrolling while a refresh runs. The listener's refresh is what reaches
    // loadDetail, which closes the spinner.
    scrollView.setScrollingWhileRefreshingEnabled(true);
  }

  /**
   * Binds every view field by id and attaches the click listeners. Any method touching these
   * fields needs this to have run first, which onCreate ensures before the first refresh.
   */
  private void ensureLoadingDialog() {

    // 地图
    mapGridView = (CustomHeightGridView) findViewById(R.id.id_order_map_gv);
    backView = (ImageView) findViewById(R.id.id_order_detail_back_view);
    backView.setOnClickListener(this);
    scrollView = (PullToRefreshScrollView) findViewById(R.id.id_order_detail_scroll_view);
    statusPromptLayout = (OrderStatusPromptLayout) findViewById(R.id.id_order_detail_status_prompt_layout);
    priceTv = (TextView) findViewById(R.id.id_order_detail_price_tv);

    payBt = (Button) findViewById(R.id.id_order_detail_pay_bt);
    payBt.setOnClickListener(this);
    cancelBt = (Button) findViewById(R.id.id_order_detail_cancel_bt);
    cancelBt.setOnClickListener(this);

    voucherBt = (Button) findViewById(R.id.id_order_detail_voucher_bt);
    voucherBt.setOnClickListener(this);

    completeBt = (Button) findViewById(R.id.id_order_detail_complete_bt);
    completeBt.setOnClickListener(this);
    rebookBt = (Button) findViewById(R.id.id_order_detail_rebook_bt);
    rebookBt.setOnClickListener(this);

    statusTv = (TextView) findViewById(R.id.id_order_detail_status_tv);
    avatarIv = (CircleImageView) findViewById(R.id.id_order_detail_avatar_iv);
    doctorNameTv = (TextView) findViewById(R.id.id_order_detail_doctor_name_tv);
    hospitalTv = (TextView) findViewById(R.id.id_order_detail_hospital_tv);
    dateTv = (TextView) findViewById(R.id.id_order_detail_date_tv);

    // sellerEt is cast to EditText but kept in a TextView field, so it is used here only through
    // setText.
    sellerEt = (EditText) findViewById(R.id.id_order_detail_seller_et);

    sellerPhoneTv = (TextView) findViewById(R.id.id_order_seller_phone_tv);
    sellerTelLayout = (LinearLayout) findViewById(R.id.id_order_detail_seller_tel_layout);
    callPhoneIv = (ImageView) findViewById(R.id.id_order_call_phone_iv);
    callPhoneIv.setOnClickListener(this);

    imgGridView = (CustomHeightGridView) findViewById(R.id.id_order_detail_img_gv);
    imgGridView.setOnItemClickListener(this);
    uploadFormIv = (ImageView) findViewById(R.id.id_order_detail_upload_form_iv);
    uploadFormIv.setOnClickListener(this);

    uploadLayout = (RelativeLayout) findViewById(R.id.id_order_detail_upload_layout);
    completeLayout = (LinearLayout) findViewById(R.id.id_order_detail_complete_layout);

    payMoneyLayout = (LinearLayout) findViewById(R.id.id_pay_money_layout);
    createTimeTv = (TextView) findViewById(R.id.id_order_detail_create_time_tv);
    completeTimeTv = (TextView) findViewById(R.id.id_order_detail_complete_time_tv);
    payMoneyTv = (TextView) findViewById(R.id.id_order_detail_pay_money_tv);

    userNameTv = (TextView) findViewById(R.id.id_order_user_name_tv);
    userPhoneTv = (TextView) findViewById(R.id.id_order_user_phone_tv);
    userDiseaseTv = (TextView) findViewById(R.id.id_order_user_disease_tv);
    userDiseaseLayout = (LinearLayout) findViewById(R.id.id_order_user_disease_view);
    representLayout = (LinearLayout) findViewById(R.id.id_order_represent_layout);

    payLayout = (RelativeLayout) findViewById(R.id.id_order_detail_pay_layout);
    orderNoTv = (TextView) findViewById(R.id.id_regist_order_number_tv);
    sellerMessageTv = (TextView) findViewById(R.id.id_order_detail_seller_meaasge_tv);

    complainLayout = (LinearLayout) findViewById(R.id.id_order_detail_complain_layout);
    complainBt = (Button) findViewById(R.id.id_order_detail_complain_bt);
    complainBt.setOnClickListener(this);
    complainSuccessTv = (TextView) findViewById(R.id.id_order_detail_complain_success_tv);
    evaluateLayout = (LinearLayout) findViewById(R.id.id_evaluate_layout);
    evaluateLayout.setOnClickListener(this);
    doctorEvaluateTv = (TextView) findViewById(R.id.id_doctor_evaluate_tv);
    doctorRatingBar = (RatingBar) findViewById(R.id.id_doctor_evaluate_start_rb);
    complainContentTv = (TextView) findViewById(R.id.id_order_complain_content_tv);

    evaluateBt = (Button) findViewById(R.id.id_order_detail_evaluate_bt);
    evaluateBt.setOnClickListener(this);

    btnLayout = (LinearLayout) findViewById(R.id.id_btn_layout);
  }
}
