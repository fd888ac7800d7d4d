/*
 * Closes the dialog by calling dismiss directly, not through DialogFactory, and then passes an
 * empty string to the text listener if one was given.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissWithCallbackClickListener implements android.view.View.OnClickListener{

        final Dialog dialog ;
        final OnTextResultListener callback ;

        
        DismissWithCallbackClickListener(Dialog dialog,OnTextResultListener callback) {
            this.dialog = dialog ;
            this.callback = callback ;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if(callback!=null){
            	callback.onTextResult("");
            }
        }
    }
