/*
 * Disease search screen, where the keyword box drives three areas: saved search history, a list of
 * keyword completions and a tabbed pager of results. Typing non-blank text requests completions
 * unless the text equals selectedKeyword, and blank text hides the completion list and reloads the
 * history. search() runs a query for the keyboard search key, a history tap or a hot tag in the
 * launching intent. It shows the pager, writes the keyword back into the box and passes it to the
 * disease search history.
 */
package com.brabevel.mobile.client.disease;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.request.ResearchCompleteListRequest;
import com.brabevel.mobile.client.disease.adapter.SearchTitleTagPageAdadpter;
import com.brabevel.mobile.client.finddoctor.adapter.SearchKeyAdapter;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.client.finddoctor.database.SearchHistoryDBLogic;
import com.brabevel.mobile.client.finddoctor.http.GetKeywordCompleteListParameter;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * Class Disease Search
 * 
 */
public class DiseaseSearchActivity extends YYBackActivity implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private Context context;
    private ImageView backButton;
    AutoCompleteTextView keywordEdit;
    private CustomHeightListView historyList;
    private ListView matchList;
    ImageView cleanButton;
    private ScrollView historyScroll;
    private TextView deleteAllText;
    private SearchKeyAdapter historyAdapter;
    private TabPageIndicator indicator;
    private ViewPager viewPager;
    private LinearLayout searchLayout;
    private SearchTitleTagPageAdadpter pageAdapter;
    RelativeLayout navigateLayout;
    private String tag = DiseaseSearchActivity.class.getSimpleName();
    // Keyword already chosen; typing the same text does not request completions again.
    String selectedKeyword = null;
    /**
     * Tab index that the indicator selects when a new pager is set up.
     */
    int initialPage = 0;

    private void ensureLoadingDialog() {
        // History for the disease type is reloaded on each call. A null result leaves the current
        // adapter and visibility as they are, and an empty list hides the history area.
        List<SearchBean> beans = SearchHistoryDBLogic.getAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DISEASE);
        if (beans != null) {
            historyAdapter = new SearchKeyAdapter(context, beans);
            historyList.setAdapter(historyAdapter);
            historyList.setOnItemClickListener(this);
            if (beans.size() > 0) {
                historyScroll.setVisibility(View.VISIBLE);
            } else {
                historyScroll.setVisibility(View.GONE);
            }
        }
    }

    final void search(String keyword) {
        // History is hidden and the results area shown before the pager is rebuilt for this
        // keyword.
        historyScroll.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        // selectedKeyword is set before setText, so the text change that setText fires matches it
        // and no completion request is sent.
        selectedKeyword = keyword;
        keywordEdit.setText(keyword);
        // The cursor goes to the end of the new text; for example, "flu" puts it at 3.
        keywordEdit.setSelection(keyword.length());
        setupPager(keyword);
        SearchHistoryDBLogic.insertOrUpdatBean(keyword, SearchBean.SEARCH_TYPE_DISEASE);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.id_search_disease_back_iv);
        backButton.setOnClickListener(this);
        keywordEdit = (AutoCompleteTextView) findViewById(R.id.id_search_disease_keyword_et);
        keywordEdit.setFocusable(true);
        keywordEdit.addTextChangedListener(this);
        /** set on Editor action for keyboard search */
        keywordEdit.setOnEditorActionListener(this);
        cleanButton = (ImageView) findViewById(R.id.id_search_disease_clean_iv);
        cleanButton.setOnClickListener(this);
        historyScroll = (ScrollView) findViewById(R.id.id_search_disease_sv);
        historyList = (CustomHeightListView) findViewById(R.id.id_search_disease_history_list_view);
        matchList = (ListView) findViewById(R.id.id_search_disease_match_lv);
        deleteAllText = (TextView) findViewById(R.id.id_search_disease_del_tv);
        deleteAllText.setOnClickListener(this);

        indicator = (TabPageIndicator) findViewById(R.id.id_search_disease_indicator);
        viewPager = (ViewPager) findViewById(R.id.id_search_disease_viewpager);
        searchLayout = (LinearLayout) findViewById(R.id.id_search_disease_search_layout);
        navigateLayout = (RelativeLayout) findViewById(R.id.id_login_navigate_layout);

        if (keywordEdit.isFocusable()) {
        }
    }

    private void setupPager(String keyword) {
        // A fresh adapter is made for each search and is given the keyword.
        pageAdapter = new SearchTitleTagPageAdadpter(getFragmentManager(), context, keyword);
        viewPager.setAdapter(pageAdapter);
        String[] titlNameData = context.getResources().getStringArray(R.array.disease_search_tag_name);
        // The offscreen limit is as large as the number of tab titles; with 4 titles, up to 4
        // pages on each side of the current one stay alive.
        viewPager.setOffscreenPageLimit(titlNameData.length);
        indicator.setViewPager(viewPager, initialPage);
        indicator.setOnPageChangeListener(new DiseaseSearchPageListener(this));

    }

    private void requestKeywordComplete(String keyword) {
        // Clearing selectedKeyword means later edits, even back to a word already searched, ask
        // for completions again.
        selectedKeyword = null;
        if (NetworkMonitor.isNetworkAvailable()) {
            ResearchCompleteListRequest request = new ResearchCompleteListRequest(this, new KeywordSearchCallback(
                    this, keyword));
            request.executeCached(new GetKeywordCompleteListParameter(keyword).copy(), false);
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.id_search_disease_back_iv:
            DeviceUtils.hideKeyboard(keywordEdit);
            super.onBackPressed();
            break;
        case R.id.id_search_disease_del_tv:
            // The views are hidden only when at least one row was deleted; a count of 0 leaves the
            // screen as it is.
            int count = SearchHistoryDBLogic.delAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DISEASE);
            if (count > 0) {
                historyScroll.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft keyboard opens together with the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        context = this;
        setContentView(R.layout.activity_disease_search);
        initViews();
        ensureLoadingDialog();
        // A hot disease tapped on the wiki tab arrives as the tag name and is searched at once.
        HashMap<String, Object> params = (HashMap<String, Object>) getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        // A hot tag that is null or blank is ignored, leaving the plain history screen.
        if (params != null && !StringUtils.isBlankOrNull((String) params.get(AppConstants.diseaseHotTagKey))) {
            selectedKeyword = (String) params.get(AppConstants.diseaseHotTagKey);
            search(selectedKeyword);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handle = false;
        // Only the keyboard's search action runs a search and reports the event as handled; other
        // actions return false, so the default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            DeviceUtils.hideKeyboard(keywordEdit);
            search(keywordEdit.getText().toString());
            handle = true;
        }
        return handle;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (historyAdapter != null) {
            // The tapped row's keyword is written to selectedKeyword before the box changes, so
            // the resulting text change does not fetch completions.
            SearchBean bean = historyAdapter.getBean(position);
            selectedKeyword = bean.getKeyword();
            keywordEdit.setText(bean.getKeyword());
            DeviceUtils.hideKeyboard(keywordEdit);
            search(bean.getKeyword());
        }
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

        String keyWord = paramCharSequence.toString();
        // Non-blank text shows the clear button, and a new clear listener is attached on each such
        // change.
        if (!StringUtils.isBlankOrNull(keyWord)) {
            // Completions are skipped only when the text exactly matches the last chosen keyword.
            // After search("flu") sets it, the echoed "flu" sends nothing, while "flu " sends a
            // request.
            if (selectedKeyword == null || !selectedKeyword.equals(keyWord)) {
                requestKeywordComplete(keyWord);
            }

            cleanButton.setVisibility(View.VISIBLE);
            cleanButton.setOnClickListener(new DiseaseSearchClearListener(this));
        }
        // Blank text hides the completions and reloads the history from the database.
        if (StringUtils.isBlankOrNull(keyWord)) {
            matchList.setVisibility(View.GONE);
            ensureLoadingDialog();
        }
    }
}
