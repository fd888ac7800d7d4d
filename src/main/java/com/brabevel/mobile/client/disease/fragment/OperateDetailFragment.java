/*
 * Shows one detail tab either as web content or as a row of tag buttons, chosen in initViews by
 * whether tagId equals AppConstants.xgjbKey. In tag mode loadOperateContent sends a
 * RelatedDiseaseRequest; OperateDetailCallback stores the returned list in tags and calls
 * ensureLoadingDialog, which adds one button per tag whose TagClickListener opens a symptom
 * detail. Otherwise loadContent sends an OperateTagContentRequest handled by
 * OperateTagContentCallback. Failures and empty results go through showPrompt.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.request.OperateTagContentRequest;
import com.brabevel.mobile.client.disease.request.RelatedDiseaseRequest;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.FlowLayout;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

public class OperateDetailFragment extends BaseDetailFragment {
    Context context;
    private FlowLayout tagFlow;
    private PublicPromptLayout promptLayout;

    /**
     * Filled by OperateDetailCallback just before it calls ensureLoadingDialog.
     */
    List<GetDiseaseTagBean> tags;
    String logTag = "SymptomDetailFragment";
    WebView contentWebView;

    public OperateDetailFragment() {
        super();
    }

    public OperateDetailFragment(ItemSwitcher listener) {
        super(listener);
    }

    /**
     * Views are looked up before the arguments are read, since both branches set their visibility
     * and a load may go straight to showPrompt.
     */
    private void initViews(View view) {
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.id_disease_scrollView);
        contentWebView = (WebView) view.findViewById(R.id.id_disease_detail_content_webview);
        tagFlow = (FlowLayout) view.findViewById(R.id.id_disease_detail_flow_layout);
        promptLayout = (PublicPromptLayout) view.findViewById(R.id.id_disease_detail_pp_layout);

        Bundle bundle = getArguments();
        String symptomId = bundle.getString("symptomId");
        String tagId = bundle.getString("tagId");
        String type = bundle.getString("type");
        // Calling equals on the constant sends a null tagId to the web content branch.
        if (AppConstants.xgjbKey.equals(tagId)) {
            contentWebView.setVisibility(View.GONE);
            tagFlow.setVisibility(View.VISIBLE);
            loadOperateContent(symptomId, type);
        } else {
            contentWebView.setVisibility(View.VISIBLE);
            tagFlow.setVisibility(View.GONE);
            loadContent(symptomId, tagId);
        }
    }

    /**
     * First use builds a prompt of the given type, hides the web view and adds the prompt to the
     * pull-to-refresh view; later calls only show it and switch its type, leaving the web view as
     * it is.
     */
    void showPrompt(String type) {
        if (promptLayout == null) {
            promptLayout = PublicPromptLayout.getPublicPrompViewByType(context, type);
            promptLayout.setVisibility(View.VISIBLE);
            contentWebView.setVisibility(View.GONE);
            scrollView.addView(promptLayout);
        } else {
            promptLayout.setVisibility(View.VISIBLE);
            promptLayout.showContentByType(type);
        }
    }

    /**
     * Unlike loadOperateContent, no network here gives only a toast, and the content area stays as
     * it was.
     */
    private void loadContent(String symptomId, String tagId) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            OperateTagContentRequest request = new OperateTagContentRequest(getActivity(), new OperateTagContentCallback(this));

            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(
                    RequestParams.operationTagParams(symptomId, tagId));
            request.execute(parameter.copy());

        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }


    /**
     * Adds one button per tag to tagFlow in list order; a null or empty list shows prompt type
     * "5.1" instead. Buttons are appended, not replaced, so each call adds another full set.
     */
    final void ensureLoadingDialog() {
        try {
            if (tags != null && tags.size() > 0) {
                for (int i = 0; i < tags.size(); i++) {
                    Button btn = new Button(context);//在java创建
                    btn.setBackgroundResource(R.drawable.disease_tv_tag_blue_selector);
                    btn.setTextColor(getResources().getColor(R.color.yy_color_666666));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Layout margins are given in pixels.
                    lp.setMargins(14, 14, 14, 14);
                    btn.setText(tags.get(i).getName());
                    String tagId = tags.get(i).getId();
                    String tagType = tags.get(i).getType();
                    tagFlow.addView(btn, lp);

                    // The listener keeps the tag id and type and reads the title from the button
                    // text when clicked.
                    btn.setOnClickListener(new TagClickListener(this, tagId, btn, tagType));
                }
            } else {
                showPrompt("5.1");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline shows prompt type "0"; online sends the item id and type, with the result going to
     * OperateDetailCallback.
     */
    private void loadOperateContent(String symptomId, final String type) {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            RelatedDiseaseRequest request = new RelatedDiseaseRequest(getActivity(), new OperateDetailCallback(this));

            CommonDynamicHttpBaseParameter parameter2 = new CommonDynamicHttpBaseParameter(
                    RequestParams.idTypeOnlyParams(symptomId, type));
            request.execute(parameter2.copy());

        } else {
            showPrompt("0");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set first because initViews can reach showPrompt, which uses it.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_detail,
                container, false);

        initViews(view);

        return view;
    }
}
