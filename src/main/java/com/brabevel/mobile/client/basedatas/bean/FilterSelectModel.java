/*
 * Keeps one shared, lazily created instance that holds the selected area, hospital and office ids
 * in a map, which is itself created on the first put. Each getter falls back to a default when the
 * map or its entry is missing: "1" for the area and DEFAULT_VAL for the hospital and office.
 * clear() discards the map and also deletes the stored hospital and office records by type through
 * JsonStrDBManager.
 */
package com.brabevel.mobile.client.basedatas.bean;

import com.brabevel.mobile.client.basedatas.jsondatas.db.JsonStrDBManager;
import com.brabevel.mobile.client.constants.YYConstants;

import java.util.HashMap;

public class FilterSelectModel{
	private static FilterSelectModel sFilterModel;
	private String REGIST_AREA_KEY = "regist_area_key";
	private String REGIST_HOSPITAL_KEY = "regist_hospital_key";
	private String REGIST_OFFICE_KEY = "regist_office_key";
	/**北京的areacode=1*/
	public static String DEFAULT_REGIST_BJ_AREA_VAL = "1";
	public static String DEFAULT_VAL = YYConstants.FILTER_NULL_VAL;
	
	private HashMap<String, String> filterMap;
	
	private FilterSelectModel(){
		
	}
	
	/**
	 * Creates the instance on the first call; later calls return the same object, so ids put by
	 * one caller are read by all others.
	 */
	public static FilterSelectModel getInstance(){
		if(sFilterModel == null){
			sFilterModel = new FilterSelectModel();
		}
		return sFilterModel;
	}
	
	public String getAreaId() {
		String retV = null;
		// A stored null counts as absent, so after putAreaId(null) this returns "1" again.
		retV = filterMap != null && filterMap.get(REGIST_AREA_KEY) != null?filterMap.get(REGIST_AREA_KEY):DEFAULT_REGIST_BJ_AREA_VAL;
		return retV;
	}
	
	public void putAreaId(String p) {
		if(filterMap == null){
			filterMap = new HashMap<String, String>();
		}
		
		filterMap.put(REGIST_AREA_KEY, p);
	}
	
	public String getHospitalId() {
		String retV = null;
		retV = filterMap != null && filterMap.get(REGIST_HOSPITAL_KEY) != null?filterMap.get(REGIST_HOSPITAL_KEY):DEFAULT_VAL;
		return retV;
	}
	
	public void putHospitalId(String p) {
		if(filterMap == null){
			filterMap = new HashMap<String, String>();
		}
		
		filterMap.put(REGIST_HOSPITAL_KEY, p);
	}
	
	public String getOfficeId() {
		String retV = null;
		retV = filterMap != null && filterMap.get(REGIST_OFFICE_KEY) != null?filterMap.get(REGIST_OFFICE_KEY):DEFAULT_VAL;
		return retV;
	}
	
	public void putOfficeId(String p) {
		if(filterMap == null){
			filterMap = new HashMap<String, String>();
		}
		filterMap.put(REGIST_OFFICE_KEY, p);
	}

	/**
	 * 清空设置
	 */
	public void clear() {
		if (filterMap != null) {
			filterMap.clear();
			// Setting the map to null makes every getter return its default until a put recreates
			// it.
			filterMap = null;
		}
		// Only hospital and office records are deleted; area data is left in the database.
		JsonStrDBManager.getInstance().delByType(
				YYConstants.BASE_DATA_TYPE_REGIST_HOSPITAL);
		JsonStrDBManager.getInstance().delByType(
				YYConstants.BASE_DATA_TYPE_REGIST_OFFICE);
	}
}
