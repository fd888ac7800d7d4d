/*
 * Holds one booking order as parsed from a response: identifiers, order status, doctor, hospital
 * and faculty details, booking slot, prices, patient and seller contacts, timestamps, voucher
 * data, a nested review and a list of uploaded images. Every scalar value is a String kept exactly
 * as received, so ids, money and dates must be parsed by the caller before any arithmetic or
 * comparison. The getters and setters only read and write fields; nothing here validates, converts
 * or derives one value from another.
 */
package com.brabevel.mobile.client.orders.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.ArrayList;

/**
 * 预约订单
 */
public class DocOrder extends YYHttpBaseModel {
	/**
	 * OrderId and orderNo are stored as two separate strings, and nothing links one to the other.
	 */
	private String orderId;
	private String orderNo;
	/**
	 * Status and statusName are set independently, so the display name is not computed from the
	 * status value.
	 */
	private String status;
	private String statusName;
	private String doctorId;
	private String doctorName;
	private String avatar;
	private String fullGrade;
	private String hospitalId;
	private String hospitalName;
	private String facultyId;
	private String facultyName;
	/**
	 * The combined hospital and faculty name is a field of its own, not built from hospitalName
	 * and facultyName.
	 */
	private String hospitalFacultyFullName;
	/**
	 * Booking date and week arrive as separate strings and are not checked against each other.
	 */
	private String bookingDate;
	private String week;
	/**
	 * Kept as the raw string received, with no parsing.
	 */
	private String dtype;
	private String bookType;
	private String bookSort;
	/**
	 * Price and priceRange are both text; the range is not derived from price.
	 */
	private String price;
	private String priceRange;
	private String patientName;
	private String patientPhone;
	private String remark;
	private String sellerName;
	private String sellerPhone;
	private String createDate;
	private String payDate;
	/**
	 * Remind time, end time and the timeout fields are plain strings; no clock logic lives here.
	 */
	private String remindTime;
	private String bookEndTime;
	/**
	 * IsTimeOut is text rather than a boolean, so callers compare its string value.
	 */
	private String isTimeOut;
	private String timeOutTip;
	/**
	 * The voucher number and voucher amount are kept together but set separately, so one can be
	 * present without the other.
	 */
	private String voucherNo;
	private String voucherMoney;
	/**
	 * The review stays null until it is set, so callers must check it before reading its content
	 * or stars.
	 */
	private MyCommentBean comment;
	/**
	 * The getter returns this same list object, so edits through it change the order bean; it is
	 * null until set.
	 */
	private ArrayList<UploadInfoBean> img;

	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getOrderNo() { return orderNo; }
	public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getStatusName() { return statusName; }
	public void setStatusName(String statusName) { this.statusName = statusName; }
	public String getDoctorId() { return doctorId; }
	public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
	public String getDoctorName() { return doctorName; }
	public void setDoctorName(String doctorName) { this.doctorName = doctorName; }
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
	public String getBookingDate() { return bookingDate; }
	public void setBookingDate(String bookingDate) { this.bookingDate = bookingDate; }
	public String getWeek() { return week; }
	public void setWeek(String week) { this.week = week; }
	public String getDtype() { return dtype; }
	public void setDtype(String dtype) { this.dtype = dtype; }
	public String getBookType() { return bookType; }
	public void setBookType(String bookType) { this.bookType = bookType; }
	public String getBookSort() { return bookSort; }
	public void setBookSort(String bookSort) { this.bookSort = bookSort; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public String getPriceRange() { return priceRange; }
	public void setPriceRange(String priceRange) { this.priceRange = priceRange; }
	public String getPatientName() { return patientName; }
	public void setPatientName(String patientName) { this.patientName = patientName; }
	public String getPatientPhone() { return patientPhone; }
	public void setPatientPhone(String patientPhone) { this.patientPhone = patientPhone; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getSellerName() { return sellerName; }
	public void setSellerName(String sellerName) { this.sellerName = sellerName; }
	public String getSellerPhone() { return sellerPhone; }
	public void setSellerPhone(String sellerPhone) { this.sellerPhone = sellerPhone; }
	public String getCreateDate() { return createDate; }
	public void setCreateDate(String createDate) { this.createDate = createDate; }
	public String getPayDate() { return payDate; }
	public void setPayDate(String payDate) { this.payDate = payDate; }
	public String getRemindTime() { return remindTime; }
	public void setRemindTime(String remindTime) { this.remindTime = remindTime; }
	public String getBookEndTime() { return bookEndTime; }
	public void setBookEndTime(String bookEndTime) { this.bookEndTime = bookEndTime; }
	public String getIsTimeOut() { return isTimeOut; }
	public void setIsTimeOut(String isTimeOut) { this.isTimeOut = isTimeOut; }
	public String getTimeOutTip() { return timeOutTip; }
	public void setTimeOutTip(String timeOutTip) { this.timeOutTip = timeOutTip; }
	public String getVoucherNo() { return voucherNo; }
	public void setVoucherNo(String voucherNo) { this.voucherNo = voucherNo; }
	public String getVoucherMoney() { return voucherMoney; }
	public void setVoucherMoney(String voucherMoney) { this.voucherMoney = voucherMoney; }
	public MyCommentBean getComment() { return comment; }
	public void setComment(MyCommentBean comment) { this.comment = comment; }
	public ArrayList<UploadInfoBean> getImg() { return img; }
	public void setImg(ArrayList<UploadInfoBean> img) { this.img = img; }
}
