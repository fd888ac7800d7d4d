/*
 * Closes the given dialog through DialogFactory on click, with the same behaviour as
 * DismissClickListener.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements android.view.View.OnClickListener{

        final Dialog dialog ;
        
        DismissDialogClickListener(Dialog dialog) {
            this.dialog = dialog ;
        }

        @Override
        public void onClick(View v) {
            DialogFactory.dismissDialog(dialog,null);
        }
    }
