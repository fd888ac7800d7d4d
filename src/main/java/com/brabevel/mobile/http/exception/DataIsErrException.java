/*
 * Checked exception whose printStackTrace sends its private message field to
 * HttpCacheUtils.logError instead of printing a trace.
 */
package com.brabevel.mobile.http.exception;

import com.brabevel.mobile.http.HttpCacheUtils;

public class DataIsErrException extends Exception {

	private String message;
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void printStackTrace() 
	{
		HttpCacheUtils.logError(this.message);
	}
}
