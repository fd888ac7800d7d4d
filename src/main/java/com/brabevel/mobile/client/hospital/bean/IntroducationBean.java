/*
 * Holds introduction text from a response. setIntro stores a localized placeholder string in place
 * of blank or null input.
 */
package com.brabevel.mobile.client.hospital.bean;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

public class IntroducationBean extends YYHttpBaseModel {

	private String intro;

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		if(StringUtils.isBlankOrNull(intro)){
			// ContextHolder must already hold a context when a blank value arrives.
			this.intro = ContextHolder.getContext().getString(R.string.disease_getbody_part_data_null);
		}else{
			this.intro = intro;
		}
	}
}
