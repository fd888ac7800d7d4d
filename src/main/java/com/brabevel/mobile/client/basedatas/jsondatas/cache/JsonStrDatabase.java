/*
 * Lazily opened singleton over the ORMLite table of JsonStrBean rows, accessed by their type
 * column. getDao obtains the helper through OpenHelperManager with the context from ContextHolder
 * and caches the DAO in a static field. Every query, delete and save goes through that DAO. save
 * deletes existing rows of a type before inserting the new one, and getByType returns the first
 * row that the query by type finds.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.brabevel.mobile.client.basedatas.jsondatas.bean.JsonStrBean;
import com.brabevel.mobile.client.database.LetvDBHelper;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;

import java.sql.SQLException;
import java.util.List;

public class JsonStrDatabase {
    private static LetvDBHelper dbHelper;
    private static Dao<JsonStrBean, Integer> dao;
    
    private static JsonStrDatabase instance;
	
    private JsonStrDatabase() {
    }
    
    public synchronized static JsonStrDatabase getInstance() {
        if (instance == null) {
            instance = new JsonStrDatabase();
        }
        return instance;
    }
    
    private LetvDBHelper getDbHelper(Context context) {
        if (dbHelper == null && context != null) {
            dbHelper = OpenHelperManager.getHelper(context, LetvDBHelper.class);
        }
        return dbHelper;
    }
    /**
     * The DAO is fetched once and then reused. If getJsonStrDao throws, the SQLException is
     * printed and null is returned, so the next call tries again.
     */
    public Dao<JsonStrBean, Integer> getDao(Context context) {
    	if (dao == null) {
            if (instance == null) {
                instance = new JsonStrDatabase();
            }
            try {
				dao = instance.getDbHelper(context).getJsonStrDao();
			} catch (SQLException e) {
				e.printStackTrace();
			}
        }
    	return dao;
    }
    
    /**
     * Returns false for a null bean or a blank type or JSON. Rows already stored under the same
     * type are deleted first, so a row written here replaces earlier ones of that type instead of
     * adding to them. deleteByType returns -1 only when it catches a SQLException, and that aborts
     * the save.
     */
    public boolean save(JsonStrBean bean) {
    	if (bean == null || StringUtils.isBlankOrNull(bean.getType()) || StringUtils.isBlankOrNull(bean.getJsonStr())) {
			return false;
		}
    	boolean result = false;
    	Context context = ContextHolder.getContext();
    	dao = getDao(context);
    	try {
    		if (getByType(bean.getType()) != null) {
    			if (deleteByType(bean.getType()) < 0)
    				return false;
    		}
			dao.create(bean);
			result = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	return result;
    }
    
    /**
     * Returns the number of rows deleted, or -1 when the delete throws a SQLException.
     */
    public int deleteByType(String type) {
    	int result = -1;
        Context context = ContextHolder.getContext();
        Dao<JsonStrBean, Integer> dao = getDao(context);
        DeleteBuilder<JsonStrBean, Integer> deleteBuilder = dao.deleteBuilder();
        try {
        	Where<JsonStrBean, Integer> where = deleteBuilder.where();
        	where.eq("type", type);
			result = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        return result;
    }

	
	/**
	 * Returns null rather than a list when the query throws. A type with no rows gives an empty
	 * list.
	 */
	public List<JsonStrBean> queryByType(String type) {
		List<JsonStrBean> result = null;
        Context context = ContextHolder.getContext();
        Dao<JsonStrBean, Integer> dao = getDao(context);
        QueryBuilder<JsonStrBean, Integer> queryBuilder = dao.queryBuilder();
        try {
        	Where<JsonStrBean, Integer> where = queryBuilder.where();
			where.eq("type", type);
			result = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        return result;
    }
	
	/**
	 * Returns the first matching row, or null when the query fails or finds nothing. Among several
	 * rows of one type, the first is whichever the query lists first.
	 */
	public JsonStrBean getByType(String type) {
		List<JsonStrBean> list = queryByType(type);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
	
	public boolean exists(String type) {
		boolean exists = false;
		if (getByType(type) != null) {
			exists = true;
		}
		return exists;
	}
	
}
