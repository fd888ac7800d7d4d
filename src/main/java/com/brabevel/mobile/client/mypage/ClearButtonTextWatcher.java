/*
 * Shows the clear icon beside the login user-name field while the field holds non-blank text, and
 * hides it when the text is blank.
 */
package com.brabevel.mobile.client.mypage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brabevel.mobile.core.util.StringUtils;

/**
 * 用户名的text监视器
 */
class ClearButtonTextWatcher implements TextWatcher {

    final LoginActivity activity;

    ClearButtonTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s,
                                  int start, int count, int after) {
    }

    /**
     * Runs on every text change. The two blank checks are complementary, so exactly one branch
     * applies, and a fresh click listener is attached each time the text is non-blank.
     */
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        String text = s.toString();

        if (!StringUtils.isBlankOrNull(text)) {
            activity.userNameImage.setVisibility(View.VISIBLE);
            activity.userNameImage.setOnClickListener(
                        new ClearTextClickListener(this));
        }
        if (StringUtils.isBlankOrNull(text)) {
            activity.userNameImage.setVisibility(View.GONE);
        }
    }
}
