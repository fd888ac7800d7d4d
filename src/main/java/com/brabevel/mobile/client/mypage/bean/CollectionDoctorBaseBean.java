/*
 * Holds bookmarked doctors as parsed: a count kept as text and a list of DoctorBean from the
 * finddoctor package.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 收藏的医生
 */
public class CollectionDoctorBaseBean extends YYHttpBaseModel {
	/**
	 * Count is set on its own and never computed from list.size(), so code that pages by it should
	 * not assume the two match.
	 */
	private String count;
	private List<DoctorBean> list;

	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
	public List<DoctorBean> getList() { return list; }
	public void setList(List<DoctorBean> list) { this.list = list; }
}
