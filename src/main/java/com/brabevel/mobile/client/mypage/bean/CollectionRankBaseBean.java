/*
 * Holds bookmarked ranking lists as parsed: a count kept as text and a list of RankListBean items.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 收藏的排行榜
 */
public class CollectionRankBaseBean extends YYHttpBaseModel {
	/**
	 * Count is set independently of the list, so the two are not tied together.
	 */
	private String count;
	private List<RankListBean> list;

	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
	public List<RankListBean> getList() { return list; }
	public void setList(List<RankListBean> list) { this.list = list; }
}
