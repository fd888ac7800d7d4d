package com.brabevel.location;

import com.baidu.location.BDLocationListener;

/**
 * 百度地图监听接口
 *
 */
public interface YYLocationListener extends BDLocationListener {
    /**
     * The key LocationLogic uses to detect and replace duplicate registrations.
     */
    String getUniqueId();
}
