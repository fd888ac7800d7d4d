/*
 * Wraps an ORMLite DAO for JsonStrBean rows in the database opened by LetvDBHelper. The manager,
 * helper and DAO are static and created lazily: getInstance builds the manager, getDao gets the
 * helper through OpenHelperManager and asks it for the DAO, and each read or write fetches the DAO
 * again with the ContextHolder context. Rows are found by their type column; insertOrUpdateJsonStr
 * deletes earlier rows of a type before creating, while insertJsonStr appends without checking.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.db;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.brabevel.mobile.client.basedatas.jsondatas.bean.JsonStrBean;
import com.brabevel.mobile.client.database.LetvDBHelper;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;

import java.sql.SQLException;
import java.util.List;

public class JsonStrDBManager {
	private static final String QUERY_FIELD_ID = "id";
	private static final String QUERY_FIELD_TPYE = "type";
	private static final String QUERY_FIELD_JSON_STR = "jsonStr";
	private static final String QUERY_FIELD_BASE_VERSION = "baseVersion";
	
	private static LetvDBHelper dbHelper;
	private static Dao<JsonStrBean, Integer> jsonDao;
	private static JsonStrDBManager manager;

	private JsonStrDBManager() {
	}

	public static synchronized JsonStrDBManager getInstance() {
		if (manager == null) {
			manager = new JsonStrDBManager();
		}
		return manager;
	}

	private LetvDBHelper getHelper(Context mContext) {
		// With no context and no helper yet this returns null; once created, the helper is reused
		// by every later call.
		if (dbHelper == null && mContext!=null) {
			dbHelper = OpenHelperManager.getHelper(mContext, LetvDBHelper.class);
		}
		return dbHelper;
	}

	public Dao<JsonStrBean, Integer> getDao(Context mContext) {
		// The DAO is cached after the first success; an SQLException is only printed, leaving the
		// field null so the next call tries again.
		if (jsonDao == null) {
			if(manager == null)
				manager = new JsonStrDBManager();
			try {
				jsonDao = manager.getHelper(mContext).getJsonStrDao();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return jsonDao;
	}

	public boolean insertJsonStr(JsonStrBean jsonBean) {
		boolean insertResult = false;
		if (jsonBean != null && !StringUtils.equalsNull(jsonBean.getType()) && !StringUtils.equalsNull(jsonBean.getJsonStr())) {
			// Plain create with no check for an existing row, so repeated calls add several rows
			// of the same type.
			jsonDao = manager.getDao(ContextHolder.getContext());
			try {
				jsonDao.create(jsonBean);
				insertResult = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return insertResult;
	}

	public boolean insertOrUpdateJsonStr(JsonStrBean jsonBean) {
		boolean insertResult = false;
		if (jsonBean != null && !StringUtils.equalsNull(jsonBean.getType()) && !StringUtils.equalsNull(jsonBean.getJsonStr())) {
			jsonDao = manager.getDao(ContextHolder.getContext());
			JsonStrBean itemBean = null;
			try {
				itemBean = queryForFirstByType(jsonBean.getType());
				if(itemBean!=null){
					// delByType returns -1 on failure, which stops the method before the new row
					// is created and leaves the old row in place.
					if (delByType(jsonBean.getType()) < 0)
						return false;
				}
				jsonDao.create(jsonBean);
				insertResult = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return insertResult;
	}

	/**
	 * 根据类型删除数据
	 * 
	 * @param type
	 * @return 删除的条数，失败时为-1
	 */
	public int delByType(String type) {
		// -1 marks an SQLException; otherwise this becomes the count of deleted rows, which is 0
		// when no row has this type.
		int reuslt = -1;
		jsonDao = manager.getDao(ContextHolder.getContext());
		DeleteBuilder<JsonStrBean, Integer> delBuilder = jsonDao
				.deleteBuilder();
		try {
			delBuilder.where().eq(QUERY_FIELD_TPYE, type);
			reuslt = delBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return reuslt;
	}

	/**
	 * 根据类型查找所有记录
	 * 
	 * @param type
	 * @return
	 */
	public List<JsonStrBean> queryAllByType(String type) {
		jsonDao = manager.getDao(ContextHolder.getContext());
		List<JsonStrBean> subList = null;

		QueryBuilder<JsonStrBean, Integer> historyQueryBuilder = jsonDao
				.queryBuilder();
		try {
			historyQueryBuilder.where().eq(
					QUERY_FIELD_TPYE, type);
			// Null on SQLException and an empty list when no row matches, so callers check both.
			subList = historyQueryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return subList;
	}

	/**
	 * 根据类型查找第一条记录
	 * 
	 * @param type
	 * @return
	 */
	public JsonStrBean queryForFirstByType( String type) {
		JsonStrBean subBean = null;
		List<JsonStrBean> subList = queryAllByType(type);
		// With several rows of one type, whichever row the query lists first is returned, as no
		// ordering is applied.
		if (subList != null && subList.size() > 0)
			subBean = subList.get(0);

		return subBean;
	}
	
	/**
	 * 是否包含
	 * @param type
	 * @return
	 */
	public boolean isBaseDataInDB(String type){
		JsonStrBean bean = queryForFirstByType(type);
		return bean!=null;
	}
	
	/**
	 * 得到List
	 * @param beanType
	 * @param t
	 * @return
	 */
	public <T> T queryListByTeyp(String beanType,T t){
		// The argument t is used only for its runtime class, so it must be non-null whenever a row
		// exists; the stored JSON is parsed into that class and cast back to T, and null is
		// returned when no row of beanType exists.
		T listBean = null;
		JsonStrBean jsonData = queryForFirstByType(beanType);
		if(jsonData!=null){
			String jsonStr = jsonData.getJsonStr();
			listBean = (T) JSONObject.parseObject(jsonStr, t.getClass());
		}
		
		return listBean;
	}
}
