/*
 * Confirm action of the phone dialog: closes it, then asks ConfirmDialogHelper to show a call
 * prompt for a fixed number on the given activity.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;

final class CallPhoneClickListener implements OnClickListener {

    final Dialog dialog;
    final Activity activity;
    CallPhoneClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No view is passed, so no keyboard is hidden.
        DialogFactory.dismissDialog(this.dialog, null);
        ConfirmDialogHelper.showCallDialog(activity, "01000000000");
    }
}
