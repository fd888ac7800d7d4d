/*
 * Response payload that wraps an ArrayList of OfficeBean entries under the field name list.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.ArrayList;

/**
 * 全部科室
 */
public class OfficeAllBean extends YYHttpBaseModel {
	private ArrayList<OfficeBean> list;

	public ArrayList<OfficeBean> getList() { return list; }
	public void setList(ArrayList<OfficeBean> list) { this.list = list; }
}
