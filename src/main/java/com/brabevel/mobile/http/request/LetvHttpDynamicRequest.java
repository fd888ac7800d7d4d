/*
 * Base for requests whose responses are validated. parseData hands the raw string to parse, then
 * throws unless checkData accepts the bean, so only accepted beans reach the caller. Hosts come
 * from a domain manager keyed by the builder's source domain and seeded with the common looping
 * IPs. IP polling follows the global switch.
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
 * 封装请求动态接口具体数据的请求的Request，动态接口的数据使用通用的轮询IP<br>
 * 具体数据解析后检测数据是否有效<br>
 *
 * @param <T> 继承自YYHttpBaseModel的数据类
 */
public abstract class LetvHttpDynamicRequest<T extends YYHttpBaseModel> extends LetvHttpBaseRequest {

    public LetvHttpDynamicRequest(Context context,
                                  TaskCallBack callBack) {
        super(context, callBack);
    }

    @Override
    protected HttpDomainManager getHttpDomainManager(YYHttpBaseUrlBuilder builder) {
        // Null when the builder is null, or when the common IP list is null or empty. An existing
        // manager for the domain is reused whatever IPs are passed.
        if (builder != null) {
            return DomainManagerController.getInstance().getOrCreatManager(builder.getSourceDomain(),
                    HttpGlobalConfig.getCommonLoopingIps());
        } else {
            return null;
        }
    }

    @Override
    protected YYBaseBean<T> parseData(String content) throws Exception {
        // Because parse returns null unless overridden, an unmodified subclass fails the check and
        // throws here.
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
     * 检测各属性均非空之类
     *
     * @param domain 各Java Bean对应的具体某一种数据的Domain类
     * @return 若domain为空，或返回状态为成功但数据无效，返回false，否则返回true
     */
    protected boolean checkData(YYBaseBean<T> domain) {
        // 自定义规则优先于默认规则
        return checkDataDefault(domain);
    }

    private boolean checkDataDefault(YYBaseBean<T> domain) {
        // A failed status passes without data validation; only a null bean or a success with
        // invalid data is rejected. Example: isSuccess true and isDataValid false gives false, so
        // parseData throws.
        return domain != null
                && (!domain.isSuccess() || domain.isDataValid());
    }

    @Override
    protected boolean isNeedIpPolling() {
        return HttpGlobalConfig.isNeedIpLooping();
    }

    // 基本方法类封装的请求url生成的方法,也是通用方法
    @Override
    public abstract YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parm);

}
