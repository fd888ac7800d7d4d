/*
 * String-keyed map of request parameters whose subclasses must implement copy to duplicate
 * themselves.
 */
package com.brabevel.mobile.http.parameter;

import java.util.HashMap;

/**
 * YYHttp request parameters
 * 
 */

public abstract class YYBaseParameter extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	abstract public YYBaseParameter copy();


}
