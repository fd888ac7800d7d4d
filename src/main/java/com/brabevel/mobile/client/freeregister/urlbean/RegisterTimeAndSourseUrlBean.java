/*
 * Carries seven text values, among them loginToken, openId and pageIndex. Its two constructors
 * differ only in whether appointDate is set, and setters can replace any value afterward. It
 * extends YYHttpBaseModel and is Serializable.
 */
package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class RegisterTimeAndSourseUrlBean extends YYHttpBaseModel implements Serializable{

	private static final long serialVersionUID = 8134900825838139927L;
	/**
	 * appointDate is the only field the six-argument constructor leaves unset, so it stays null
	 * until setAppointDate runs.
	 */
	private String hospid,departId,loginToken,openId,source,pageIndex,appointDate;

	/**
	 * All six parameters are Strings taken by position, hospid first and pageIndex last, so
	 * swapped arguments such as hospid and departId compile without error.
	 */
	public RegisterTimeAndSourseUrlBean(String hospid,String departId,String loginToken,String openId,String source,String pageIndex){
		this.hospid = hospid;
		this.departId = departId;
		this.loginToken = loginToken;
		this.openId = openId;
		this.source = source;
		this.pageIndex = pageIndex;
	}
	
	/**
	 * Does the same assignments as the six-argument form, then stores appointDate, which is passed
	 * last.
	 */
	public RegisterTimeAndSourseUrlBean(String hospid,String departId,String loginToken,String openId,String source,String pageIndex,String appointDate){
		this.hospid = hospid;
		this.departId = departId;
		this.loginToken = loginToken;
		this.openId = openId;
		this.source = source;
		this.pageIndex = pageIndex;
		this.appointDate = appointDate;
	}
	
	
	
	public String getAppointDate() {
		return appointDate;
	}



	public String getDepartId() {
		return departId;
	}



	public String getHospid() {
		return hospid;
	}



	public String getLoginToken() {
		return loginToken;
	}



	public String getOpenId() {
		return openId;
	}



	public String getPageIndex() {
		return pageIndex;
	}



	public String getSource() {
		return source;
	}



	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}



	public void setDepartId(String departId) {
		this.departId = departId;
	}



	public void setHospid(String hospid) {
		this.hospid = hospid;
	}



	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}



	public void setOpenId(String openId) {
		this.openId = openId;
	}



	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}



	public void setSource(String source) {
		this.source = source;
	}

}
