/*
 * Turns a tag selection on the symptom detail activity into loadTagFragment with its symptomId and
 * type, recording an analytics event first.
 */
package com.brabevel.mobile.client.disease;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

class SymptomDetailContentCallback implements DiseaseCallback {
	final SymptomDetailActivityCallback outer;

	SymptomDetailContentCallback(SymptomDetailActivityCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onValueSelected(String modelName) {
		// The event is sent before the null check, so it is counted even when nothing loads.
		MobclickAgent.onEvent(outer.activity.context,"bk_symptom_menu");
		if (outer.activity.symptomId != null && modelName != null) {
			outer.activity.loadTagFragment(outer.activity.symptomId,
					modelName, outer.activity.type);

		}
	}
}
