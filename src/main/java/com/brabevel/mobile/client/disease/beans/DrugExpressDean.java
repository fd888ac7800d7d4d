/*
 * Response model for one drug review: when it was written, who wrote it and from where, the review
 * text, and three star ratings for effect, price and side effects. All values are plain strings
 * with getters and setters; nothing is parsed or checked here, so callers must turn the star
 * fields into numbers themselves.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 获取药评响应实体
 */
public class DrugExpressDean extends YYHttpBaseModel implements Serializable{
    /**
     * Fixed serialization version, so instances keep deserializing while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4623354979372768814L;
    private String createTime;
    /**
     * Star counts are kept as text; an unset value stays null.
     */
    private String curativeEffectStars;//疗效
    private String detail;
    private String priceStars;
    private String sideffectStars;//副作用
    private String username;
    private String whereFrom;

    public String getCreateTime() {
        return createTime;
    }

    public String getCurativeEffectStars() {
        return curativeEffectStars;
    }

    public String getDetail() {
        return detail;
    }

    public String getPriceStars() {
        return priceStars;
    }

    public String getSideffectStars() {
        return sideffectStars;
    }

    public String getUsername() {
        return username;
    }

    public String getWhereFrom() {
        return whereFrom;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurativeEffectStars(String curativeEffectStars) {
        this.curativeEffectStars = curativeEffectStars;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPriceStars(String priceStars) {
        this.priceStars = priceStars;
    }

    public void setSideffectStars(String sideffectStars) {
        this.sideffectStars = sideffectStars;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }
}
