/*
 * Carries six text values for a hospital list query, set by one of two constructors and
 * replaceable through setters; it extends YYHttpBaseModel and is Serializable.
 */
package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class HospitalListUrlBean extends YYHttpBaseModel implements Serializable{

	private static final long serialVersionUID = 2432869481678174534L;
	/**
	 * All six are Strings, so the coordinates, range and page index are stored exactly as given,
	 * with no numeric check.
	 */
	private String mapY,mapX,range,pageIndex,keyword,departName;

	/**
	 * Takes mapY before mapX and leaves departName null; use the six-argument form when a
	 * department name is needed.
	 */
	public HospitalListUrlBean(String mapY,String mapX,String range,String pageIndex,String keyword){
		this.mapY = mapY;
		this.mapX = mapX;
		this.range = range;
		this.pageIndex = pageIndex;
		this.keyword = keyword;
	}
	
	/**
	 * Same assignments as the five-argument form, plus departName. Because departName comes first,
	 * every other parameter sits one position to the right.
	 */
	public HospitalListUrlBean(String departName,String mapY,String mapX,String range,String pageIndex,String keyword){
		this.departName = departName;
		this.mapY = mapY;
		this.mapX = mapX;
		this.range = range;
		this.pageIndex = pageIndex;
		this.keyword = keyword;
	}
	
	public String getDepartName() {
		return departName;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getMapX() {
		return mapX;
	}

	public String getMapY() {
		return mapY;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public String getRange() {
		return range;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setMapX(String mapX) {
		this.mapX = mapX;
	}

	public void setMapY(String mapY) {
		this.mapY = mapY;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setRange(String range) {
		this.range = range;
	}

	
}
