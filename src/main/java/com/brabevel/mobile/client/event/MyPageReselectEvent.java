package com.brabevel.mobile.client.event;

/**
 * 我的tab重复点击
 */
public class MyPageReselectEvent extends ScrollToTopEvent {
}
