/*
 * Click listener that, on any click, dismisses its stored dialog through
 * DialogFactory.dismissDialog, passing null as the second argument.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    final Dialog dialog;

    /**
     * Constructor with dialog
     * 
     * @param dialog
     *            target dialog
     */
    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(dialog, null);
    }
}
