/*
 * Holds a page number and keyword, area, faculty, hospital-level and doctor-level filters for the
 * doctor search list. Nothing is put into the parameter map until copy() runs, and then every
 * value goes in under its fixed key together with a fixed page size.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class GetDoctorFindListParameter extends DynamicHttpBaseParameter {
	private static final long serialVersionUID = 4356895434827980971L;
	private String logTag="GetDoctorFindListParameter";
	
	private final String pageKey="page";
	private final String keywordKey="keyword";
	private final String areaIdKey="areaId";
	private final String facultyIdKey="facultyId";
	private final String hospitalLevelIdKey="hospitaLevelId";
	private final String doctorLevelIdKey="doctorLevelId";
	private final String countKey="count";

	private int pageIndex;
	private String keyword;
	private String areaId;
	private String facultyId;
	private String hospitalLevelId;
	private String doctorLevelId;
	
	public GetDoctorFindListParameter(int pageIndex,String keyword,String areaId,String facultyId,String hospitalLevelId,String doctorLevelId){
		// Pages start at 1: a pageIndex of 0 or -2 becomes 1, and any positive value is kept.
		if(pageIndex<=0){
			this.pageIndex=1;
		}else{
			this.pageIndex=pageIndex;
		}
		this.keyword=keyword;
		this.areaId=areaId;
		this.facultyId=facultyId;
		this.hospitalLevelId=hospitalLevelId;
		this.doctorLevelId=doctorLevelId;
	}

	@Override
	public YYBaseParameter copy() {
		// Every filter is put as given, null included, so a caller that leaves a filter unset
		// still sends its key.
		put(pageKey, pageIndex);
		put(keywordKey, keyword);
		put(areaIdKey, areaId);
		put(facultyIdKey, facultyId);
		put(hospitalLevelIdKey, hospitalLevelId);
		put(doctorLevelIdKey, doctorLevelId);
		// The count comes from AppConstants.limitSmall rather than from the constructor, so
		// callers cannot change the page size here.
		put(countKey, AppConstants.limitSmall);
		Logger.debug(logTag, "get doctorFind pageIndex:"+pageIndex);
		// The entries are written before delegating, and repeated copy() calls overwrite the same
		// keys.
		return super.copy();
	}
}
