/*
 * Response payload that wraps a list of DrugStoreBean entries under the field name list.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 附近药店列表
 */
public class DrugStoreMainBean extends YYHttpBaseModel {
	private List<DrugStoreBean> list;

	public List<DrugStoreBean> getList() { return list; }
	public void setList(List<DrugStoreBean> list) { this.list = list; }
}
