/*
 * Carries one hospital's id, name, level, area, release time and distance, plus a department id,
 * all as plain strings. It is Serializable so that it can travel in an intent's parameter map.
 * SelectDateActivity reads it from there and uses its id and departId for the appointment query.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;
import java.io.Serializable;

/**
 * One hospital row. departId is set when a department has been chosen.
 */
public class HosipitalListBean extends YYHttpBaseModel implements Serializable {

	/**
	 * A fixed version id keeps instances serialized under this class layout readable.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * Read by SelectDateActivity together with id as the department for the date query and for the
	 * doctor jump.
	 */
	private String departId;
	private String hlevel;
	private String harea;
	private String releaseTime;
	private String distance;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDepartId() {
		return departId;
	}

	public void setDepartId(String departId) {
		this.departId = departId;
	}

	public String getHlevel() {
		return hlevel;
	}

	public void setHlevel(String hlevel) {
		this.hlevel = hlevel;
	}

	public String getHarea() {
		return harea;
	}

	public void setHarea(String harea) {
		this.harea = harea;
	}

	public String getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}
