/*
 * Wraps one crash report's text, readable only within its package.
 */
package com.brabevel.mobile.core.reportlog.collector;

/**
 * 一条错误日志
 */
public class ReportData {

    final String content;

    public ReportData(String content) {
        this.content = content;
    }
}
