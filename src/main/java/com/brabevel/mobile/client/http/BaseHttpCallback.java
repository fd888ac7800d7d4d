/*
 * Adds handling for two server status codes on top of ModelRequest's response check. checkBean
 * posts a bean whose status is 403 or 234 to a CallbackHandler and returns false. For 403 the post
 * is skipped while the app is not in the foreground. Any other non-null bean goes to
 * ModelRequest.checkBean, and a null bean gives false. The execute and start methods only forward
 * to ModelRequest's execution calls.
 */
package com.brabevel.mobile.client.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request2.ModelRequest;

/**
 * 处理token过期(403)和强制升级(234)状态码，其余交给父类处理
 */
public abstract class BaseHttpCallback<T extends YYHttpBaseModel> extends ModelRequest {
    /**
     * CallbackHandler is built with Handler's no-argument constructor, so it runs messages on the
     * looper of the thread that constructs this callback.
     */
    private final Handler handler;//处理token过期和强制更新的handler

    public BaseHttpCallback(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
        this.handler = new CallbackHandler(this, context);
    }

    //扩展的处理
    @Override
    protected boolean checkBean(YYBaseBean bean) {
        boolean checkBean = false;

        if (bean != null) {
            String statusCode = bean.getStatus();
            if ("403".equals(statusCode)) {
                if (DeviceUtils.isAppInForeground()) {
                    Message message = new Message();
                    message.obj = bean;

                    handler.sendMessage(message);
                }
            } else if ("234".equals(statusCode)) {
                Message message = new Message();
                message.obj = bean;

                handler.sendMessage(message);
            } else {
                checkBean = super.checkBean(bean);
            }
        }

        return checkBean;
    }

    public void execute(YYBaseParameter params) {
        execute2(params);
    }

    public void execute(YYBaseParameter params, boolean needCacheGET) {
        executeCached(params, needCacheGET);
    }

    public void start(YYBaseParameter params, boolean needCacheGET) {
        executeCached(params, needCacheGET);
    }
}
