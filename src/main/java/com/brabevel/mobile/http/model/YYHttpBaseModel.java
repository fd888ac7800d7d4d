/*
 * Empty abstract base type that ModelRequest uses to bound its parsed model.
 */
package com.brabevel.mobile.http.model;

/**
 * YYHTTP 基础数据bean
 * 
 */
public abstract class YYHttpBaseModel {

	public YYHttpBaseModel() {
		super();
	}

}
