/*
 * Maps one saved search to a row of the ORMLite table search_history. The two-argument constructor
 * stamps the current time, and the keyword is read back through its getter.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索历史
 */
@DatabaseTable(tableName = "search_history")
public class SearchBean {
	/**
	 * Intended values of type; the constructor takes any string and does not check it against
	 * these.
	 */
	public static final String SEARCH_TYPE_DOCTOR = "0";
	public static final String SEARCH_TYPE_DISEASE = "1";

	/**
	 * ORMLite assigns this on insert, so it stays 0 on a bean that has not been saved.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private int id;
	@DatabaseField(columnName = "keyword")
	private String keyword;
	@DatabaseField(columnName = "type")
	private String type;
	@DatabaseField(columnName = "createTime")
	private long createTime;

	/**
	 * ORMLite needs a no-argument constructor to build beans when it reads rows.
	 */
	public SearchBean() {
	}

	public SearchBean(String keyword, String type) {
		this.keyword = keyword;
		this.type = type;
		// Milliseconds since the epoch, taken when the bean is built, not when it is stored.
		this.createTime = System.currentTimeMillis();
	}

	public int getId() { return id; }
	public String getKeyword() { return keyword; }
}
