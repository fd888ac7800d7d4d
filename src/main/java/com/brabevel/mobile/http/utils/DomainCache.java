/*
 * Process-wide map from request URL to its DomainList, reached through the single INSTANCE.
 * getOrCreateDomainList returns the stored list or builds and stores one from the given domains,
 * so the first array given for a URL wins. A null URL or a null or empty domains array yields null
 * and stores nothing.
 */
package com.brabevel.mobile.http.utils;

import java.util.HashMap;

/**
 * 域名缓存，以url为key，存储URL对应的多个备选域名
 * 
 */
public class DomainCache {
	private static final HashMap<String, DomainList> cache = new HashMap<String, DomainList>();

	public static DomainCache getInstance() {
		return INSTANCE;
	}

	static final DomainCache INSTANCE = new DomainCache();

	public synchronized DomainList getDomainList(String url) {
		if (null != cache) {
			return cache.get(url);
		}
		return null;
	}

	public synchronized DomainList getOrCreateDomainList(String url,
			String[] domains) {
		DomainList list = null;
		if (null != url && null != domains && domains.length != 0
				&& null != cache) {
			list = getDomainList(url);
			if (null == list) {
				list = new DomainList(domains);
				cache.put(url, list);
			}
		}
		return list;
	}

	public boolean containsDomainList(String url) {
		return null != getDomainList(url);
	}
}
