/*
 * Holds one nearby pharmacy with its id, name, address, distance text and a list of tips. It is
 * Serializable, so it can go into an Intent or a Bundle.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.client.disease.beans.BaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 附近药店
 */
public class DrugStoreBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String address;
	private String distance;
	/**
	 * Each tip is a BaseBean, and serializing the store requires those elements to be serializable
	 * as well.
	 */
	private List<BaseBean> tips;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getDistance() { return distance; }
	public void setDistance(String distance) { this.distance = distance; }
	public List<BaseBean> getTips() { return tips; }
	public void setTips(List<BaseBean> tips) { this.tips = tips; }
}
