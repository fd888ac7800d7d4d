/*
 * Pairs a collection id with a flag marking it for deletion; the collection fragment keeps one per
 * listed item, in list order.
 */
package com.brabevel.mobile.client.mypage.bean;

/**收藏删除多选列表
 *
 */
public class DeletBean {
	
	private String id;
	private boolean ifDelet;
	
	public DeletBean(){
		
	}
	public DeletBean(String id,boolean ifDelet){
		this.id = id;
		this.ifDelet = ifDelet;
	}

	public String getId() {
		return id;
	}

	public boolean isIfDelet() {
		return ifDelet;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIfDelet(boolean ifDelet) {
		this.ifDelet = ifDelet;
	}
	

}
