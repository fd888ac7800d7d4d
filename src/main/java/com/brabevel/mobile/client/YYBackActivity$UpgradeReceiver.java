/*
 * Receives upgrade broadcasts for a YYBackActivity and turns them into an alert dialog over that
 * activity's currentActivity. It handles only intents with the upgrade action and a non-null
 * upgrade-info extra, and only the optional and force codes show a dialog; any other code is
 * ignored. Optional upgrades get a cancel button and can be closed with Back or an outside touch.
 * Forced ones cannot be closed that way, and their confirm listener exits the app.
 */
package com.brabevel.mobile.client;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;
import com.brabevel.mobile.client.upgrade.constant.UpgradeConstants;

public class YYBackActivity$UpgradeReceiver extends BroadcastReceiver {

    final YYBackActivity activity;

    public YYBackActivity$UpgradeReceiver(YYBackActivity yybackactivity) {
        super();
        activity = yybackactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (UpgradeConstants.ACTION_UPGRADE.equals(intent.getAction())&&null!=intent.getSerializableExtra(UpgradeConstants.EXTRA_UPGRADE_INFO)) {
            UpgradeInfoBean upgradeInfo = (UpgradeInfoBean) intent.getSerializableExtra(UpgradeConstants.EXTRA_UPGRADE_INFO);
            if (UpgradeConstants.CODE_OPTIONAL.equals(upgradeInfo.getUpgradeCode()) || UpgradeConstants.CODE_FORCE.equals(upgradeInfo.getUpgradeCode())) {
                // force is true only for CODE_FORCE; having passed the check above, any other code
                // here is CODE_OPTIONAL.
                boolean force = UpgradeConstants.CODE_FORCE.equals(upgradeInfo.getUpgradeCode()) ? true : false;

                // currentActivity is set in YYBackActivity.onCreate, and the receiver is
                // registered only from onResume, so it is non-null by the time a broadcast
                // arrives.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.currentActivity);
                builder.setTitle(R.string.upgrade_title);
                builder.setMessage(upgradeInfo.getMsg());
                builder.setPositiveButton(R.string.upgrade_sure, new UpgradeDialogClickListener(this,upgradeInfo,force));
                if (!force) {
                    builder.setNegativeButton(R.string.upgrade_cancel, null);
                }
                AlertDialog dialog = builder.create();
                if (!force) {
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    builder.setNegativeButton(R.string.cancel_prompt, null);
                } else {
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
                dialog.show();
            }
        }
    }

}
