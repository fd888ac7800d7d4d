/*
 * Response payload for a list of doctors, which can also carry the hospital and the faculty entry
 * that come with them. NearByDoctorActivity keeps its last response typed with this class.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.client.faculty.bean.FacultyItemBean;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 医生列表，附医院与科室信息
 */
public class DoctorAllBean extends YYHttpBaseModel {
	private List<DoctorBean> list;
	private HospitalInformationBean hospital;
	private FacultyItemBean faculty;

	public List<DoctorBean> getList() { return list; }
	public void setList(List<DoctorBean> list) { this.list = list; }
	public HospitalInformationBean getHospital() { return hospital; }
	public void setHospital(HospitalInformationBean hospital) { this.hospital = hospital; }
	public FacultyItemBean getFaculty() { return faculty; }
	public void setFaculty(FacultyItemBean faculty) { this.faculty = faculty; }
}
