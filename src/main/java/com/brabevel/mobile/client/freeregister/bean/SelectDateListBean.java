/*
 * Describes one bookable date: the date value, its display text, its number status and the doctors
 * for that day. It is Serializable so it can be passed between pages, and SelectDateActivity hands
 * the tapped entry to JumpHelper.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * One date of a department with its doctors. numInfo is 有号, 暂无 or another state.
 */
public class SelectDateListBean extends YYHttpBaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String appointDate;
	private String dateInfo;
	private String numInfo;
	/**
	 * SelectDateActivity treats a null or empty list as no slots for that date and opens nothing.
	 */
	private List<SelectDoctorBean> appointInfoList;

	public String getAppointDate() {
		return appointDate;
	}

	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}

	public String getDateInfo() {
		return dateInfo;
	}

	public void setDateInfo(String dateInfo) {
		this.dateInfo = dateInfo;
	}

	public String getNumInfo() {
		return numInfo;
	}

	public void setNumInfo(String numInfo) {
		this.numInfo = numInfo;
	}

	public List<SelectDoctorBean> getAppointInfoList() {
		return appointInfoList;
	}

	public void setAppointInfoList(List<SelectDoctorBean> appointInfoList) {
		this.appointInfoList = appointInfoList;
	}
}
