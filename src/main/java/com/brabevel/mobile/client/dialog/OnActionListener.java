/*
 * Callback with no arguments and no result, for code that only needs to run an action.
 */
package com.brabevel.mobile.client.dialog;

public interface OnActionListener {
	
	void execute();
}
