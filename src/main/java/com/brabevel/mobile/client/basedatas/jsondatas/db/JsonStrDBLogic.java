/*
 * Stores and reads cached base-data JSON, one record per type string, on top of JsonStrDBManager.
 * Writing hands the type, raw JSON text and version to the manager, which replaces any earlier
 * record of that type. Reading takes the first stored record of a type and parses it with fastjson
 * into the response wrapper that type maps to, returning the inner list. The YYConstants type
 * therefore decides both the storage key and the parse shape, so a type written here is only
 * readable again if it matches one of those branches.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.db;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressAllBean;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.client.basedatas.jsondatas.bean.JsonStrBean;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.finddoctor.bean.HospitalAllBean;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.List;

/**
 * 依据类型插入JsonStrBean
 * 
 */
public class JsonStrDBLogic {
	private static String TAG = "JsonStrDBLogic";

	/**
	 * 插入或更新数据
	 * 
	 * @param jsonStr
	 *            Json字符串
	 * @param type
	 *            依照数据的不同 {@link YYConstants#BASE_DATA_TYPE_ADDRESS}
	 * @return 是否成功
	 */
	public static boolean insertOrUpdatBean(String jsonStr, String type,
			String version) {
		// Stays false when either argument is rejected by StringUtils.equalsNull, so nothing is
		// written in that case; version is stored without any check.
		boolean result = false;
		if (!StringUtils.equalsNull(jsonStr) && !StringUtils.equalsNull(type)) {
			JsonStrBean jsonBean = new JsonStrBean();
			jsonBean.setType(type);
			jsonBean.setJsonStr(jsonStr);
			JsonStrDBManager dbManager = JsonStrDBManager.getInstance();
			jsonBean.setVersion(version);
			// Existing rows of the same type are deleted before this bean is created, so the
			// stored copy is replaced rather than appended.
			result = dbManager.insertOrUpdateJsonStr(jsonBean);
		}

		return result;
	}

	/**
	 * 得到Json Bean List
	 */
	public static List getJsonByType(String type) {
		// Any exception, including a fastjson failure on malformed stored text, is caught below
		// and turns into a null result.
		try {
			if (!StringUtils.equalsNull(type)) {
				JsonStrBean jsonBean = JsonStrDBManager.getInstance()
						.queryForFirstByType(type);
				if (jsonBean != null
						&& !StringUtils.equalsNull(jsonBean.getJsonStr())) {
					Logger.i(TAG, jsonBean.getJsonStr());
					// Two wrapper shapes are handled: CommonResponse, whose data object holds the
					// list behind getList(), and CommonListResponse, whose data is the list
					// itself; each branch null-checks the levels it dereferences.
					if (YYConstants.BASE_DATA_TYPE_ADDRESS.equals(type)) {
						CommonResponse<AddressAllBean> response = JSON
								.parseObject(jsonBean.getJsonStr(),
										new TypeReference<CommonResponse<AddressAllBean>>() {
										});
						if (response != null) {
							if (response.getData() != null) {
								return response.getData().getList();
							}
						}
					} else if (YYConstants.BASE_DATA_TYPE_REGIST_AREA
							.equals(type)) {
						// Registration areas are stored as a bare AddressBean list under data.
						CommonListResponse<AddressBean> response = JSON
								.parseObject(jsonBean.getJsonStr(),
										new TypeReference<CommonListResponse<AddressBean>>() {
										});
						if (response != null) {
							return response.getData();
						}
					} else if (YYConstants.BASE_DATA_TYPE_OFFICE.equals(type)) {
						CommonResponse<OfficeAllBean> response = JSON
								.parseObject(jsonBean.getJsonStr(),
										new TypeReference<CommonResponse<OfficeAllBean>>() {
										});
						if (response != null) {
							if (response.getData() != null) {
								return response.getData().getList();
							}
						}
					} else if (YYConstants.BASE_DATA_TYPE_HOSPITAL_LEVEL
							.equals(type)) {
						// Hospital and doctor levels share the same LevelBean list shape and
						// differ only in the type key.
						CommonListResponse<LevelBean> response = JSON
								.parseObject(jsonBean.getJsonStr(),
										new TypeReference<CommonListResponse<LevelBean>>() {
										});
						if (response != null) {
							return response.getData();
						}
					} else if (YYConstants.BASE_DATA_TYPE_DOCTOR_LEVEL
							.equals(type)) {
						CommonListResponse<LevelBean> response = JSON
								.parseObject(jsonBean.getJsonStr(),
										new TypeReference<CommonListResponse<LevelBean>>() {
										});
						if (response != null) {
							return response.getData();
						}
					} else if (YYConstants.BASE_DATA_TYPE_REGIST_HOSPITAL
							.equals(type)) {
						CommonResponse<HospitalAllBean> response = JSON
								.parseObject(jsonBean.getJsonStr(),
										new TypeReference<CommonResponse<HospitalAllBean>>() {
										});
						if (response != null) {
							if (response.getData() != null) {
								return response.getData().getList();
							}
						}
					} else if (YYConstants.BASE_DATA_TYPE_REGIST_OFFICE
							.equals(type)) {
						// Registration offices parse exactly like BASE_DATA_TYPE_OFFICE, into an
						// OfficeAllBean wrapper.
						CommonResponse<OfficeAllBean> response = JSON
								.parseObject(jsonBean.getJsonStr(),
										new TypeReference<CommonResponse<OfficeAllBean>>() {
										});
						if (response != null) {
							if (response.getData() != null) {
								return response.getData().getList();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for a blank type, a missing record, an unmatched type, a null wrapper or data,
		// or a caught exception; callers cannot tell these apart.
		return null;
	}
}
