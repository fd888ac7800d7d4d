package com.brabevel.mobile.client.event;

/**
 * 登录成功，注册页面随之关闭
 */
public class LoginSuccessEvent extends CloseRegiestEvent {
}
