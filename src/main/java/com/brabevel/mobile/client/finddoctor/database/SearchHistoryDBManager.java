/*
 * Stores search history as SearchBean rows through an ORMLite Dao. A lazily created singleton
 * keeps the database helper and the Dao in static fields, and each operation passes the Context
 * from ContextHolder to getDao, which builds the helper and Dao on first use. Queries sort by
 * createTime descending, so index 0 is the latest entry, and insertOrUpdateSearchHistory removes a
 * matching keyword-and-type row before inserting a new one. SQLExceptions are caught and printed,
 * surfacing as -1, false or null results.
 */
package com.brabevel.mobile.client.finddoctor.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.brabevel.mobile.client.database.LetvDBHelper;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;

import java.sql.SQLException;
import java.util.List;

public class SearchHistoryDBManager {

	/**
	 * Column names used in where and orderBy clauses; they have to match the columns that
	 * SearchBean maps to.
	 */
	private static final String QUERY_FIELD_ID = "id";
	private static final String QUERY_FIELD_KEYWORD = "keyword";
	private static final String QUERY_FIELD_TYPE = "type";
	private static final String QUERY_FIELD_CREATE_TIME = "createTime";

	/**
	 * Static, so every caller shares one helper; getHelper fills it only while it is still null
	 * and a non-null Context is given.
	 */
	private static LetvDBHelper dbHelper;
	private static SearchHistoryDBManager manager;
	private static Dao<SearchBean, Integer> searchHistoryDao;

	private SearchHistoryDBManager() {
	}

	private LetvDBHelper getHelper(Context context) {
		// Without a Context and with no helper yet, null is returned.
		if (dbHelper == null && context != null) {
			dbHelper = OpenHelperManager.getHelper(context,
					LetvDBHelper.class);
		}
		return dbHelper;
	}

	/**
	 * Synchronized so concurrent first calls through this method create a single instance.
	 */
	public synchronized static SearchHistoryDBManager getInstance() {
		if (manager == null) {
			manager = new SearchHistoryDBManager();
		}
		return manager;
	}

	/**
	 * 根据类型删除历史记录
	 * 
	 * @param type
	 *            类型
	 * @return
	 */
	public int delAllByType(String type) {
		// Stays -1 when the delete throws; otherwise it becomes the number of removed rows.
		int deletedRow = -1;
		try {
			Context context = ContextHolder.getContext();
			DeleteBuilder<SearchBean, Integer> deleteBuilder = getDao(context)
					.deleteBuilder();
			deleteBuilder.where().eq(QUERY_FIELD_TYPE, type);
			deletedRow = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return deletedRow;
	}

	/**
	 * 利用主键删除记录
	 * 
	 * @param id
	 *            实体主键
	 * @return
	 */
	public int delById(int id) {
		int deletedRow = -1;
		Context context = ContextHolder.getContext();
		DeleteBuilder<SearchBean, Integer> deleteBuilder = getDao(context)
				.deleteBuilder();
		try {
			deleteBuilder.where().eq(QUERY_FIELD_ID, id);
			deletedRow = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return deletedRow;
	}

	public Dao<SearchBean, Integer> getDao(Context context) {
		try {
			// The Dao is built once and cached in a static field, so later calls ignore the
			// Context they are given.
			if (searchHistoryDao == null) {
				if (manager == null) {
					manager = new SearchHistoryDBManager();
				}
				searchHistoryDao = manager.getHelper(context)
						.getSearchHistoryDao();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return searchHistoryDao;
	}

	/**
	 * 插入或更新搜索记录
	 * 
	 * @param key
	 *            关键字
	 * @param type
	 *            类型
	 * @return
	 */
	public boolean insertOrUpdateSearchHistory(String key, String type) {
		boolean result = false;
		if (key != null) {
			Context context = ContextHolder.getContext();
			SearchBean bean;
			searchHistoryDao = getDao(context);
			try {
				// Finds the newest row for this keyword and type; if one exists it is deleted by
				// id, and a fresh SearchBean built from key and type is created, replacing the
				// entry instead of updating it in place.
				bean = queryForFirstByKWAndType(key, type);
				if (bean != null) {
					// 相同关键字，根据主键删除旧记录
					delById(bean.getId());
				}
				SearchBean searchBean = new SearchBean(key, type);
				searchHistoryDao.create(searchBean);
				result = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 根据关键字和type查询搜索历史记录
	 * 
	 * @param key
	 *            关键字
	 * @param type
	 *            类型
	 * @return
	 */
	public List<SearchBean> queryAllByKWAndType(String key, String type) {
		Context context = ContextHolder.getContext();
		QueryBuilder<SearchBean, Integer> queryBuilder = getDao(context)
				.queryBuilder();
		List<SearchBean> list = null;
		try {
			// The key is trimmed before matching. A blank key adds no where clause at all, so the
			// query returns every row of every type, newest first.
			if (!StringUtils.isBlankOrNull(key)) {
				queryBuilder.where().eq(QUERY_FIELD_KEYWORD, key.trim()).and()
						.eq(QUERY_FIELD_TYPE, type);
			}
			list = queryBuilder.orderBy(QUERY_FIELD_CREATE_TIME, false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据type查询历史记录
	 * 
	 * @param type
	 * @return
	 */
	public List<SearchBean> queryAllByType(String type) {
		QueryBuilder<SearchBean, Integer> queryBuilder = getDao(
				ContextHolder.getContext()).queryBuilder();
		List<SearchBean> list = null;
		try {
			// A blank type skips the filter and returns all history rows.
			if (!StringUtils.isBlankOrNull(type)) {
				queryBuilder.where().eq(QUERY_FIELD_TYPE, type);
			}
			list = queryBuilder.orderBy(QUERY_FIELD_CREATE_TIME, false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据关键字和type查询第一条历史记录
	 * 
	 * @param key
	 *            关键字
	 * @param type
	 *            类型
	 * @return
	 */
	public SearchBean queryForFirstByKWAndType(String key, String type) {
		List<SearchBean> list = queryAllByKWAndType(key, type);
		// Null and empty results both give null, so callers need only a null check; index 0 is the
		// newest row because of the descending sort.
		return list != null && list.size() > 0 ? list.get(0) : null;
	}
}
