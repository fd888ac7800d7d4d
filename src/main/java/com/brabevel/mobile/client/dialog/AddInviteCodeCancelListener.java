/*
 * Closes the invite-code dialog from its cancel button and hides the soft keyboard from the code
 * field, without reporting anything to a callback.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

final class AddInviteCodeCancelListener implements OnClickListener {

    final Dialog dialog;
    final EditText editText;

    AddInviteCodeCancelListener(Dialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, this.editText);
    }
}
