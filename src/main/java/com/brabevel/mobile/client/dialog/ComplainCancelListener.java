/*
 * Closes the complaint dialog from its cancel button; no callback is involved and no keyboard is
 * hidden.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ComplainCancelListener implements OnClickListener {
    
    final Dialog dialog;

    ComplainCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
    }
}
