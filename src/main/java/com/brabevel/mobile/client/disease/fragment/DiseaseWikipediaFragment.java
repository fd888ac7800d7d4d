/*
 * Home page tab for the disease encyclopedia. It loads one DiseaseBean from PATH_DISEASE and fills
 * four grids and one list from it: groups, body parts, check categories, operation categories and
 * hot diseases. All five views share one item click handler that tells them apart by identity and
 * opens the matching screen through JumpHelper. The search box opens search, with the hot list
 * once it has loaded. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroyView, and a reselect event scrolls back to the top.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.adapter.DiseaseGroupAdapter;
import com.brabevel.mobile.client.disease.adapter.DiseaseHotTagAdapter;
import com.brabevel.mobile.client.disease.adapter.DiseasePartAdapter;
import com.brabevel.mobile.client.disease.beans.BodyPartBean;
import com.brabevel.mobile.client.disease.beans.DiseaseBean;
import com.brabevel.mobile.client.disease.request.DiseaseInfoRequest;
import com.brabevel.mobile.client.event.DiseaseWikiReselectEvent;
import com.brabevel.mobile.client.homepage.BaseHomepageFragment;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 疾病百科(首页第二个标签)：搜索、疾病分类、身体部位、检查、手术、热门疾病
 */
public class DiseaseWikipediaFragment extends BaseHomepageFragment implements ResultCallback,
        AdapterView.OnItemClickListener, View.OnClickListener {
    private final String logTag = "DiseaseWikipediaFragment";
    private Context context;
    private ScrollView scrollView;
    private GridView groupGrid, partGrid, checkGrid, operateGrid;
    private ListView hotList;
    /**
     * Null until the first successful callback. onItemClick can read it safely only because
     * adapters, and so items, exist only after that success.
     */
    private DiseaseBean disease;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_disease_wikipedia, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.id_disease_wiki_sv);
        view.findViewById(R.id.id_disease_wiki_search_tv).setOnClickListener(this);
        groupGrid = (GridView) view.findViewById(R.id.id_disease_wiki_group_gv);
        partGrid = (GridView) view.findViewById(R.id.id_disease_wiki_part_gv);
        checkGrid = (GridView) view.findViewById(R.id.id_disease_wiki_check_gv);
        operateGrid = (GridView) view.findViewById(R.id.id_disease_wiki_operate_gv);
        hotList = (ListView) view.findViewById(R.id.id_disease_wiki_hot_lv);
        // One listener for all five views; onItemClick tells them apart by comparing parent.
        for (AdapterView<?> adapterView : new AdapterView<?>[] { groupGrid, partGrid, checkGrid, operateGrid, hotList }) {
            adapterView.setOnItemClickListener(this);
        }
        // Paired with the unregister in onDestroyView, so each created view registers this
        // fragment once.
        EventBus.getDefault().register(this);
        loadDisease();
        return view;
    }

    private void loadDisease() {
        // No network gives a toast only, with no loading view and no retry.
        if (!NetworkMonitor.isNetworkAvailable()) {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
            return;
        }
        loadingShow();
        // Empty parameters, because the whole page comes from this single response.
        new DiseaseInfoRequest(context, this, GlobalHttpPathConfig.PATH_DISEASE, new TypeReference<CommonResponse<DiseaseBean>>() {
        }).executeCached(new CommonDynamicHttpBaseParameter(RequestParams.emptyParams()).copy(), false);
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        loadingGone();
        // Adapters are built only on success; on failure the views keep what they had, which is
        // nothing on the first load.
        if (code == 0 && object instanceof CommonResponse && ((CommonResponse) object).getData() != null) {
            disease = (DiseaseBean) ((CommonResponse) object).getData();
            groupGrid.setAdapter(new DiseaseGroupAdapter(context, disease.getGroups()));
            // Body parts, checks and operations share DiseasePartAdapter in MODE_ALL, since all
            // three are BodyPartBean lists.
            partGrid.setAdapter(new DiseasePartAdapter(context, disease.getBodyParts(), DiseasePartAdapter.MODE_ALL));
            checkGrid.setAdapter(new DiseasePartAdapter(context, disease.getCheckCategory(), DiseasePartAdapter.MODE_ALL));
            operateGrid.setAdapter(new DiseasePartAdapter(context, disease.getOperationCategory(), DiseasePartAdapter.MODE_ALL));
            hotList.setAdapter(new DiseaseHotTagAdapter(context, disease.getHotDisease()));
        } else {
            YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == groupGrid) {
            String name = disease.getGroups().get(position).getName();
            // The group name is passed twice, with the fixed string "0" between the two.
            JumpHelper.jumpToDiseaseTag(context, logTag, name, "0", name);
        } else if (parent == hotList) {
            // The whole hot list goes along with the name of the tapped disease.
            JumpHelper.jumpToDiseaseSearch(context, logTag, disease.getHotDisease(), disease.getHotDisease().get(position).getName());
        } else {
            // 部位("0" 疾病与症状)、检查("1")、手术("2")
            String flag = parent == partGrid ? "0" : parent == checkGrid ? "1" : "2";
            List<BodyPartBean> parts = parent == partGrid ? disease.getBodyParts() : parent == checkGrid ? disease
                    .getCheckCategory() : disease.getOperationCategory();
            JumpHelper.jumpToBodyPartTag(context, logTag, parts, parent == partGrid ? AppConstants.partKey : flag, position,
                    parts.get(position).getName(), flag);
        }
    }

    @Override
    public void onClick(View v) {
        // Before data arrives the search opens with a null hot list; the last argument is null
        // because no disease was tapped.
        JumpHelper.jumpToDiseaseSearch(context, logTag, disease != null ? disease.getHotDisease() : null, null);
    }

    public void onEvent(DiseaseWikiReselectEvent event) {
        // scrollView is assigned in onCreateView before registration, so it is set whenever an
        // event can arrive.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
