/*
 * Turns a tag selection on the operation detail activity into loadTagFragment with its operateId
 * and type; nothing loads if operateId or the selected name is null.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

class OpperateDetailContentCallback implements DiseaseCallback {
	final OpperateDetailActivityCallback outer;
	OpperateDetailContentCallback(OpperateDetailActivityCallback outer) {
		this.outer = outer;
	}
	@Override
	public void onValueSelected(String modelName) {
		if(outer.activity.operateId != null && modelName != null){
			outer.activity.loadTagFragment(outer.activity.operateId, modelName, outer.activity.type);
		}
	}
}
