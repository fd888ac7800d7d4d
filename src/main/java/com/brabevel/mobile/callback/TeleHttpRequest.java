/*
 * Adds domain failover on top of BaseHttpRequest, using a DomainList fetched lazily from
 * getDomainList. Before an attempt, if DomainCache holds a list for the original url, the url is
 * replaced with the primary domain and the canceled flag is set. When a parse succeeds with that
 * flag set, saveToCache promotes the domain and clears the flag. When an attempt fails, fetchHull
 * moves the list past the current url. A plain retry then happens only if retries remain and the
 * response carried the checked header; otherwise the request switches to the next domain.
 */
package com.brabevel.mobile.callback;

import android.content.Context;
import android.util.Log;

import com.brabevel.mobile.http.bean.YYDataHull;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.utils.DomainCache;
import com.brabevel.mobile.http.utils.DomainList;

import java.util.List;
import java.util.Map;

/**
 * 电信 服务器请求类,若想在HttpRequest使用是需要重载
 * 
 * 
 */
public  abstract class TeleHttpRequest extends BaseHttpRequest {
	protected DomainList domainHelper;

	public TeleHttpRequest(Context context, ResultCallback callback) {
		super(context, callback);
	}

	@Override
	protected YYDataHull request(BaseRequest request) {

		if (shouldUseDomainSwitch() && DomainCache.getInstance().containsDomainList(request.getOriginalUrl())) {
			// 有缓存
			if (!request.isCanceled()) {

				prepareDomain(request);

				String topDomain = getBackupDomain();
				if (topDomain != null) {
					request.url = topDomain;
					request.setCanceled(true);
				}
			}
		}
		return super.request(request);
	}

	protected String getBackupDomain() {
		// 返回当前主域名
		return domainHelper == null ? null : domainHelper.getPrimaryDomain();
	}

	@Override
	protected void fetchHull(BaseRequest request) {
		if (domainHelper != null) {
			domainHelper.moveToNextDomain(request.url);
		}
	}

	@Override
	protected YYDataHull retryRequest2(YYDataHull hull, Map<String, List<String>> headers, BaseRequest request) {
		Log.i("YYTeleHttpAsyncRequest", "YYTeleHttpAsyncRequest retryRequest()");
		// Uses the headers of the last response, so without the checked header no plain retry
		// happens and domain switching takes over.
		if (retryCount < getMaxRetries() && hasRetryHeader(headers)) {
			retryCount++;
			hull = request(request);
		} else if (shouldUseDomainSwitch() && switchToNextDomain(request)) {
			// 域名失败，则请求切换到另一个域名
			hull = request(request);
		}
		return hull;
	}

	private boolean switchToNextDomain(BaseRequest request) {
		prepareDomain(request);
		String nextDomain = getNextDomain();
		if (nextDomain != null) {
			request.url = nextDomain;
			Log.i("YYTeleHttpAsyncRequest", "Change domain to nextDomain = " + nextDomain);
			request.setCanceled(true);
			return true;
		}
		return false;
	}

	protected String getNextDomain() {
		String currentDomain = null;
		currentDomain = domainHelper == null ? null : domainHelper.getCurrentDomain();
		return currentDomain;
	}

	protected boolean shouldUseDomainSwitch() {
		return true;
	}

	@Override
	protected void saveToCache(BaseRequest request) {
		if (domainHelper != null) {
			domainHelper.promoteDomain(request.url);
		}
		request.setCanceled(false);
	}

	/**
	 * 获取这个域名list
	 * 
	 * @param request
	 * @return
	 */
	protected DomainList getDomainList(BaseRequest request) {
		return null;

	}

	/**
	 * Asks for the list only while none is held, then resets its index; a null list leaves
	 * switching off, and the list is requested again on the next call.
	 */
	private void prepareDomain(BaseRequest request) {
		if (domainHelper == null) {
			domainHelper = getDomainList(request);
			if (domainHelper != null) domainHelper.resetIndex();
		}
	}
	protected boolean hasRetryHeader(Map<String, List<String>> responseHeaders) {
		return responseHeaders != null && responseHeaders.containsKey("LETV");
	}
}
