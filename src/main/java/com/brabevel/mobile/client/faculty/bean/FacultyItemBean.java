/*
 * Holds one department entry as parsed from JSON. It is Serializable, so it can travel between
 * components.
 */
package com.brabevel.mobile.client.faculty.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 科室
 */
public class FacultyItemBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed at 1L, so instances serialized earlier still deserialize after fields change, as long
	 * as the field types remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String facultyId;
	private String facultyName;
	/**
	 * A String, not a number, so any arithmetic on it needs parsing first.
	 */
	private String doctorCount;
	private String city;
	private String hospitalName;
	/**
	 * One string here, whereas FacultyDetailBean keeps specialities as a list of TagBean.
	 */
	private String specialize;

	public String getFacultyId() { return facultyId; }
	public void setFacultyId(String facultyId) { this.facultyId = facultyId; }
	public String getFacultyName() { return facultyName; }
	public void setFacultyName(String facultyName) { this.facultyName = facultyName; }
	public String getDoctorCount() { return doctorCount; }
	public void setDoctorCount(String doctorCount) { this.doctorCount = doctorCount; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getHospitalName() { return hospitalName; }
	public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
	public String getSpecialize() { return specialize; }
	public void setSpecialize(String specialize) { this.specialize = specialize; }
}
