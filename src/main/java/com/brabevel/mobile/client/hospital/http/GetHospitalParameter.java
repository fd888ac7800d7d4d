/*
 * Request parameter carrying a hospital id.
 */
package com.brabevel.mobile.client.hospital.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class GetHospitalParameter extends DynamicHttpBaseParameter {


	private final String hospitalIdKey = "hospitalId";
    private String hospitalId;

    public GetHospitalParameter(String hospitalId) {
        this.hospitalId = hospitalId;
    }

	@Override
    public YYBaseParameter copy() {
		// The id is put under "hospitalId" before super.copy(), because the superclass serializes
		// this map's current entries into the content.
		put(hospitalIdKey, hospitalId);
        return super.copy();
    }
}
