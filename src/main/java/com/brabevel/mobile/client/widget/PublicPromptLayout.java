/*
 * Fills a prompt area (image, message and one action button) for empty-data, load-failure and
 * no-network states, keyed by the string codes declared below. The static factories build a new
 * instance, optionally store a click callback, then call showContentByType, which sets the image
 * and text for a matching code. The button is always wired to onClick, but a tap only reaches the
 * caller when a callback was supplied, so views from the two-argument factory ignore taps.
 * showContentByType is public, so an existing view can later be switched to another code.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;

/**
 * @Description: 公共的提示界面 0:无网络 1：新订单 2:现金券 3:医生
 */
public class PublicPromptLayout extends LinearLayout implements View.OnClickListener {

	// 异常情况类型定义
	public static final String TYPE_NO_NET = "0";
	/**
	 * Codes are compared as whole strings in showContentByType, not as numbers, so "0.1" and
	 * "0.10" would be different codes. Each value must stay unique, or the switch will not compile
	 * because of duplicate case labels.
	 */
	public static final String TYPE_NO_NET_NORMAL = "0.1";
	public static final String TYPE_NEW_ORDER_NULL = "1.1";
	public static final String TYPE_NEW_ORDER_FAIL = "1.2";
	public static final String TYPE_MY_ORDER_NULL = "1.3";
	public static final String TYPE_MY_ORDER_FAIL = "1.4";
	public static final String TYPE_CASH_RECORD_NULL = "2.1";
	public static final String TYPE_CASH_RECORD_FAIL = "2.2";
	public static final String TYPE_DOCTOR_NULL = "3.1";
	public static final String TYPE_DOCTOR_FAIL = "3.2";
	public static final String TYPE_RECOMMEND_FRIEND_NULL = "4.1";//推荐给朋友 好友列表为空
	public static final String TYPE_RECOMMEND_FRIEND_FAIL = "4.2";//推荐给朋友 好友列表接口获取失败

	public static final String TYPE_BODYPART_NULL = "5.1";//获取部位的时候 返回数据为空
	public static final String TYPE_BODYPART_FAIL = "5.2";//获取部位的时候 接口获取失败
	/**
	 * Its position out of numeric order has no effect, since only the string value is matched.
	 */
	public static final String TYPE_NO_COLLECTION = "6.3";
	public static final String TYPE_SEARCH_NULL = "6.1";//搜索结果为0
	public static final String TYPE_SEARCH_FAIL = "6.2";//搜索 接口获取失败
	private Context mContext;

	private TextView mPromptTv;
	private ImageView mPromptIv;
	private Button mPrompBt;

	/**
	 * Null unless set by the three-argument factory; this class has no setter, so a view made
	 * directly through a constructor never forwards taps.
	 */
	private PublicPromptCallBackInf mCallBack;

	public PublicPromptLayout(Context context) {
		super(context);
		loadXml(context);
	}

	public PublicPromptLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadXml(context);
	}

	/**
	 * 根据全局静态变量type获取对应提示信息布局
	 * 
	 * @param context
	 * @param type
	 * @return
	 */
	public static PublicPromptLayout getPublicPrompViewByType(Context context,
			String type) {
		// Builds the view in code without XML attributes and applies the code before returning; no
		// click callback is set here.
		PublicPromptLayout p = new PublicPromptLayout(context);
		p.showContentByType(type);
		return p;
	}
	
	/**
	 * 根据全局静态变量type获取对应提示信息布局 带有点击事件
	 * 
	 * @param context
	 * @param type
	 * @return
	 */
	public static PublicPromptLayout getPublicPrompViewByType(Context context,
			String type, PublicPromptCallBackInf callBackInf) {
		PublicPromptLayout p = new PublicPromptLayout(context);
		// The callback is stored before the content is shown, although showContentByType does not
		// read it.
		p.mCallBack = callBackInf;
		p.showContentByType(type);
		return p;
	}

	private void initViews() {

		mPromptIv = (ImageView) findViewById(R.id.id_public_prompt_iv);
		mPromptTv = (TextView) findViewById(R.id.id_public_prompt_tv);

		mPrompBt = (Button) findViewById(R.id.id_public_prompt_operate_bt);
		// The layout's single button is wired once here; onClick decides whether a tap does
		// anything.
		mPrompBt.setOnClickListener(this);

	}

	private void loadXml(Context context) {
		mContext = context;
		inflate(mContext, R.layout.layout_public_prompt, this);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_public_prompt_operate_bt:
			// The tap is dropped when no callback was supplied.
			if (mCallBack != null) {
				mCallBack.callBack();
			}
			break;

		default:
			break;
		}

	}

	public void showContentByType(String type) {
		// A null type throws NullPointerException, as Java does for any switch on a null String.
		// An unknown code falls to default and leaves the image and text from the layout or from
		// an earlier call.
		switch (type) {
		case TYPE_NO_NET:
			mPromptIv.setImageResource(R.drawable.public_no_net);
			mPromptTv.setText(R.string.public_info_no_net_prompt);
			break;

		case TYPE_NO_NET_NORMAL:
			mPromptIv.setImageResource(R.drawable.public_no_net);
			mPromptTv.setText(R.string.public_info_no_net_normal_prompt);
			break;

		case TYPE_NEW_ORDER_NULL:
			mPromptIv.setImageResource(R.drawable.public_no_new_order);
			mPromptTv.setText(R.string.public_info_no_order_prompt);
			break;

		// The new-order, my-order and cash-record failure codes all show the same data-fail image
		// and text; only their no-data cases differ.
		case TYPE_NEW_ORDER_FAIL:
			mPromptIv.setImageResource(R.drawable.public_data_fail);
			mPromptTv.setText(R.string.public_info_get_data_fail_prompt);
			break;

		case TYPE_MY_ORDER_NULL:
			mPromptIv.setImageResource(R.drawable.public_no_cash_record);
			mPromptTv.setText(R.string.public_info_no_order_prompt);
			break;

		case TYPE_MY_ORDER_FAIL:
			mPromptIv.setImageResource(R.drawable.public_data_fail);
			mPromptTv.setText(R.string.public_info_get_data_fail_prompt);
			break;

		case TYPE_CASH_RECORD_NULL:
			mPromptIv.setImageResource(R.drawable.public_no_cash_record);
			mPromptTv.setText(R.string.public_info_no_cash_record_prompt);
			break;

		case TYPE_CASH_RECORD_FAIL:
			mPromptIv.setImageResource(R.drawable.public_data_fail);
			mPromptTv.setText(R.string.public_info_get_data_fail_prompt);
			break;

		case TYPE_DOCTOR_NULL:
			mPromptIv.setImageResource(R.drawable.public_no_cash_record);
			mPromptTv.setText(R.string.public_info_data_zero_prompt);
			break;
		case TYPE_DOCTOR_FAIL:
			mPromptIv.setImageResource(R.drawable.public_data_fail);
			mPromptTv.setText(R.string.public_info_get_data_fail_toast_prompt);
			break;
		case TYPE_RECOMMEND_FRIEND_NULL:
			mPromptIv.setImageResource(R.drawable.public_no_cash_record);
			mPromptTv.setText(R.string.recommend_friend_null_prompt);
			break;
		case TYPE_RECOMMEND_FRIEND_FAIL:
			mPromptIv.setImageResource(R.drawable.recommend_data_null);
			mPromptTv.setText(R.string.recommend_friend_fail_prompt);
			break;
		case TYPE_BODYPART_NULL:
			mPromptIv.setImageResource(R.drawable.public_no_cash_record);
			mPromptTv.setText(R.string.disease_getbody_part_data_null);			
			break;
		case TYPE_BODYPART_FAIL:
			mPromptIv.setImageResource(R.drawable.public_data_fail);
			mPromptTv.setText(R.string.disease_getbody_part_data_fail);			
			break;
		// Search failure reuses the body-part failure text but shows the search image.
		case TYPE_SEARCH_FAIL:
			mPromptIv.setImageResource(R.drawable.search_null);
			mPromptTv.setText(R.string.disease_getbody_part_data_fail);			
			break;
		case TYPE_SEARCH_NULL:
			mPromptIv.setImageResource(R.drawable.search_null);
			mPromptTv.setText(R.string.disease_search_data_null);			
			break;
		case TYPE_NO_COLLECTION:
			mPromptIv.setImageResource(R.drawable.public_no_new_order);
			mPromptTv.setText(R.string.collection_null);
			break;
		default:
			break;
		}
	}

	public interface PublicPromptCallBackInf {
		public void callBack();
	}

}
