/*
 * Static entry points that hand draft saving and loading to the singleton draft manager, with the
 * order id as the key.
 */
package com.brabevel.mobile.client.orders.db;

import com.brabevel.mobile.client.orders.beans.DoctorEvaluteDraftBean;

public class DocEvaluteDraftDBLogic {
	private static String TAG = "DocEvaluteDraftDBLogic";

	public static boolean insertOrUpdatBean(String mOrderId, String mDcoId,
			String mTagName, String starNum, String content) {
		boolean isSuccess = false;
		// The manager first removes any draft already stored for mOrderId, so true means the new
		// row was created.
		DoctorEvaluteDraftBean bean = new DoctorEvaluteDraftBean(mOrderId,
				mDcoId, mTagName, starNum, content);
		isSuccess = DoctorEvaluteDraftDBManager.getInstance()
				.insertOrUpdateEvalDraft(bean);
		return isSuccess;
	}
	
	public static DoctorEvaluteDraftBean queryDraftByOrderId(String orderId){
		return DoctorEvaluteDraftDBManager.getInstance().queryForFirstByType(orderId);
	}
}
