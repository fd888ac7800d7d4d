/*
 * Loads app settings from the AppConfig.json asset and serves them through static getters. The
 * first getter call creates the single instance under a lock, and its constructor reads and parses
 * the file; later calls reuse that instance. loadConfig reads assets through
 * YYApplication.getInstance(), so the first getter call depends on it. Keys missing from the JSON
 * become empty strings and false through optString and optBoolean. If the file is missing or
 * unreadable, string fields without an initializer stay null and all flags stay false.
 */
package com.brabevel.mobile.client.config;

import android.content.res.AssetManager;

import com.brabevel.mobile.client.YYApplication;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.IpLoopSetting;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.CommonUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {
	
	/**
	 * Created lazily by getInstance, and every getter reads through it.
	 */
	private static AppConfig instance;
	
    private String appId;
    private String appName;//应用名称
    private String clientType;
    private String dynamicDomain;
    private String staticDomain;
    private String reportDomain;//数据日志上报host
    private String dynamicLoopingIps;
    private String staticLoopingIps;
    private boolean needIpLooping;//是否需要轮询预置Ip
    private boolean httpDebug;//http调试模式
    private boolean needHttpCache;//是否为http打开缓存
    /**
     * Read through isReleaseVersion. It picks the base URL in getBaseUrl and decides whether the
     * about screen adds the build number.
     */
    private boolean releaseVersion;//是否是线上发布版本
    
    private String commonG3DownloadDomain = "";
	private String blankKeyValue = "";

	private AppConfig(){
	    loadConfig();
	}

	public static String getAppId() {
		return getInstance().appId;
	}

	public static String getAppName() {
		return getInstance().appName;
	}

	public static String getClientType() {
		return getInstance().clientType;
	}

	public static boolean isNeedIpLooping() {
		return getInstance().needIpLooping;
	}

    public static String getDynamicDomain() {
        return getInstance().dynamicDomain;
    }

    public static String getStaticDomain() {
        return getInstance().staticDomain;
    }

    public static String getReportDomain() {
        return getInstance().reportDomain;
    }

	/**
	 * Each call splits the semicolon-separated list and returns it shuffled. For example, "a;b;c"
	 * may come back as b, c, a, so each caller can get a different order.
	 */
	public static String[] getDynamicLoopingIps() {
		String[] array = getInstance().dynamicLoopingIps.split(";");
		return CommonUtils.shuffleArray(array);
	}

	public static String[] getStaticLoopingIps() {
        String[] array = getInstance().staticLoopingIps.split(";");
        return CommonUtils.shuffleArray(array);
    }
	
	public static boolean isHttpDebug() {
		return getInstance().httpDebug;
	}
	
	public static boolean isNeedHttpCache() {
		return getInstance().needHttpCache;
	}
	
	public static boolean isReleaseVersion() {
		return getInstance().releaseVersion;
	}
	
	/**
	 * 基础请求地址，发布版本与非发布版本使用不同的地址
	 * @return
	 */
	public static String getBaseUrl(){
		String baseUrl = isReleaseVersion() ? AppConstants.emptyValue : AppConstants.inhouseRole;
		return baseUrl;
	}
	
	/**
	 * The method is synchronized so that two threads making the first call at the same time build
	 * only one instance and read the asset only once.
	 */
	private static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}
	
	/**
	 * 读取assets中的AppConfig.json并解析配置项
	 */
	public void loadConfig() {
	    InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        String json = null;
        try {
        	AssetManager assetManager = YYApplication.getInstance().getAssets();
            inputStream = assetManager.open("AppConfig.json");
    		outputStream = new ByteArrayOutputStream();
    		// Copies the stream one byte at a time until read returns -1 at the end of the file.
    		// toString then decodes the bytes with the platform default charset.
    		int result = inputStream.read();
    		while (result != -1) {
    			outputStream.write(result);
    			result = inputStream.read();
    		}
    		json = outputStream.toString();
    		// These explicit closes run only on success. The finally block closes both streams
    		// again quietly, which also covers a failed open or read.
    		outputStream.close();
    		inputStream.close();
        } catch (IOException e) {
        	e.printStackTrace();
        }finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(inputStream);
        }
        try {
            // A null or blank result, such as after an IOException, skips parsing and leaves every
            // field at its default.
            if (!StringUtils.isBlankOrNull(json)) {
                JSONObject jsonObject =new JSONObject(json);
                this.appId = jsonObject.optString("appId");
                this.appName = jsonObject.optString("appName");//应用名称
                this.clientType = jsonObject.optString("clientType");
                this.dynamicDomain = jsonObject.optString("dynamicDomain");
                this.staticDomain = jsonObject.optString("staticDomain");
                this.reportDomain = jsonObject.optString("reportDomain");
                this.dynamicLoopingIps = jsonObject.optString("dynamicLoopingIps");
                this.staticLoopingIps = jsonObject.optString("staticLoopingIps");
                // optBoolean returns false for a missing key, so each flag stays off unless the
                // JSON sets it to true.
                this.needIpLooping = jsonObject.optBoolean("isNeedIpLooping");//是否需要轮询预置Ip
                this.httpDebug = jsonObject.optBoolean("isHttpDebug");//http调试模式
                this.needHttpCache = jsonObject.optBoolean("isNeedHttpCache");
                this.commonG3DownloadDomain = jsonObject.optString("commonG3DownloadDomain");
                this.blankKeyValue = jsonObject.optString("");
                this.releaseVersion = jsonObject.optBoolean("isReleaseVersion");
                // The local IpLoopSetting switch can only turn looping off. Looping stays on only
                // when both the file and the switch say true: a true file value with the switch
                // off gives false, and a false file value stays false.
                boolean ipLoop = IpLoopSetting.isIpLoop();
                Logger.log("AppConfig", "mIsNeedIpLooping = " + needIpLooping + "" + ipLoop);
                if(!ipLoop && this.needIpLooping){
                    //本地IP轮询开关关闭时，忽略配置文件中的开启
                   needIpLooping = false;
                    Logger.log("AppConfig","mIsNeedIpLooping is changed to false");
                }
            }
        } catch (JSONException e) {
        	Logger.log("AppConfig", "error: " + e);
            e.printStackTrace();
        }
	}

}
