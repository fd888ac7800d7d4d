/*
 * Wraps a typed keyword and, on each copy() call, puts it under the key keyword before delegating
 * to the base copy.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class GetKeywordCompleteListParameter extends DynamicHttpBaseParameter {
	private static final long serialVersionUID = 4356895434827980971L;
	private String logTag="GetKeywordCompleteListParameter";
	
	private final String keywordKey="keyword";

	private String keyword;
	
	public GetKeywordCompleteListParameter(String keyword){
		this.keyword=keyword;
	}

	@Override
	public YYBaseParameter copy() {
		// The keyword is sent as given, including null or empty.
		put(keywordKey, keyword);
		return super.copy();
	}
}
