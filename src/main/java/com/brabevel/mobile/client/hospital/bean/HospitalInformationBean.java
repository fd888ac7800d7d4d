/*
 * Holds one hospital's details as fastjson binds them from the hospital-info response: identity,
 * grade, address, phone list, doctor and bookable-faculty counts, city, distance, satisfaction and
 * faculty groups. Every scalar value is kept as a String, counts and distance included, so callers
 * parse numbers themselves. Because the class is Serializable, instances can be passed through an
 * Android Bundle or Intent.
 */
package com.brabevel.mobile.client.hospital.bean;

import com.brabevel.mobile.client.faculty.bean.FacultyMainTypeBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

public class HospitalInformationBean extends YYHttpBaseModel implements Serializable {

	/**
	 * A fixed value lets instances serialized with this field layout be read back after unrelated
	 * code changes.
	 */
	private static final long serialVersionUID = 6159579403681782421L;

	private String hospitalId;
	private String hospitalName;
	private String grade;
	
public String getAddress() {
		return address;
	}
	public String getBookableFacultyCount() {
		return bookableFacultyCount;
	}
	public String getCity() {
		return city;
	}
	public String getDistance() {
		return distance;
	}
	public String getDoctorCount() {
		return doctorCount;
	}
	public String getDoctorNo() {
		return doctorNo;
	}
	/**
	 * Each FacultyMainTypeBean carries its sub-faculties through getSubFaculty().
	 * FaultyTabFragment reads one such bean from its arguments under the key facultyList.
	 */
	public List<FacultyMainTypeBean> getFacultyList() {
		return facultyList;
	}
	public String getFullGrade() {
		return fullGrade;
	}
	public String getGrade() {
		return grade;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public List<PhoneBean> getPhone() {
		return phone;
	}
	/**
	 * Keep the spelling as it is. fastjson matches JSON keys to getter and setter names, so
	 * renaming this pair would stop the value from binding.
	 */
	public String getStatisfaction() {
		return statisfaction;
	}
	private String address;			//详细地址
	private List<PhoneBean> phone;
	private String doctorCount;		//医师总数
	private String bookableFacultyCount;
	private String city;			//城市
	private String distance;		//距离
	private String statisfaction;	//满意率
	private String doctorNo;
	private String fullGrade;
	
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBookableFacultyCount(String bookableFacultyCount) {
		this.bookableFacultyCount = bookableFacultyCount;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setDoctorCount(String doctorCount) {
		this.doctorCount = doctorCount;
	}
	public void setDoctorNo(String doctorNo) {
		this.doctorNo = doctorNo;
	}
	public void setFacultyList(List<FacultyMainTypeBean> facultyList) {
		this.facultyList = facultyList;
	}
	public void setFullGrade(String fullGrade) {
		this.fullGrade = fullGrade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setPhone(List<PhoneBean> phone) {
		this.phone = phone;
	}
	public void setStatisfaction(String statisfaction) {
		this.statisfaction = statisfaction;
	}
	private List<FacultyMainTypeBean> facultyList;

	/**
	 * Only id, name, grade, address, phone and faculty list are printed. Counts, city, distance,
	 * satisfaction, doctorNo and fullGrade are left out.
	 */
	@Override
	public String toString() {
		return "HospitalInformationBean [hospitalId=" + hospitalId
				+ ", hospitalName=" + hospitalName + ", grade=" + grade
				+ ", address=" + address + ", phone=" + phone
				+ ", facultyList=" + facultyList + "]";
	}
	
}
