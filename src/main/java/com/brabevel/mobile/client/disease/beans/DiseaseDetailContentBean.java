/*
 * Payload of a disease tag's detail. content is an HTML fragment loaded into a WebView after a
 * style prefix, and isFavorite is broadcast as the collect state.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 疾病/症状等的详细内容
 */
public class DiseaseDetailContentBean extends YYHttpBaseModel {
	private String content;
	private String isFavorite;

	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getIsFavorite() { return isFavorite; }
	public void setIsFavorite(String isFavorite) { this.isFavorite = isFavorite; }
}
