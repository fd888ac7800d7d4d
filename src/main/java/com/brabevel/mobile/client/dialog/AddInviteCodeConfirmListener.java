/*
 * Handles the invite-code confirm button: closes the dialog, hides the keyboard, then passes the
 * typed code to the callback.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

final class AddInviteCodeConfirmListener implements OnClickListener {

    final Dialog dialog;
    final EditText editText;
    final OnConfirmListener callback;

    AddInviteCodeConfirmListener(Dialog dialog, EditText editText, OnConfirmListener callback) {
        this.dialog = dialog;
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissal and keyboard hiding come first and the field text is read afterwards; a null
        // callback just skips the report.
        DialogFactory.dismissDialog(this.dialog, this.editText);
        if (this.callback != null) {
            this.callback.onConfirmClick(editText.getText().toString());
        }
    }
}
