/*
 * Holds only the second-level name, which SecondRegisterOfOfficeActivity passes to the hospital
 * search when its row is tapped.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * One second-level office of searchByLevel1.
 */
public class SecondFacultyBean extends YYHttpBaseModel {

	private String nameLevel2;

	public String getNameLevel2() {
		return nameLevel2;
	}

	public void setNameLevel2(String nameLevel2) {
		this.nameLevel2 = nameLevel2;
	}
}
