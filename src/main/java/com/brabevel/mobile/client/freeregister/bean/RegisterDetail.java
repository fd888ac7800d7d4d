/*
 * Holds one registration's hospital name, faculty name, date and remark as plain strings with
 * getters and setters. No field is parsed or checked, so the date keeps whatever text form the
 * answer gives it.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * One of my free registrations.
 */
public class RegisterDetail extends YYHttpBaseModel {

	private String hospitalName;
	private String facultyName;
	private String date;
	private String remark;

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getFacultyName() {
		return facultyName;
	}

	public void setFacultyName(String facultyName) {
		this.facultyName = facultyName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
