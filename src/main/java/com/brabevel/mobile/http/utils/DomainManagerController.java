/*
 * Process-wide registry mapping each source domain to one HttpDomainManager, kept in a static map
 * guarded by the singleton's lock.
 */
package com.brabevel.mobile.http.utils;

import java.util.HashMap;

public class DomainManagerController {

    private static final HashMap<String, HttpDomainManager> sDomainManagerPool = new HashMap<String, HttpDomainManager>();
    // 饿汉模式单例
    final static DomainManagerController INSTANCE = new DomainManagerController();

    public static DomainManagerController getInstance() {
        return INSTANCE;
    }

    public synchronized HttpDomainManager getManager(String domain) {
        return sDomainManagerPool != null ? sDomainManagerPool.get(domain) : null;
    }

    /**
     * The IPs matter only when a domain's manager is first created; later calls return the
     * existing one unchanged. A null domain, or null or empty IPs, returns null and leaves the
     * pool untouched.
     */
    public synchronized HttpDomainManager getOrCreatManager(String domain, String[] ips) {
        HttpDomainManager manager = null;

        if (domain != null && ips != null && ips.length != 0 && sDomainManagerPool != null) {
            manager = getManager(domain);
            if (manager == null) {
                manager = new HttpDomainManager(ips);
                sDomainManagerPool.put(domain, manager);
            }
        }
        return manager;
    }

    public boolean isExistDomainManager(String domain) {
        return getManager(domain) != null;
    }


    /**
     * After clearing, getOrCreatManager builds fresh managers, so earlier IP order and cursor
     * positions are lost.
     */
    public synchronized void shutdownPool() {
        if (sDomainManagerPool != null) {
            sDomainManagerPool.clear();
        }
    }

}
