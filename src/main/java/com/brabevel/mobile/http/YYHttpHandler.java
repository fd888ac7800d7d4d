/*
 * Performs blocking GET and POST requests over HttpURLConnection and returns the response body as
 * a string. Each method opens a connection, optionally through a proxy, adds gzip, custom headers
 * and cookie, checks the status code, follows 301 and 302 by calling itself, and for 200 reads the
 * body, unzipping it when the server sends gzip. Any other status raises IOException. The handler
 * keeps state between calls: the headers of the last successful response and a redirect counter
 * checked against the limit from setRedirectCount. A static block replaces the process-wide
 * default HTTPS socket factory and host name verifier when the class loads.
 */
package com.brabevel.mobile.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

//请求类型
//1、GET 2、POST 3、设置请求体内容
//返回类型
//1、header、2、返回内容
public class YYHttpHandler {

    private static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

    private static final String HEADER_CONTENT_ENCODING = "Content-Encoding";

    private static final String ENCODING_GZIP = "gzip";

    /**
     * Header fields of the last response that returned 200; failed requests leave it unchanged,
     * and it is null before the first success.
     */
    private Map<String, List<String>> mResponseHeader;

    /**
     * Redirects followed so far; it is only ever incremented, so the limit covers every redirect
     * across all requests made on this instance.
     */
    private int mRedirectCount;

    /**
     * Redirect limit from setRedirectCount; at its default of 0 no redirect is followed and a 301
     * or 302 ends in IOException.
     */
    private int mRedirectTotalCount;

    static {
        // 设置SSL上下文以及host验证
        try {
            SSLContext sc;
            // init with null key and trust managers uses the platform defaults, and the factory
            // becomes the default for every HttpsURLConnection opened afterwards in the process;
            // if setup fails the stack trace is printed and the platform defaults stay.
            sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            // new MyHostnameVerifier() is evaluated before the default is replaced, so the
            // verifier it captures is the platform one rather than itself.
            HttpsURLConnection.setDefaultHostnameVerifier(new MyHostnameVerifier());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 最简单的Get请求方法
     *
     * @param baseUrl      原始请求地址
     * @param proxy        代理地址，由java来管理
     * @param readTimeOut  读取超时时间
     * @param connectTimeOut 请求链接超时时间
     * @param isGzip       是否支持使用Gzip压缩传输
     * @param header       传入的已经设置好的请求头,传输自定义参数;
     * @param cookie       Cookier参数
     * @return 返回请求获取到的字符串
     * @throws IOException IO异常
     */
    public String doGet(String baseUrl, Proxy proxy, int readTimeOut, int connectTimeOut,
            boolean isGzip, HashMap<String, String> header, String cookie) throws IOException {
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        String response;
        try {
            YYHttpLog.Log("GET  " + baseUrl);
            URL url = new URL(baseUrl);
            if (proxy != null) {
                httpConnection = (HttpURLConnection) url.openConnection(proxy);
            } else {
                httpConnection = (HttpURLConnection) url.openConnection();
            }
            // With Accept-Encoding set by hand the connection leaves the body compressed, which is
            // why the Content-Encoding check below wraps the stream in GZIPInputStream.
            if (isGzip) {
                httpConnection.addRequestProperty(HEADER_ACCEPT_ENCODING, ENCODING_GZIP);
            }
            // Headers go on after Accept-Encoding with addRequestProperty, so a map entry with the
            // same name adds a value; a null map adds nothing, and the cookie, set last, replaces
            // any Cookie entry from the map.
            setHeader(httpConnection, header);
            setCookie(httpConnection, cookie);
            httpConnection.setRequestMethod("GET");
            httpConnection.setReadTimeout(readTimeOut);
            httpConnection.setConnectTimeout(connectTimeOut);
            httpConnection.connect();
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = httpConnection.getInputStream();
                if (httpConnection.getHeaderField(HEADER_CONTENT_ENCODING) != null
                        && httpConnection.getHeaderField(HEADER_CONTENT_ENCODING)
                        .contains(ENCODING_GZIP)) {
                    is = new GZIPInputStream(is);
                }
            } else if ((responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM)
                    && mRedirectCount < mRedirectTotalCount) {
                // Example with setRedirectCount(3): three 302 replies in a row are followed, and a
                // fourth falls to the else branch and throws. Location is resolved against the
                // current URL, so a relative path also works.
                mRedirectCount++;
                String redirect = new URL(httpConnection.getURL(),
                        httpConnection.getHeaderField("Location")).toString();
                // The recursive call runs inside this try, so the outer connection is disconnected
                // only after the redirected request returns.
                return doGet(redirect, proxy, readTimeOut, connectTimeOut, isGzip, header, cookie);
            } else {
                // In debug mode the error body is logged before throwing; read returns null when
                // there is no error stream, and the log then prints null.
                if (HttpGlobalConfig.isDebug()) {
                    is = httpConnection.getErrorStream();
                    YYHttpLog.Err(read(is));
                }
                throw new IOException("responseCode is not 200");
            }
            // The body is read before the headers are stored, so a read failure leaves
            // mResponseHeader at its previous value.
            response = read(is);
            mResponseHeader = httpConnection.getHeaderFields();
        } finally {
            // Runs for success, redirect and failure alike; an error from close is printed, not
            // thrown.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * @param baseUrl      原始请求地址
     * @param content      POST请求的内容
     * @param proxy        代理地址，由java来管理
     * @param readTimeOut  读取超时时间
     * @param connectTimeOut 请求链接超时时间
     * @param isGzip       是否支持使用Gzip压缩传输
     * @param header       传入的已经设置好的请求头,传输自定义参数;
     * @param cookie       Cookier参数
     * @return 返回请求获取到的字符串
     * @throws IOException IO异常
     */
    public String doPost(String baseUrl, String content, Proxy proxy, int readTimeOut,
            int connectTimeOut, boolean isGzip, HashMap<String, String> header, String cookie)
            throws IOException {
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        String response;
        try {
            URL url = new URL(baseUrl);
            if (proxy != null) {
                httpConnection = (HttpURLConnection) url.openConnection(proxy);
            } else {
                httpConnection = (HttpURLConnection) url.openConnection();
            }
            if (isGzip) {
                httpConnection.addRequestProperty(HEADER_ACCEPT_ENCODING, ENCODING_GZIP);
            }
            // Declares UTF-8, matching the encoding of the bytes written below.
            httpConnection.setRequestProperty("Charset", "UTF-8");
            setHeader(httpConnection, header);
            setCookie(httpConnection, cookie);

            httpConnection.setRequestMethod("POST");
            httpConnection.setReadTimeout(readTimeOut);
            httpConnection.setConnectTimeout(connectTimeOut);
            // Output must be enabled before getOutputStream, otherwise the connection will not
            // accept a request body.
            httpConnection.setDoOutput(true);
            httpConnection.connect();
            // The log shows the body after a question mark like a query string, but it is sent in
            // the request body, not in the URL.
            YYHttpLog.Log("POST  " + baseUrl + "?" + content);
            OutputStream os = httpConnection.getOutputStream();
            // content must not be null; it is sent as UTF-8, and getResponseCode below completes
            // the request and reads the status.
            os.write(content.getBytes("UTF-8"));
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = httpConnection.getInputStream();
                if (httpConnection.getHeaderField(HEADER_CONTENT_ENCODING) != null
                        && httpConnection.getHeaderField(HEADER_CONTENT_ENCODING)
                        .contains(ENCODING_GZIP)) {
                    is = new GZIPInputStream(is);
                }
            } else if ((responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM)
                    && mRedirectCount < mRedirectTotalCount) {
                mRedirectCount++;
                String redirect = new URL(httpConnection.getURL(),
                        httpConnection.getHeaderField("Location")).toString();
                // A redirect resends the same body by POST to the new location and shares the
                // counter with doGet.
                return doPost(redirect, content, proxy, readTimeOut, connectTimeOut, isGzip, header,
                        cookie);
            } else {
                if (HttpGlobalConfig.isDebug()) {
                    is = httpConnection.getErrorStream();
                    YYHttpLog.Err(read(is));
                }
                throw new IOException("responseCode is not 200");
            }
            response = read(is);
            mResponseHeader = httpConnection.getHeaderFields();
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Decodes with the platform default charset, 100 chars at a time until end of stream, and
     * gives null for a null stream. Closing the reader also closes the stream, which the callers
     * then close again.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        InputStreamReader r = null;
        char[] buf = new char[100];
        try {
            StringBuilder sb = new StringBuilder();
            r = new InputStreamReader(in);
            for (; ; ) {
                int len = r.read(buf);
                if (len == -1) {
                    break;
                }
                sb.append(buf, 0, len);
            }
            return sb.toString();

        } finally {
            if (r != null) {
                r.close();
            }
        }
    }

    public Map<String, List<String>> getResponseHeader() {
        return mResponseHeader;
    }

    private void setHeader(HttpURLConnection connection, HashMap<String, String> header) {
        if (header != null) {
            for (HashMap.Entry<String, String> entry : header.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        } else {
            return;
        }
    }

    private void setCookie(HttpURLConnection connection, String cookie) {
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
    }

    /**
     * Sets the maximum number of redirects to follow; the count already used is not reset.
     */
    public void setRedirectCount(int count) {
        mRedirectTotalCount = count;
    }
}
