/*
 * Closes the dialog through DialogFactory, then asks ConfirmDialogHelper to start a screen for
 * result from the given fragment with request code 200.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;

import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;

final class DismissAndJumpClickListener implements android.view.View.OnClickListener{

        final Dialog dialog ;
        final Fragment fragment ;
        
        DismissAndJumpClickListener(Dialog dialog,Fragment fragment) {
            this.dialog = dialog ;
            this.fragment = fragment ;
        }

        @Override
        public void onClick(View v) {
            DialogFactory.dismissDialog(dialog,null);
            // Runs after the dismiss, so the dialog is already closed when the next screen starts.
            ConfirmDialogHelper.startForResult(fragment, 200);
        }
    }
