/*
 * Wraps a list of HospitalInformationBean entries from the hospital package, with a plain getter
 * and setter and no null handling.
 */
package com.brabevel.mobile.client.homepage.bean;

import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 附近医院列表
 */
public class NearbyHospitalAllBean extends YYHttpBaseModel {
	private List<HospitalInformationBean> list;

	public List<HospitalInformationBean> getList() { return list; }
	public void setList(List<HospitalInformationBean> list) { this.list = list; }
}
