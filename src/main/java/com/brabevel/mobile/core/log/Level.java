/*
 * Integer log level constants, ordered from ALL at 1 up to OFF at 7.
 */
package com.brabevel.mobile.core.log;

public class Level {
    public static final int ALL = 1;
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int OFF = 7;
}
