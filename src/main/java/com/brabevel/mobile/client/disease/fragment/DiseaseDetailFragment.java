/*
 * Shows one tab of a disease detail screen, chosen by the tagId argument. The related-disease and
 * related-symptom keys fill a FlowLayout with tag buttons, and any other tag loads HTML content
 * into a WebView. onCreateView reads the arguments, picks the visible view and starts one cached
 * request with this fragment as callback. callback then either builds the buttons or loads the
 * HTML and broadcasts the favorite state. onClick reads the bean stored on the tapped button and
 * opens a disease or symptom screen according to the same tagId.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.BaseDiseaseActivity;
import com.brabevel.mobile.client.disease.beans.DiseaseDetailContentBean;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.request.DiseaseInfoRequest;
import com.brabevel.mobile.client.disease.request.RelatedDiseaseRequest;
import com.brabevel.mobile.client.disease.request.RelatedSymptomRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.FlowLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 疾病详情的一个标签：标签内容(网页)，或相关疾病(xgjb)、相关症状(xgzz)标签
 */
public class DiseaseDetailFragment extends BaseDetailFragment implements ResultCallback, View.OnClickListener {
    private Context context;
    private WebView contentWebView;
    private FlowLayout tagFlow;
    /**
     * Set in onCreateView and read again in callback and onClick to tell the related-disease,
     * related-symptom and content tabs apart.
     */
    private String tagId;
    private String logTag = "DiseaseDetailFragment";

    /**
     * Android needs a public no-argument constructor to re-create the fragment; the other
     * constructor hands an ItemSwitcher to BaseDetailFragment.
     */
    public DiseaseDetailFragment() {
        super();
    }

    public DiseaseDetailFragment(ItemSwitcher listener) {
        super(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.id_disease_scrollView);
        contentWebView = (WebView) view.findViewById(R.id.id_disease_detail_content_webview);
        tagFlow = (FlowLayout) view.findViewById(R.id.id_disease_detail_flow_layout);
        // Arguments must be set before the view is created: symptomId serves as the disease id,
        // and tagId and type are read as well.
        Bundle bundle = getArguments();
        String diseaseId = bundle.getString("symptomId");
        tagId = bundle.getString("tagId");
        // Visibility is settled before the network check, so the right view shows even when no
        // request is sent.
        boolean related = AppConstants.xgjbKey.equals(tagId) || AppConstants.xgzzKey.equals(tagId);
        contentWebView.setVisibility(related ? View.GONE : View.VISIBLE);
        tagFlow.setVisibility(related ? View.VISIBLE : View.GONE);
        // Without a network the view comes back with no request and no loading indicator, and the
        // selected view stays empty.
        if (!NetworkMonitor.isNetworkAvailable()) {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
            return view;
        }
        loadingShow();
        // Both related requests take id and type, while the content request uses the disease id
        // and the tag id instead.
        CommonDynamicHttpBaseParameter relatedParams = new CommonDynamicHttpBaseParameter(
                RequestParams.idTypeOnlyParams(diseaseId, bundle.getString("type")));
        if (AppConstants.xgjbKey.equals(tagId)) {
            new RelatedDiseaseRequest(context, this).executeCached(relatedParams.copy(), false);
        } else if (AppConstants.xgzzKey.equals(tagId)) {
            new RelatedSymptomRequest(context, this).executeCached(relatedParams.copy(), false);
        } else {
            new DiseaseInfoRequest(context, this, GlobalHttpPathConfig.PATH_GET_DISEASE_TAG_DETAIL,
                    new TypeReference<CommonResponse<DiseaseDetailContentBean>>() {
                    }).executeCached(new CommonDynamicHttpBaseParameter(RequestParams.diseaseTagParams(diseaseId, tagId)).copy(), false);
        }
        return view;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        // The loading view is hidden first on every result, successful or not.
        loadingGone();
        // A failure code, a non-CommonResponse object and null data all lead to the same failure
        // toast.
        if (code != 0 || !(object instanceof CommonResponse) || ((CommonResponse) object).getData() == null) {
            YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
        } else if (object instanceof CommonListResponse) {
            // A list response belongs to a related tab, and each entry becomes one Button.
            List<GetDiseaseTagBean> tags = ((CommonListResponse<GetDiseaseTagBean>) object).getData();
            for (GetDiseaseTagBean bean : tags) {
                Button button = new Button(context);
                // Blue selector for related diseases, pink for related symptoms.
                button.setBackgroundResource(AppConstants.xgjbKey.equals(tagId) ? R.drawable.disease_tv_tag_blue_selector
                        : R.drawable.symptom_tv_tag_pink_selector);
                button.setText(bean.getName());
                // The bean rides along as the view tag so onClick can read its id, name and type
                // without an index lookup.
                button.setTag(bean);
                button.setOnClickListener(this);
                // Buttons are appended to whatever the layout already holds, and nothing clears it
                // first.
                tagFlow.addView(button);
            }
        } else {
            // The data is cast to DiseaseDetailContentBean, matching the TypeReference given to
            // the content request.
            DiseaseDetailContentBean content = (DiseaseDetailContentBean) ((CommonResponse) object).getData();
            // Only a paragraph style is prefixed here, while CheckTagContentListener also styles
            // span.title.
            String body = "<style>p {margin-bottom:10; font-size:16;line-height: 150%;}</style>" + content.getContent();
            contentWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
            // 更新收藏状态
            Intent intent = new Intent(BaseDiseaseActivity.ACTION_COLLECT_STATE);
            // The favorite flag is sent as a string extra under ACTION_COLLECT_STATE, so every
            // receiver registered for that action gets it.
            intent.putExtra(BaseDiseaseActivity.KEY_COLLECT_STATE, content.getIsFavorite());
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onClick(View v) {
        GetDiseaseTagBean bean = (GetDiseaseTagBean) v.getTag();
        // Same tagId check as in callback: related-disease tags open disease detail, and the rest,
        // the related symptoms, open symptom detail.
        if (AppConstants.xgjbKey.equals(tagId)) {
            JumpHelper.jumpToDiseaseDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
        } else {
            JumpHelper.jumpToSymptomDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
        }
    }
}
