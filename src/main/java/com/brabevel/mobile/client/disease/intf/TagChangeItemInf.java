/*
 * Contract for moving to the next or previous item in a sequence.
 */
package com.brabevel.mobile.client.disease.intf;

public interface TagChangeItemInf {

	/**
	 * 切换到下一个
	 */
	public void changeToNextItem();

	/**
	 * 切换到上一个
	 */
	public void changeToPreItem();
}
