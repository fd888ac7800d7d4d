package com.brabevel.mobile.client.homepage;

/**
 * 底部导航HomePage页面tab选中消息
 */
public class HomePageTabSelectedEvent {
}
