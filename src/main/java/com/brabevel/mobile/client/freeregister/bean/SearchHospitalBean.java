/*
 * Wraps a list of HosipitalListBean rows, the same type SelectDateActivity receives for a chosen
 * hospital.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;
import java.util.List;

/**
 * One page of hospitals.
 */
public class SearchHospitalBean extends YYHttpBaseModel {

	private List<HosipitalListBean> list;

	public List<HosipitalListBean> getList() {
		return list;
	}

	public void setList(List<HosipitalListBean> list) {
		this.list = list;
	}
}
