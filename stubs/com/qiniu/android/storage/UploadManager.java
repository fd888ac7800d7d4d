/*
 * A stand-in for Qiniu's UploadManager (qiniu-android-sdk 7.0.9). The SDK's upload host is fixed in its Zone
 * and `new UploadManager()` takes no proxy, so this one posts the form upload (token, key, file) to the backend
 * stand-in: system property qiniu.upHost (default http://127.0.0.1:18080) + /qiniu/upload, off the main thread,
 * and calls the handler back on the main thread like the SDK.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UploadManager {

    /** options: the SDK's UploadOptions, unused (the app passes null). */
    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler, Object options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                JSONObject answer = null;
                try {
                    String b = "qiniu" + System.nanoTime();
                    HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qiniu.upHost", "http://127.0.0.1:18080") + "/qiniu/upload").openConnection();
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
                    OutputStream o = c.getOutputStream();
                    String head = "--" + b + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n";
                    if (key != null) head += "--" + b + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key + "\r\n";
                    head += "--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + new File(filePath).getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
                    o.write(head.getBytes("UTF-8"));
                    InputStream f = new FileInputStream(filePath);
                    copy(f, o);
                    f.close();
                    o.write(("\r\n--" + b + "--\r\n").getBytes("UTF-8"));
                    o.close();
                    code = c.getResponseCode();
                    InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    if (in != null) copy(in, text);
                    answer = new JSONObject(text.toString("UTF-8"));
                } catch (Exception e) {
                    if (code == 200) code = -1;
                }
                final ResponseInfo info = new ResponseInfo(code);
                final JSONObject response = answer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, info, response);
                    }
                });
            }
        }).start();
    }

    static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
