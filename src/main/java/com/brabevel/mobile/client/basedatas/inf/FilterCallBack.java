/*
 * Callback receiving the three keys chosen in a filter selection.
 */
package com.brabevel.mobile.client.basedatas.inf;

/**
 * 筛选数据选择返回
 * 
 */
public interface FilterCallBack {
	void onSelCalBack(String key1Selected, String key2Selected, String key3Selected);
}
