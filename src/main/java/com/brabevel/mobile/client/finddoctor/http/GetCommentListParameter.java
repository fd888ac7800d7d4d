/*
 * Holds the page, doctor id and tag for a comment-list query and writes them, with a fixed page
 * size, into the parameter map when copy() is called.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class GetCommentListParameter extends DynamicHttpBaseParameter {
	private static final long serialVersionUID = 4356895434827980971L;
	private String logTag="GetCommentListParameter";
	
	private final String pageKey="page";
	private final String countKey="count";
	private final String doctorIdKey="doctorId";
	private final String tagKey="tag";

	private int pageIndex;
	private String doctorId;
	private String tag;
	
	public GetCommentListParameter(int pageIndex,String doctorId,String tag){
		// Pages start at 1: a pageIndex of 0 or -4 becomes 1, while 3 stays 3.
		if(pageIndex<=0){
			this.pageIndex=1;
		}else{
			this.pageIndex=pageIndex;
		}
		this.doctorId=doctorId;
		this.tag=tag;
	}

	@Override
	public YYBaseParameter copy() {
		// The four entries are put on this object before super.copy() runs. Each later copy() puts
		// them again, overwriting the same keys.
		put(pageKey, pageIndex);
		put(doctorIdKey, doctorId);
		// The page size comes from AppConstants.limitSmall, not from the caller.
		put(countKey, AppConstants.limitSmall);
		put(tagKey, tag);
		Logger.debug(logTag, "get doctor pageIndex:"+pageIndex);
		return super.copy();
	}
}
