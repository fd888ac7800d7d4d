/*
 * Sure button of the order-cancel dialog: dismisses it, then confirms to the callback if one was
 * supplied.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class OrderCancelSureListener implements OnClickListener {

    final Dialog dialog;
    final OnConfirmListener callback;

    OrderCancelSureListener(Dialog dialog, OnConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
        if (this.callback != null) {
            // An empty string is passed; callers learn only that the user confirmed.
            this.callback.onConfirmClick("");
        }
    }
}
