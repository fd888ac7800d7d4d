package com.brabevel.mobile.core.time;

/**
 * ClassName: FetchTimeListener
 * Function:  获取远程参考时间的结果回调
 */
public interface FetchTimeListener {
    void onFetchTimeResult(TimeErrorCode errorCode, ReferenceTime time);
}
