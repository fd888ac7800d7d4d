/*
 * Receives a text result; DismissWithCallbackClickListener sends an empty string.
 */
package com.brabevel.mobile.client.dialog;

public interface OnTextResultListener {

	void onTextResult(String text) ;
}
