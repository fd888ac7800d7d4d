/*
 * Click listener for a related-disease tag button in CheckDetailFragment. On click it opens the
 * disease detail screen through JumpHelper with the fragment's activity and log tag, the stored
 * tag id and type, and the button's current text as the name.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/**
 * 相关疾病标签，打开疾病详情
 */
class BlueTagClickListener implements View.OnClickListener {
    final CheckDetailFragment fragment;
    final String tagId;
    final Button button;
    final String tagType;

    BlueTagClickListener(CheckDetailFragment fragment, String tagId, Button button, String tagType) {
        this.fragment = fragment;
        this.tagId = tagId;
        this.button = button;
        this.tagType = tagType;
    }

    @Override
    public void onClick(View v) {
        JumpHelper.jumpToDiseaseDetail(fragment.activity, fragment.logTag, tagId, button.getText().toString(), tagType);
    }
}
