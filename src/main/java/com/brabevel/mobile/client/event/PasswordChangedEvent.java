package com.brabevel.mobile.client.event;

/**
 * 找回密码成功，手机号随之更新
 */
public class PasswordChangedEvent extends PhoneUpdatedEvent {
}
