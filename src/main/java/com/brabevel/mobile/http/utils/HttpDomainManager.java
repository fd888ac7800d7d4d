/*
 * Keeps an ordered list of candidate IPs for one domain and a cursor into it. Retries walk the
 * list, and a working IP is promoted to the front.
 */
package com.brabevel.mobile.http.utils;

import com.brabevel.mobile.http.YYHttpLog;

import java.util.ArrayList;

public class HttpDomainManager {
    private String mDomainIp;
    private int mCurrentIpPos = 0;
    private ArrayList<String> mList;
    private final String[] mDomainIps;

    public HttpDomainManager(String[] domainIps) {
        this.mDomainIps = domainIps;
    }

    public void initCurrentIpPos() {
        mCurrentIpPos = 0;
    }

    /**
     * Ignored before getNextDomain has built the list, or when the IP is already the remembered
     * one. Example: list [a,b,c] with setAvailableDomain(b) gives [b,a,c] and cursor 0.
     */
    public synchronized void setAvailableDomain(String domainIp) {
        if ((mDomainIp != null && mDomainIp.equals(domainIp)) || mList == null) {
            return;
        }
        mCurrentIpPos = 0;
        mDomainIp = domainIp;
        mList.remove(domainIp);
        mList.add(0, domainIp);
    }

    public synchronized void pointNextDomain(String domain) {
        // Advances only when the reported IP sits at the cursor, so repeated failure reports for
        // one IP move it once.
        if (mList != null && mList.size() > mCurrentIpPos && mList.get(mCurrentIpPos).equals(domain)) {
            mCurrentIpPos++;
            YYHttpLog.Log("Http retry pointNextDomain pos = " + mCurrentIpPos
                    + " domain = " + (mList.size() > mCurrentIpPos ? mList.get(mCurrentIpPos) : "Over array size"));
        }
    }

    public synchronized String getNextDomain() {
        String result = null;
        if (mDomainIps != null) {
            if (mList == null) {
                synchronized (HttpDomainManager.class) {
                    mList = new ArrayList<String>();
                    for (int i = 0, len = mDomainIps.length; i < len; i++) {
                        mList.add(mDomainIps[i]);
                    }
                }
            }
            // Past the end this returns null until initCurrentIpPos or setAvailableDomain resets
            // the cursor.
            if (mList.size() > mCurrentIpPos) {
                result = mList.get(mCurrentIpPos);
            }
        }
        return result;
    }

    public String getFirstAvailableDomain() {
        return mList != null && mList.size() > 0 ? mList.get(0) : null;
    }
}
