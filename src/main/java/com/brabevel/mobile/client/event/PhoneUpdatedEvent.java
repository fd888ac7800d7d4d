package com.brabevel.mobile.client.event;

/**
 * 保存的手机号已更新
 */
public class PhoneUpdatedEvent extends LoginNameChangedEvent {
}
