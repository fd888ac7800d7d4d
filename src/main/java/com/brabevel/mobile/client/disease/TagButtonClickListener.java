/*
 * Opens the disease detail screen for one tag button in GetDiseaseTagActivity. It passes
 * JumpHelper.jumpToDiseaseDetail the activity's context and logTag, the tag id, the button's text
 * as the name, and the tag type.
 */
package com.brabevel.mobile.client.disease;

import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/**
 * 标签点击跳转
 */
class TagButtonClickListener implements View.OnClickListener {
    final Button button;
    final GetDiseaseTagActivity activity;
    final String itemId;
    final String type;

    TagButtonClickListener(GetDiseaseTagActivity activity ,String itemId,Button button,String type){
        this.activity = activity;
        this.itemId = itemId;
        this.button = button;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The name is read from the button when it is clicked, not stored when the listener is
        // created.
        JumpHelper.jumpToDiseaseDetail(activity.context, activity.logTag, itemId, button.getText().toString(),type);
    }
}
