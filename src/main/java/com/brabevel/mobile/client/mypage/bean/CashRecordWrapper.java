/*
 * Wraps a parsed response whose payload is one list of CashRecord entries, stored and returned as
 * the same list object.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 提现记录列表
 */
public class CashRecordWrapper extends YYHttpBaseModel {
	private List<CashRecord> list;

	public List<CashRecord> getList() { return list; }
	public void setList(List<CashRecord> list) { this.list = list; }
}
