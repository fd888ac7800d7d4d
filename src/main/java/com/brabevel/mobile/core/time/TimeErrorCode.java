package com.brabevel.mobile.core.time;

/**
 * 获取远程参考时间的结果码
 */
public enum TimeErrorCode {
}
