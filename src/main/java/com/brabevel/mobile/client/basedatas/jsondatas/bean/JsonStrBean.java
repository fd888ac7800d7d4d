/*
 * ORMLite entity for table json_str, holding one JSON string per type together with a version; the
 * database generates id on insert.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 按类型缓存的基础数据Json串
 */
@DatabaseTable(tableName = "json_str")
public class JsonStrBean {
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField(columnName = "type")
	private String type;
	@DatabaseField(columnName = "jsonStr")
	private String jsonStr;
	/**
	 * The field version maps to column baseVersion, so queries must use the column name.
	 */
	@DatabaseField(columnName = "baseVersion")
	private String version;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getJsonStr() { return jsonStr; }
	public void setJsonStr(String jsonStr) { this.jsonStr = jsonStr; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
}
