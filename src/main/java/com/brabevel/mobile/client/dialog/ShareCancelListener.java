/*
 * Cancel button of the share dialog: dismisses it and calls neither share callback.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ShareCancelListener implements OnClickListener {

    final Dialog dialog;

    ShareCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
    }
}
