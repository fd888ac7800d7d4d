/*
 * Lets the user pick symptom tags for a doctor and sends the picks to the match service. onCreate
 * turns each SpecialLinkBean into a button tagged with its list index. selectedTags is keyed by
 * that same index, and match() reads it to join the chosen names into a comma-separated string for
 * MatchRequest. The back view closes the screen with a slide-out animation.
 */
package com.brabevel.mobile.client.finddoctor;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.MatchBean;
import com.brabevel.mobile.client.finddoctor.bean.SpecialLinkBean;
import com.brabevel.mobile.client.finddoctor.http.MatchRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.FlowLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.HashMap;
import java.util.List;

/**
 * 选择症状匹配医生，结果(MatchBean)返回给医生详情
 */
public class MatchDoctorActivity extends YYBackActivity implements View.OnClickListener {
    /**
     * Maps an index to its selected flag. An index that was never set reads as false, so
     * unselected tags need no entry.
     */
    final SparseBooleanArray selectedTags = new SparseBooleanArray();
    MatchBean matchBean;
    private String doctorId;
    private List<SpecialLinkBean> specialList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_doctor);
        // Values are read as Object and then cast, so doctorIdCamelKey must map to a String and
        // specialListKey to a List of SpecialLinkBean; otherwise a ClassCastException is thrown.
        HashMap<String, Object> params = (HashMap<String, Object>) getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            doctorId = (String) params.get(AppConstants.doctorIdCamelKey);
            specialList = (List<SpecialLinkBean>) params.get(AppConstants.specialListKey);
        }
        findViewById(R.id.id_match_doctor_back_iv).setOnClickListener(this);
        findViewById(R.id.id_match_doctor_sure_bt).setOnClickListener(this);
        FlowLayout tagLayout = (FlowLayout) findViewById(R.id.id_match_doctor_tag_flayout);
        // A null list adds no buttons, because the loop condition checks for null on every pass.
        for (int i = 0; specialList != null && i < specialList.size(); i++) {
            Button button = new Button(this);
            button.setText(specialList.get(i).getName());
            button.setTextColor(getResources().getColor(R.color.yy_text_gray_color_808080));
            // The tag is the index into specialList, which is the same key match() uses in
            // selectedTags.
            button.setTag(i);
            button.setOnClickListener(new DoctorTagClickListener(this));
            tagLayout.addView(button);
        }
    }

    private void match() {
        if (!NetworkMonitor.isNetworkAvailable()) {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
            return;
        }
        // Example: with names [A, B, C] and indexes 0 and 2 selected, the result is "A,C". With
        // nothing selected, an empty string is still sent.
        StringBuilder diseases = new StringBuilder();
        for (int i = 0; specialList != null && i < specialList.size(); i++) {
            if (selectedTags.get(i)) {
                diseases.append(diseases.length() > 0 ? "," : "").append(specialList.get(i).getName());
            }
        }
        loadingShow();
        new MatchRequest(this, new MatchDoctorCallback(this)).executeCached(new CommonDynamicHttpBaseParameter(
                RequestParams.doctorDiseaseParams(doctorId, diseases.toString())).copy(), false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_match_doctor_sure_bt) {
            match();
        } else {
            finish();
            // Called after finish() so the slide-out animation replaces the default exit
            // transition.
            overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_bottom);
        }
    }
}
