/*
 * Shows a countdown for an order, refreshed once a second by a Handler message that reschedules
 * itself. startRemindTime checks the order, and when it qualifies, stores the order, list position
 * and callback; startTimer then shows the first value and queues the first tick. Each tick
 * re-reads the order's remind time instead of counting down itself. When that value is no longer
 * positive, the tick stops rescheduling and reports the position to the callback. The view's tag
 * picks which TextView of the inflated layout shows the time.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.utils.TimeUtils;

/**
 * @Description: 定时器控件
 */
public class RemindTimeLayout extends LinearLayout {
	
	private Context mContext;
	TextView mTimeTv;
	
	private String mTag;
	DocOrder mOrder;
	int mPosition;
	int mRemindTime;
	RemindTimeCallBackInf mTimeCallBack;
	
	private final int MSG_REMIND_TIME = 0;
	private final String COLOR_FFFFFF_TAG = "1";
	private final String COLOR_46D9C2_TAG = "2";
	private final String COLOR_DAOJISHI_TAG = "3";
	
	Handler mHandler;
	
	
	public RemindTimeLayout(Context context) {
		super(context);
		loadXml(context);
	}
	public RemindTimeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadXml(context);
	}
	
	private void initViews(){
		// The tag comes from XML through the two-argument super constructor. With no tag or an
		// unknown one, mTimeTv stays null and setEndTime does nothing.
		mTag = (String) getTag();
		if(COLOR_46D9C2_TAG.equals(mTag)){
			mTimeTv = (TextView) findViewById(R.id.id_remind_time_tv);
			Drawable left_draw_time = getResources().getDrawable(R.drawable.ic_time_red);
			// setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to
			// its minimum size first.
			left_draw_time.setBounds(0, 0, left_draw_time.getMinimumWidth(), left_draw_time.getMinimumHeight());
			mTimeTv.setCompoundDrawables(left_draw_time, null, null, null);
		}else if(COLOR_FFFFFF_TAG.equals(mTag)){
			mTimeTv = (TextView) findViewById(R.id.id_remind_time_detail_tv);
			Drawable left_draw_time = getResources().getDrawable(R.drawable.ic_time_red_big);
			left_draw_time.setBounds(0, 0, left_draw_time.getMinimumWidth(), left_draw_time.getMinimumHeight());
			mTimeTv.setCompoundDrawables(left_draw_time, null, null, null);
		}else if(COLOR_DAOJISHI_TAG.equals(mTag)){
			mTimeTv = (TextView) findViewById(R.id.id_remind_time_daojishi_tv);
		}
	}
	
	private void loadXml(Context context){
		mContext = context;
		inflate(mContext, R.layout.layout_remind_time, this);
		initViews();
		
		// The Handler is bound to the Looper of the thread that builds the view, so every tick
		// runs on that thread.
		mHandler = new Handler(){
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				switch (msg.what) {
				case MSG_REMIND_TIME:
					//计时
					mRemindTime = Integer.valueOf(mOrder.getRemindTime());
					if(mRemindTime > 0){
						mTimeTv.setText(TimeUtils.formatDuration(mRemindTime));
						mHandler.sendEmptyMessageDelayed(MSG_REMIND_TIME, 1000);
					}else{
						// Reached at most once per run, because no further message is queued after
						// it, so the callback fires a single time.
						if(mTimeCallBack != null){
							mTimeCallBack.timeEndCallBack(mPosition);
						}
					}
					break;

				default:
					break;
				}
			}
		};
	}
	
	private void startTimer(){
		// Any pending tick is cleared first, so two message chains never run at once.
		endTimer();
		mTimeTv.setText(TimeUtils.formatDuration(Integer.valueOf(mOrder.getRemindTime())));
		mHandler.sendEmptyMessageDelayed(MSG_REMIND_TIME, 1000);
	}
	
	public void endTimer(){
		mHandler.removeMessages(MSG_REMIND_TIME);
	}
	
	/**
	 * 显示组件，状态不为0时显示预约截止时间
	 * @param order
	 */
	public void setEndTime(DocOrder order){
		if(mTimeTv != null && order != null){
			this.setVisibility(View.VISIBLE);
			if(!"0".equals(order.getStatus())){
				mTimeTv.setText(order.getBookEndTime());
			}
			
		}
	}
	/**
	 * 开始计时
	 */
	public void startRemindTime(DocOrder order, int position, RemindTimeCallBackInf timeCallBack){
		try {
			endTimer();
			// order is checked for null first, so the parse is skipped when it is null. A remind
			// time of 0, or a status other than "0"/"1", hides the view instead of starting it.
			if(order == null || Integer.valueOf(order.getRemindTime()) == 0 ||
					(!"0".equals(order.getStatus()) && !"1".equals(order.getStatus()))){
				this.setVisibility(View.GONE);
			}else{
				// These fields are stored before startTimer runs, because startTimer reads mOrder.
				mOrder = order;
				mTimeCallBack = timeCallBack;
				mPosition = position;
				this.setVisibility(View.VISIBLE);
				startTimer();
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			this.setVisibility(View.GONE);
		}
	}

	public interface RemindTimeCallBackInf {
		public void timeEndCallBack(int position);
	}

}
