/*
 * Describes one page jump: the activity class to open, a source name and a HashMap of parameters.
 * The source has a setter but no getter, so it cannot be read back through this class.
 */
package com.brabevel.mobile.client.jump.bean;

import java.util.HashMap;

/**
 * 页面跳转：目标页面、来源及参数
 */
public class BaseJumpBean {
	private Class<?> whichActivity;
	private String from;
	private HashMap<String, Object> paramsMap;

	public Class<?> getWhichActivity() { return whichActivity; }
	public void setWhichActivity(Class<?> whichActivity) { this.whichActivity = whichActivity; }
	public void setFrom(String from) { this.from = from; }
	public HashMap<String, Object> getParamsMap() { return paramsMap; }
	public void setParamsMap(HashMap<String, Object> paramsMap) { this.paramsMap = paramsMap; }
}
