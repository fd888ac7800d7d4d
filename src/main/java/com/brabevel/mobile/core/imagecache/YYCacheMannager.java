/*
 * A singleton image loader. load records the requested URL for the ImageView, then serves the
 * bitmap from the in-memory LRU cache or downloads it on a background thread. A finished download
 * is cached and posted to the main thread, where it is shown only if the view still maps to the
 * same URL. init must run before any load, since it creates the cache.
 */
package com.brabevel.mobile.core.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.brabevel.mobile.core.util.IoUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载: 内存缓存, 后台下载, 主线程显示
 */
public class YYCacheMannager {

    private static final YYCacheMannager sInstance = new YYCacheMannager();

    /**
     * Three worker threads, so at most three downloads run at once; further requests wait in the
     * queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // 每个ImageView最后请求的url, 只在主线程读写; 列表项复用时旧的结果不再显示
    private final Map<ImageView, String> mViewUrls = new WeakHashMap<ImageView, String>();
    /**
     * Size is counted in bitmap bytes; the cache is created in init and is null until then.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    public static YYCacheMannager getInstance() {
        return sInstance;
    }

    /**
     * 内存缓存取应用可用内存的1/8
     */
    public void init(Context context) {
        // Budget in bytes: memory class in MB times 1 MiB, divided by 8; e.g. 64 gives 8 MiB.
        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        mMemoryCache = new LruCache<String, Bitmap>(memoryClass * 1024 * 1024 / 8) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts each entry by its pixel byte size, so the limit above is in bytes.
                return value.getByteCount();
            }
        };
    }

    public void loadImage(String url, ImageView imageView) {
        load(url, imageView, false);
    }

    public void loadImageWithAnimation(String url, ImageView imageView) {
        load(url, imageView, true);
    }

    private void load(final String url, final ImageView imageView, final boolean animate) {
        // Recorded before the null check, so a null URL still stops any pending result from
        // appearing in this view.
        mViewUrls.put(imageView, url);
        if (url == null) {
            return;
        }
        Bitmap cached = mMemoryCache.get(url);
        // A cache hit is set at once, without the fade animation.
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // Failed downloads are neither cached nor retried; the view keeps its current
                // image.
                if (bitmap == null) {
                    return;
                }
                mMemoryCache.put(url, bitmap);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs on the main thread, where mViewUrls is also written, so
                        // it sees the latest request for this view.
                        if (url.equals(mViewUrls.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                            if (animate) {
                                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                                fadeIn.setDuration(300);
                                imageView.startAnimation(fadeIn);
                            }
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        InputStream in = null;
        try {
            // Any exception, such as a malformed URL or an HTTP error status, returns null; the
            // stream is closed either way.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(BasicHttpClient.CONNECTION_TIMEOUT);
            conn.setReadTimeout(BasicHttpClient.SOCKET_TIMEOUT);
            conn.setRequestProperty("User-Agent", BasicHttpClient.USERAGENT);
            in = conn.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
