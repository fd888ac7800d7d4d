/*
 * Shows an order's status as a title line, a note line and an embedded countdown, all inflated
 * from one layout in either constructor. setOrderStatus picks the texts by matching the order's
 * status string against fixed codes. For codes "0" and "1" it also makes the RemindTimeLayout
 * visible and hands it the order and callback, and that view then runs its own countdown. Other
 * branches hide the timer or leave it as it was, so the final state depends on the branch taken
 * and on what earlier calls set.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.ChannelUtils;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.util.StringUtils;

/**
 * @Description: 订单状态说明 同时计时界面
 */
public class OrderStatusPromptLayout extends LinearLayout {
	
	/**
	 * Kept from construction and used to read and format string resources.
	 */
	private Context mContext;
	
	private TextView mTitleTv;
	private TextView mNoteTv;
	private RemindTimeLayout mRemindTimerLayout;

	public OrderStatusPromptLayout(Context context) {
		super(context);
		loadXml(context);
	}

	public OrderStatusPromptLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadXml(context);
	}
	
	private void initViews(){
		mTitleTv = (TextView) findViewById(R.id.order_status_prompt_tv);
		mNoteTv = (TextView) findViewById(R.id.order_note_prompt_tv);
		mRemindTimerLayout = (RemindTimeLayout) findViewById(R.id.order_timer_layout);
	}
	
	private void loadXml(Context context){
		mContext = context;
		// Inflation must come first, because initViews looks up children of the inflated layout;
		// run in the other order, every view field would be null.
		inflate(mContext, R.layout.order_status_prompt_layout, this);
		initViews();
	}
	/**
	 * 如果endTime为空则不显示组件
	 * @param endTime
	 */
	private void setEndTime(String endTime){
		// A blank or null end time hides the note; otherwise the end time string fills the
		// placeholder of the note's format resource.
		if(StringUtils.isBlankOrNull(endTime)){
			mNoteTv.setVisibility(View.GONE);
		}else{
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(String.format(mContext.getResources().getString(R.string.order_detail_status_end_time_note), endTime));
		}
	}
	/**
	 * 改变订单状态文字
	 * @param order
	 */
	public void setOrderStatus(DocOrder order, RemindTimeLayout.RemindTimeCallBackInf timeCallBack){
		// order must not be null. Its status is matched as an exact string, so a code that is not
		// listed below changes no view at all.
		String status = order.getStatus();
		if("0".equals(status)){
			mTitleTv.setText(R.string.order_detail_status_wait_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_status_wait_note);
			mRemindTimerLayout.setVisibility(View.VISIBLE);
			// Position 0 is passed because this view shows a single order. The timer may still
			// hide itself if the remaining time is 0 or cannot be parsed.
			mRemindTimerLayout.startRemindTime(order, 0, timeCallBack);
		}else if("1".equals(status)){
			mTitleTv.setText(R.string.order_detail_status_my_order_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_status_my_order_note);
			mRemindTimerLayout.setVisibility(View.VISIBLE);
			mRemindTimerLayout.startRemindTime(order, 0,timeCallBack);
		}else if("2".equals(status)){
			// The title's format string receives the amount from ChannelUtils.getPayAmount,
			// computed from the order price and the voucher money.
			mTitleTv.setText(String.format(mContext.getString(R.string.order_detail_status_has_pay_title),ChannelUtils.getPayAmount(order.getPrice(), order.getVoucherMoney())));
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_status_has_pay_note);
			mRemindTimerLayout.setVisibility(View.GONE);
		}else if("3".equals(status)){
			// This branch and the ones through "5"/"8" set the note text without touching its
			// visibility, so the note keeps whatever visibility it already has.
			mTitleTv.setText(R.string.order_detail_status_has_regiest_title);
			mNoteTv.setText(R.string.order_detail_status_has_regiest_note);
			mRemindTimerLayout.setVisibility(View.GONE);
		}else if("4".equals(status)){
			mTitleTv.setText(R.string.order_detail_status_complete_title);
			mNoteTv.setText(R.string.order_detail_status_complete_note);
			mRemindTimerLayout.setVisibility(View.GONE);
		}else if("6".equals(status)){
			mTitleTv.setText(R.string.order_detail_status_accept_title);
			mNoteTv.setText(R.string.order_detail_note_accept_title);
			mRemindTimerLayout.setVisibility(View.GONE);
		}else if("7".equals(status)){
			mTitleTv.setText(R.string.order_detail_status_expire_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_status_expire_note);
			mRemindTimerLayout.setVisibility(View.GONE);
		}else if("5".equals(status) || "8".equals(status)){
			mTitleTv.setText(R.string.order_detail_status_cancel_title);
			mNoteTv.setText(R.string.order_detail_status_cancel_note);
			mRemindTimerLayout.setVisibility(View.GONE);
		}else if("9".equals(status)){
			// The refund branches ("9", "12", "13", "14", "15") do not touch the timer, which
			// keeps its current visibility.
			mTitleTv.setText(R.string.order_detail_refund_apply_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_refund_apply_note);
		}else if("12".equals(status)){
			mTitleTv.setText(R.string.order_detail_refund_apply_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_refund_apply_return_aplying);
		}else if("13".equals(status)){
			mTitleTv.setText(R.string.order_detail_refund_accept_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_refund_apply_note);
		}else if("14".equals(status)){
			mTitleTv.setText(R.string.order_detail_refund_success_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_refund_success_note);
		}else if("15".equals(status)){
			mTitleTv.setText(R.string.order_detail_refund_complain_title);
			mNoteTv.setVisibility(View.VISIBLE);
			mNoteTv.setText(R.string.order_detail_refund_complain_note);
		}
	}
	
	
	

}
