package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The JSON-RPC envelope every rpc call sends as content: id, jsonrpc version, method and its
 * params (the body beans or plain values, in order).
 */
public class BaseUrlBean extends YYHttpBaseModel implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id,jsonrpc,method;
	private List<?> params;

	public BaseUrlBean(String id,String jsonrpc,String method,List<?> params){
		this.id = id;
		this.jsonrpc = jsonrpc;
		this.method = method;
		this.params = params;
	}

	public String getId() {
		return id;
	}

	public String getJsonrpc() {
		return jsonrpc;
	}

	public String getMethod() {
		return method;
	}

	public List<?> getParams() {
		return params;
	}
}
