/*
 * Cancel button of the phone list dialog: dismisses it without notifying the callback that row
 * clicks use.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class PhoneDialogCancelListener implements OnClickListener {

    final Dialog dialog;

    PhoneDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
    }
}
