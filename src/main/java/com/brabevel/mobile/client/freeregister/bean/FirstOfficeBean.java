/*
 * Holds the office names as a plain string list; OfficeHandler binds it directly to an
 * OfficeNameAdapter.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;
import java.util.List;

/**
 * First-level office names.
 */
public class FirstOfficeBean extends YYHttpBaseModel {

	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
