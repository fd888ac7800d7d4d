/*
 * Model for one cash record: record and user ids, an integer money amount, status and operate type
 * strings, a long operate date, and bank card details. It extends YYHttpBaseModel and is
 * Serializable, so it can be written with Java serialization, for example into a Bundle or Intent
 * extra.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class CashRecord extends YYHttpBaseModel implements Serializable {
	/**
	 * With the UID held fixed, Java serialization accepts streams written before fields were added
	 * or removed, leaving missing fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields are public as well as exposed through getters and setters, so code may read or write
	 * them either way.
	 */
	public String recordId;
	public String userId;
	/**
	 * money is an int and operateDate a long, while every other field is a String.
	 */
	public int money;
	public String status;
	public String operateType;
	public long operateDate;
	public String bankAdd;
	public String bankName;
	public String cardUser;
	public String cardNo;
	public String phone;

    public String getBankAdd() {
        return bankAdd;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardUser() {
        return cardUser;
    }

    public int getMoney() {
        return money;
    }

    public long getOperateDate() {
        return operateDate;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setBankAdd(String bankAdd) {
        this.bankAdd = bankAdd;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardUser(String cardUser) {
        this.cardUser = cardUser;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOperateDate(long operateDate) {
        this.operateDate = operateDate;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
