/*
 * Shows one tab of a drug detail screen as a list. The tagId argument picks the request path, the
 * response element type and the list adapter. onCreateView sends one request with the drug id and
 * this fragment as callback. callback checks the result and sets the adapter that matches the same
 * tagId. Any tagId other than "1", "2" or "3" falls back to the brief path, BaseBean elements and
 * DrugBriefListAdapter.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.adapter.DrugBriefListAdapter;
import com.brabevel.mobile.client.disease.adapter.DrugConsulationListAdapter;
import com.brabevel.mobile.client.disease.adapter.DrugDescListAdapter;
import com.brabevel.mobile.client.disease.adapter.DrugExpressListAdapter;
import com.brabevel.mobile.client.disease.beans.BaseBean;
import com.brabevel.mobile.client.disease.beans.DrugConsultationBean;
import com.brabevel.mobile.client.disease.beans.DrugExpressDean;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.request.DiseaseInfoRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品详情的一个标签(R.array.disease_drug_tag_name 的序号)：0 药品简介、1 说明书、2 用药经验、3 药品咨询
 */
public class DrugDetailFragment extends BaseDetailFragment implements ResultCallback {
    private ListView listView;
    /**
     * Read once in onCreateView and reused in callback, so the adapter matches the request that
     * was sent.
     */
    private String tagId;

    public DrugDetailFragment() {
        super();
    }

    public DrugDetailFragment(ItemSwitcher listener) {
        super(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drug_detail, container, false);
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.id_drug_detail_sv);
        listView = (ListView) view.findViewById(R.id.id_drug_detail_lv);
        Bundle bundle = getArguments();
        tagId = bundle.getString("tagId");
        // No network gives a toast and an early return before the loading view is shown.
        if (!NetworkMonitor.isNetworkAvailable()) {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
            return view;
        }
        // Defaults are the brief path with BaseBean. Tag "1" changes only the path and keeps
        // BaseBean, and tag "2" switches to PATH_GET_DRUG_EXP with DrugExpressDean elements.
        String path = GlobalHttpPathConfig.PATH_GET_DRUG_BRIEF;
        TypeReference<? extends CommonListResponse> typeRef = new TypeReference<CommonListResponse<BaseBean>>() {
        };
        if ("1".equals(tagId)) {
            path = GlobalHttpPathConfig.PATH_GET_DRUG_DESC;
        } else if ("2".equals(tagId)) {
            path = GlobalHttpPathConfig.PATH_GET_DRUG_EXP;
            typeRef = new TypeReference<CommonListResponse<DrugExpressDean>>() {
            };
        } else if ("3".equals(tagId)) {
            path = GlobalHttpPathConfig.PATH_GET_DRUG_CONSULATION;
            typeRef = new TypeReference<CommonListResponse<DrugConsultationBean>>() {
            };
        }
        loadingShow();
        // The drug id comes from the symptomId argument.
        new DiseaseInfoRequest(getActivity(), this, path, typeRef).executeCached(
                new CommonDynamicHttpBaseParameter(RequestParams.idParams(bundle.getString("symptomId"))).copy(), false);
        return view;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        loadingGone();
        // Anything other than a list response counts as no data.
        List data = object instanceof CommonListResponse ? ((CommonListResponse) object).getData() : null;
        if (code != 0 || data == null || data.size() == 0) {
            // A non-zero code shows the failure toast; a success with a null or empty list shows
            // the no-data toast instead.
            YYToast.showNormalShortToast(code != 0 ? R.string.public_info_get_data_fail_toast_prompt : R.string.disease_no_data_prompt);
            return;
        }
        BaseAdapter adapter;
        // The unchecked casts below rely on the typeRef chosen for the same tagId in onCreateView.
        if ("1".equals(tagId)) {
            adapter = new DrugDescListAdapter(getActivity(), (List<BaseBean>) data);
        } else if ("2".equals(tagId)) {
            adapter = new DrugExpressListAdapter(getActivity(), (List<DrugExpressDean>) data);
        } else if ("3".equals(tagId)) {
            adapter = new DrugConsulationListAdapter(getActivity(), (List<DrugConsultationBean>) data);
        } else {
            // The brief adapter takes a List<Object>, so the elements are copied into a new
            // ArrayList.
            adapter = new DrugBriefListAdapter(getActivity(), new ArrayList<Object>(data));
        }
        listView.setAdapter(adapter);
    }
}
