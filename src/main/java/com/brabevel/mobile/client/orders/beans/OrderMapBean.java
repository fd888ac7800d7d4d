/*
 * Holds one step of the order status chart as an immutable pair of icon type and label text, both
 * fixed by the constructor.
 */
package com.brabevel.mobile.client.orders.beans;

/**
 * 订单状态流程图的一步：图标类型与文字
 */
public class OrderMapBean {
	private String type;
	private String text;

	public OrderMapBean(String type, String text) {
		this.type = type;
		this.text = text;
	}

	public String getType() { return type; }
	public String getText() { return text; }
}
