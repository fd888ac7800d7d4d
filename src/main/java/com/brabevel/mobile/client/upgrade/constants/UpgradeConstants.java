/*
 * Holds the upgrade broadcast action name, the key for passing upgrade info, and the string status
 * codes "0", "1" and "2" compared against upgrade responses.
 */
package com.brabevel.mobile.client.upgrade.constants;

public class UpgradeConstants {
    public static String UPGRADE_BROAD_CAST_ACTION="com.brabevel.mobile.client.grade.action";
    public static String UPGRADE_INFOR_KEY="upgradeInfoKey";
    /**
     * 不需要升级
     */
    public static String UPGRADE_NO="0";
    /**
     * 需要升级
     */
    public static String UPGRADE_NEED="1";
    /**
     * 强制升级
     */
    public static String UPGRADE_FORCE="2";
}
