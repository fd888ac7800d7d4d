package com.brabevel.mobile.client.event;

/**
 * 首页tab重复点击
 */
public class HomePageReselectEvent extends ScrollToTopEvent {
}
