/*
 * Four home tabs, each with the pager position and tab-view slot it uses in HomePageActivity.
 */
package com.brabevel.mobile.client.homepage;

public enum PageInfo {
	
	TAB_HOME_PAGE(0), TAB_DISEASE_WIKIPEDIA(1), TAB_MY_ORDERS(2), TAB_MY_PAGE(3);
	
	public final int index;
	
	PageInfo(int index){
		this.index = index;
	}
	
  public static PageInfo fromIndex(int index) {
		for (PageInfo pageInfo : PageInfo.values()) {
			if(pageInfo.index == index) {
				return pageInfo;
			}
		}
		// An index with no tab, such as 4 or -1, yields null.
		return null;
	}
}
