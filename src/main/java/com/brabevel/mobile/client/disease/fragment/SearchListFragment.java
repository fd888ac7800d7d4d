/*
 * Lists search results for a keyword in a pull-to-refresh list that pages in both directions.
 * onCreateView reads the word and search type from the arguments, installs a SearchRefreshListener
 * and loads the first page; pulling down reloads page 1 and pulling up asks for the next page,
 * both through loadResults. Results go to a SearchResultCallback built with this fragment and its
 * load mode, and when nothing is shown, showEmptyPrompt puts a prompt in place of the list.
 * Tapping a result opens the detail screen matching its type.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.adapter.DiseaseSearchListAdapter;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.client.disease.request.DiseaseSearchCompletelistRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

public class SearchListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    PullToRefreshListView listView;
    Context context;

    List<GetDiseaseTagBean> results;
    DiseaseSearchListAdapter resultAdapter;
    private PublicPromptLayout promptLayout;
    String word;

    private String logTag = "SearchListFragment";
    private String searchType = "";
    /**
     * Page number sent with the next request; loadResults resets or advances it.
     */
    int page = 1;

    public SearchListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.disease_search_list_layout, container, false);

        context = getActivity();

        listView = (PullToRefreshListView) view.findViewById(R.id.id_search_list_match_lv);
        listView.setOnItemClickListener(this);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        promptLayout = (PublicPromptLayout) view.findViewById(R.id.id_search_list_layout);

        Bundle bundle = getArguments();
        word = bundle.getString("word");
        String searchType = bundle.getString("id");
        // Types "1" and "0" are both sent as an empty search type; any other value, null included,
        // is sent unchanged.
        if ("1".equals(searchType)) {
            this.searchType = "";
        } else if ("0".equals(searchType)) {
            this.searchType = "";
        } else {
            this.searchType = searchType;
        }


        setupRefresh(word);
        ensureLoadingDialog();
        return view;
    }

    /**
     * load chooses the page: indexOne or no results yet resets it to 1, indexTwo with results
     * moves one page on, and any other mode keeps it. For example, after the first load page is 1,
     * two pull-ups send 2 and 3, and a pull-down sends 1 again.
     */
    final void loadResults(int load, String word) {
        if (NetworkMonitor.isNetworkAvailable()) {
            if (results != null && load != AppConstants.indexOne) {
                if (load == AppConstants.indexTwo) {
                    page++;
                }
            } else {
                page = 1;
            }

            DiseaseSearchCompletelistRequest request = new DiseaseSearchCompletelistRequest(context,
                    new SearchResultCallback(this, load));

            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(
                    RequestParams.searchParams(word, page, "", searchType)
            );
            request.executeCached(parameter.copy(), false);
        } else {
            // Offline the refresh spinner is stopped; an empty list gets prompt type "0", while
            // results already shown stay and a toast is raised.
            listView.onRefreshComplete();
            if (results == null || results.size() <= 0) {
                showEmptyPrompt("0");
            } else {
                YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
            }
        }
    }

    private void setupRefresh(String word) {
        listView.setOnRefreshListener(new SearchRefreshListener(this, word));
        listView.setScrollingWhileRefreshingEnabled(true);
    }

    /**
     * Hides any prompt left from before, then loads the first page.
     */
    private void ensureLoadingDialog() {
        if (promptLayout != null) {
            promptLayout.setVisibility(View.GONE);
        }
        loadResults(AppConstants.indexOne, this.word);
    }

    /**
     * Does nothing while results hold items. Otherwise the list is hidden and a prompt of this
     * type is shown, built and set as the list's empty view on first use.
     */
    final void showEmptyPrompt(String type) {
        if (results == null || results.size() == 0) {
            listView.setVisibility(View.GONE);
            if (promptLayout == null) {
                promptLayout = PublicPromptLayout.getPublicPrompViewByType(context, type);
                listView.setEmptyView(promptLayout);
            } else {
                promptLayout.setVisibility(View.VISIBLE);
                promptLayout.showContentByType(type);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The type code picks the detail screen, and unknown codes open the symptom detail just
        // like "0". Each jump passes the item's id, name and type.
        GetDiseaseTagBean bean = (GetDiseaseTagBean) (parent.getAdapter().getItem(position));
        switch (bean.getType()) {
            case "0":
                JumpHelper.jumpToSymptomDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
                break;
            case "1":
                JumpHelper.jumpToOpperateDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
                break;
            case "3":
                JumpHelper.jumpToDiseaseDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
                break;
            case "2":
                JumpHelper.jumpToCheckDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
                break;
            case "4":
                JumpHelper.jumpToDrugDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
                break;
            case "5":
                JumpHelper.jumpToDrugStoreDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
                break;
            default:
                JumpHelper.jumpToSymptomDetail(context, logTag, bean.getId(), bean.getName(), bean.getType());
                break;
        }
    }
}
