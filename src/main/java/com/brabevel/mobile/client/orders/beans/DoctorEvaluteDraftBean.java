package com.brabevel.mobile.client.orders.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 医生评价草稿，每个订单一条
 */
@DatabaseTable(tableName = "doctor_evalute_draft")
public class DoctorEvaluteDraftBean {
	/**
	 * GeneratedId makes the database assign the key on insert, so drafts built with the
	 * five-argument constructor keep 0 here until saved.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private int id;
	@DatabaseField(columnName = "orderId")
	private String orderId;
	@DatabaseField(columnName = "doctorId")
	private String doctorId;
	@DatabaseField(columnName = "tagName")
	private String tagName;
	/**
	 * The star count is kept as a string column, so it must be parsed before any arithmetic.
	 */
	@DatabaseField(columnName = "starNum")
	private String starNum;
	@DatabaseField(columnName = "content")
	private String content;

	/**
	 * ORMLite builds rows read back from a query through this no-argument constructor before
	 * filling the columns.
	 */
	public DoctorEvaluteDraftBean() {
	}

	public DoctorEvaluteDraftBean(String orderId, String doctorId, String tagName, String starNum, String content) {
		this.orderId = orderId;
		this.doctorId = doctorId;
		this.tagName = tagName;
		this.starNum = starNum;
		this.content = content;
	}

	public String getOrderId() { return orderId; }
	public String getTagName() { return tagName; }
	public String getStarNum() { return starNum; }
	public String getContent() { return content; }
}
