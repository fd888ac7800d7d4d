/*
 * Holds the order id and status that a push carries, as plain strings; PushBean.Txt refers to it
 * as its payloadContent.
 */
package com.brabevel.mobile.client.jpush;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 推送消息携带的订单
 */
public class PayLoadContentBean extends YYHttpBaseModel {
	private String orderId;
	private String status;

	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
}
