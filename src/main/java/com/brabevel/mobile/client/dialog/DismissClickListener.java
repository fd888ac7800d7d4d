/*
 * Click listener that only closes its dialog through DialogFactory.dismissDialog, passing null as
 * the second argument.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener{

        final Dialog dialog ;
        
        DismissClickListener(Dialog dialog) {
            this.dialog = dialog ;
        }

        @Override
        public void onClick(View v) {
            DialogFactory.dismissDialog(dialog,null);
        }
    }
