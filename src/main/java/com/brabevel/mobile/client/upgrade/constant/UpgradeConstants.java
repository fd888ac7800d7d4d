/*
 * Shared keys for the upgrade broadcast and the upgrade codes; only codes "1" and "2" trigger the
 * broadcast.
 */
package com.brabevel.mobile.client.upgrade.constant;

public class UpgradeConstants {
    // 升级广播
    public static String ACTION_UPGRADE = "com.brabevel.mobile.client.grade.action";
    public static String EXTRA_UPGRADE_INFO = "upgradeInfoKey";

    // 版本变更类型
    public static String CODE_NONE = "0";
    // 可选更新
    public static String CODE_OPTIONAL = "1";
    // 强制更新
    public static String CODE_FORCE = "2";

}
