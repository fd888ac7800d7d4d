/*
 * Shows one drug store's main page: name, address, brief, tip icons, a licence link and phone
 * numbers, all inside a scroll view whose scrolling is reported to a DrugStoreScrollListener.
 * onCreate sets the layout, reads the name and ids from the intent's serialized map, and
 * ensureLoadingDialog binds every view and then starts two requests with the same store id, one
 * for the brief info and one for the licence list, each with its own callback holding this
 * activity. bindData fills the header from the brief field, which must be set before it is called.
 * Phone taps open a list dialog whose choice returns through onConfirmClick and is dialled.
 */
package com.brabevel.mobile.client.disease;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.disease.adapter.DrugStoreCertAdapter;
import com.brabevel.mobile.client.disease.adapter.DrugStoreImageTextAdapter;
import com.brabevel.mobile.client.disease.beans.DrugStoreBriefBean;
import com.brabevel.mobile.client.disease.beans.DrugStoreCertBean;
import com.brabevel.mobile.client.disease.request.DrugCertListRequest;
import com.brabevel.mobile.client.disease.request.DrugStoreBriefRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.client.widget.NotifyingScrollView;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 药房详情主页面new
 * 
 * @fileName DrugStoreDetailActivityNew.java
 */
public class DrugStoreDetailActivityNew extends BaseDiseaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, OnConfirmListener {

    /**
     * brief, listView, certs, certAdapter, scrollView and titleBg are package-visible; of these,
     * only listView, scrollView and titleBg are assigned in this class.
     */
    Context context;
    private ImageView backView;
    TextView titleView;
    private PublicPromptLayout promptLayout;
    CustomHeightListView listView;
    private String drugStoreName;
    DrugStoreBriefBean brief; // 基础信息
    private String drugStoreId;
    private String drugStoreTypeId;
    private TextView briefView;
    private TextView addressView;
    private TextView nameView;
    private TextView jianjieView;
    private TextView telView;
    private TextView xukezhenView;
    private List<String> phones;

    NotifyingScrollView scrollView;
    private CustomHeightGridView tipsGrid;
    List<DrugStoreCertBean> certs;
    DrugStoreCertAdapter certAdapter;
    private DrugStoreImageTextAdapter tipsAdapter;
    View titleBg;

    private String tag = "DrugStoreDetailActivityNew"; // 类标识

    /**
     * 初始化视图并加载数据
     */
    private void ensureLoadingDialog() {
       
        // All views are bound before either request starts, because the offline path of both
        // requests calls showPrompt, which uses listView.
        tipsGrid = (CustomHeightGridView) findViewById(R.id.id_drug_store_tips_gv);
        xukezhenView = (TextView) findViewById(R.id.id_drugstore_xukezhen);
        xukezhenView.setOnClickListener(this);
        jianjieView = (TextView) findViewById(R.id.id_drugstore_jianjie_tv);
        jianjieView.setOnClickListener(this);
        telView = (TextView) findViewById(R.id.id_drugstore_tel_tv);
        telView.setOnClickListener(this);
        titleBg = findViewById(R.id.drugstore_title_bg);
        scrollView = (NotifyingScrollView) findViewById(R.id.drugstore_main_layout);
        // Scroll changes go to a listener that holds this activity.
        scrollView.setOnScrollChangedListener(new DrugStoreScrollListener(this));
        nameView = (TextView) findViewById(R.id.id_drugstore_top_name_tv);
        addressView = (TextView) findViewById(R.id.id_drugstore_location_tv);
        briefView = (TextView) findViewById(R.id.id_drug_store_drug_store_drief_tv);
        listView = (CustomHeightListView) findViewById(R.id.id_drugs_listview);

        promptLayout = (PublicPromptLayout) findViewById(R.id.id_drug_store_layout);
        backView = (ImageView) findViewById(R.id.id_drugstore_main_back_iv);
        backView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.drugstore_title_tv);
        titleView.setText(String.format(getResources().getString(
                R.string.disease_wikipedia_drug_store_title), drugStoreName));
        // The two requests start back to back and each calls loadingShow; offline, showPrompt("0")
        // runs twice.
        loadDetail(drugStoreId);
        loadCerts(drugStoreId);

    }

    private void loadDetail(String drugStoreId) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();

            DrugStoreBriefRequest certRequest = new DrugStoreBriefRequest(
                    this, new DrugStoreBriefCallback(this));
            certRequest
                    .execute(new CommonDynamicHttpBaseParameter(RequestParams
                            .idParams(drugStoreId)).copy());
        } else {
            showPrompt("0");
        }
    }

    private void readIntentExtras() {
        Serializable serializable = getIntent().getSerializableExtra(
                AppConstants.intentParamsMapKey);

        if (serializable != null) {
            HashMap<String, String> params = (HashMap<String, String>) serializable;
            drugStoreName = params.get(AppConstants.nameKey);
            // Here the store id comes from the check-id key, and the type key fills
            // drugStoreTypeId.
            drugStoreId = params.get(AppConstants.checkIdKey);
            drugStoreTypeId = params.get(AppConstants.typeKey);
        }

    }

    /**
     * 加载证照列表
     * 
     * @param drugStoreId
     */
    private void loadCerts(String drugStoreId) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();

            DrugCertListRequest certRequest = new DrugCertListRequest(this,
                    new DrugStoreListCallback(this));
            certRequest
                    .execute(new CommonDynamicHttpBaseParameter(RequestParams
                            .idParams(drugStoreId)).copy());
        } else {
            showPrompt("0");
        }
    }

    /**
     * 绑定药房基础信息
     */
    final void bindData() {
        // brief is read without a null check, so this must only run once the detail result has
        // been stored in brief.
        nameView.setText(brief.getName());
        // A blank or null address shows the no-data prompt text instead.
        if (StringUtils.isBlankOrNull(brief.getAddress())) {
            addressView.setText(context
                    .getString(R.string.disease_no_data_prompt));
        } else {
            addressView.setText(brief.getAddress());
        }

        // The phone list is kept for the phone tap in onClick.
        phones = brief.getTel();

        String introduction = getResources().getString(
                R.string.disease_drug_store_brief);
        // A null brief text becomes empty, so only the label is shown.
        String bf = brief.getBrief() == null ? "" : brief.getBrief();
        int briefColor = context.getResources().getColor(
                R.color.yy_color_333333);
        SpannableString value = new SpannableString(introduction + bf);
        // Colours characters 0 to 5 of the combined text, which covers the label when it is at
        // least five characters long; setSpan throws if the whole text is shorter than that.
        value.setSpan(new ForegroundColorSpan(briefColor), 0, 5,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        briefView.setText(value);
        if (brief.getTips() != null && brief.getTips().size() > 0) {
            // One grid column per tip, so three tips lay out as a single row of three; with no
            // tips the grid keeps no adapter.
            tipsGrid.setNumColumns(brief.getTips().size());
            tipsAdapter = new DrugStoreImageTextAdapter(context,
                    brief.getTips());
            tipsGrid.setAdapter(tipsAdapter);
        }

    }

    /**
     * 展示加载失败
     * 
     * @param errorCode
     */
    final void showPrompt(String errorCode) {

        // promptLayout is normally found in the layout. If it is null, one is built from the error
        // code and the list is hidden; otherwise only the prompt is shown and the list keeps its
        // visibility.
        if (promptLayout == null) {
            promptLayout = PublicPromptLayout.getPublicPrompViewByType(
                    context, errorCode);
            promptLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            promptLayout.setVisibility(View.VISIBLE);
            promptLayout
                    .showContentByType(errorCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.id_drugstore_main_back_iv:
            super.onBackPressed();
            break;

        case R.id.id_drugstore_tel_tv:
            // No phone is reported when the list is null, empty or its first entry is blank;
            // otherwise a dialog lists all numbers and passes the chosen one to onConfirmClick.
            if (phones == null || phones.size() <= 0
                    || StringUtils.isBlankOrNull(phones.get(0))) {
                YYToast.showNormalShortToast(R.string.hospital_has_no_phone);
            } else {
                DialogFactory
                        .createDiseasePhoneListDialog(this, phones, this);
            }
            break;
        case R.id.id_drugstore_jianjie_tv:
            // brief is null until the detail request has bound it, so clicks before then do
            // nothing. A missing brief is passed as empty text.
            if (brief != null) {
                JumpHelper.jumpToIntroduction(context, tag, drugStoreId,
                        drugStoreName, brief.getBrief() == null ? "" : brief.getBrief(),
                        "3");
            }
            break;

        case R.id.id_drugstore_xukezhen:
            // Opens the licence screen with this store's id and name; it does not depend on brief
            // being loaded.
            JumpHelper.jumpToDrugExquat(context, tag, drugStoreId,
                    drugStoreName);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_drug_store_detail_new);
        readIntentExtras();
        ensureLoadingDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The clicked position indexes into the brief's phone list, so brief must be loaded and
        // position must be within the list.
        if (this.brief.getTel() != null && this.brief.getTel().size() > 0) {
            String phone = this.brief.getTel().get(position);
            ConfirmDialogHelper.callPhone(context, phone);
        }
    }

    @Override
    public void onConfirmClick(String no) {

        // Dials the number chosen in the phone list dialog.
        ConfirmDialogHelper.callPhone(context, no);
    }

}
