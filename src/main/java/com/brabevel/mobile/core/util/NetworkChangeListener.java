/*
 * Callback with no arguments, so the receiver has to read the new network state itself, for
 * example through NetworkMonitor.
 */
package com.brabevel.mobile.core.util;

/**
 * 网络状态变化的回调
 */
public interface NetworkChangeListener {
    void onNetworkChanged();
}
