/*
 * Holds a contact name and phone number as plain strings. It is Serializable, so it can be carried
 * where Java serialization is used, such as intent extras.
 */
package com.brabevel.mobile.client.hospital.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 联系电话
 */
public class PhoneBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String phone;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
}
