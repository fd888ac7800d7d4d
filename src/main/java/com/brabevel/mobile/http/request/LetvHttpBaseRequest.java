/*
 * Package-private base for the static and dynamic requests that fixes both read and connect
 * timeouts at 10 * 1000 for every subclass.
 */
package com.brabevel.mobile.http.request;

import android.content.Context;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.async.YYTeleHttpAsyncRequest;

/**
 * 父类
 *
 */
abstract class LetvHttpBaseRequest extends YYTeleHttpAsyncRequest {

    public LetvHttpBaseRequest(Context context, TaskCallBack callBack) {
        super(context, callBack);
    }

    @Override
    protected int getReadTimeOut() {
        return 10 * 1000;
    }

    @Override
    protected int getConnectTimeOut() {
        return 10 * 1000;
    }
}
