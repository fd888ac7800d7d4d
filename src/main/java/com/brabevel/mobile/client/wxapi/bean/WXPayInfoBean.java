/*
 * Pay parameters parsed from the server's JSON; PayWayLineraLayout copies each field into a WeChat
 * PayReq.
 */
package com.brabevel.mobile.client.wxapi.bean;

import com.alibaba.fastjson.annotation.JSONField;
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
	/**
	 * Maps the JSON key "package", a Java keyword, onto this field.
	 */
	@JSONField(name = "package")
	public String packageValue;
	public String sign;
}
