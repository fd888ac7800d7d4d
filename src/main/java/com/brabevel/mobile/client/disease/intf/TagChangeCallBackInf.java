package com.brabevel.mobile.client.disease.intf;

/**
 * 公用的，回调接口，类似点击事件<br>
 * 
 * 
 */
public interface TagChangeCallBackInf {
	/**
	 * 回调，回调TagName
	 */
	public void callBack(String tagName);
}
