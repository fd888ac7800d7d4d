/*
 * Holds the Qiniu upload token string exactly as the response supplied it.
 */
package com.brabevel.mobile.client.qiniuupload.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 七牛上传凭证
 */
public class UploadToken extends YYHttpBaseModel {
	private String token;

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
}
