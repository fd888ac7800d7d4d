package com.brabevel.mobile.client.wxapi.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 微信支付参数
 */
public class WXPayInfoBean extends YYHttpBaseModel {
	public String appid;
	public String partnerid;
	public String prepayid;
	public String noncestr;
	public String timestamp;
	public String packageValue;
	public String sign;
}
