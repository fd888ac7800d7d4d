/*
 * Response whose data field holds plain strings in an ArrayList rather than parsed model objects.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.ArrayList;

/**
 * 热门标签等字符串列表，data直接为字符串数组
 */
public class HotTagBean extends YYBaseBean<YYHttpBaseModel> {
	private ArrayList<String> data;

	public ArrayList<String> getData() { return data; }
	public void setData(ArrayList<String> data) { this.data = data; }
}
