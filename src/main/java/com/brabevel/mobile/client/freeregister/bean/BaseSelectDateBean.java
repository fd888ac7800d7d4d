/*
 * Wraps the list of SelectDateListBean entries; SelectDateActivity binds it directly to its
 * adapter, so a null list reaches the adapter as it is.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;
import java.util.List;

/**
 * Answer of searchAppointInfoList: the bookable dates.
 */
public class BaseSelectDateBean extends YYHttpBaseModel {

	private List<SelectDateListBean> list;

	public List<SelectDateListBean> getList() {
		return list;
	}

	public void setList(List<SelectDateListBean> list) {
		this.list = list;
	}
}
