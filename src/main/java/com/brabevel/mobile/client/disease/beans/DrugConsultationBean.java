/*
 * Model for one drug consultation entry: a question and its time, an answer and its time, the
 * answering doctor's name and a whereFrom string. DrugDetailFragment requests a list of these for
 * tag "3" and hands it to DrugConsulationListAdapter.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 用药咨询
 */
public class DrugConsultationBean extends YYHttpBaseModel {
	private String askDetail;
	/**
	 * Times stay strings as received, and nothing here parses or orders them.
	 */
	private String askTime;
	private String answerDetail;
	private String answerTime;
	private String doctorName;
	private String whereFrom;

	public String getAskDetail() { return askDetail; }
	public void setAskDetail(String askDetail) { this.askDetail = askDetail; }
	public String getAskTime() { return askTime; }
	public void setAskTime(String askTime) { this.askTime = askTime; }
	public String getAnswerDetail() { return answerDetail; }
	public void setAnswerDetail(String answerDetail) { this.answerDetail = answerDetail; }
	public String getAnswerTime() { return answerTime; }
	public void setAnswerTime(String answerTime) { this.answerTime = answerTime; }
	public String getDoctorName() { return doctorName; }
	public void setDoctorName(String doctorName) { this.doctorName = doctorName; }
	public String getWhereFrom() { return whereFrom; }
	public void setWhereFrom(String whereFrom) { this.whereFrom = whereFrom; }
}
