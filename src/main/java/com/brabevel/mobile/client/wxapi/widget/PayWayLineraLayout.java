/*
 * A vertical white panel of two tappable payment options. setOrderId must be called first with the
 * loading dialog, order id and voucher. The first option hands the order to PayUtil. The second
 * shows the dialog and requests pay parameters for the order and voucher; on a successful response
 * it copies them into a PayReq and sends it through the WeChat API.
 */
package com.brabevel.mobile.client.wxapi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.alipay.PayUtil;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.HttpParamUtils;
import com.brabevel.mobile.client.wxapi.bean.WXPayInfoBean;
import com.brabevel.mobile.client.wxapi.http.GetWXPayInfoRequest;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 订单支付方式面板：支付宝支付交给 PayUtil；微信支付先向服务器取预支付信息（booking/pay），再发给微信。
 */
public class PayWayLineraLayout extends LinearLayout implements View.OnClickListener {

    private Dialog mLoadingDialog;
    private String mOrderId;
    private String mVoucherNo;
    /**
     * Kept to tell the options apart in onClick; any other clicked view is treated as WeChat pay.
     */
    private final TextView mAliPayTv;

    public PayWayLineraLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        mAliPayTv = addWay("支付宝支付");
        addWay("微信支付");
    }

    private TextView addWay(String name) {
        TextView tv = new TextView(getContext());
        tv.setText(name);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // 16 dp padding on every side, e.g. 32 px at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setOnClickListener(this);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Must run before any click: onClick uses the dialog without a null check, and both paths read
     * the order id.
     */
    public void setOrderId(Dialog loadingDialog, String orderId, String voucherNo) {
        mLoadingDialog = loadingDialog;
        mOrderId = orderId;
        mVoucherNo = voucherNo;
    }

    @Override
    public void onClick(View v) {
        if (v == mAliPayTv) {
            new PayUtil(getContext(), mOrderId).getPayResult();
            return;
        }
        // Shown before the request and dismissed first thing in the callback, on success and
        // failure alike.
        mLoadingDialog.show();
        new GetWXPayInfoRequest(getContext(), new TaskCallBack() {

            @SuppressWarnings("unchecked")
            @Override
            public void callback(int result, String percent, String filePath, Object obj) {
                mLoadingDialog.dismiss();
                // Data is used only when result is 0 and obj is a CommonResponse; otherwise, or
                // when the response has no data, the failure toast is shown.
                WXPayInfoBean info = result == 0 && obj instanceof CommonResponse
                        ? ((CommonResponse<WXPayInfoBean>) obj).getData() : null;
                if (info == null) {
                    YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
                    return;
                }
                PayReq req = new PayReq();
                req.appId = info.appid;
                req.partnerId = info.partnerid;
                req.prepayId = info.prepayid;
                req.nonceStr = info.noncestr;
                req.timeStamp = info.timestamp;
                req.packageValue = info.packageValue;
                req.sign = info.sign;
                // Created and registered with the app id from the server response, so that id is
                // the one registered before sendReq.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), info.appid, true);
                api.registerApp(info.appid);
                api.sendReq(req);
            }
        }).execute(new CommonDynamicHttpBaseParameter(HttpParamUtils.getWXPayInfoParamMap(mOrderId, mVoucherNo))
                .combineParamsInJson(), false);
    }
}
