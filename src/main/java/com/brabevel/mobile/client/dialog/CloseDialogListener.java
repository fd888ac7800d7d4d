/*
 * Click listener that closes the dialog it was built with, by passing it to
 * DialogFactory.dismissDialog with null as the second argument.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {

    final Dialog dialog;

    /**
     * Construct with target dialog.
     * 
     * @param dialog
     *            target dialog.
     */
    CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(dialog, null);
    }
}
