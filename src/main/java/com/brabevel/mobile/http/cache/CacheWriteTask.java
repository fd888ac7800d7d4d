/*
 * Writes one piece of content to the file cache on a worker thread, printing and swallowing any
 * exception so the pool thread survives.
 */
package com.brabevel.mobile.http.cache;

/**
 * @ClassName: CacheWriteTask
 * @Description: 本地缓存作用 对网络数据进行做缓存处理
 *
 */
public class CacheWriteTask implements Runnable {

	private final String key;
	private final String content;
	private final String cacheDir;

	public CacheWriteTask(final String key, final String content, final String cacheDir) {
		this.key = key;
		this.content = content;
		this.cacheDir = cacheDir;
	}

    @Override
    public void run() {
        try {
            // 60 * 60 * 1000L is 3,600,000 ms (one hour), so an entry for this key written less
            // than an hour ago is kept and write returns without rewriting it.
            FileCache fileCache = new FileCache(cacheDir, 60 * 60 * 1000L);
            fileCache.write(content, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
