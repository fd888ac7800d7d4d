/*
 * Reads a response whose data is one plain string, the price after a voucher, through its own data
 * field.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 使用代金券后的价格，data直接为字符串
 */
public class VoucherPriceBean extends YYBaseBean<YYHttpBaseModel> {
	private String data;

	public String getData() { return data; }
	public void setData(String data) { this.data = data; }
}
