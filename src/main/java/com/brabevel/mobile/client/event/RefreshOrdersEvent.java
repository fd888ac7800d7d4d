package com.brabevel.mobile.client.event;

/**
 * 刷新订单列表
 */
public class RefreshOrdersEvent {
}
