/*
 * Receives the parsed upgrade information after each version check, or null when the check fails.
 */
package com.brabevel.mobile.client.upgrade;

import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;

public interface UpgradeListener {

    /**
     * 业务处理
     *
     * @param upgradeInfoBean 升级信息，请求失败时为 null
     */
    public void dealByUpgradeInfo(UpgradeInfoBean upgradeInfoBean);

}
