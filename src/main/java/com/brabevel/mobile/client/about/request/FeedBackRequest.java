/*
 * Builds the feedback HTTP request and parses its reply for BaseHttpCallback. buildRequest puts
 * GlobalHttpPathConfig.PATH_FEED_BACK_COMMIT and the caller's parameters into a DefaultRequest.
 * parseResponse logs the raw JSON and then parses it into a CommonResponse through
 * FeedBackResponseType.
 */
package com.brabevel.mobile.client.about.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class FeedBackRequest extends BaseHttpCallback<YYHttpBaseModel>{

    public FeedBackRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    private String tag = "SubFeedBackRequest";
    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        String intelligentUrl = GlobalHttpPathConfig.PATH_FEED_BACK_COMMIT;
        return new DefaultRequest(intelligentUrl, parameter);
    }
    
   @Override
   protected YYBaseBean<YYHttpBaseModel> parseResponse(String json) {
       Logger.log(tag, "GetAccountDetailRequest:"+json);
        // The TypeReference subclass keeps the full generic type CommonResponse<YYHttpBaseModel>
        // available at runtime, so fastjson can build the nested model instead of a plain map.
        return JSON.parseObject(json, new FeedBackResponseType(FeedBackRequest.this));
   }
}
