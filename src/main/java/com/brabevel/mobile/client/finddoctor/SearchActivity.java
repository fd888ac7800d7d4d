/*
 * Doctor search screen. Typed text requests keyword completions; a keyboard search action, a
 * history row or a selection reported through onSelCalBack opens the find-doctor screen with that
 * keyword and records it in the search-history database. History is reloaded from the database on
 * every onResume, so keywords searched from here appear when the user returns. Hot tags are
 * requested once in onCreate, and only when the network is available. Clearing the history hides
 * its section only when rows were actually deleted.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.finddoctor.adapter.HotTagAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.SearchKeyAdapter;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.client.finddoctor.database.SearchHistoryDBLogic;
import com.brabevel.mobile.client.finddoctor.http.GetKeywordCompleteListParameter;
import com.brabevel.mobile.client.finddoctor.http.GetSearchHotTagRequest;
import com.brabevel.mobile.client.finddoctor.http.KeywordCompleteRequest;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends YYBackActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener,
		TextView.OnEditorActionListener, SelectCallback {

	private final String logTag = "SearchActivityYYK";
	Context context;
	private ImageView backIv;
	AutoCompleteTextView keywordEt;
	RelativeLayout loginNavigateLayout;
	private TextView delTv;

	private CustomHeightListView historyListView;
	private SearchKeyAdapter historyAdapter;
	/**
	 * Rebuilt on every onResume; its indexes line up with the history list's item positions used
	 * in onItemClick.
	 */
	private List<SearchBean> historyList;

	ImageView cleanIv;
	CustomHeightGridView hotGridView;
	HotTagAdapter hotTagAdapter;
	private LinearLayout historyLayout;

	private void initViews() {
		backIv = (ImageView) findViewById(R.id.id_search_back_iv);
		cleanIv = (ImageView) findViewById(R.id.id_search_clean_iv);
		backIv.setOnClickListener(this);
		keywordEt = (AutoCompleteTextView) findViewById(R.id.id_search_keyword_et);
		keywordEt.addTextChangedListener(this);
		keywordEt.setOnEditorActionListener(this);
		loginNavigateLayout = (RelativeLayout) findViewById(R.id.id_login_navigate_layout);

		delTv = (TextView) findViewById(R.id.id_search_del_tv);
		delTv.setOnClickListener(this);

		historyListView = (CustomHeightListView) findViewById(R.id.id_search_history_list_view);
		historyListView.setOnItemClickListener(this);
		hotGridView = (CustomHeightGridView) findViewById(R.id.id_searh_hot_grid_view);

		historyLayout = (LinearLayout) findViewById(R.id.id_search_history_layout);
	}

	/**
	 * A blank keyword only shows a toast; otherwise the keyboard is hidden, the find-doctor screen
	 * opens, and the keyword is inserted into history or its existing row updated.
	 */
	final void doSearch(String keyword) {
		if (StringUtils.isBlankOrNull(keyword)) {
			YYToast.showNormalShortToast(R.string.search_keyword_null_prompt);
		} else {
			DeviceUtils.hideKeyboard(keywordEt);
			JumpHelper.jumpToFindDoctor(context, keyword, null, null, logTag);
			SearchHistoryDBLogic.insertOrUpdatBean(keyword, SearchBean.SEARCH_TYPE_DOCTOR);
		}
	}

	private void loadHistory() {
		historyList = SearchHistoryDBLogic.getAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DOCTOR);
		// The whole history section is hidden when the database returns null or no rows.
		if (this.historyList != null && historyList.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
			historyAdapter = new SearchKeyAdapter(context, this.historyList);
			historyListView.setAdapter(historyAdapter);
		} else {
			historyLayout.setVisibility(View.GONE);
		}
	}

	private void requestKeywordComplete(String key) {
		if (NetworkMonitor.isNetworkAvailable()) {
			KeywordCompleteCallback callback = new KeywordCompleteCallback(this, key);
			// The callback is given the key it was requested for.
			new KeywordCompleteRequest(this, callback).executeCached(new GetKeywordCompleteListParameter(key).copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	private void loadHotTags() {
		if (NetworkMonitor.isNetworkAvailable()) {
			// With no network, hot tags are silently skipped, with no toast.
			new GetSearchHotTagRequest(this, new SearchHotTagCallback(this)).execute(new DynamicHttpBaseParameter().putToken());
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.id_search_back_iv:
			super.onBackPressed();
			// Hides the keyboard after the back navigation has been started.
			DeviceUtils.hideKeyboard(keywordEt);
			break;
		case R.id.id_search_del_tv:
			// Hides the section only when the delete reported more than zero rows.
			if (SearchHistoryDBLogic.delAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DOCTOR) > 0) {
				historyLayout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_search);
		initViews();
		loadHotTags();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent arg2) {
		Logger.log(logTag, "onEditorAction actionId=" + actionId);
		// Returning true consumes the search action; any other action returns false and is left to
		// the default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			DeviceUtils.hideKeyboard(keywordEt);
			String keyword = keywordEt.getText().toString();
			JumpHelper.jumpToFindDoctor(context, keyword, null, null, logTag);
			SearchHistoryDBLogic.insertOrUpdatBean(keyword, SearchBean.SEARCH_TYPE_DOCTOR);
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The click position indexes historyList directly, since the adapter was built from this
		// same list.
		SearchBean search = this.historyList.get(arg2);
		if (search != null) {
			doSearch(search.getKeyword());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadHistory();
	}

	@Override
	public void onSelCalBack(String filterType, String filterVal, String filterName) {
		// The selected item's name is used as the search keyword.
		doSearch(filterName);
	}

	@Override
	public void onTextChanged(CharSequence key, int arg1, int arg2, int arg3) {
		String strKey = key.toString();
		// Each non-blank change sends a new completion request and shows the clear icon, attaching
		// a fresh listener every time; a blank text hides the icon.
		if (!StringUtils.isBlankOrNull(strKey)) {
			requestKeywordComplete(strKey);
			cleanIv.setVisibility(View.VISIBLE);
			cleanIv.setOnClickListener(new ClearSearchClickListener(this));
		}

		if (StringUtils.isBlankOrNull(strKey)) {
			cleanIv.setVisibility(View.GONE);
		}
	}
}
