/*
 * Holds a doctor's schedule as a price range string and a list of per-day Schedule entries.
 */
package com.brabevel.mobile.client.regist.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 医生排班
 */
public class RegistSchedule extends YYHttpBaseModel {
	private String priceRange;
	/**
	 * The list is returned as the same object, and it stays null when the response omits it.
	 */
	private List<Schedule> schedules;

	public String getPriceRange() { return priceRange; }
	public void setPriceRange(String priceRange) { this.priceRange = priceRange; }
	public List<Schedule> getSchedules() { return schedules; }
	public void setSchedules(List<Schedule> schedules) { this.schedules = schedules; }
}
