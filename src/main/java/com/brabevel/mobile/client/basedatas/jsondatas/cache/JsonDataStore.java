/*
 * Reads and writes JSON snapshots kept in the local JsonStrDatabase table, looked up by a type
 * key. saveJson wraps a raw JSON string, its type and a version in a JsonStrBean and hands it to
 * JsonStrDatabase.save, which replaces an earlier row of the same type. loadJsonList fetches that
 * row and picks a fastjson type token by the key. It then returns either the wrapper's data list
 * directly or the list nested inside its data object.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressAllBean;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.client.basedatas.jsondatas.bean.JsonStrBean;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.HospitalAllBean;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.List;

public class JsonDataStore {
	
	private static String logTag = "JsonStrDBLogic";
	
	/**
	 * Returns null in these cases: a blank key, a missing or blank stored string, a key matching
	 * none of the seven constants, a null parse result, or any exception, which is caught and
	 * printed. Callers such as LoadCitiesTask must handle null. The return type is a raw List
	 * because each branch yields a list of a different element type.
	 */
	public static List loadJsonList(String jsonType) {
		try {
			if (StringUtils.isBlankOrNull(jsonType)) {
				return null;
			}
			JsonStrBean bean = JsonStrDatabase.getInstance().getByType(jsonType);
			if (bean != null) {
				Logger.debug(logTag, bean.getJsonStr());
			}
			if (bean == null || StringUtils.isBlankOrNull(bean.getJsonStr())) {
				return null;
			}
			Logger.debug(logTag, bean.getJsonStr());
			// The addressList, levelList and levelListAlt keys parse to list wrappers and return
			// getData() as is, which may be null. The other keys parse to object wrappers, whose
			// data is null-checked before getList() is read.
			if (AppConstants.addressAllType.equals(jsonType)) {
				CommonResponse<AddressAllBean> response = JSON.parseObject(bean.getJsonStr(), new AddressAllResponseType());
				if (response != null && response.getData() != null) {
					return response.getData().getList();
				}
			}else if (AppConstants.addressListType.equals(jsonType)) {
				CommonListResponse<AddressBean> response = JSON.parseObject(bean.getJsonStr(), new AddressListResponseType());
				if (response != null) {
					return response.getData();
				}
			}else if (AppConstants.officeAllType.equals(jsonType)) {
				CommonResponse<OfficeAllBean> response = JSON.parseObject(bean.getJsonStr(), new OfficeAllResponseType());
				if (response != null && response.getData() != null) {
					return response.getData().getList();
				}
			}else if (AppConstants.levelListType.equals(jsonType)) {
				CommonListResponse<LevelBean> response = JSON.parseObject(bean.getJsonStr(), new LevelListResponseType());
				if (response != null) {
					return response.getData();
				}
			}else if (AppConstants.levelListAltType.equals(jsonType)) {
				CommonListResponse<LevelBean> response = JSON.parseObject(bean.getJsonStr(), new LevelListResponseAltType());
				if (response != null) {
					return response.getData();
				}
			}else if (AppConstants.hospitalAllType.equals(jsonType)) {
				CommonResponse<HospitalAllBean> response = JSON.parseObject(bean.getJsonStr(), new HospitalAllResponseType());
				if (response != null && response.getData() != null) {
					return response.getData().getList();
				}
			}else if (AppConstants.officeAllAltType.equals(jsonType)) {
				CommonResponse<OfficeAllBean> response = JSON.parseObject(bean.getJsonStr(), new OfficeAllResponseAltType());
				if (response != null && response.getData() != null) {
					return response.getData().getList();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns false without touching the database when the JSON or the type is blank. A null or
	 * blank version is still stored. Otherwise the result is whatever JsonStrDatabase.save
	 * reports.
	 */
	public static boolean saveJson(String jsonStr, String jsonType, String version) {
		boolean isOk = false;
		if (StringUtils.isBlankOrNull(jsonStr) || StringUtils.isBlankOrNull(jsonType)) {
			return false;
		}
		JsonStrBean jsonBean = new JsonStrBean();
		jsonBean.setType(jsonType);
		jsonBean.setJsonStr(jsonStr);
		jsonBean.setVersion(version);
		isOk = JsonStrDatabase.getInstance().save(jsonBean);
		return isOk;
	}
	
}
