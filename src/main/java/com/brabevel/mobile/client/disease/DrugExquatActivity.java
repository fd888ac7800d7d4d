/*
 * Shows the practice licences of one drug store in a list, or a prompt when none can be shown.
 * onCreate reads the title and store id from the intent's serialized map, then initViews sets the
 * layout, binds the views, sets the title and starts loadExquatur. With a network, loadExquatur
 * shows the loading state and runs a DrugStoreExequaturRequest built from the store id, and its
 * result goes to a DrugExquatLoadCallback that holds this activity. Without a network it calls
 * showPrompt("0"), which swaps the list for the prompt layout. The intent must be read before
 * initViews, because the title is set there.
 */
package com.brabevel.mobile.client.disease;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.adapter.DrugStoreExequaturAdapter;
import com.brabevel.mobile.client.disease.beans.DrugStoreExequaturBean;
import com.brabevel.mobile.client.disease.request.DrugStoreExequaturRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 药房执业许可证
 * 
 * @fileName DrugExquatActivity.java
 */
public class DrugExquatActivity extends YYBackActivity implements
        View.OnClickListener {

    Context context;

    private String title;
    private String drugStoreId;

    private ImageView backView;
    private TextView titleView;
    CustomHeightListView listView; // 许可证列表
    DrugStoreExequaturAdapter adapter;
    List<DrugStoreExequaturBean> exquaturList; // 执业证书列表
    private PublicPromptLayout promptLayout;

    private String tag = "DrugExquatActivity"; // 类标识

    /**
     * 初始化参数
     */
    private void ensureLoadingDialog() {

        // Only the title and store id are read from the map; if the map is missing, both stay
        // null, and the null id is still passed to the request.
        Serializable serializable = getIntent().getSerializableExtra(
                AppConstants.intentParamsMapKey);

        if (serializable != null) {
            HashMap<String, String> params = (HashMap<String, String>) serializable;
            title = params.get(AppConstants.officeNameTextKey);
            drugStoreId = params.get(AppConstants.idKey);
        }

    }

    /**
     * 展示加载失败
     * 
     * @param errorCode
     */
    final void showPrompt(String errorCode) {
        // The prompt replaces the list only while no licences have been loaded; once exquaturList
        // has entries, an error leaves the list on screen.
        if (exquaturList == null || exquaturList.size() == 0) {
            listView.setVisibility(View.GONE);
            promptLayout.setVisibility(View.VISIBLE);
            promptLayout
                    .showContentByType(errorCode);
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_drug_exquat);
        listView = (CustomHeightListView) findViewById(R.id.id_drug_store_exquat_lv);
        titleView = (TextView) findViewById(R.id.id_drugstore_title_tv);
        backView = (ImageView) findViewById(R.id.id_drug_exquat_back_iv);
        promptLayout = (PublicPromptLayout) findViewById(R.id.id_drug_exquat_list_layout);
        backView.setOnClickListener(this);
        titleView.setText(title);
        // Loading starts last because the offline path needs listView and promptLayout already
        // bound.
        loadExquatur(drugStoreId);
    }

    /**
     * 加载药房执业许可证
     */
    private void loadExquatur(String drugStoreId) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();

            DrugStoreExequaturRequest certRequest = new DrugStoreExequaturRequest(
                    this, new DrugExquatLoadCallback(this));
            certRequest
                    .execute(new CommonDynamicHttpBaseParameter(RequestParams
                            .idParams(drugStoreId)).copy());
        } else {
            // "0" is the code passed to the prompt layout when there is no network.
            showPrompt("0");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_drug_exquat_back_iv:
            // The back image goes straight to the default back handling; other clicks are ignored.
            super.onBackPressed();
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Intent values are read first so initViews can set the title and request with the id.
        ensureLoadingDialog();
        initViews();
    }
}
