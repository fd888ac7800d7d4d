/*
 * Holds one doctor as read from the server: identity, hospital and faculty, display text, booking
 * fields, distance, share content, and the specialty and skill lists. It is Serializable, so an
 * instance can be placed in an Intent or a Bundle. The accessors store and return values as given,
 * with no validation or conversion.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 医生
 */
public class DoctorBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed version id, so serialized instances stay compatible when fields are added, as long as
	 * existing fields keep their names and types.
	 */
	private static final long serialVersionUID = 1L;
	private String doctorId;
	private String name;
	private String sex;
	private String avatar;
	private String fullGrade;
	private String hospitalId;
	private String hospitalName;
	private String facultyId;
	private String facultyName;
	/**
	 * Shown as the hospital line on the doctor detail screen.
	 */
	private String hospitalFacultyFullName;
	private String specialize;
	/**
	 * The detail screen passes this list to the comment list screen. Serializing a DoctorBean also
	 * requires each TagBean in the list to be serializable.
	 */
	private List<TagBean> skillList;
	/**
	 * Kept as a string. The detail screen decides whether to show its book button from bookSort,
	 * not from this field.
	 */
	private String isBookable;
	/**
	 * The detail screen shows its book button only when this value equals AppConstants.choiceOneB.
	 */
	private String bookSort;
	/**
	 * The price range and the distance are stored as text, so no numeric parsing or units are
	 * applied here.
	 */
	private String priceRange;
	private String distance;
	private String doctorIntro;
	private String shareContent;
	private String shareImage;
	/**
	 * Same element type as the list MatchDoctorActivity turns into tag buttons. Serializing the
	 * bean requires each SpecialLinkBean in it to be serializable too.
	 */
	private List<SpecialLinkBean> specializeLinks;

	public String getDoctorId() { return doctorId; }
	public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public String getFullGrade() { return fullGrade; }
	public void setFullGrade(String fullGrade) { this.fullGrade = fullGrade; }
	public String getHospitalId() { return hospitalId; }
	public void setHospitalId(String hospitalId) { this.hospitalId = hospitalId; }
	public String getHospitalName() { return hospitalName; }
	public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
	public String getFacultyId() { return facultyId; }
	public void setFacultyId(String facultyId) { this.facultyId = facultyId; }
	public String getFacultyName() { return facultyName; }
	public void setFacultyName(String facultyName) { this.facultyName = facultyName; }
	public String getHospitalFacultyFullName() { return hospitalFacultyFullName; }
	public void setHospitalFacultyFullName(String hospitalFacultyFullName) { this.hospitalFacultyFullName = hospitalFacultyFullName; }
	public String getSpecialize() { return specialize; }
	public void setSpecialize(String specialize) { this.specialize = specialize; }
	public List<TagBean> getSkillList() { return skillList; }
	public void setSkillList(List<TagBean> skillList) { this.skillList = skillList; }
	public String getIsBookable() { return isBookable; }
	public void setIsBookable(String isBookable) { this.isBookable = isBookable; }
	public String getBookSort() { return bookSort; }
	public void setBookSort(String bookSort) { this.bookSort = bookSort; }
	public String getPriceRange() { return priceRange; }
	public void setPriceRange(String priceRange) { this.priceRange = priceRange; }
	public String getDistance() { return distance; }
	public void setDistance(String distance) { this.distance = distance; }
	public String getDoctorIntro() { return doctorIntro; }
	public void setDoctorIntro(String doctorIntro) { this.doctorIntro = doctorIntro; }
	public String getShareContent() { return shareContent; }
	public void setShareContent(String shareContent) { this.shareContent = shareContent; }
	public String getShareImage() { return shareImage; }
	public void setShareImage(String shareImage) { this.shareImage = shareImage; }
	public List<SpecialLinkBean> getSpecializeLinks() { return specializeLinks; }
	public void setSpecializeLinks(List<SpecialLinkBean> specializeLinks) { this.specializeLinks = specializeLinks; }
}
