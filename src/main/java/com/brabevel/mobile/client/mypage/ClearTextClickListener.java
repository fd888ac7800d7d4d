/*
 * When the clear icon is tapped, empties the user-name field and hides the icon, reaching the
 * activity through the text watcher.
 */
package com.brabevel.mobile.client.mypage;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final ClearButtonTextWatcher callback;

    ClearTextClickListener(ClearButtonTextWatcher callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        callback.activity.nameEdit.setText("");

        callback.activity.userNameImage.setVisibility(View.GONE);
    }
}
