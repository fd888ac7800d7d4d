/*
 * Wraps one doctor id and, on each copy() call, puts it under the key doctorId before delegating
 * to the base copy.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class GetDoctorDetailParameter extends DynamicHttpBaseParameter {
	private static final long serialVersionUID = 4356895434827980971L;
	
	private final String doctorIdKey="doctorId";

	private String doctorId;
	
	public GetDoctorDetailParameter(String doctorId){
		this.doctorId=doctorId;
	}

	@Override
	public YYBaseParameter copy() {
		// The id is put as given; no null or empty check is made.
		put(doctorIdKey, doctorId);
		return super.copy();
	}
}
