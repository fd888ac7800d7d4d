/*
 * Ordered candidate hosts with a cursor, used to retry a request on backup domains. The working
 * list is copied from hosts on the first getCurrentDomain call; until then promoteDomain and
 * moveToNextDomain do nothing and getPrimaryDomain returns null. moveToNextDomain advances only
 * when the given host is the current one, so repeated failure reports for one host move the cursor
 * once.
 */
package com.brabevel.mobile.http.utils;

import com.brabevel.mobile.http.HttpCacheUtils;

import java.util.ArrayList;

public class DomainList {
	private int index = 0; // 当前index的指针
	private ArrayList<String> domains;
	private String currentDomain;
	private final String[] hosts;

	public DomainList(String[] hosts) {
		this.hosts = hosts;
	}

	/** 将指针置顶，下次获取Domain时，从第一个Domain开始 */
	public void resetIndex() {
		index = 0;
	}

	/**
	 * 将参数中的Domain提换到第一个
	 */
	public synchronized void promoteDomain(String domain) {
		if (currentDomain == null || !currentDomain.equals(domain)) {
			if (domains != null) {
				index = 0;
				currentDomain = domain;
				domains.remove(domain);
				domains.add(0, domain);
			}
		}
	}

	public synchronized String getCurrentDomain() {
		if (null != hosts) {
			if (null == domains) {
				synchronized (DomainList.class) {
					domains = new ArrayList<String>();
					for (String d : hosts) {
						domains.add(d);
					}
				}
			}
			// With three hosts and index 3 this returns null.
			return domains.size() > index ? domains.get(index) : null;
		}
		return null;
	}

	public synchronized void moveToNextDomain(String host) {
		if (domains != null && domains.size() > index) {
			if (this.domains.get(index).equals(host)) {
				index++;
				HttpCacheUtils.logDebug("Http retry pointNextDomain pos = " + index + " domain = " + 
						(domains.size() > index ? domains.get(index) : "Over array size"));
			}
		}
	}

	public synchronized String getPrimaryDomain() {
		return domains != null && domains.size() > 0 ? domains.get(0) : null;
	}
}
