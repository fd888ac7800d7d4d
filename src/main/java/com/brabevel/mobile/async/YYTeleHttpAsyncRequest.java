/*
 * Runs one HTTP request per execute: onPreExecute on the calling thread, doInBackground on the
 * HttpAsyncThreadPool, then onPostExecute posted to the main looper, which maps the result to a
 * code for the TaskCallBack. Subclasses supply the URL builder, the parser, the domain manager and
 * whether to poll IPs. doInBackground checks the network, may answer from the file cache, requests
 * the main host, retries polled IPs until a response parses, and caches successful results in the
 * background. execute overwrites mParameter and mNeedCache, which the worker thread reads later.
 */
package com.brabevel.mobile.async;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.http.YYHttpConstant;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.bean.YYDataHull;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.cache.CacheWriteTask;
import com.brabevel.mobile.http.cache.ExecutorHolder;
import com.brabevel.mobile.http.cache.FileCache;
import com.brabevel.mobile.http.client.LetvHttpClient;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;
import com.brabevel.mobile.http.utils.ApnChecker;
import com.brabevel.mobile.http.utils.HttpDomainManager;

/**
 * 动态接口请求的基类: execute后在HttpAsyncThreadPool里请求并用parseData解析,
 * 结果在主线程交给TaskCallBack. 主域名失败且需要IP轮询时依次尝试轮询IP.
 */
public abstract class YYTeleHttpAsyncRequest implements YYHttpAsyncTaskInterface {

    /**
     * Created on the main looper, so results reach onPostExecute on the UI thread whatever thread
     * called execute.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    // GET结果的缓存有效期, 与callback.BaseHttpRequest相同
    private static final long CACHE_EXPIRY_MILLIS = 3600000;

    protected final Context mContext;
    private final TaskCallBack mCallBack;
    private final String mCacheDir;
    /**
     * Set by execute and read later by doInBackground on the worker thread.
     */
    private LetvBaseParameter mParameter;
    private boolean mNeedCache;

    public YYTeleHttpAsyncRequest(Context context, TaskCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        mCacheDir = context.getFilesDir() + YYHttpConstant.cacheDir;
    }

    public abstract YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parm);

    /**
     * Any exception thrown here becomes DATA_PARSE_EXCEPTION, carrying the exception's message.
     */
    protected abstract YYBaseBean parseData(String content) throws Exception;

    protected abstract HttpDomainManager getHttpDomainManager(YYHttpBaseUrlBuilder builder);

    protected abstract boolean isNeedIpPolling();

    protected int getReadTimeOut() {
        return YYHttpConstant.READ_TIMEOUT;
    }

    protected int getConnectTimeOut() {
        return YYHttpConstant.CONNECT_TIMEOUT;
    }

    public void execute(LetvBaseParameter parameter) {
        execute(parameter, false);
    }

    /**
     * @param needCache GET请求是否先读一小时内的缓存, 成功的结果是否写入缓存
     */
    public void execute(LetvBaseParameter parameter, boolean needCache) {
        mParameter = parameter;
        mNeedCache = needCache;
        // Returning false here cancels the request, and the callback is never called.
        if (!onPreExecute()) {
            return;
        }
        HttpAsyncThreadPool.getThreadPoolInstance().execute(new Runnable() {
            @Override
            public void run() {
                final YYDataHull hull = doInBackground();
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(hull);
                    }
                });
            }
        });
    }

    @Override
    public boolean onPreExecute() {
        return true;
    }

    @Override
    public YYDataHull doInBackground() {
        YYDataHull hull = new YYDataHull();
        // With no network, the cache is not consulted either.
        if (!NetworkMonitor.isNetworkAvailable()) {
            hull.dataType = YYDataHull.DataType.CODE_ERROR_NETWORK_NO;
            return hull;
        }
        YYHttpBaseUrlBuilder builder = getRequestUrl(mParameter);
        // Only a builder of type 8194, with caching requested, uses the cache; the full URL serves
        // as the cache key.
        boolean useCache = mNeedCache && builder != null && builder.type == 8194;
        String cacheKey = useCache ? builder.buildUrl() : null;
        if (useCache) {
            hull.requestUrl = cacheKey;
            hull.sourceData = new FileCache(mCacheDir, CACHE_EXPIRY_MILLIS).read(hull.requestUrl);
            // A cache hit counts only if it parses to a non-null entity; otherwise the hull is
            // replaced by the network result below.
            if (hull.sourceData != null && parse(hull) && hull.dataEntity != null) {
                hull.dataEntity.setFromCache(true);
                return hull;
            }
        }
        hull = request(builder);
        HttpDomainManager manager = isNeedIpPolling() && builder != null ? getHttpDomainManager(builder) : null;
        if (manager != null) {
            manager.initCurrentIpPos();
            String ip;
            // Polling stops at the first response that parses, or when the manager has no next IP;
            // a parsed response whose bean reports failure still ends polling.
            while (hull.dataType != YYDataHull.DataType.DATA_IS_INTEGRITY && (ip = manager.getNextDomain()) != null) {
                hull = request(withDomain(builder, ip));
                if (hull.dataType == YYDataHull.DataType.DATA_IS_INTEGRITY) {
                    // Records a working IP, or moves the manager past one that failed.
                    manager.setAvailableDomain(ip);
                } else {
                    manager.pointNextDomain(ip);
                }
            }
        }
        // Only parsed, successful results are written, on a separate executor, under the original
        // URL even when a polled IP answered.
        if (useCache && hull.dataType == YYDataHull.DataType.DATA_IS_INTEGRITY && hull.dataEntity != null
                && hull.dataEntity.isSuccess()) {
            ExecutorHolder.getExecutor().execute(new CacheWriteTask(cacheKey, hull.sourceData, mCacheDir));
        }
        return hull;
    }

    private YYDataHull request(YYHttpBaseUrlBuilder builder) {
        LetvHttpClient client = new LetvHttpClient();
        client.setRedirectCount(YYHttpConstant.REDIRECT_COUNT);
        YYDataHull hull = client.requestData(builder, ApnChecker.getProxy(mContext), getReadTimeOut(),
                getConnectTimeOut(), true, null, null);
        // Without a body, parsing is skipped and the dataType set by the client stands.
        if (hull.sourceData != null) {
            parse(hull);
        }
        return hull;
    }

    private boolean parse(YYDataHull hull) {
        try {
            // DATA_IS_INTEGRITY is set even if parseData returns null, which callers check
            // separately.
            hull.dataEntity = parseData(hull.sourceData);
            hull.dataType = YYDataHull.DataType.DATA_IS_INTEGRITY;
            return true;
        } catch (Exception e) {
            hull.dataType = YYDataHull.DataType.DATA_PARSE_EXCEPTION;
            hull.message = e.getMessage();
            return false;
        }
    }

    /**
     * 同一请求, 主机换成轮询IP
     */
    private static YYHttpBaseUrlBuilder withDomain(final YYHttpBaseUrlBuilder builder, final String ip) {
        // Replaces the whole authority of the original URL, meaning the host and any port, with
        // ip, while keeping the scheme, path and query.
        YYHttpBaseUrlBuilder polled = new YYHttpBaseUrlBuilder(ip, null, builder.buildParameter()) {
            @Override
            public String buildUrl() {
                return Uri.parse(builder.buildUrl()).buildUpon().encodedAuthority(ip).build().toString();
            }
        };
        // Keeps the original builder's type on the polled builder.
        polled.type = builder.type;
        return polled;
    }

    /**
     * 成功且状态为"0"时code为CODE_OK, 服务端返回错误状态或数据无法解析为CODE_ERROR_DATA,
     * 连接失败为CODE_ERROR_NETWORK_CONNECT, 无网络为CODE_ERROR_NETWORK_NO, 其余为CODE_ERROR_UNKNOWN
     */
    @Override
    public void onPostExecute(Object result) {
        // With no callback, the result is dropped.
        if (mCallBack == null) {
            return;
        }
        YYDataHull hull = (YYDataHull) result;
        YYBaseBean bean = hull.dataEntity;
        String msg = hull.message;
        int code;
        switch (hull.dataType) {
            case YYDataHull.DataType.DATA_IS_INTEGRITY:
                // A response that parses but whose bean reports failure yields CODE_ERROR_DATA,
                // and the bean's message replaces the hull's.
                code = bean != null && bean.isSuccess() ? TaskCallBack.CODE_OK : TaskCallBack.CODE_ERROR_DATA;
                msg = bean == null ? null : bean.getMsg();
                break;
            case YYDataHull.DataType.DATA_PARSE_EXCEPTION:
                code = TaskCallBack.CODE_ERROR_DATA;
                break;
            case YYDataHull.DataType.CONNECTION_FAIL:
                code = TaskCallBack.CODE_ERROR_NETWORK_CONNECT;
                break;
            case YYDataHull.DataType.CODE_ERROR_NETWORK_NO:
                code = TaskCallBack.CODE_ERROR_NETWORK_NO;
                break;
            default:
                code = TaskCallBack.CODE_ERROR_UNKNOWN;
        }
        // The subclass's simple name tells a shared callback which request answered.
        mCallBack.callback(code, msg, getClass().getSimpleName(), bean);
    }
}
