/*
 * Handles the result of the version check. On success it broadcasts optional or forced upgrades
 * and stores the upgrade details in shared preferences. On failure it blanks the stored upgrade
 * code. In both cases it then tells the listener.
 */
package com.brabevel.mobile.client.upgrade;

import android.content.Context;
import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.upgrade.constant.UpgradeConstants;
import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.http.bean.CommonResponse;

final class UpgradeCallback implements ResultCallback {

    final Context context;
    final UpgradeListener listener;

    UpgradeCallback(Context context, UpgradeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void callback(int code, String responseText, String errorText, Object eventData) {
        UpgradeInfoBean upgradeInfo = null;


        // Success needs code 0 and a CommonResponse payload; anything else counts as failure.
        if (code == 0 && eventData != null &&
                eventData instanceof CommonResponse) {
            // 广播版本变更信息
            upgradeInfo = ((CommonResponse<UpgradeInfoBean>) eventData).getData();

            if (upgradeInfo != null) {

                // Only codes "1" and "2" are broadcast; code "0" and unknown codes are stored but
                // not announced.
                if (UpgradeConstants.CODE_OPTIONAL.equals(upgradeInfo.getUpgradeCode())
                        || UpgradeConstants.CODE_FORCE.equals(upgradeInfo.getUpgradeCode())) {
                    // 广播升级信息
                    Intent intent = new Intent(UpgradeConstants.ACTION_UPGRADE);
                    intent.putExtra(UpgradeConstants.EXTRA_UPGRADE_INFO, upgradeInfo);
                    context.sendBroadcast(intent);
                }

                // These four values are stored for every returned info, whatever its code.
                SharedPrefsUtils.putString("upgradeCode", upgradeInfo.getUpgradeCode());
                SharedPrefsUtils.putString("upgradeMsg", upgradeInfo.getMsg());
                SharedPrefsUtils.putString("upgradeUrl", upgradeInfo.getUpgradeUrl());
                SharedPrefsUtils.putString("version", upgradeInfo.getLatestVersion());
            }

        } else {
            // Only the code is blanked on failure; the stored message, URL and version keep their
            // earlier values.
            SharedPrefsUtils.putString("upgradeCode", "");
        }


        // The listener receives null on failure and also when a successful response has no data.
        if (listener != null) {
            listener.dealByUpgradeInfo(upgradeInfo);
        }
    }
}
