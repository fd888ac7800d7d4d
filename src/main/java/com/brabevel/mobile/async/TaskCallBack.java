package com.brabevel.mobile.async;

/**
 * <p>
 * Describe: task callBack
 * <p/>
 */
public interface TaskCallBack {

    /**
     * CODE_OK and LETV_OK are both 0, and CODE_ERROR_DATA and LETV_ERROR are both 1. A code alone
     * does not say which set it belongs to.
     */
    int CODE_OK = 0;
    int CODE_UPDATE_OK = 1000;
    int CODE_ERROR_DATA = 1;
    int CODE_ERROR_NETWORK_CONNECT = 2;
    int CODE_ERROR_NETWORK_NO = 3;
    int CODE_ERROR_UNKNOWN = 4;

    // 数据请求状态码
    int LETV_OK = 0;
    int LETV_ERROR = 1;

    /**
     * task 执行结果
     *
     * @param code
     * @param msg
     * @param taskName 任务名称,标志不用的任务
     * @param result
     */
    void callback(int code, String msg, String taskName, Object result);
}
