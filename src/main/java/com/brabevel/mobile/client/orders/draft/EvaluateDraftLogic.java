package com.brabevel.mobile.client.orders.draft;

import com.brabevel.mobile.client.orders.beans.DoctorEvaluteDraftBean;

/**
 * 患者评价草稿逻辑
 * */
public class EvaluateDraftLogic {
	private static String TAG = "DocEvaluteDraftDBLogic";

	/**
	 * 根据订单号获取评价草稿
	 * */
	public static DoctorEvaluteDraftBean getDraft(String orderId) {
		// Returns the first stored draft for the order, or null when there is none or the query
		// fails.
		return EvaluateDraftDao.getInstance().getDraftByOrderId(orderId);
	}

	/**
	 * 保存评价草稿
	 * @param orderId 订单ID
	 * @param content 评价内容
	 * @param ontime 是否准时到达
	 * @param benefit 疗效反馈
	 * @param advice 就诊建议
	 * * */
	public static boolean saveDraft(String orderId, String content, String ontime,
			String benefit, String advice) {
		// Saving replaces any earlier draft for the same order. Returns false if the database call
		// throws.
		DoctorEvaluteDraftBean bean = new DoctorEvaluteDraftBean(orderId,
				content, ontime, benefit, advice);
		return EvaluateDraftDao.getInstance().saveDraft(bean);
	}

	
}
