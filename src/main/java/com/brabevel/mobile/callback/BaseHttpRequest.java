/*
 * Base for HTTP requests that produces a data hull and reports it to a ResultCallback. The hull is
 * either a no-network marker or comes from building the request, checking the file cache,
 * fetching, parsing and retrying. dispatchResult then maps the hull's dataType and bean status
 * onto a callback status. executeFully resets the retry counter and cache settings, then runs
 * resolveHull either synchronously or through HttpRequestTask, which calls dispatchResult when it
 * finishes. Caching covers only requestMethod 8194 with useCache on: request reads the cache, and
 * writes happen after a status-0 dispatch through a background CacheWriteTask.
 */
package com.brabevel.mobile.callback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.http.HttpCacheUtils;
import com.brabevel.mobile.http.HttpConfig;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.bean.YYDataHull;
import com.brabevel.mobile.http.cache.CacheWriteTask;
import com.brabevel.mobile.http.cache.ExecutorHolder;
import com.brabevel.mobile.http.cache.FileCache;
import com.brabevel.mobile.http.fetcher.HttpFetcher;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.utils.ApnChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * request请求的基类
 * 
 * 
 * 
 */
@SuppressLint("NewApi")
public abstract class BaseHttpRequest {
	protected final Context context;
	private final ResultCallback callback;
	/**
	 * Shared across the recursive request calls of one run and reset only by executeFully.
	 */
	protected int retryCount = 0;// 重试次数为0
	private final String cacheDir;
	private boolean useCache;
	/**
	 * executeFully overwrites this; a negative expiry passed there falls back to the same one
	 * hour.
	 */
	private long cacheExpiryMillis = 3600000; // 缓存存活时长,默认1小时

	/**
	 * Instantiates a new BaseHttpRequest.
	 * 
	 * @param context
	 *            the context
	 * @param callback
	 *            the result callback
	 */
	public BaseHttpRequest(Context context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
		// Cache files live under the app's private files directory, in httpcache/.
		cacheDir = context.getFilesDir().toString() + "/httpcache/";
		// Initial value from HttpConfig; executeFully overwrites it with its needCacheGET
		// argument.
		useCache = HttpConfig.isCacheEnabled();
	}

	private void cacheResponse(String url, String result, int requestMethod) {
		if (TextUtils.isEmpty(url) || result == null || !shouldCache(requestMethod)) {
			return;
		}
		ExecutorHolder.getExecutor().execute(new CacheWriteTask(url, result, cacheDir));

	}

	private boolean shouldCache(int requestMethod) {
		// Cache reads in request and cache writes in cacheResponse both pass through this check,
		// so overriding isCacheAllowed controls both.
		return isCacheAllowed() && requestMethod == 8194;
	}

	/**
	 * Default retries are 3.
	 * @return
	 */
	protected int getMaxRetries() {
		return 3;
	}

	/**
	 * Default retries are 3.
	 * @return
	 */
	protected int getRetryCount() {
		// Passed to the fetcher as its redirect count, separate from getMaxRetries.
		return 3;
	}

	/**
	 * 连接超时
	 * @return
	 */
	protected int getTimeout() {
		return 10 * 1000;
	}

	/**
	 * 读数据超时
	 * @return
	 */
	protected int getReadTimeout() {
		return 10 * 1000;
	}

	YYDataHull resolveHull(YYBaseParameter params) {
		YYDataHull hull;
		// When getNetworkType2() returns 0, no request is built; the hull gets dataType 272, which
		// dispatchResult reports as status 3.
		if (NetworkMonitor.getNetworkType2() == 0) {
			hull = new YYDataHull();
			hull.dataType = 272;
		} else {
			hull = request(buildRequest(params));
		}
		return hull;
	}

	private YYDataHull loadFromCache(BaseRequest request) {
		try {
			// Method 8193 returns null here, so the caller goes to the network.
			if (request.requestMethod == 8193) {
				return null;
			}
			YYDataHull hull = new YYDataHull();
			hull.requestUrl = request.getUrl();
			// A new FileCache is built on each call, using the expiry from the latest
			// executeFully.
			FileCache fileCache = new FileCache(cacheDir, getCacheExpiry());
			// cache hit
			if (!fileCache.isExpired(hull.requestUrl)) {
				hull.sourceData = fileCache.read(hull.requestUrl);
				hull.dataEntity = parseResponse(hull.sourceData);
				hull.dataType = 259;
				// Marks the bean as cached; a read or parse failure, including a null bean here,
				// drops to the catch and counts as a miss.
				hull.dataEntity.setFromCache(true);
				return hull;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	public abstract BaseRequest buildRequest(YYBaseParameter params);

	/**
	 * 解析服务器返回的数据
	 * 
	 * @param response
	 *            the response data
	 * @return the parsed bean
	 * @throws Exception
	 *             if parsing fails
	 */
	protected abstract YYBaseBean parseResponse(String response) throws Exception;

	protected YYDataHull request(BaseRequest request) {

		// A cache hit returns at once, skipping the fetch, parse and retry steps.
		if (shouldCache(request.requestMethod)) {
			YYDataHull hull = loadFromCache(request);
			if (hull != null) {
				return hull;
			}
		}

		// 从http获取数据
		HttpFetcher fetcher = new HttpFetcher();
		fetcher.setRedirectCount(getRetryCount());
		YYDataHull hull = fetcher.fetch(request, ApnChecker.getProxy(context), getTimeout(), getReadTimeout(), isRetryEnabled(), getHeaders(), getUserAgent());
		if (hull.sourceData != null) {
			try {
				// A successful parse sets 259; a parse exception sets 263, which fails the status
				// check below and leads to a retry.
				hull.dataEntity = parseResponse(hull.sourceData);
				hull.dataType = 259;
				// Only requests with the canceled flag set reach saveToCache; the hook is empty
				// here and overridden in TeleHttpRequest.
				if (request.isCanceled()) {
                    saveToCache(request);
				}
			} catch (Exception e) {
				e.printStackTrace();
				hull.dataType = 263;
			}

			// A null bean or a non-blank error code passes the raw body to
			// HttpCacheUtils.invalidateCache.
			if (hull.dataEntity == null || !StringUtils.isBlankOrNull(hull.dataEntity.getErrorCode())) {
				HttpCacheUtils.invalidateCache(hull.sourceData);
			}
		}

		// check status
		boolean tryAgain = false;
		// Any dataType other than 259, including whatever the fetcher set when no body came back,
		// leads to retryRequest2.
		if (hull.dataType != 259) {
			tryAgain = true;
		}

		if (tryAgain) {

			if (request.isCanceled()) {
                fetchHull(request);
			}

			// retryRequest2 calls request again, so the cache check, fetch and status check run
			// anew. With a max of 3, a request that keeps failing is fetched four times:
			// retryCount goes 0, 1, 2, 3, then the last hull is returned.
			hull = retryRequest2(hull, fetcher.getResponseHeader(), request);
		}

		return hull;
	}

	/**
	 * Runs before a retry when the canceled flag is set; empty here.
	 */
	protected void fetchHull(BaseRequest request) {
	}

	/**
	 * 重试
	 */
	protected YYDataHull retryRequest2(YYDataHull hull, Map<String, List<String>> headers, BaseRequest request) {
		// 超过最大重试次数，则停止重试。
		if (retryCount >= getMaxRetries()) {
			return hull;
		}
		retryCount++;
		return request(request);
	}

	protected void saveToCache(BaseRequest request) {
	}

	/**
	 * 发送结果给回调
	 * 
	 * @param hull
	 */
	protected void dispatchResult(YYDataHull hull) {
		// 回调结果
		if (callback != null) {
			// Only a parsed hull with a bean gets status mapping: status "0" gives 0 and triggers
			// caching, "1" gives 1, and anything else gives 4.
			if (hull.dataType == 259 && hull.dataEntity != null) {
				if (String.valueOf(0).equals(hull.dataEntity.getStatus()) && hull.dataEntity instanceof YYBaseBean) {
					callback.callback(0, hull.dataEntity.getErrorMessage(), hull.dataEntity.getErrorCode(), hull.dataEntity);
					// The response is written to the cache only after a status-0 callback, so
					// error responses are never cached from here.
					cacheResponse(hull.requestUrl, hull.sourceData, hull.requestType);
				} else {
					if (String.valueOf(1).equals(hull.dataEntity.getStatus())) {
						callback.callback(1, hull.dataEntity.getErrorMessage(), hull.dataEntity.getErrorCode(), hull.dataEntity);
					} else {
						callback.callback(4, hull.dataEntity.getErrorMessage(), hull.dataEntity.getErrorCode(), hull.dataEntity);
					}

				}
			} else if (hull.dataType == 258) {
				// 258 maps to status 2 and 272 to status 3, both with empty strings and no result;
				// any other dataType gives 4 with the hull's message.
				callback.callback(2, "", "", null);
			} else if (hull.dataType == 272) {
				callback.callback(3, "", "", null);
			} else {
				callback.callback(4, hull.message, "", null);
			}
		}
	}

	/**
	 * Execute.
	 * 
	 * @param parameter
	 *            the parameter
	 */
	public final void execute2(YYBaseParameter parameter) {
		// Runs with caching off, a one-hour expiry and the thread pool.
		executeCached(parameter, false);
	}

	/**
	 * 改变请求方式GET
	 * 
	 * @param parameters
	 * @param needCacheGET
	 */
	public final void executeCached(YYBaseParameter parameters, boolean needCacheGET) {
		executeWithExpiry(parameters, needCacheGET, 3600000);
	}

	/**
	 * 改变请求方式和缓存存活时间
	 * 
	 * @param parameters
	 * @param needCacheGET
	 * @param expiryMillis
	 */
	public final void executeWithExpiry(YYBaseParameter parameters, boolean needCacheGET, long expiryMillis) {
		executeFully(parameters, needCacheGET, expiryMillis, true);
	}

	/**
	 * 是否使用线程池
	 * 
	 * @param parameters
	 * @param needCacheGET
	 * @param expiryMillis
	 * @param runOnThreadPool
	 */
	public final void executeFully(YYBaseParameter parameters, boolean needCacheGET, long expiryMillis, boolean runOnThreadPool) {
		// These settings stay on the object, so those of the latest execute call govern its run.
		this.useCache = needCacheGET;
		if (expiryMillis < 0) {
			this.cacheExpiryMillis = 3600000;
		} else {
			this.cacheExpiryMillis = expiryMillis;
		}
		// Resetting retries lets the same object be executed again with a full retry budget.
		retryCount = 0;
		if (isSynchronous()) {
			// Synchronous mode blocks the calling thread and dispatches directly, without an
			// AsyncTask.
			dispatchResult(resolveHull(parameters));
		} else {
			if (runOnThreadPool) {
				// Runs on ThreadPoolManager's shared executor; the plain execute below uses
				// AsyncTask's own default executor.
				new HttpRequestTask(BaseHttpRequest.this).executeOnExecutor(ThreadPoolManager.getPool(), parameters);
			} else {
				Log.i("YYHttpAsyncRequest", "execute httprequest without usingThreadPool");
				new HttpRequestTask(BaseHttpRequest.this).execute(parameters);
			}
		}

	}

	/**
	 * Return true to run the request synchronously on the calling thread.
	 * 
	 * @return
	 */
	protected boolean isSynchronous() {
		return false;
	}

	protected boolean isRetryEnabled() {
		return true;
	}

	protected HashMap<String, String> getHeaders() {
		return null;
	}

	protected String getUserAgent() {
		return null;
	}

	protected boolean isCacheAllowed() {
		return useCache;
	}

	protected long getCacheExpiry() {
		return cacheExpiryMillis;
	}

}
