/*
 * Carries ten text values, set together by one positional constructor and replaceable through
 * setters, with getters that return them unchanged; it extends YYHttpBaseModel and is
 * Serializable.
 */
package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class ZhuceUrlBean extends YYHttpBaseModel implements Serializable{

	private static final long serialVersionUID = -5888213089036287249L;

	/**
	 * Every value is a String, so fields such as cardtype, sex and nomalFlag accept any text;
	 * nothing here restricts them to fixed values.
	 */
	private String username,sfz,cardtype,mobile,sex,source,province,nomalFlag,thirdPartyId,authcode;
	
	/**
	 * Parameters follow the field declaration order, from username first to authcode tenth. All
	 * ten share one type, so swapped arguments compile and store into the wrong field.
	 */
	public ZhuceUrlBean(String username,String sfz,String cardtype,String mobile,String sex,String source,
			String province,String nomalFlag,String thirdPartyId,String authcode){
		this.username = username;
		this.sfz = sfz;
		this.cardtype = cardtype;
		this.mobile = mobile;
		this.sex = sex;
		this.source = source;
		this.province = province;
		this.nomalFlag = nomalFlag;
		this.thirdPartyId = thirdPartyId;
		this.authcode = authcode;
	}
	
	
	
	public String getAuthcode() {
		return authcode;
	}



	public String getCardtype() {
		return cardtype;
	}



	public String getMobile() {
		return mobile;
	}



	public String getNomalFlag() {
		return nomalFlag;
	}



	public String getProvince() {
		return province;
	}



	public String getSex() {
		return sex;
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



	public String getUsername() {
		return username;
	}



	/**
	 * Accessor names follow the field spelling exactly (authcode with a lowercase c, and
	 * nomalFlag), unlike the getAuthCode spelling used in SubmitRegisterUrlBean.
	 */
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}



	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}



	public void setMobile(String mobile) {
		this.mobile = mobile;
	}



	public void setNomalFlag(String nomalFlag) {
		this.nomalFlag = nomalFlag;
	}



	public void setProvince(String province) {
		this.province = province;
	}



	public void setSex(String sex) {
		this.sex = sex;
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



	public void setUsername(String username) {
		this.username = username;
	}



	
}
