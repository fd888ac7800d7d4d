/*
 * Shows one of three drug-store views chosen by the tagId argument: a brief scroll view filled by
 * bindData, or a shared list used by either the certificate request or the exequatur request.
 * onCreateView stores the context and calls initViews, which looks up the views and then calls
 * ensureLoadingDialog to pick the view and send the matching request with symptomId as the id.
 * Each request gets a callback built with this fragment, and bindData expects brief to be set
 * first. With no network, showPrompt("0") takes the content's place, and tapping a phone row asks
 * to confirm a call to that number.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.adapter.DrugStoreCertAdapter;
import com.brabevel.mobile.client.disease.adapter.DrugStoreExequaturAdapter;
import com.brabevel.mobile.client.disease.adapter.DrugStoreImageTextAdapter;
import com.brabevel.mobile.client.disease.adapter.DrugStoreTelAdapter;
import com.brabevel.mobile.client.disease.beans.DrugStoreBriefBean;
import com.brabevel.mobile.client.disease.beans.DrugStoreCertBean;
import com.brabevel.mobile.client.disease.beans.DrugStoreExequaturBean;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.request.DrugCertListRequest;
import com.brabevel.mobile.client.disease.request.DrugStoreBriefRequest;
import com.brabevel.mobile.client.disease.request.DrugStoreExequaturRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DrugStoreDetailFragment extends BaseDetailFragment implements AdapterView.OnItemClickListener {
    private ScrollView scrollView2;
    private TextView titleText;
    private CustomHeightGridView tipsGrid;
    private TextView addressText;
    private CustomHeightListView telListView;
    private TextView nameText;
    private TextView briefText;

    /**
     * Shared by tagId "1" and "2"; both show it and hide scrollView2.
     */
    CustomHeightListView certListView;
    private DrugStoreTelAdapter telAdapter;

    List<DrugStoreExequaturBean> exequaturs;
    DrugStoreExequaturAdapter exequaturAdapter;

    private DrugStoreImageTextAdapter tipsAdapter;
    /**
     * Must be set before bindData or onItemClick run, as both read it without a null check.
     */
    DrugStoreBriefBean brief;

    /**
     * Set in onCreateView before initViews, because the loads started there may reach showPrompt,
     * which uses it.
     */
    Context context;
    private PublicPromptLayout promptLayout;

    DrugStoreCertAdapter certAdapter;
    List<DrugStoreCertBean> certs;

    private String logTag = "DrugStoreDetailFragment";

    public DrugStoreDetailFragment() {
        super();
    }

    public DrugStoreDetailFragment(ItemSwitcher listener) {
        super(listener);
    }

    private void initViews(View view) {
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.id_drug_store_fragment_sv);
        scrollView2 = (ScrollView) view.findViewById(R.id.id_drug_store_sv);
        titleText = (TextView) view.findViewById(R.id.id_drug_store_name_tv);
        tipsGrid = (CustomHeightGridView) view.findViewById(R.id.id_drug_store_tips_gv);
        nameText = (TextView) view.findViewById(R.id.id_drug_store_drug_store_name_tv);
        addressText = (TextView) view.findViewById(R.id.id_drug_store_drug_store_address_tv);
        briefText = (TextView) view.findViewById(R.id.id_drug_store_drug_store_drief_tv);
        certListView = (CustomHeightListView) view.findViewById(R.id.id_drug_store_cert_lv);
        telListView = (CustomHeightListView) view.findViewById(R.id.id_drug_store_tel_lv);
        promptLayout = (PublicPromptLayout) view.findViewById(R.id.id_drug_store_layout);

        // Taps on phone rows go to onItemClick.
        telListView.setOnItemClickListener(this);
        // Must come last: it changes the visibility of the views looked up above and may call
        // showPrompt.
        ensureLoadingDialog();
    }

    /**
     * Offline it shows prompt type "0" and sends nothing; online it shows the loading indicator
     * and sends the id in a DrugStoreBriefRequest whose callback holds this fragment.
     */
    private void loadBrief(String id) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            DrugStoreBriefRequest request = new DrugStoreBriefRequest(getActivity(), new DrugStoreBriefCallback(this));

            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(
                    RequestParams.idParams(id));
            request.execute(parameter.copy());

        } else {
            showPrompt("0");
        }
    }

    private void ensureLoadingDialog() {
        Bundle bundle = getArguments();
        String symptomId = bundle.getString("symptomId");
        String tagId = bundle.getString("tagId");
        String type = bundle.getString("type");

        // Each case sets which container is visible and then starts one request; for example tagId
        // "2" hides scrollView2, shows certListView and sends a DrugStoreExequaturRequest for
        // symptomId. Any other value sends nothing and keeps the inflated visibility.
        switch (tagId) {
            case "0":
                scrollView2.setVisibility(View.VISIBLE);
                certListView.setVisibility(View.GONE);
                loadBrief(symptomId);
                break;
            case "1":
                scrollView2.setVisibility(View.GONE);
                certListView.setVisibility(View.VISIBLE);
                loadCerts(symptomId);
                break;
            case "2":
                scrollView2.setVisibility(View.GONE);
                certListView.setVisibility(View.VISIBLE);
                loadExequatur(symptomId);
                break;
        }
    }

    /**
     * Same pattern as loadBrief, but with DrugCertListRequest and a DrugStoreListCallback.
     */
    private void loadCerts(String id) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            DrugCertListRequest request = new DrugCertListRequest(getActivity(), new DrugStoreListCallback(this));

            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(
                    RequestParams.idParams(id));
            request.execute(parameter.copy());

        } else {
            showPrompt("0");
        }
    }

    /**
     * Fills the brief views from brief: the name goes to both name and title, a blank or null
     * address falls back to the no-data string, and the phone and tip lists get new adapters on
     * each call.
     */
    final void bindData() {
        nameText.setText(brief.getName());
        titleText.setText(brief.getName());
        if (StringUtils.isBlankOrNull(brief.getAddress())) {
            addressText.setText(context.getString(R.string.disease_no_data_prompt));
        } else {
            addressText.setText(brief.getAddress());
        }

        List<String> tels = brief.getTel();
        telAdapter = new DrugStoreTelAdapter(context, tels);
        telListView.setAdapter(telAdapter);

        String first = getResources().getString(R.string.disease_drug_store_brief);
        // A null brief becomes empty so the concatenation below does not show the text "null".
        String lastName = brief.getBrief() == null ? "" : brief.getBrief();

        SpannableString spanned = new SpannableString(first + lastName);
        ForegroundColorSpan span1 = new ForegroundColorSpan(context.getResources()
                .getColor((R.color.yy_color_333333)));
        // Colors the first five characters (indices 0 to 4) of the combined text; with
        // EXCLUSIVE_INCLUSIVE, text inserted right after index 4 would take the color too.
        spanned.setSpan(span1, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        briefText.setText(spanned);


        tipsAdapter = new DrugStoreImageTextAdapter(context, brief.getTips());
        tipsGrid.setAdapter(tipsAdapter);
    }

    /**
     * Same pattern as loadBrief, but with DrugStoreExequaturRequest and a
     * DrugStoreSubListCallback.
     */
    private void loadExequatur(String id) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            DrugStoreExequaturRequest request = new DrugStoreExequaturRequest(getActivity(), new DrugStoreSubListCallback(this));

            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(
                    RequestParams.idParams(id));
            request.execute(parameter.copy());

        } else {
            showPrompt("0");
        }
    }

    /**
     * When promptLayout is null, a prompt of this type is built, scrollView2 is hidden and the
     * prompt is added to the pull-to-refresh view; otherwise the existing prompt is shown and
     * switched to the type without hiding anything. Since initViews looks it up from the layout,
     * the first branch runs only when that lookup found nothing.
     */
    final void showPrompt(String type) {
        if (promptLayout == null) {
            promptLayout = PublicPromptLayout.getPublicPrompViewByType(context, type);
            promptLayout.setVisibility(View.VISIBLE);
            scrollView2.setVisibility(View.GONE);
            scrollView.addView(promptLayout);
        } else {
            promptLayout.setVisibility(View.VISIBLE);
            promptLayout.showContentByType(type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.layout_drug_store_fragment,
                container, false);
        context = getActivity();
        initViews(view);
        return view;
    }

    /**
     * position indexes brief.getTel(), the same list given to telAdapter in bindData; a null or
     * empty list ignores the tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (brief.getTel() != null && brief.getTel().size() > 0) {
            String tel = brief.getTel().get(position);
            ConfirmDialogHelper.showCallConfirm(context, tel);
        }

    }
}
