/*
 * Response payload that wraps a list of HospitalBean entries under the field name list.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 全部挂号医院
 */
public class HospitalAllBean extends YYHttpBaseModel {
	private List<HospitalBean> list;

	public List<HospitalBean> getList() { return list; }
	public void setList(List<HospitalBean> list) { this.list = list; }
}
