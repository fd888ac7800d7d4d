/*
 * Holds one result row of a search or ranking list, where a single class covers region, hospital,
 * doctor, department and disease rows. Each kind fills only the fields it needs and leaves the
 * rest null. Every value, including counts and the booking flag, is a String, so any caller that
 * compares or does arithmetic has to parse it first and handle null or non-numeric text. The class
 * is Serializable so a row can travel in an Intent extra or a saved Bundle, and plain
 * getter/setter pairs expose each field.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 搜索/排行结果项（地区、医院、医生、科室、疾病）
 */
public class SearchItemBean extends YYHttpBaseModel implements Serializable {
	/**
	 * A fixed version id keeps serialized rows readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tells which of the row kinds this entry is; the other fields are read according to it.
	 */
	private String type;
	private String id;
	private String name;
	private String hospitalId;
	private String hospitalName;
	private String grade;
	private String city;
	/**
	 * Both counts are text; parse them before doing any arithmetic.
	 */
	private String doctorCount;
	private String hospitalCount;
	/**
	 * Spelled as it stands in the accessors below, so renaming it would change the getter and
	 * setter names too.
	 */
	private String statisfaction;
	private String featureFaculty;
	private String doctorId;
	private String avatar;
	private String fullGrade;
	private String facultyId;
	private String facultyName;
	private String specialize;
	/**
	 * A flag kept as a string; compare it as text or parse it, never cast it.
	 */
	private String isBookable;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getHospitalId() { return hospitalId; }
	public void setHospitalId(String hospitalId) { this.hospitalId = hospitalId; }
	public String getHospitalName() { return hospitalName; }
	public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
	public String getGrade() { return grade; }
	public void setGrade(String grade) { this.grade = grade; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getDoctorCount() { return doctorCount; }
	public void setDoctorCount(String doctorCount) { this.doctorCount = doctorCount; }
	public String getHospitalCount() { return hospitalCount; }
	public void setHospitalCount(String hospitalCount) { this.hospitalCount = hospitalCount; }
	public String getStatisfaction() { return statisfaction; }
	public void setStatisfaction(String statisfaction) { this.statisfaction = statisfaction; }
	public String getFeatureFaculty() { return featureFaculty; }
	public void setFeatureFaculty(String featureFaculty) { this.featureFaculty = featureFaculty; }
	public String getDoctorId() { return doctorId; }
	public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public String getFullGrade() { return fullGrade; }
	public void setFullGrade(String fullGrade) { this.fullGrade = fullGrade; }
	public String getFacultyId() { return facultyId; }
	public void setFacultyId(String facultyId) { this.facultyId = facultyId; }
	public String getFacultyName() { return facultyName; }
	public void setFacultyName(String facultyName) { this.facultyName = facultyName; }
	public String getSpecialize() { return specialize; }
	public void setSpecialize(String specialize) { this.specialize = specialize; }
	public String getIsBookable() { return isBookable; }
	public void setIsBookable(String isBookable) { this.isBookable = isBookable; }
}
