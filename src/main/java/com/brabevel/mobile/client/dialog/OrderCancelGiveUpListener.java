/*
 * Give-up button of the order-cancel dialog: only dismisses it, so the cancellation callback is
 * never called from here.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class OrderCancelGiveUpListener implements OnClickListener {

    final Dialog dialog;

    OrderCancelGiveUpListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(this.dialog, null);
    }
}
