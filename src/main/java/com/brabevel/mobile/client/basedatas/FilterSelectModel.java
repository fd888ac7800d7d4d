/*
 * Holds the user's current area, hospital and office selections in one process-wide instance, and
 * the getters return defaults for anything unset. The map is created on the first put and
 * discarded by clear, which also deletes the stored hospital and office base data.
 */
package com.brabevel.mobile.client.basedatas;

import com.brabevel.mobile.client.basedatas.jsondatas.db.JsonStrDBManager;
import com.brabevel.mobile.client.constants.YYConstants;

import java.util.HashMap;

/**
 * 选择部分，使用Map存放
 */
public class FilterSelectModel {
	
	private static FilterSelectModel sFilterModel;
	private HashMap<String,String>  filterMap;
	private String REGIST_AREA_KEY = "regist_area_key";
	private String REGIST_HOSPITAL_KEY = "regist_hospital_key";
	private String REGIST_OFFICE_KEY = "regist_office_key";
	//北京全市=1
	public static String DEFAULT_REGIST_BJ_AREA_VAL = "1";
	public static String DEFAULT_VAL= YYConstants.FILTER_NULL_VAL;
	
	private FilterSelectModel(){
		
	}
	
	public static FilterSelectModel getInstance(){
		if(sFilterModel == null){
			sFilterModel = new FilterSelectModel();
		}
		
		return sFilterModel;
	}
	
	/**
	 * 获取缓存中的地区ID
	 */
	public String getAreaId(){
		// Falls back to "1" when the map is missing or the key maps to null. For example,
		// putAreaId(null) followed by getAreaId() returns "1".
		return filterMap != null && filterMap.get(REGIST_AREA_KEY) != null ? filterMap.get(REGIST_AREA_KEY) : DEFAULT_REGIST_BJ_AREA_VAL;
	}
	
	public void putAreaId(String areaId){
		if(filterMap == null){
			filterMap = new HashMap<String, String>();
		}
		filterMap.put(REGIST_AREA_KEY, areaId);
	}
	
	/**
	 * 获取缓存中的医院ID
	 */
	public String getHospitalId(){
		return filterMap != null && filterMap.get(REGIST_HOSPITAL_KEY) != null ?  filterMap.get(REGIST_HOSPITAL_KEY) : DEFAULT_VAL;
	}
	
	public void putHospitalId(String hospitalId){
		if(filterMap == null){
			filterMap = new HashMap<String, String>();
		}
		filterMap.put(REGIST_HOSPITAL_KEY, hospitalId);
	}
	
	/**
	 * 获取缓存科室ID
	 */
	public String getOfficeId(){
		return filterMap != null && filterMap.get(REGIST_OFFICE_KEY) != null ? filterMap.get(REGIST_OFFICE_KEY) : DEFAULT_VAL;
	}
	
	public void putOfficeId(String officeId){
		if(filterMap == null){
			filterMap = new HashMap<String, String>();
		}
		filterMap.put(REGIST_OFFICE_KEY, officeId);
	}
	
	/**
	 * Area data in the database is left in place; only the hospital and office types are deleted,
	 * while all three cached ids revert to their defaults.
	 */
	public void clear(){
		if(filterMap != null){
			filterMap.clear();
			filterMap = null;
		}
		JsonStrDBManager.getInstance().delByType(YYConstants.BASE_DATA_TYPE_REGIST_HOSPITAL);
		JsonStrDBManager.getInstance().delByType(YYConstants.BASE_DATA_TYPE_REGIST_OFFICE);
	}
	
}
