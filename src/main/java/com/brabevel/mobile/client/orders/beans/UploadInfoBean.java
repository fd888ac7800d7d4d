/*
 * Holds one uploaded image as a single path string, kept as received.
 */
package com.brabevel.mobile.client.orders.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 上传的挂号单图片
 */
public class UploadInfoBean extends YYHttpBaseModel {
	private String path;

	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
}
