/*
 * Holds a department's detail as parsed from JSON.
 */
package com.brabevel.mobile.client.faculty.bean;

import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 科室详情
 */
public class FacultyDetailBean extends YYHttpBaseModel {
	/**
	 * Kept as a String rather than a number, exactly as it comes in the JSON.
	 */
	private String count;
	/**
	 * The department's specialities as a list of tags; FacultyItemBean keeps its specialities as
	 * one string instead.
	 */
	private List<TagBean> specialize;
	/**
	 * Doctors listed in this detail; null when the JSON omits the field.
	 */
	private List<DoctorBean> doctorList;

	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
	public List<TagBean> getSpecialize() { return specialize; }
	public void setSpecialize(List<TagBean> specialize) { this.specialize = specialize; }
	public List<DoctorBean> getDoctorList() { return doctorList; }
	public void setDoctorList(List<DoctorBean> doctorList) { this.doctorList = doctorList; }
}
