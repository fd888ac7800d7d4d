package com.brabevel.mobile.core.time;

/**
 * ClassName: RemoteTimeFetcher
 * Function:  远程参考时间获取的接口
 */
public interface RemoteTimeFetcher {
    void getCurrentTime(FetchTimeListener listener);
}
