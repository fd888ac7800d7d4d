/*
 * Keeps doctor-evaluation drafts in a local ORMLite table, replacing an order's draft on each
 * save. getInstance creates the singleton and, through getDao and getHelper, caches the helper and
 * DAO in static fields shared by all callers. Later calls reuse that cached DAO. SQL failures are
 * printed and returned as false, -1 or null rather than thrown.
 */
package com.brabevel.mobile.client.orders.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.brabevel.mobile.client.database.LetvDBHelper;
import com.brabevel.mobile.client.orders.beans.DoctorEvaluteDraftBean;
import com.brabevel.mobile.core.util.ContextHolder;

import java.sql.SQLException;
import java.util.List;

public class DoctorEvaluteDraftDBManager {
	private static final String QUERY_FIELD_ID = "id";
	/**
	 * Column matched against the order id by both the query and the delete below.
	 */
	private static final String QUERY_FIELD_ORDER_ID = "orderId";
	private static final String QUERY_FIELD_DCO_ID = "doctorId";
	private static final String QUERY_FIELD_TAG_NAME = "tagName";
	private static final String QUERY_FIELD_STAR_NUM = "starNum";
	private static final String QUERY_FIELD_CONTENT = "content";
	/**
	 * Cached for the life of the process once set; a failed lookup leaves the field null, so the
	 * next getInstance tries again.
	 */
	private static LetvDBHelper dbHelper = null;
	private static Dao<DoctorEvaluteDraftBean, Integer> docEvalDao = null;
	private static DoctorEvaluteDraftDBManager manager = null;

	private DoctorEvaluteDraftDBManager() {
	}

	public static synchronized DoctorEvaluteDraftDBManager getInstance() {
		if (manager == null) {
			manager = new DoctorEvaluteDraftDBManager();
		}
		// Runs on every call so that docEvalDao is set before insertOrUpdateEvalDraft, which uses
		// the field directly.
		manager.getDao(ContextHolder.getContext());
		return manager;
	}

	private LetvDBHelper getHelper(Context mContext) {
		if (dbHelper == null) {
			// With no context, no helper is opened and null is returned; a later call that passes
			// a context can still open one.
			if (mContext != null) {
				dbHelper = OpenHelperManager.getHelper(mContext,
						LetvDBHelper.class);
			}
		}
		return dbHelper;
	}

	public Dao<DoctorEvaluteDraftBean, Integer> getDao(Context mContext) {
		try {
			if (docEvalDao == null) {
				docEvalDao = manager.getHelper(mContext)
						.getDocEvaluteDraftDao();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return docEvalDao;
	}

	public boolean insertOrUpdateEvalDraft(DoctorEvaluteDraftBean evalDraftBean) {
		boolean isSuccess = false;
		if (evalDraftBean != null) {
			try {
				// Replace any existing draft for the same order
				DoctorEvaluteDraftBean bean = queryForFirstByType(evalDraftBean
						.getOrderId());
				// delOrderId removes every row for the order, not just the first one found. For
				// example, two drafts for order A give a delete count of 2, and then one new row
				// is created.
				if (bean != null) {
					delOrderId(evalDraftBean.getOrderId());
				}

				docEvalDao.create(evalDraftBean);
				isSuccess = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	public int delOrderId(String orderId) {
		Context mContext = ContextHolder.getContext();
		DeleteBuilder<DoctorEvaluteDraftBean, Integer> deleteBuilder = getDao(
				mContext).deleteBuilder();
		// Stays -1 when the delete throws, which lets callers tell a failure apart from 0 matching
		// rows.
		int i = -1;
		Where<DoctorEvaluteDraftBean, Integer> where;
		try {
			where = deleteBuilder.where();
			where.eq(QUERY_FIELD_ORDER_ID, orderId);
			i = deleteBuilder.delete();
			return i;
		} catch (SQLException e) {
			e.printStackTrace();
			return i;
		}
	}

	public List<DoctorEvaluteDraftBean> queryAllByType(String orderId) {
		Context mContext = ContextHolder.getContext();
		QueryBuilder<DoctorEvaluteDraftBean, Integer> queryBuilder = getDao(
				mContext).queryBuilder();
		List<DoctorEvaluteDraftBean> dataBean = null;
		Where<DoctorEvaluteDraftBean, Integer> where;
		try {
			where = queryBuilder.where();
			where.eq(QUERY_FIELD_ORDER_ID, orderId);
			dataBean = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return dataBean;
	}

	public DoctorEvaluteDraftBean queryForFirstByType(String orderId) {
		DoctorEvaluteDraftBean bean = null;
		List<DoctorEvaluteDraftBean> queryAllByType = queryAllByType(orderId);
		// A failed query (null list) and an empty result both give null here, so callers cannot
		// tell them apart.
		if (queryAllByType != null && queryAllByType.size() > 0) {
			bean = queryAllByType.get(0);
		}
		return bean;
	}
}
