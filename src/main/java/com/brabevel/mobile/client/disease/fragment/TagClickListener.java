/*
 * Click handler for a tag button in OperateDetailFragment: it opens the symptom detail for the
 * stored tag id and type, titled with the button's text at click time and using the fragment's
 * context and log tag.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;

class TagClickListener implements View.OnClickListener{
    final OperateDetailFragment fragment;
    final String tagId ;
    final Button button;
    final String tagType;
    TagClickListener(OperateDetailFragment fragment1, String tagId, Button btn, String tagType){
        fragment = fragment1;
        this.tagId = tagId;
        button = btn;
        this.tagType = tagType;
    }
    @Override
    public void onClick(View v) {
        JumpHelper.jumpToSymptomDetail(fragment.context, fragment.logTag,
                tagId, button.getText().toString(), tagType);
    }
}
