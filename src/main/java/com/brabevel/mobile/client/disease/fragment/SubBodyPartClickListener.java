/*
 * Opens a detail screen for a tag button under a body part in BodyPartFragment. The screen is
 * picked by the tag's type string, and the button's label is passed as the name.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/**
 * 部位标签点击，按类型打开疾病、症状、检查或手术详情
 */
class SubBodyPartClickListener implements View.OnClickListener {
    final BodyPartFragment fragment;
    final String type;
    final String id;
    final Button button;

    SubBodyPartClickListener(BodyPartFragment fragment, String type, String id, Button button) {
        this.fragment = fragment;
        this.type = type;
        this.id = id;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The label is read at click time, not when the listener is built.
        String name = button.getText().toString();
        // 类型与搜索结果一致：0 症状、1 手术、2 检查、其余为疾病
        switch (type) {
        case "0":
            JumpHelper.jumpToSymptomDetail(fragment.activity, fragment.logTag, id, name, type);
            break;
        case "1":
            JumpHelper.jumpToOpperateDetail(fragment.activity, fragment.logTag, id, name, type);
            break;
        case "2":
            JumpHelper.jumpToCheckDetail(fragment.activity, fragment.logTag, id, name, type);
            break;
        default:
            JumpHelper.jumpToDiseaseDetail(fragment.activity, fragment.logTag, id, name, type);
            break;
        }
    }
}
