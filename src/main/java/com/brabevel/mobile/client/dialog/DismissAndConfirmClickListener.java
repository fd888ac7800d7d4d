/*
 * Closes the dialog through DialogFactory, then calls onConfirmClick with an empty string when a
 * listener was given.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class DismissAndConfirmClickListener implements android.view.View.OnClickListener{

        final Dialog dialog ;
        final OnConfirmListener listener ;
        final Context context;
        
        DismissAndConfirmClickListener(Dialog dialog,OnConfirmListener listener,Context context) {
            this.dialog = dialog ;
            this.listener = listener ;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            DialogFactory.dismissDialog(dialog,null);
            // With a null listener the click only dismisses the dialog.
            if(listener!=null){
            	listener.onConfirmClick("");
            }
        }
    }
