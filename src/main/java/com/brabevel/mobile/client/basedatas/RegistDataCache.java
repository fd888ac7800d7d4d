/*
 * Keeps the user's chosen registration area, hospital and office values in one shared instance
 * backed by a map created on first write. Every setter creates the map if needed and every getter
 * treats a missing map or key as unset, so calls may come in any order. Unset area and area-name
 * values read as defaultAreaValue, the hospital reads as defaultHospitalValue, and the office
 * names read as "-1". clearCache drops the map and also deletes two types of stored JSON from
 * JsonStrDatabase.
 */
package com.brabevel.mobile.client.basedatas;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonStrDatabase;

import java.util.HashMap;

public class RegistDataCache {
	/**
	 * Created by getInstance on its first call and then returned unchanged, so all callers share
	 * one map.
	 */
	private static RegistDataCache instance;

	/**
	 * Stays null until the first setter runs, and goes back to null after clearCache.
	 */
	private HashMap<String, String> cache;

	private String registAreaKey = "regist_area_key";
	private String registAreaNameLv1Key = "regist_area_key_name_lv1";
	private String registAreaNameLv2Key = "regist_area_key_name_lv2";

	private String registHospitalKey = "regist_hospital_key";

	private String registOfficeKey = "regist_office_key";
	private String registOfficeNameLv1Key = "regist_office_key_name_lv1";
	private String registOfficeNameLv2Key = "regist_office_key_name_lv2";

	//default value
	public static String defaultAreaValue = "1";
	/**
	 * Holds "-1", the same text the office name getters return when unset.
	 */
	public static String defaultHospitalValue = AppConstants.codeMinusOne;
	private RegistDataCache() {

	}

	/**
	 * The constructor is private, so this is the only way to get an instance.
	 */
	public static RegistDataCache getInstance() {
		if(instance == null) {
			instance = new RegistDataCache();
		}
		return instance;
	}

	/**
	 * 设置区域数据缓存
	 * @param areaId
	 */
	public void setRegistArea(String areaId) {
		if(cache == null) {
			cache = new HashMap<>();
		}
		cache.put(registAreaKey, areaId);
	}

	public String getRegistArea() {
		// A null stored under the key also counts as unset, so setRegistArea(null) followed by
		// getRegistArea() returns "1".
		if(cache == null || (cache.get(registAreaKey) == null)) {
			return defaultAreaValue;
		}
		return cache.get(registAreaKey);
	}

	public void setRegistAreaNameLv1(String areaName) {
		if(cache == null) {
			cache = new HashMap<>();
		}
		cache.put(registAreaNameLv1Key, areaName);
	}

	public String getRegistAreaNameLv1() {
		// Falls back to the area id default "1", not to a name, when nothing was stored.
		if(cache == null || (cache.get(registAreaNameLv1Key) == null)) {
			return defaultAreaValue;
		}
		return cache.get(registAreaNameLv1Key);
	}

	public void setRegistAreaNameLv2(String areaName) {
		if(cache == null) {
			cache = new HashMap<>();
		}
		cache.put(registAreaNameLv2Key, areaName);
	}

	public String getRegistAreaNameLv2() {
		if(cache == null || (cache.get(registAreaNameLv2Key) == null)) {
			return defaultAreaValue;
		}
		return cache.get(registAreaNameLv2Key);
	}


	public void setRegistHospital(String hospitalId) {
		if(cache == null) {
			cache = new HashMap<>();
		}
		cache.put(registHospitalKey, hospitalId);
	}

	public String getRegistHospital() {
		if(cache == null || (cache.get(registHospitalKey) == null)) {
			return defaultHospitalValue;
		}
		return cache.get(registHospitalKey);
	}


	public void setRegistOffice(String officeName) {
		if(cache == null) {
			cache = new HashMap<>();
		}
		cache.put(registOfficeKey, officeName);
	}

	public String getRegistOfficeNameLv1() {
		if(cache == null || (cache.get(registOfficeNameLv1Key) == null)) {
			// Unlike the area getters, the office name fallback is the literal "-1".
			return "-1";

		}
		return cache.get(registOfficeNameLv1Key);
	}

	public void setRegistOfficeNameLv1(String officeName) {
		if(cache == null) {
			cache = new HashMap<>();
		}
		cache.put(registOfficeNameLv1Key, officeName);
	}

	public String getRegistOfficeNameLv2() {
		if(cache == null || (cache.get(registOfficeNameLv2Key) == null)) {
			return "-1";

		}
		return cache.get(registOfficeNameLv2Key);
	}

	public void setRegistOfficeNameLv2(String officeName) {
		if(cache == null) {
			cache = new HashMap<>();
		}
		cache.put(registOfficeNameLv2Key, officeName);
	}


	public void clearCache() {
		if(cache != null) {
			cache.clear();
			// Dropping the map, not just emptying it, means the next setter builds a fresh one.
			cache = null;
		}
		// Type codes "5" and "6" are the values AppConstants assigns to hospitalAllType and
		// officeAllAltType.
		JsonStrDatabase.getInstance().deleteByType(AppConstants.codeFive);
		JsonStrDatabase.getInstance().deleteByType(AppConstants.codeSix);
	}

	/**
	 * Stores empty strings rather than removing the keys, so both office name getters then return
	 * "" instead of their "-1" fallback.
	 */
	public void resetOfficeNames() {
		setRegistOfficeNameLv1("");
		setRegistOfficeNameLv2("");
	}
}
