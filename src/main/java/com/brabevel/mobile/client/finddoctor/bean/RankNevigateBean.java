/*
 * Holds the ranking home page data: a list of faculty rankings, one general ranking and a list of
 * district rankings, each as RankListBean. It extends the HTTP base model, and its getters return
 * the stored references unchanged.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 排行榜首页数据实体
 * 
 */
public class RankNevigateBean extends YYHttpBaseModel{

	/** 科室排行榜 */
	private List<RankListBean> faculty;

	/** 完全榜 */
	private RankListBean general;

	/** 地区榜 */
	private List<RankListBean> district;

	public List<RankListBean> getDistrict() {
		return district;
	}

	public List<RankListBean> getFaculty() {
		return faculty;
	}

	public RankListBean getGeneral() {
		return general;
	}

	public void setDistrict(List<RankListBean> district) {
		this.district = district;
	}

	public void setFaculty(List<RankListBean> faculty) {
		this.faculty = faculty;
	}

	public void setGeneral(RankListBean general) {
		this.general = general;
	}
}
