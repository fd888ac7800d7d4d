/*
 * Stores and reads evaluation drafts per order id through an ORMLite Dao. One instance shares
 * static fields for the database helper and the Dao. getInstance fills the Dao on each call, and
 * saveDraft then reads the draftDao field directly. Failed SQL calls are printed and reported
 * through the return value rather than thrown.
 */
package com.brabevel.mobile.client.orders.draft;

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

/**
 * 患者评价草稿DAO
 * */
public class EvaluateDraftDao {
	private static EvaluateDraftDao instance;

	private static LetvDBHelper dbHelper;
	private static Dao<DoctorEvaluteDraftBean, Integer> draftDao;

	public static synchronized EvaluateDraftDao getInstance() {
		if (instance == null)
			instance = new EvaluateDraftDao();
		// Called on every getInstance, so a Dao that failed to load earlier gets another try.
		instance.getDao(ContextHolder.getContext());
		return instance;
	}

	private EvaluateDraftDao() {
	}

	/**
	 * 获取数据库
	 * @return LetvDBHelper
	 * */
	private LetvDBHelper getHelper(Context context) {
		// The helper is fetched once and kept; a null context leaves it null.
		if (dbHelper == null && context != null) {
			dbHelper = OpenHelperManager.getHelper(context, LetvDBHelper.class);
		}
		return dbHelper;
	}

	/**
	 * 删除评论草稿
	 * @param order_id 订单ID
	 * @return int 删除的行数，失败时为-1
	 * */
	public int deleteByOrderId(String order_id) {
		// Stays -1 when the delete throws, so callers can tell failure from zero rows deleted.
		int iRowDelete = -1;
		DeleteBuilder<DoctorEvaluteDraftBean, Integer> deleteBuilder = getDao(
				ContextHolder.getContext()).deleteBuilder();
		try {
			Where<DoctorEvaluteDraftBean, Integer> where = deleteBuilder
					.where();
			where.eq("orderId", order_id);
			// Deletes every row with this order id, not just the first.
			iRowDelete = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return iRowDelete;
	}

	/**
	 * 取得DAO对象
	 * @param context 上下文
	 * */
	public Dao<DoctorEvaluteDraftBean, Integer> getDao(Context context) {
 
		try {
			// Cached in the static field; when the lookup throws it stays null and the next call
			// retries.
			if (draftDao == null)
				draftDao = instance.getHelper(context).getDocEvaluteDraftDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return draftDao;
	}

	/**
	 * 保存评论草稿
	 * @param bean DoctorEvaluteDraftBean 评论草稿
	 * @return boolean 是否保存成功
	 * */
	public boolean saveDraft(DoctorEvaluteDraftBean bean) {
		boolean isSaved = false;
		if (bean != null)
			try {
				// Deleting all rows for the order before create keeps one draft per order for
				// saves made here. A failed delete only returns -1, and create still runs.
				if (getDraftByOrderId(bean.getOrderId()) != null) {// 如果已经存在该草稿，则删除相应数据
					deleteByOrderId(bean.getOrderId());
				}
				draftDao.create(bean);
				isSaved = true;
			} catch (SQLException e) {
				e.printStackTrace();
			}

		return isSaved;
	}

	/**
	 * 根据订单号获取评论草稿
	 * @param order_id 订单ID 
	 * @return List<DoctorEvaluteDraftBean> 评价草稿
	 * */
	public List<DoctorEvaluteDraftBean> queryByOrderId(String order_id) {
		QueryBuilder<DoctorEvaluteDraftBean, Integer> queryBuilder = getDao(
				ContextHolder.getContext()).queryBuilder();
		List<DoctorEvaluteDraftBean> list = null;
		try {
			Where<DoctorEvaluteDraftBean, Integer> where = queryBuilder.where();
			where.eq("orderId", order_id);
			// Returns null when the query throws, and an empty list when nothing matches.
			list = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据订单号获取第一条评论草稿
	 * @param order_id 订单ID
	 * @return DoctorEvaluteDraftBean 评价草稿
	 * */
	public DoctorEvaluteDraftBean getDraftByOrderId(String order_id) {
		List<DoctorEvaluteDraftBean> list = queryByOrderId(order_id);
		// A failed query and no match both give null.
		if (list != null && list.size() > 0)
			return list.get(0);

		return null;
	}


}
