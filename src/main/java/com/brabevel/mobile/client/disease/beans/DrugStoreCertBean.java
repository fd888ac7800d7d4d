/*
 * Model for one drug a store offers: name, company, image, price, standard and appraise, all kept
 * as strings. Price is text, so any arithmetic on it needs parsing first, as
 * ChannelUtils.calculatePayMoney does with BigDecimal.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 药店药品
 */
public class DrugStoreCertBean extends YYHttpBaseModel {
	private String name;
	private String company;
	private String img;
	private String price;
	private String standard;
	private String appraise;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCompany() { return company; }
	public void setCompany(String company) { this.company = company; }
	public String getImg() { return img; }
	public void setImg(String img) { this.img = img; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public String getStandard() { return standard; }
	public void setStandard(String standard) { this.standard = standard; }
	public String getAppraise() { return appraise; }
	public void setAppraise(String appraise) { this.appraise = appraise; }
}
