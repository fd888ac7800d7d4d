/*
 * Cancel button of the single-phone dialog: dismisses it with no view, so no keyboard is hidden
 * and nothing is reported.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class PhoneCancelListener implements OnClickListener {

    final Dialog dialog;

    PhoneCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
    }
}
