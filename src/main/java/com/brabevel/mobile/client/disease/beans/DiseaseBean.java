/*
 * Response model carrying five lists: groups, body parts, check categories, operation categories
 * and hot disease tags. The getters return each list and the setters replace it by reference, with
 * no copying.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

public class DiseaseBean extends YYHttpBaseModel implements Serializable{

	/**
	 * Fixed so Java serialization keeps accepting stored or passed instances while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 2985344523494639317L;
	private List<GroupBean> groups;
	//身体部位
	private List<BodyPartBean>  bodyParts;
	//检查
	private List<BodyPartBean>  checkCategory;
	//手术
	private List<BodyPartBean> operationCategory;
	//热门疾病
	private List<TagBean> hotDisease;

	public List<BodyPartBean> getBodyParts() {
		return bodyParts;
	}

	public List<BodyPartBean> getCheckCategory() {
		return checkCategory;
	}

	public List<GroupBean> getGroups() {
		return groups;
	}

	public List<TagBean> getHotDisease() {
		return hotDisease;
	}

	/**
	 * Check and operation categories reuse the BodyPartBean type of bodyParts.
	 */
	public List<BodyPartBean> getOperationCategory() {
		return operationCategory;
	}

	public void setBodyParts(List<BodyPartBean> bodyParts) {
		this.bodyParts = bodyParts;
	}

	public void setCheckCategory(List<BodyPartBean> checkCategory) {
		this.checkCategory = checkCategory;
	}

	public void setGroups(List<GroupBean> groups) {
		this.groups = groups;
	}

	public void setHotDisease(List<TagBean> hotDisease) {
		this.hotDisease = hotDisease;
	}

	public void setOperationCategory(List<BodyPartBean> operationCategory) {
		this.operationCategory = operationCategory;
	}
}
