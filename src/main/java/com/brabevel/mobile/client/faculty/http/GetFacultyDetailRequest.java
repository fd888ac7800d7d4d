/*
 * Faculty detail request built on the dynamic client request: getRequestUrl pairs the relative
 * path hospital/faculty with the caller's parameters, and parse turns the raw response text into a
 * CommonResponse holding a FacultyDetailBean.
 */
package com.brabevel.mobile.client.faculty.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.faculty.bean.FacultyDetailBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetFacultyDetailRequest extends
		YYKClientDynamicRequest<FacultyDetailBean> {

	private String TAG = "GetFacultyDetailRequest";

	public GetFacultyDetailRequest(Context context, TaskCallBack callBack) {
		super(context, callBack);
	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
		// Each call builds a fresh builder from the fixed path and the parameters it is given.
		return new DynamicUrlBuilder("hospital/faculty", parameter);
	}

	@Override
	protected YYBaseBean<FacultyDetailBean> parse(String sourceData) throws Exception {
		Logger.i(TAG, "GetFacultyDetailRequest:" + sourceData);
		// The anonymous TypeReference keeps the full generic type, so fastjson fills the inner
		// data as FacultyDetailBean rather than a generic map; malformed JSON throws out of parse.
		CommonResponse<FacultyDetailBean> mInfoBean = JSON.parseObject(sourceData,
				new TypeReference<CommonResponse<FacultyDetailBean>>() {
				});
		return mInfoBean;
	}

}
