/*
 * Carries a doctor-match result as a serializable HTTP model: one recommended DoctorBean plus two
 * strings labelled as view-more entries. The fields have plain getters and setters, and toString
 * prints all three.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class MatchBean extends YYHttpBaseModel implements Serializable {

	/**
	 * The explicit serialVersionUID ties serialized instances to this value instead of a hash
	 * computed from the class shape.
	 */
	private static final long serialVersionUID = -6347212009052570030L;

	/** 匹配的医生 */
	private DoctorBean recommentDoctor;
	
	/** 查看更多 */
	private String match;

	/** 推荐查看更多 */
	private String recommentMatch;

	public String getMatch() {
		return match;
	}

	public DoctorBean getRecommentDoctor() {
		return recommentDoctor;
	}

	public String getRecommentMatch() {
		return recommentMatch;
	}

	public void setMatch(String match) {
		this.match = match;
	}

	public void setRecommentDoctor(DoctorBean recommentDoctor) {
		this.recommentDoctor = recommentDoctor;
	}

	public void setRecommentMatch(String recommentMatch) {
		this.recommentMatch = recommentMatch;
	}

	@Override
	public String toString() {
		return "MatchBean [match=" + match + ", recommentDoctor="
				+ recommentDoctor + ", recommentMatch=" + recommentMatch + "]";
	}

}
