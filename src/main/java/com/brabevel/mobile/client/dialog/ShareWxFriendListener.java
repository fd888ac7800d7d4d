/*
 * Second share button: dismisses the share dialog, then runs the OnActionListener, which takes no
 * argument, unlike the confirm callback.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ShareWxFriendListener implements OnClickListener {

    final Dialog dialog;
    final OnActionListener shareCallback;

    ShareWxFriendListener(Dialog dialog, OnActionListener shareCallback) {
        this.dialog = dialog;
        this.shareCallback = shareCallback;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
        // A null action is skipped, leaving only the dismissal.
        if (this.shareCallback != null) {
            this.shareCallback.execute();
        }
    }
}
