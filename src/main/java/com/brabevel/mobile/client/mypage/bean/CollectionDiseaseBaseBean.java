/*
 * Holds a page of bookmarked diseases as parsed: a count kept as text and a list of
 * DiseaseCollectionBean items.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 收藏的疾病
 */
public class CollectionDiseaseBaseBean extends YYHttpBaseModel {
	/**
	 * Count is stored as received and isn't derived from the list, so the two can disagree.
	 */
	private String count;
	private List<DiseaseCollectionBean> list;

	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
	public List<DiseaseCollectionBean> getList() { return list; }
	public void setList(List<DiseaseCollectionBean> list) { this.list = list; }
}
