/*
 * Holds one bookable slot as two parsed strings plus a client-side boolean.
 */
package com.brabevel.mobile.client.regist.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 某天某时段的号源；select为界面选中状态
 */
public class BookDetail extends YYHttpBaseModel {
	private String dtype;
	private String type;
	/**
	 * A boolean field starts as false, so a fresh slot is unselected until setSelect(true) is
	 * called.
	 */
	private boolean select;

	public String getDtype() { return dtype; }
	public void setDtype(String dtype) { this.dtype = dtype; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public boolean isSelect() { return select; }
	public void setSelect(boolean select) { this.select = select; }
}
