package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;

/** Callback listener of confirm click. */
final class ConfirmClickListener implements View.OnClickListener {

    final Dialog dialog;

    final OnConfirmListener confirmCallback;

    /**
     * Constructor with target dialog and click callback.
     * 
     * @param dialog
     *            target dialog.
     * @param callback
     *            target callback.
     */
    ConfirmClickListener(Dialog dialog, OnConfirmListener callback) {
        this.dialog = dialog;
        this.confirmCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs. A null callback only closes the
        // dialog, and the callback always receives an empty string.
        dialog.dismiss();
        if (confirmCallback != null) {
            confirmCallback.onConfirmClick("");
        }
    }
}
