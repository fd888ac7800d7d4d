/*
 * Holds a top-level department with its list of sub-departments, as parsed from JSON. It is
 * Serializable together with the FacultyItemBean entries inside it.
 */
package com.brabevel.mobile.client.faculty.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 一级科室及其下级科室
 */
public class FacultyMainTypeBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed at 1L so serialized instances remain readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String facultyId;
	private String facultyName;
	/**
	 * Null when the JSON has no sub-departments.
	 */
	private List<FacultyItemBean> subFaculty;

	public String getFacultyId() { return facultyId; }
	public void setFacultyId(String facultyId) { this.facultyId = facultyId; }
	public String getFacultyName() { return facultyName; }
	public void setFacultyName(String facultyName) { this.facultyName = facultyName; }
	public List<FacultyItemBean> getSubFaculty() { return subFaculty; }
	public void setSubFaculty(List<FacultyItemBean> subFaculty) { this.subFaculty = subFaculty; }
}
