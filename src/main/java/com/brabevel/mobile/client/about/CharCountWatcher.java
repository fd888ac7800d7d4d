/*
 * Updates the feedback screen's counter after every edit, writing the feed_back_char_num string,
 * formatted with the text's current length, into the activity's charNumTv.
 */
package com.brabevel.mobile.client.about;

import android.text.Editable;
import android.text.TextWatcher;

import com.brabevel.mobile.client.R;

/**
 * 意见反馈输入字数统计
 */
class CharCountWatcher implements TextWatcher {
    final FeedBackActivity activity;

    CharCountWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length counts UTF-16 units, so a character outside the BMP counts as two.
        activity.charNumTv.setText(String.format(activity.context.getResources().getString(R.string.feed_back_char_num), s.length()));
    }
}
