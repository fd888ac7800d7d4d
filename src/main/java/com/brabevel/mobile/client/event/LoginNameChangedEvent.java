package com.brabevel.mobile.client.event;

/**
 * 登录名（手机号）改变，登录页重新读取
 */
public class LoginNameChangedEvent {
}
