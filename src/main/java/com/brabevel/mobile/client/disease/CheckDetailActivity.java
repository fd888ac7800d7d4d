/*
 * Shows the wiki detail for one medical check. It reads the check name, id and type from the
 * launching intent, sets the title and, when the network is up, requests the check's tags behind a
 * loading indicator. onCreate must run readIntentExtras first, because the title text and the
 * request id come from it. Tag content is shown as a CheckDetailFragment through loadTagFragment,
 * and the ItemSwitcher methods forward previous and next moves to the tag list layout.
 */
package com.brabevel.mobile.client.disease;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.fragment.CheckDetailFragment;
import com.brabevel.mobile.client.disease.request.TagOfCheckRequest;
import com.brabevel.mobile.client.disease.widget.CheckTagListLayout;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * Check Detail Wikipedia Activities
 * 
 */
public class CheckDetailActivity extends BaseDiseaseActivity implements View.OnClickListener, ItemSwitcher {
    private ImageView backButton;
    private TextView titleView;
    private final String tag = CheckDetailActivity.class.getSimpleName();
    private String title;
    String diseaseId;
    String checkType; // Check type
    CheckTagListLayout tagLayout;

    private void ensureLoadingDialog() {
        backButton = (ImageView) findViewById(R.id.id_check_detail_back_iv);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.id_check_detail_title_tv);
        // The check name fills a string resource format; title is still null here when the intent
        // carried no map.
        titleView.setText(String.format(getResources().getString(R.string.disease_wikipedia_check_title), title));
        tagLayout = (CheckTagListLayout) findViewById(R.id.id_check_tag_layout);
    }

    final void loadTagFragment(String symptomId, String tagId, String type) {
        try {
            // The cache key joins the two ids: symptomId "7" and tagId "3" give "73", so loading
            // the same pair again reuses the cached fragment.
            String tag = symptomId + tagId;
            Bundle bundle = new Bundle();
            bundle.putString("symptomId", symptomId);
            bundle.putString("tagId", tagId);
            bundle.putString("type", type);
            // The first and last flags are read from the tag layout at load time and passed along
            // with the ids and type.
            bundle.putBoolean("isFirstItem", tagLayout.isFirstItem());
            bundle.putBoolean("isLastItem", tagLayout.isLastItem());
            loadFragment(R.id.id_check_tag_frlayout, tag, bundle, CheckDetailFragment.class.getName(), this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void readIntentExtras() {
        Serializable data = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (null != data) {
            // The extra is cast without a check, so a map of another type throws
            // ClassCastException here.
            HashMap<String, String> dataMap = (HashMap<String, String>) data;
            title = dataMap.get(AppConstants.nameKey);
            diseaseId = dataMap.get(AppConstants.checkIdKey);
            checkType = dataMap.get(AppConstants.typeKey);
        }
    }

    private void requestCheckDetail() {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            // The callback is given this activity. Without a network, a toast is shown and no
            // request is sent.
            TagOfCheckRequest request = new TagOfCheckRequest(this, new CheckDetailLoadCallback(this));
            request.execute2(new CommonDynamicHttpBaseParameter(RequestParams.checkParams(diseaseId)).copy());
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    @Override
    public void changeToNextItem() {
        if (tagLayout != null) {
            tagLayout.changeToNextItem();
        }
    }

    @Override
    public void changeToPreItem() {
        if (tagLayout != null) {
            tagLayout.changeToPreItem();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.id_check_detail_back_iv:
            super.onBackPressed();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        readIntentExtras();
        ensureLoadingDialog();
        requestCheckDetail();
    }
}
