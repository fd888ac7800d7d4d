/*
 * Holds one topic category as an immutable id, a name and an int local image resource id, all set
 * once in the constructor and exposed only through getters.
 */
package com.brabevel.mobile.client.myfriends.bean;

/**
 * 话题分类，图标为本地资源
 */
public class TopicCategoryBean {
	private String id;
	private String name;
	private int localImgId;

	public TopicCategoryBean(String id, String name, int localImgId) {
		this.id = id;
		this.name = name;
		this.localImgId = localImgId;
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public int getLocalImgId() { return localImgId; }
}
