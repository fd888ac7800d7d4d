/*
 * Receives a chosen item's name together with two identifier strings.
 */
package com.brabevel.mobile.client.basedatas.callback;

public interface SelectCallback {
	public void onSelCalBack(String name, String id, String id2);
}
