/*
 * Static front for search-history storage: each method forwards to the SearchHistoryDBManager
 * singleton, with a history type string selecting which history is read, cleared or written.
 */
package com.brabevel.mobile.client.finddoctor.database;

import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class SearchHistoryDBLogic {
	private static String TAG = "SearchHistoryDBLogic";

	/**
	 * 根据类型删除所有搜索历史
	 * 
	 * @param searchType
	 *            搜索历史类型
	 * @return
	 */
	public static int delAllSearchHistoryByType(String searchType) {
		return SearchHistoryDBManager.getInstance().delAllByType(searchType);
	}

	/**
	 * 根据type获取搜索历史
	 * 
	 * @param type
	 * @return
	 */
	public static List<SearchBean> getAllSearchHistoryByType(String type) {
		return SearchHistoryDBManager.getInstance().queryAllByType(type);
	}

	/**
	 * 插入或更新历史记录
	 * 
	 * @param keyword
	 * @param type
	 * @return
	 */
	public static boolean insertOrUpdatBean(String keyword, String type) {
		// Blank or null keywords are turned away before the database is touched, so empty searches
		// never enter the history; false matches the manager's own failure value.
		if (StringUtils.isBlankOrNull(keyword)) {
			return false;
		}
		return SearchHistoryDBManager.getInstance().insertOrUpdateSearchHistory(
				keyword, type);
	}
}
