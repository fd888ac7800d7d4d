/*
 * Serializable region model that nests its child regions in listCity as further AddressBean
 * entries, so one province can carry its cities; every other data field is a string, and pinned
 * marks list header rows.
 */
package com.brabevel.mobile.client.basedatas.citydatas.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地区（省/市），listCity为下级地区；pinned表示列表中的分组标题项
 */
public class AddressBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed at 1, so serialized instances stay readable as long as the class shape stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String areaId;
	private String areaName;
	private String parentId;
	private String pyFirst;
	private String count;
	/**
	 * Null until set; serializing a bean also serializes its whole child tree.
	 */
	private ArrayList<AddressBean> listCity;
	private boolean pinned;

	public String getAreaId() { return areaId; }
	public void setAreaId(String areaId) { this.areaId = areaId; }
	public String getAreaName() { return areaName; }
	public void setAreaName(String areaName) { this.areaName = areaName; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPyFirst() { return pyFirst; }
	public void setPyFirst(String pyFirst) { this.pyFirst = pyFirst; }
	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
	public ArrayList<AddressBean> getListCity() { return listCity; }
	public void setListCity(ArrayList<AddressBean> listCity) { this.listCity = listCity; }
	public boolean isPinned() { return pinned; }
	public void setPinned(boolean pinned) { this.pinned = pinned; }
}
