/*
 * Friend-circle share button: dismisses the share dialog, then signals the OnConfirmListener if
 * one was given.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ShareFriendCircleListener implements OnClickListener {

    final Dialog dialog;
    final OnConfirmListener callback;

    ShareFriendCircleListener(Dialog diaog, OnConfirmListener callback) {
        this.dialog = diaog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
        if (this.callback != null) {
            // An empty string is passed, as this choice carries no data.
            this.callback.onConfirmClick("");
        }
    }
}
