/*
 * Shared HTTP result flags, 0 for failed and 1 for ok, plus the string error code meaning success.
 */
package com.brabevel.mobile.http;

import com.brabevel.mobile.async.TaskCallBack;

public interface HttpErrorCode extends TaskCallBack {

    /**
     * Http网络协议返回的状态
     */
    int HTTP_RESULT_FAILED = 0; // /< 失败返回

    int HTTP_RESULT_OK = 1; // /< 成功返回

    /**
     * 网络错误码字符串
     */
    String HTTP_ERROR_OK = "0"; // /< 成功

}
