/*
 * Holds one group of a combined search answer: a type, a display name, a count kept as a string,
 * and the items of that group as SearchItemBean entries.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 综合搜索的一类结果
 */
public class SearchAllBean extends YYHttpBaseModel {
	private String type;
	private String name;
	/**
	 * Kept as text as received; callers must parse it to get a number.
	 */
	private String count;
	private List<SearchItemBean> list;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
	public List<SearchItemBean> getList() { return list; }
	public void setList(List<SearchItemBean> list) { this.list = list; }
}
