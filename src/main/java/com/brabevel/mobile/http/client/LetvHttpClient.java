/*
 * Turns a URL builder into a YYDataHull by dispatching on the builder's type. Type 8194 runs a GET
 * and 8193 a POST through the inherited string-returning doGet/doPost. A null builder or any other
 * type yields a hull carrying only an error dataType. IOExceptions are caught in the private
 * helpers and become dataType 258 instead of propagating, so callers always get a non-null hull
 * and must inspect dataType.
 */
package com.brabevel.mobile.http.client;

import com.brabevel.mobile.http.YYHttpHandler;
import com.brabevel.mobile.http.YYHttpLog;
import com.brabevel.mobile.http.bean.YYDataHull;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;

/**
 * Responsible for all types of http request
 *
 */
public class LetvHttpClient extends YYHttpHandler {
    /**
     * Request data
     */
    public YYDataHull requestData(YYHttpBaseUrlBuilder httpParameter,
                                  Proxy proxy, int readTimeOut, int connectTimeOut, boolean isGzip, HashMap<String, String> header, String cookie) {
        YYDataHull dataHull;
        // A null builder gives dataType 260 with requestType left unset.
        if (null == httpParameter) {
            dataHull = new YYDataHull();
            dataHull.dataType = 260;
            YYHttpLog.Err("Parameter is null");
        } else {
            if (httpParameter.type == 8194) {
                dataHull = doGet(httpParameter, proxy, readTimeOut, connectTimeOut, isGzip, header, cookie);
            } else if (httpParameter.type == 8193) {
                dataHull = doPost(httpParameter, proxy, readTimeOut, connectTimeOut, isGzip, header, cookie);
            } else {
                // Unknown types return early, so requestType is not copied onto this hull.
                dataHull = new YYDataHull();
                dataHull.dataType = 261;
                YYHttpLog.Err("RequestMethod is error");
                return dataHull;
            }
            // Set for every dispatched request, including ones whose connection failed with
            // dataType 258.
            dataHull.requestType = httpParameter.type;
        }
        return dataHull;
    }

    private YYDataHull doGet(YYHttpBaseUrlBuilder httpParameter, Proxy proxy, int readTimeOut, int connectTimeOut, boolean isGzip, HashMap<String, String> header, String cookie) {
        YYDataHull dataHull = new YYDataHull();
        String url = null;
        try {
            url = httpParameter.buildUrl();
            String result = doGet(url, proxy, readTimeOut, connectTimeOut, isGzip, header, cookie);
            dataHull.sourceData = result;
            // Recorded only after a successful GET; the POST path never fills requestUrl.
            dataHull.requestUrl = url;
        } catch (IOException e) {
            e.printStackTrace();
            dataHull.dataType = 258;
            YYHttpLog.Err("connected is fail");
        }

        return dataHull;
    }

    private YYDataHull doPost(YYHttpBaseUrlBuilder httpParameter, Proxy proxy, int readTimeOut, int connectTimeOut, boolean isGzip, HashMap<String, String> header, String cookie) {
        YYDataHull dataHull = new YYDataHull();
        try {
            // The POST body is the builder's parameter object turned into a string with
            // toString().
            String result = doPost(httpParameter.buildUrl(), httpParameter
                            .buildParameter().toString(), proxy, readTimeOut,
                    connectTimeOut, isGzip, header, cookie);
            dataHull.sourceData = result;
        } catch (IOException e) {
            e.printStackTrace();
            dataHull.dataType = 258;
            YYHttpLog.Err("connected is fail");
        }

        return dataHull;
    }
}
