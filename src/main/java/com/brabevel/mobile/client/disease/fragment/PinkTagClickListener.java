/*
 * Opens the symptom detail screen when a related symptom tag button in CheckDetailFragment is
 * clicked. It passes the tag id, the tag type and the button's label as the name.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/**
 * 相关症状标签，打开症状详情
 */
class PinkTagClickListener implements View.OnClickListener {
    final CheckDetailFragment fragment;
    final String tagId;
    final Button button;
    final String tagType;

    PinkTagClickListener(CheckDetailFragment fragment, String tagId, Button button, String tagType) {
        this.fragment = fragment;
        this.tagId = tagId;
        this.button = button;
        this.tagType = tagType;
    }

    @Override
    public void onClick(View v) {
        // The name is read from the button at click time, not stored, so the current label is what
        // gets passed on.
        JumpHelper.jumpToSymptomDetail(fragment.activity, fragment.logTag, tagId, button.getText().toString(), tagType);
    }
}
