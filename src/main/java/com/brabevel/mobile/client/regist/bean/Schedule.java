/*
 * Holds one day of a schedule: its date and week strings and the list of BookDetail slots for that
 * day.
 */
package com.brabevel.mobile.client.regist.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 一天的排班
 */
public class Schedule extends YYHttpBaseModel {
	private String date;
	private String week;
	/**
	 * Each BookDetail carries its own selection flag, so selection state lives inside this list.
	 */
	private List<BookDetail> bookingDetails;

	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getWeek() { return week; }
	public void setWeek(String week) { this.week = week; }
	public List<BookDetail> getBookingDetails() { return bookingDetails; }
	public void setBookingDetails(List<BookDetail> bookingDetails) { this.bookingDetails = bookingDetails; }
}
