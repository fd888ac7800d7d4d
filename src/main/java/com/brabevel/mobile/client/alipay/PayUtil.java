/*
 * Runs the payment flow for one order. getPayResult checks the network, fetches the payment string
 * through GetPayInfoRequest, then starts a background thread that calls the Alipay PayTask. The
 * raw pay result is posted as a message to mHandler, which parses it with PayResult and shows a
 * toast for the status. The request callback, the pay thread and the handler share context and the
 * payInfo field.
 */
package com.brabevel.mobile.client.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.HttpParamUtils;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

public class PayUtil {
	Context context;
	String orderId;
	String payInfo;

	/**
	 * con must be an Activity, because the pay thread casts it for PayTask; any other Context
	 * throws a ClassCastException on that thread.
	 */
	public PayUtil(Context con, String id) {
		context = con;
		orderId = id;
	}

	private static final int SDK_PAY_FLAG = 1;

	private static final int SDK_CHECK_FLAG = 2;

	public void getPayResult() {
		if (NetworkMonitor.isNetworkAvailable()) {
			(new GetPayInfoRequest(context,
					new TaskCallBack() {

						@SuppressWarnings("unchecked")
						@Override
						public void callback(int result, String percent,
								String filePath, Object obj) {
							// A non-zero result counts as a failed request. If the result is 0 but
							// obj is not a CommonResponse, nothing is shown.
							if (result == 0) {
								if (obj != null && obj instanceof CommonResponse) {
									CommonResponse<String> info = (CommonResponse<String>) obj;
									String bean = info.getData();
									if (bean != null) {
										payInfo = bean;
										Log.i("payInfo", payInfo);
										// The pay call runs on its own thread and reports back
										// only through mHandler; it never touches the UI directly.
										Runnable payRunnable = new Runnable() {

											@Override
											public void run() {
												PayTask alipay = new PayTask(
														(Activity) context);
												String result = alipay
														.pay(payInfo);

												Message msg = new Message();
												msg.what = SDK_PAY_FLAG;
												msg.obj = result;
												mHandler.sendMessage(msg);
											}
										};

										Thread payThread = new Thread(payRunnable);
										payThread.start();
									} else {
										YYToast.showNormalShortToast(R.string.order_detail_call_alipay_fail_prompt);
									}
								}
							} else {
								// Uses the server's message when equalsNull reports it present,
								// and otherwise falls back to the generic payment-failed string.
								String errorMsg = null;
								if (obj != null && obj instanceof CommonResponse) {
									CommonResponse<LoginBean> info = (CommonResponse<LoginBean>) obj;
									errorMsg = info.getMsg();
								}
								if(!StringUtils.equalsNull(errorMsg)){
									YYToast.showNormalShortToast(errorMsg);
								}else{
									YYToast.showNormalShortToast(R.string.order_detail_call_alipay_fail_prompt);
								}
							}
						}
					})).execute(
					new CommonDynamicHttpBaseParameter(
							HttpParamUtils
									.getPayInfoParamMap(orderId))
							.combineParamsInJson(), false);
		} else {
			YYToast.showShortToast(R.string.public_info_no_net_normal_prompt);
		}
	}

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that constructs
	 * PayUtil, so that thread needs a looper for pay results to be delivered.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();// 同步返回的信息
				String resultStatus = payResult.getResultStatus();
				// resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT)
							.show();
				} else {
					// 其他值均判断为支付失败
					Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
						.show();
				break;
			}
			default:
				break;
			}
		};
	};
}
