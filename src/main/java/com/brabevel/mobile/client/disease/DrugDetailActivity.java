/*
 * Shows a drug's detail screen as a strip of tags with one fragment page per tag. onCreate sets
 * the layout, reads the drug name and ids from the intent's serialized map, binds the back button
 * and title, then fills the tag strip from a string array and attaches a DrugDetailSelectListener
 * that holds this activity. loadTagFragment packs the symptom id, tag id, type and the strip's
 * first/last state into a Bundle and hands it to loadFragment with the DrugDetailFragment class
 * name. The ItemSwitcher methods forward next/previous requests to the strip. readIntentExtras
 * must run before the views are bound, because the title is formatted from drugName.
 */
package com.brabevel.mobile.client.disease;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.fragment.DrugDetailFragment;
import com.brabevel.mobile.client.disease.fragment.SymptomDetailFragment;
import com.brabevel.mobile.client.disease.widget.DrugTagListLayout;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 药品详情主页面
 * 
 * @fileName DrugDetailActivity.java
 */
public class DrugDetailActivity extends BaseDiseaseActivity implements
        View.OnClickListener, ItemSwitcher {
    private final String tag = "DrugDetailActivity"; // 类标识
    private Context context;
    private ImageView backView;
    private TextView titleView;
    private DrugTagListLayout tagLayout;
    private String drugName;
    String drugStoreId;
    String diseaseId;
    private HashMap<String, SymptomDetailFragment> fragments = new HashMap<String, SymptomDetailFragment>();

    /**
     * Looks up the back button, title and tag strip; the title formats drugName into a string
     * resource, so drugName must already be read from the intent.
     */
    private void ensureLoadingDialog() {
        backView = (ImageView) findViewById(R.id.id_drug_detail_back_iv);
        backView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.id_drug_detail_title_tv);
        titleView.setText(String.format(getResources().getString(
                R.string.disease_wikipedia_drug_title), drugName));
        tagLayout = (DrugTagListLayout) findViewById(R.id.id_drug_tag_layout);
    }

    /**
     * 根据条目获取药品详情
     * 
     * @param symptomId
     * @param tagId
     * @param type
     */
    final void loadTagFragment(String symptomId, String tagId, String type) {
        // The fragment tag is the symptom id followed by the tag id, e.g. "12" and "3" give "123",
        // and loadFragment receives it as the tag for this page.
        String cTag = symptomId + tagId;
        Bundle bundle = new Bundle();
        bundle.putString("symptomId", symptomId);
        bundle.putString("tagId", tagId);
        bundle.putString("type", type);
        // The first/last state is read from the strip when this page is loaded and goes to the
        // fragment in the bundle; it is not updated afterwards.
        bundle.putBoolean("isFirstItem", tagLayout.isFirstItem());
        bundle.putBoolean("isLastItem", tagLayout.isLastItem());
       
        loadFragment(R.id.id_drug_tag_frlayout, cTag, bundle,
                DrugDetailFragment.class.getName(), this);
    }

    private void readIntentExtras() {
        // Extras arrive as a serialized String-to-String map; when it is absent, drugName and both
        // ids stay null.
        Serializable serializable = getIntent().getSerializableExtra(
                AppConstants.intentParamsMapKey);
        if (serializable != null) {
            HashMap<String, String> params = (HashMap<String, String>) serializable;
            drugName = params.get(AppConstants.nameKey);
            diseaseId = params.get(AppConstants.checkIdKey);
            // drugStoreId is taken from the type key, not from an id key.
            drugStoreId = params.get(AppConstants.typeKey);

        }
    }

    /**
     * 加载药品详情条目
     */
    private void initTagList() {
        String[] tags = getResources().getStringArray(
                R.array.disease_drug_tag_name);
        // The strip gets the tag names, null as its second argument and a listener holding this
        // activity.
        tagLayout.setContentByType(tags, null,
                new DrugDetailSelectListener(this));
    }

    @Override
    public void changeToNextItem() {
        // tagLayout is null until ensureLoadingDialog has run, so a call arriving before onCreate
        // finishes does nothing.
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
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_drug_detail_back_iv:
            super.onBackPressed();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_drug_detail);
        // Order matters: extras first, then the views and title, then the tag strip that needs
        // tagLayout bound.
        readIntentExtras();
        ensureLoadingDialog();
        initTagList();
    }

}
