/*
 * Base for static-data requests. parseData runs parse and then the checkData hook, which accepts
 * everything by default, so whatever parse returns, null included, goes back as-is unless a
 * subclass overrides checkData. Hosts come from a domain manager keyed by the builder's source
 * domain and seeded with the static looping IPs.
 */
package com.brabevel.mobile.http.request;

import android.content.Context;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.http.HttpGlobalConfig;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;
import com.brabevel.mobile.http.utils.DomainManagerController;
import com.brabevel.mobile.http.utils.HttpDomainManager;

/**
 * 静态数据请求的Request基类，不检测数据的状态码<br>
 * 所有静态json数据的请求的Request都需继承此类<br>
 *
 * @param <T>
 *            继承自YYHttpBaseModel的数据类
 */
public abstract class LetvHttpStaticRequest<T extends YYHttpBaseModel> extends LetvHttpBaseRequest {

    public LetvHttpStaticRequest(Context context, TaskCallBack callBack) {
        super(context, callBack);
    }

    @Override
    protected HttpDomainManager getHttpDomainManager(YYHttpBaseUrlBuilder builder) {
        // The pool is keyed only by domain, so a dynamic request for the same source domain shares
        // this manager. Whichever IP list created it first stays in use.
        if (builder != null) {
            return DomainManagerController.getInstance().getOrCreatManager(builder.getSourceDomain(),
                    HttpGlobalConfig.getStaticLoopingIps());
        } else {
            return null;
        }
    }

    @Override
    protected YYBaseBean<T> parseData(String content) throws Exception {
        // With the default parse and checkData this returns null without throwing.
        YYBaseBean<T> responseBean = parse(content);
        // 1.先检测数据返回状态码是否正确
        if (!checkData(responseBean)) {
            throw new Exception("check data and data is invalid");
        }
        return responseBean;
    }

    /**
     * 得到服务端返回的字符串并放入Java Bean中（一般应该就是返回一个包含原始数据内容的T对象）
     *
     * @param jsonString JSON字符串
     * @return 返回T对象
     * @throws Exception 可能的数据解析异常
     */
    protected YYBaseBean<T> parse(String jsonString) throws Exception {
        return null;
    }

    /**
     * 检测数据是否有效
     *
     * @param domain 各Java Bean对应的具体某一种数据的Domain类
     * @return 默认总是返回true
     */
    protected boolean checkData(YYBaseBean<T> domain) {
        return true; // 静态数据无需检测
    }

    @Override
    protected boolean isNeedIpPolling() {
        return HttpGlobalConfig.isNeedIpLooping();
    }

    // 基本方法类封装的请求url生成的方法
    @Override
    public abstract YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parm);

}
