/*
 * Holds one recommended friend entry as two parsed strings: the phone number and the
 * recommendation date, kept as text exactly as received.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 我推荐的好友
 */
public class RecommendFriendBean extends YYHttpBaseModel {
	private String phone;
	private String recommDate;

	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getRecommDate() { return recommDate; }
	public void setRecommDate(String recommDate) { this.recommDate = recommDate; }
}
