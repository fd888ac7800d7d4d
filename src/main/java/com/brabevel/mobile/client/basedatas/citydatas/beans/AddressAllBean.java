/*
 * Wraps the whole region tree as a list of top-level AddressBean entries, which is null until set.
 */
package com.brabevel.mobile.client.basedatas.citydatas.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.ArrayList;

/**
 * 全部地区
 */
public class AddressAllBean extends YYHttpBaseModel {
	private ArrayList<AddressBean> list;

	public ArrayList<AddressBean> getList() { return list; }
	public void setList(ArrayList<AddressBean> list) { this.list = list; }
}
