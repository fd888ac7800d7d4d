package com.brabevel.mobile.client.event;

/**
 * 关闭注册页面
 */
public class CloseRegiestEvent {
}
