/*
 * Holds one record of fourteen text fields, each with a getter and a setter and no other logic. It
 * extends YYHttpBaseModel and is Serializable with a fixed serialVersionUID. Every field is a
 * String, including count, fee, remaining and total, so nothing here parses numbers or checks
 * ranges, and null or empty values are stored unchanged. Only the default constructor exists, so
 * every field starts null until its setter runs.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class SelectDoctorBean extends YYHttpBaseModel implements Serializable{

	/**
	 * Set explicitly so the serialized identity does not depend on the class shape; changing this
	 * value makes instances serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7015994384296167725L;
	private String ampm,avail,bjguahao,count,duty,expert,expertid,fee,id,info114,remaining,techang,time,total;
	
	public String getAmpm() {
		return ampm;
	}


	public String getAvail() {
		return avail;
	}


	public String getBjguahao() {
		return bjguahao;
	}


	public String getCount() {
		return count;
	}


	public String getDuty() {
		return duty;
	}


	public String getExpert() {
		return expert;
	}


	public String getExpertid() {
		return expertid;
	}


	public String getFee() {
		return fee;
	}

	
	public String getId() {
		return id;
	}


	public String getInfo114() {
		return info114;
	}


	public String getRemaining() {
		return remaining;
	}
	
	public String getTechang() {
		return techang;
	}
	
	public String getTime() {
		return time;
	}


	public String getTotal() {
		return total;
	}


	/**
	 * Each setter stores its argument as given, with no trimming or validation, and a later call
	 * simply overwrites the earlier value.
	 */
	public void setAmpm(String ampm) {
		this.ampm = ampm;
	}


	public void setAvail(String avail) {
		this.avail = avail;
	}


	public void setBjguahao(String bjguahao) {
		this.bjguahao = bjguahao;
	}


	public void setCount(String count) {
		this.count = count;
	}


	public void setDuty(String duty) {
		this.duty = duty;
	}


	public void setExpert(String expert) {
		this.expert = expert;
	}


	public void setExpertid(String expertid) {
		this.expertid = expertid;
	}


	public void setFee(String fee) {
		this.fee = fee;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setInfo114(String info114) {
		this.info114 = info114;
	}


	public void setRemaining(String remaining) {
		this.remaining = remaining;
	}


	public void setTechang(String techang) {
		this.techang = techang;
	}


	public void setTime(String time) {
		this.time = time;
	}


	public void setTotal(String total) {
		this.total = total;
	}
	
	
}
