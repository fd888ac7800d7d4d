/*
 * Carries one topic post as parsed into a YYHttpBaseModel: its text, creation time and tag as
 * strings, a list of image strings, and the posting user as a nested TopicCreaterBean.
 */
package com.brabevel.mobile.client.myfriends.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.ArrayList;

/**
 * 话题
 */
public class TopicContentBean extends YYHttpBaseModel {
	private String content;
	private String createTime;
	private String tag;
	/**
	 * The getter hands back this same list object, so changes made through it show up in the bean.
	 */
	private ArrayList<String> imgList;
	private TopicCreaterBean user;

	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public String getTag() { return tag; }
	public void setTag(String tag) { this.tag = tag; }
	public ArrayList<String> getImgList() { return imgList; }
	public void setImgList(ArrayList<String> imgList) { this.imgList = imgList; }
	public TopicCreaterBean getUser() { return user; }
	public void setUser(TopicCreaterBean user) { this.user = user; }
}
