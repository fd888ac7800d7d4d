/* A stand-in for Qiniu's ResponseInfo (qiniu-android-sdk 7.0.9): the HTTP status of an upload, -1 on a network error. */
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }
}
