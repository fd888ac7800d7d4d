/*
 * Try button of the get-money dialog: dismisses it, then notifies the callback if one was
 * supplied.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class GetMoneyTryListener implements OnClickListener {

    final OnConfirmListener callback;
    final Dialog dialog;

    GetMoneyTryListener(Dialog dialog, OnConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
        if (this.callback != null) {
            // The callback gets an empty string, since this button carries no value.
            this.callback.onConfirmClick("");
        }
    }
}
