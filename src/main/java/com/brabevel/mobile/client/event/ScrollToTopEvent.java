package com.brabevel.mobile.client.event;

/**
 * 滚动回顶部；各底部tab重复点击的消息都是它的子类
 */
public class ScrollToTopEvent {
}
