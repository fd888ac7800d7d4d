package com.brabevel.mobile.core.time;

/**
 * 远程获取到的参考时间
 */
public class ReferenceTime {
}
