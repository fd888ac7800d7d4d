/*
 * Logging shortcuts over YYHttpLog, where log and logDebug do the same thing, plus removal of
 * cache files by their contents.
 */
package com.brabevel.mobile.http;

import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.http.cache.FileCache;

import java.io.File;

/**
 * http缓存工具：日志与缓存失效
 */
public class HttpCacheUtils {

	public static void log(String msg) {
		YYHttpLog.Log(msg);
	}

	public static void logDebug(String msg) {
		YYHttpLog.Log(msg);
	}

	public static void logError(String msg) {
		YYHttpLog.Err(msg);
	}

	/**
	 * 删除内容为该数据的缓存文件
	 */
	public static void invalidateCache(String data) {
		// The directory path is built by plain string concatenation, so the separator has to be
		// part of cacheDir; listFiles returns null when the directory is missing.
		File[] files = new File(ContextHolder.getContext().getFilesDir() + YYHttpConstant.cacheDir).listFiles();
		if (data == null || files == null) {
			return;
		}
		for (File file : files) {
			// Both sides are trimmed, and a null read becomes the text "null". Every matching file
			// is deleted, not just the first one.
			if (data.trim().equals(String.valueOf(FileCache.readFile(file)).trim())) {
				file.delete();
			}
		}
	}
}
