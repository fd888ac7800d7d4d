/*
 * Declares a single method, getmCode, through which implementers expose a String code.
 */
package com.brabevel.mobile.core.log.critical;

/**
 * 统计代码接口
 */

public interface BaseCriticalPathInterface {
    public String getmCode();
}
