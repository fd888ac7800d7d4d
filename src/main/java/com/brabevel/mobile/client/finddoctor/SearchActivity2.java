/*
 * Runs the doctor search screen. It has a keyword box that requests autocompletion, a stored
 * search history and a hot-tag request shown while the box is empty, and a tabbed pager of result
 * fragments shown after a search. onCreate reads an optional keyword from the intent, binds views,
 * builds tabs and asks for hot tags, and onResume reloads the history. The intent keyword, the IME
 * search action and a history tap all go through searchKeyword. It records the keyword in the
 * history store and rebuilds the pager from the keyword field, which onTextChanged also checks to
 * skip autocompletion for text it has already searched.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.HotTagAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.SearchKeyAdapter;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.client.finddoctor.database.SearchHistoryDBLogic;
import com.brabevel.mobile.client.finddoctor.fragment.SearchFragment;
import com.brabevel.mobile.client.finddoctor.http.GetKeywordCompleteListParameter;
import com.brabevel.mobile.client.finddoctor.http.GetSearchHotTagRequest;
import com.brabevel.mobile.client.finddoctor.http.KeywordCompleteRequest;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.orders.adapter.OrderPageAdapter;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.client.widget.ScrollTabIndicatorWidget;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class SearchActivity2 extends YYBackActivity implements TextWatcher,
        View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    AutoCompleteTextView keywordEdit;

    ImageView cleanButton;
    ViewPager viewPager;
    RelativeLayout searchLayout;
    ScrollTabIndicatorWidget indicator;
    HotTagAdapter hotAdapter;
    /**
     * Last searched or intent-supplied keyword. setupPager builds fragments from it and
     * onTextChanged compares typed text against it, so it must hold the searched text before
     * searchKeyword runs.
     */
    String keyword;
    private ImageView backButton;
    private OrderPageAdapter pageAdapter;
    Context context;
    LinearLayout contentLayout;
    ScrollView historyHotLayout;
    private CustomHeightListView historyListView;
    private TextView deleteButton;
    private SearchKeyAdapter historyAdapter;
    /**
     * The same list the history adapter was built with, so onItemClick positions index it
     * directly. It is replaced on each onResume.
     */
    private List<SearchBean> historyList;
    private String[] titles;
    CustomHeightGridView hotGridView;
    private LinearLayout historyLayout;
    String logTag = "SearchActivity2";
    /**
     * Page the pager moves to after each search. It starts at the first page.
     */
    int currentPage = 0;

    // 读取传入的关键字，没有传入参数时显示软键盘
    private void ensureLoadingDialog() {
        // Must run before initViews, which searches at once when keyword is non-blank. A params
        // map without the keyword key leaves keyword null, so no search starts and the keyboard is
        // not forced open either.
        Intent intent = getIntent();

        Object objectMap = intent.getSerializableExtra(AppConstants.intentParamsMapKey);
        if (objectMap != null) {
            // The cast requires the extra to be a HashMap of strings; any other Serializable would
            // throw ClassCastException.
            Map<String, String> params = (HashMap<String, String>) objectMap;

            keyword = params.get(AppConstants.keywordKey);
        } else {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    // 执行查询动作
    final void searchKeyword(final String inputKeyword) {
        // The keyboard is hidden and the history/hot area is swapped for the results area before
        // the keyword is recorded.
        DeviceUtils.hideKeyboard(keywordEdit);
        contentLayout.setVisibility(View.VISIBLE);
        historyHotLayout.setVisibility(View.GONE);

        // Stored under the doctor search type, so it appears in the history list the next time
        // loadSearchHistory runs.
        SearchHistoryDBLogic.insertOrUpdatBean(inputKeyword, SearchBean.SEARCH_TYPE_DOCTOR);

        // setText fires onTextChanged, but every caller sets keyword to this same text first, so
        // no autocomplete request follows. The cursor is then placed at the end.
        keywordEdit.setText(inputKeyword);
        keywordEdit.setSelection(inputKeyword.length());
        // setupPager reads the keyword field, not inputKeyword; the two are equal for each caller
        // here.
        setupPager();

        viewPager.setCurrentItem(currentPage);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        indicator = (ScrollTabIndicatorWidget) findViewById(R.id.id_search_all_indicator);
        backButton = (ImageView) findViewById(R.id.id_search_back_iv);
        backButton.setOnClickListener(this);
        keywordEdit = (AutoCompleteTextView) findViewById(R.id.id_search_keyword_et);
        keywordEdit.setFocusable(true);
        keywordEdit.addTextChangedListener(this);
        keywordEdit.setOnEditorActionListener(this);
        cleanButton = (ImageView) findViewById(R.id.id_search_clean_iv);
        cleanButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.id_search_all_viewpager);
        searchLayout = (RelativeLayout) findViewById(R.id.id_search_layout);
        contentLayout = (LinearLayout) findViewById(R.id.id_search_content_layout);
        historyHotLayout = (ScrollView) findViewById(R.id.id_search_history_hot_layout);
        deleteButton = (TextView) findViewById(R.id.id_search_del_tv);
        deleteButton.setOnClickListener(this);
        historyListView = (CustomHeightListView) findViewById(R.id.id_search_history_list_view);
        historyListView.setOnItemClickListener(this);
        hotGridView = (CustomHeightGridView) findViewById(R.id.id_searh_hot_grid_view);
        historyLayout = (LinearLayout) findViewById(R.id.id_search_history_layout);

        // 有关键字则进行查询，否则显示历史记录和热门标签
        if (!StringUtils.isBlankOrNull(keyword)) {
            // Setting the text fires onTextChanged, which skips autocompletion because the text
            // equals keyword. searchKeyword then sets the same text again.
            keywordEdit.setText(keyword);
            keywordEdit.setSelection(keyword.length());
            searchKeyword(keyword);
        }
    }

    /**
     * 请求关键词匹配列表
     *
     * @param keyword 关键词
     */
    private void requestKeywordComplete(final String keyword) {
        // When offline, a no-network toast is shown instead of a request. When online, the typed
        // keyword goes both to the callback and into the request parameters.
        if (NetworkMonitor.isNetworkAvailable()) {
            new KeywordCompleteRequest(this, new KeywordCompleteCallback2(this, keyword))
                    .execute(new GetKeywordCompleteListParameter(keyword).combineParams(), false);
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }


    private void setupPager() {
        // 数据填充
        pageAdapter = new OrderPageAdapter(getFragmentManager());

        // Five SearchFragment pages, each given the keyword and its index as a string from "0" to
        // "4".
        for (int i = 0; i < 5; i++) {
            pageAdapter.addFragment(new SearchFragment(keyword, "" + i));
        }

        viewPager.setAdapter(pageAdapter);
    }

    /**
     * 数据展现
     */
    private void setupTabs() {
        // Reads context, which onCreate assigns before calling this. Each title string becomes a
        // tab tagged "tab0", "tab1" and so on.
        titles = context.getResources().getStringArray(R.array.search_title_name);
        for (int i = 0; i < titles.length; i++) {
            indicator.addView(titles[i], "tab" + i);
        }
        indicator.setCurrentTab(0);
        indicator.setScrollStripHeightResId(R.dimen.yy_dimens_2);
        indicator.setScrollStripDrawable(new ColorDrawable(getResources()
                .getColor(R.color.yy_text_gree_color_46dac0)));

        indicator.setBottomStripHeightResId(R.dimen.yy_dimens_2);
        indicator.setBottomStripDrawable(R.color.yy_color_ffe3e3e3);
        // The offscreen limit equals the tab count, so every page stays alive when switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
    }

    /**
     * 事件添加
     */
    private void setupListeners() {
        indicator.setOnTabClickListener(new ScrollTabClickListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    private void requestHotData() {
        // When offline, the hot-tag request is skipped without a toast, unlike the autocomplete
        // path.
        if (NetworkMonitor.isNetworkAvailable()) {
            new GetSearchHotTagRequest(this, new SearchHotTagCallback2(this))
                    .execute(new DynamicHttpBaseParameter().putToken());
        }
    }

    /**
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        historyList = SearchHistoryDBLogic.getAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DOCTOR);
        // The history section shows only when at least one doctor-type entry exists; a null or
        // empty result hides it.
        if (historyList != null && historyList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter = new SearchKeyAdapter(context, historyList);
            historyListView.setAdapter(historyAdapter);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_search_back_iv:
                // The keyboard is hidden first so it is not left open after leaving the screen.
                DeviceUtils.hideKeyboard(keywordEdit);
                super.onBackPressed();
                break;
            case R.id.id_search_del_tv: {
                // Deletes every doctor-type history row. The section hides only when the store
                // reports at least one deleted row, so a count of zero leaves the view unchanged.
                // historyList in memory is not cleared.
                int delCount = SearchHistoryDBLogic.delAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DOCTOR);
                if (delCount > 0) {
                    historyLayout.setVisibility(View.GONE);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because setupTabs and loadSearchHistory build from it.
        context = this;
        setContentView(R.layout.activity_search2);
        // The intent keyword is read before initViews, which may search immediately. Views are
        // bound before setupTabs and setupListeners use indicator and viewPager.
        ensureLoadingDialog();
        initViews();
        setupTabs();
        setupListeners();
        requestHotData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handle = false;

        // Only the IME search action is consumed: the box text becomes the keyword and is searched
        // without a blank check. Returning false for other actions leaves them to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = keywordEdit.getText().toString();
            searchKeyword(keyword);
            handle = true;
        }

        return handle;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        // arg2 is the row position, which indexes historyList because the adapter was built on
        // that list. A null entry does nothing.
        SearchBean history = historyList.get(arg2);
        if (history != null) {
            keyword = history.getKeyword();
            searchKeyword(history.getKeyword());
            contentLayout.setVisibility(View.VISIBLE);
            historyHotLayout.setVisibility(View.GONE);

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so keywords recorded by searches appear when the user returns
        // to this screen.
        loadSearchHistory();

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: after a search for "heart", keyword is "heart", so setText("heart") reaches
        // here with equal text and sends no request, while typing "heart d" differs and requests
        // completions. Non-blank text also shows the clear button. Blank text hides the results
        // and shows history and hot tags, leaving the clear button as it was.
        String key = s.toString();
        // 当编辑框不为null且，不等于原始查询输入时，进行请求自动补全（即当加载历史缓存时不需要刷新）
        if (!StringUtils.isBlankOrNull(key)) {
            if (null == keyword || !keyword.equals(key)) {// 进行关键字匹配
                requestKeywordComplete(key);// 请求关键词匹配
            }
            cleanButton.setVisibility(View.VISIBLE);
            cleanButton.setOnClickListener(new ClearSearchInputClickListener(this));
        } else {
            contentLayout.setVisibility(View.GONE);
            historyHotLayout.setVisibility(View.VISIBLE);
        }
    }
}
