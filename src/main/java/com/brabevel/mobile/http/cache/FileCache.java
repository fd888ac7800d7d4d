/*
 * Stores response text on disk, one file per key named by the MD5 of that key, and treats a file
 * as fresh while its last-modified time is less than validityMillis old. read returns content only
 * for a fresh file, write leaves a fresh file alone and otherwise replaces it, and isExpired
 * applies the same age test. read and write lock only their own instance, so separate FileCache
 * objects over one directory do not exclude each other.
 */
package com.brabevel.mobile.http.cache;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brabevel.mobile.core.util.Md5Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @ClassName: FileCache
 * @Description: http 最底层的缓存
 *
 */
@SuppressLint("NewApi")
public class FileCache {

	protected final String cacheDir;
	/**
	 * Maximum age in milliseconds, compared against now minus the file's last-modified time.
	 */
	protected final long validityMillis;

    /**
     * Constructor for read/write to/from a directory.
     * @param cacheDir Directory to write {@link java.io.File}s to.
     */
	public FileCache(String cacheDir, long validityPeriodMillis) {
		this.cacheDir = cacheDir;
        this.validityMillis = validityPeriodMillis;
    }

	 

	/**
	 * 获取文件内容
	 * @param file
	 * @return String
	 */
	public static String readFile(File file) {
		FileInputStream fis = null;
		InputStreamReader reader = null;
		BufferedReader bufferReader = null;
		String json = null;
		try {
			fis = new FileInputStream(file);
			reader = new InputStreamReader(fis, "UTF-8");
			bufferReader = new BufferedReader(reader);
			String tempString = null;

			StringBuilder builder = new StringBuilder();
			// Each line is appended with a newline, so a file holding "a\nb" comes back as
			// "a\nb\n"; on a read or open failure json stays null and null is returned.
			while ((tempString = bufferReader.readLine()) != null) {
				builder.append(tempString).append("\n");
			}
			json = builder.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Streams are closed from the outermost wrapper inward, each in its own try so one
			// failed close does not skip the rest.
			if (bufferReader != null) {
				try {
					bufferReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return json;
	}

    /**
     * 读文件内容
     *
     * @param url
     *            请求路径
     * @return string
     */
    public synchronized String read(String url) {
        String data = null;
        if (!TextUtils.isEmpty(url)) {
            // 对uri进行md5转化
            String md5File = Md5Utils.md5(url);
            // cacheDir and the hash are joined by plain concatenation, so cacheDir needs a
            // trailing separator to name the same file that write creates with new File(dir,
            // name).
            File file = new File(cacheDir + md5File);
            long now = System.currentTimeMillis();
            // With a one-hour validity, a file written 59 minutes ago is read, while at 61 minutes
            // read returns null without touching the file.
            if (fileExists(file) && (now - getLastModified(file)) < validityMillis) {
                data = readFile(file);
                if (data == null) {
                    data = null;
                }
            }
        }
        return data;
    }

    /**
     * 写文件内容
     *
     * @param data
     *            内容
     * @param uri
     *            请求路径
     */
    public synchronized void write(String data, String uri) {
        try {
            // An empty key or empty content writes nothing.
            if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(data)) {
                String md5File = Md5Utils.md5(uri);
                File fileDir = new File(cacheDir);
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                File cacheFile = new File(fileDir, md5File);
                long now = System.currentTimeMillis();
                // Same freshness test as read, so a still-valid entry is never overwritten by
                // newer content.
                if (fileExists(cacheFile) && (now - getLastModified(cacheFile)) < validityMillis) {
                    // existing cache is still valid
                    return;
                }
                // A stale file is removed before the new content is written in its place.
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
                // getBytes uses the platform default charset, while readFile decodes as UTF-8.
                byte[] buf = data.getBytes();
                FileOutputStream fos = new FileOutputStream(cacheFile);
                try {
                    fos.write(buf);
                } finally {
                    fos.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean fileExists(File file) {
        return file.exists();
    }

    public synchronized long getLastModified(File file) {
        return file.lastModified();
    }

    /**
     * 缓存是否过期
     *
     * @param uri
     *            请求路径
     * @return true 过期， false 未过期
     */
    public boolean isExpired(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            String md5File = Md5Utils.md5(uri);
            File file = new File(cacheDir + md5File);
            long now = System.currentTimeMillis();
            // lastModified is 0 for a missing file, so now minus 0 exceeds any usual validity and
            // a missing file counts as expired; an empty uri also returns true.
            if ((now - getLastModified(file)) <= validityMillis) {
                return false;
            }
        }
        return true;
    }

}
