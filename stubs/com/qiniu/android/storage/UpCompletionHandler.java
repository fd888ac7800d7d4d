/* A stand-in for Qiniu's UpCompletionHandler (qiniu-android-sdk 7.0.9): told the key, the status and the JSON answer of an upload. */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
