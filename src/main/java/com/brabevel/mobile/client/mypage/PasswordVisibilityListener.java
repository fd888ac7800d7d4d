/*
 * Toggles the password field between plain and masked text when the show-password checkbox
 * changes, and does nothing if the field is null.
 */
package com.brabevel.mobile.client.mypage;

import android.text.InputType;
import android.text.Selection;
import android.widget.CompoundButton;

/**
 * 显示密码的checkbox变化
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final RegiestOrFindPswActivity activity;

    PasswordVisibilityListener(RegiestOrFindPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (activity.pswEdit != null) {

            if (isChecked) {

                // Both branches keep TYPE_CLASS_TEXT and switch only the variation between visible
                // and masked password.
                activity.pswEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            } else {

                activity.pswEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // Puts the cursor back at the end of the current text after the input type changes.
            Selection.setSelection(activity.pswEdit.getText(), activity.pswEdit
                    .getText()
                    .length());
        }
    }
}
