/*
 * Handles the confirm button of the upgrade dialog that YYBackActivity$UpgradeReceiver builds. It
 * opens the upgrade URL through ConfirmDialogHelper with the context from ContextHolder. For an
 * optional upgrade it then dismisses the dialog; for a forced one it calls YYApplication.exitApp,
 * which finishes all activities.
 */
package com.brabevel.mobile.client;

import android.content.DialogInterface;

import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;
import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;
import com.brabevel.mobile.core.util.ContextHolder;

class UpgradeDialogClickListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfirmDialogHelper.openDownloadUrl(ContextHolder.getContext(), upgradeInfo.getUpgradeUrl());
        // forceUpgrade is true only for the force upgrade code, in which case the user cannot stay
        // in the app after tapping confirm.
        if (!forceUpgrade) {
            dialog.dismiss();
        } else {
            YYApplication.exitApp();
        }
    }

    final UpgradeInfoBean upgradeInfo;
    final boolean forceUpgrade;
    final YYBackActivity$UpgradeReceiver receiver;



    UpgradeDialogClickListener(YYBackActivity$UpgradeReceiver param, UpgradeInfoBean upgradeinfobean, boolean flag) {
        super();
        receiver = param;
        upgradeInfo = upgradeinfobean;
        forceUpgrade = flag;
    }
}
