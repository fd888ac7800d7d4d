/*
 * Carries fourteen text values that a single constructor takes all at once, by position. Setters
 * can replace any of them afterward, and getters return them unchanged. It extends YYHttpBaseModel
 * and is Serializable with a fixed serialVersionUID. The values include ids named hpid, ksid and
 * haoid, plus authCode, loginToken and personalityElementStr, all held as plain Strings with no
 * relation enforced between them.
 */
package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class SubmitRegisterUrlBean extends YYHttpBaseModel implements Serializable{


	private static final long serialVersionUID = -4206571448114788101L;

	/**
	 * All fourteen are Strings, so date and regMobile are stored as given without any format
	 * check, and nothing here requires any of them to be non-null.
	 */
	private String hpid,hosName,ksid,departName,haoid,sfz,date,source,regMobile,duty,thirdPartyId,authCode,loginToken,personalityElementStr;
	
	/**
	 * Parameter order matches the field declaration order exactly: hpid is first, loginToken
	 * thirteenth and personalityElementStr fourteenth. Since every parameter is a String, a
	 * misplaced argument compiles and lands in the wrong field, so callers must follow this order.
	 */
	public SubmitRegisterUrlBean(String hpid,String hosName,String ksid,String departName,String haoid,String sfz,String date,String source,String regMobile,String duty,String thirdPartyId,String authCode,String loginToken,String personalityElementStr){
		this.hpid = hpid;
		this.hosName = hosName;
		this.ksid = ksid;
		this.departName = departName;
		this.haoid = haoid;
		this.sfz = sfz;
		this.date = date;
		this.source = source;
		this.regMobile = regMobile;
		this.duty = duty;
		this.thirdPartyId = thirdPartyId;
		this.authCode = authCode;
		this.loginToken = loginToken;
		this.personalityElementStr = personalityElementStr;
	}
	
	
	
	public String getAuthCode() {
		return authCode;
	}



	public String getDate() {
		return date;
	}



	public String getDepartName() {
		return departName;
	}



	public String getDuty() {
		return duty;
	}



	public String getHaoid() {
		return haoid;
	}



	public String getHosName() {
		return hosName;
	}



	public String getHpid() {
		return hpid;
	}



	public String getKsid() {
		return ksid;
	}



	public String getLoginToken() {
		return loginToken;
	}



	public String getPersonalityElementStr() {
		return personalityElementStr;
	}



	public String getRegMobile() {
		return regMobile;
	}



	public String getSfz() {
		return sfz;
	}



	public String getSource() {
		return source;
	}



	public String getThirdPartyId() {
		return thirdPartyId;
	}



	/**
	 * The setters assign directly with no validation, and accessors are listed alphabetically
	 * rather than in constructor order.
	 */
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}



	public void setDate(String date) {
		this.date = date;
	}



	public void setDepartName(String departName) {
		this.departName = departName;
	}



	public void setDuty(String duty) {
		this.duty = duty;
	}



	public void setHaoid(String haoid) {
		this.haoid = haoid;
	}



	public void setHosName(String hosName) {
		this.hosName = hosName;
	}



	public void setHpid(String hpid) {
		this.hpid = hpid;
	}



	public void setKsid(String ksid) {
		this.ksid = ksid;
	}



	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}



	public void setPersonalityElementStr(String personalityElementStr) {
		this.personalityElementStr = personalityElementStr;
	}



	public void setRegMobile(String regMobile) {
		this.regMobile = regMobile;
	}



	public void setSfz(String sfz) {
		this.sfz = sfz;
	}



	public void setSource(String source) {
		this.source = source;
	}



	public void setThirdPartyId(String thirdPartyId) {
		this.thirdPartyId = thirdPartyId;
	}



	
	
}
