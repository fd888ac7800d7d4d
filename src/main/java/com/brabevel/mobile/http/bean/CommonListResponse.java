/*
 * A response whose data is a list; getData only narrows the return type.
 */
package com.brabevel.mobile.http.bean;

import java.util.List;

/**
 * 通用列表返回：data为数组
 */
public class CommonListResponse<T> extends CommonResponse<List<T>> {

	@Override
	public List<T> getData() {
		return super.getData();
	}
}
