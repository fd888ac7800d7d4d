/*
 * Holds one voucher as parsed: number, amount, status, an expired field and an expiry date, each a
 * string.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 代金券（status 1可用）
 */
public class VoucherBean extends YYHttpBaseModel {
	private String voucherNo;
	private String money;
	/**
	 * Status is text, so callers compare it as a string, for example "1", rather than as a number.
	 */
	private String status;
	/**
	 * Expired and expiredDate are two separate fields and nothing here keeps them consistent.
	 */
	private String expired;
	private String expiredDate;

	public String getVoucherNo() { return voucherNo; }
	public void setVoucherNo(String voucherNo) { this.voucherNo = voucherNo; }
	public String getMoney() { return money; }
	public void setMoney(String money) { this.money = money; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getExpired() { return expired; }
	public void setExpired(String expired) { this.expired = expired; }
	public String getExpiredDate() { return expiredDate; }
	public void setExpiredDate(String expiredDate) { this.expiredDate = expiredDate; }
}
