/*
 * Complaint confirm button: closes the dialog, then hands the name fixed at construction to the
 * callback, if one was given.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ComplainConfirmListener implements OnClickListener {

    final OnConfirmListener callback;
    final String name;
    final Dialog dialog;

    ComplainConfirmListener(Dialog dialog, OnConfirmListener callback, String name) {
        this.dialog = dialog;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
        if (this.callback != null) {
            // The name goes back exactly as it was passed in, null included.
            this.callback.onConfirmClick(name);
        }
    }
}
