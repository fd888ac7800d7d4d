/*
 * Close icon handler for the get-money dialog: dismisses it and reports nothing, so the callback
 * is not called.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class GetMoneyCloseListener implements OnClickListener {

    final Dialog dialog;

    GetMoneyCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
    }
}
