/*
 * Called when a dialog is confirmed; DismissAndConfirmClickListener passes an empty string.
 */
package com.brabevel.mobile.client.dialog;

public interface OnConfirmListener {
	
	void onConfirmClick(String roomId) ;
}
