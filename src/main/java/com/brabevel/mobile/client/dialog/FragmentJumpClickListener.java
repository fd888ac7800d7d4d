package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;

import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;

final class FragmentJumpClickListener implements View.OnClickListener {

    final Dialog dialog;

    final Fragment fragment;

    final String jumpParam;

    /**
     * Construct dialog and fragment
     * 
     * @param dialog
     *            target dialog
     * @param fragment
     *            target fragment
     * @param tag
     *            jump param string
     */
    FragmentJumpClickListener(Dialog dialog, Fragment fragment, String tag) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.jumpParam = tag;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.dismissDialog(dialog, null);
        // The dialog is dismissed first. Request code 201 and jumpParam are passed to
        // ConfirmDialogHelper.jumpForResult for this fragment.
        ConfirmDialogHelper.jumpForResult(fragment, 201, jumpParam);
    }
}
