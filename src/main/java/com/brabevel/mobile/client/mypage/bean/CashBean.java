/*
 * Response model carrying an account id and its total and available amounts, all kept as strings,
 * with plain getters and setters on top of YYHttpBaseModel.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

public class CashBean extends YYHttpBaseModel {

	private String total;
	private String available;
	private String accountId;
	public String getAccountId() {
		return accountId;
	}
	public String getAvailable() {
		return available;
	}
	public String getTotal() {
		return total;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setAvailable(String available) {
		this.available = available;
	}
	public void setTotal(String total) {
		this.total = total;
	}
}
