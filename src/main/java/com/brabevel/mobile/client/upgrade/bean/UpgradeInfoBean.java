/*
 * Carries the response of an upgrade check: the latest version, its change notes, an upgrade code
 * and a download URL, each a plain string with a getter and setter, on top of the shared HTTP base
 * model.
 */
package com.brabevel.mobile.client.upgrade.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/** 
 * 功能： 请求更新返回对象
 */
public class UpgradeInfoBean extends YYHttpBaseModel implements Serializable{
	
	/**
	 * Fixed serial ID keeps serialized instances readable while the field set stays the same.
	 */
	private static final long serialVersionUID = -7748040170895469999L;
	
	/** 最新版本 */
	private String latestVersion;
	/** 最新版本更新内容 */
	private String msg;
	/** 最新版本更新标识 */
	private String upgradeCode;
	/** 最新版本Url地址 */
	private String upgradeUrl;
		
	
	public String getLatestVersion() {
		return latestVersion;
	}
	public String getMsg() {
		return msg;
	}
	public String getUpgradeCode() {
		return upgradeCode;
	}
	public String getUpgradeUrl() {
		return upgradeUrl;
	}
	
	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setUpgradeCode(String upgradeCode) {
		this.upgradeCode = upgradeCode;
	}
	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl;
	}
	
}
