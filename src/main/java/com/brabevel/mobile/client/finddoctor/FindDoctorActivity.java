/*
 * Runs a keyword search for doctors and shows the results as a paged pull-to-refresh list with an
 * area, category, level and extra filter bar. onCreate first reads the keyword, category id and
 * category name from the launching intent. It then finds the views, pre-fills the search box,
 * preselects the category in the filter bar, wires refresh and load-more, and posts a delayed
 * load. loadData always takes the keyword from the search box and sends it with the page number
 * and filters; the IME search action and filter picks both lead back to a delayed load. Each
 * search submitted from the keyboard is also written to search history.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.basedatas.citydatas.widget.BaseDataFilterLayout;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.client.finddoctor.database.SearchHistoryDBLogic;
import com.brabevel.mobile.client.finddoctor.http.GetDoctorFindListParameter;
import com.brabevel.mobile.client.finddoctor.http.GetDoctorFindListRequest;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 专家咨询
 * 
 * 专家搜索
 */
public class FindDoctorActivity extends YYBackActivity implements
		View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener,
		TextView.OnEditorActionListener, SelectCallback {

	private final String tag = "FindDoctorActivity";
	Context appContext;

	/**
	 * 列表控件
	 */
	PullToRefreshListView listView;

	/**
	 * 列表适配器
	 */
	DoctorListAdapter adapter;

	/**
	 * 列表数据
	 */
	List<DoctorBean> doctors = null;

	/**
	 * 当前页号
	 */
	int pageIndex = 1;

	/**
	 * 请求专家列表
	 */
	CommonResponse<DoctorAllBean> response;

	// 页面控件
	private ImageView backButton;

	/**
	 * Source of the keyword for every request: loadData re-reads its text each time it runs.
	 */
	EditText searchInput;

	// 输入关键字
	private String lastKeyword = null;
	/**
	 * keyword starts as the intent's value and is later overwritten with the search box text;
	 * lastKeyword records the text put in the box at startup.
	 */
	private String keyword = null;

	// 过滤按钮容器
	private LinearLayout filterContainer;
	//过滤选择条件
	private String areaId;
	private String categoryFilter;
	private String levelFilter;
	/**
	 * extraFilter takes picks of type codeFour and is sent in the request. sortFilter is not sent;
	 * it holds the category name read from the intent, which is used as the label when the
	 * category is preselected.
	 */
	private String extraFilter;
	private String sortFilter;
	//过滤bar
	private BaseDataFilterLayout filterLayout;

	/**
	 * Created by the first empty-state prompt and reused after that.
	 */
	private PublicPromptLayout promptLayout;

	/**
	 * Shown only while the search box holds non-blank text; see onTextChanged.
	 */
	ImageView clearButton;

	/**
	 * 初始化变量
	 */
	private void ensureLoadingDialog() {
		// 控件
		backButton = (ImageView) findViewById(R.id.id_find_doctor_back_itv);

		searchInput = (EditText) findViewById(R.id.id_find_doctor_title_et);

		clearButton = (ImageView) findViewById(R.id.id_search_doctor_clean_iv);
		// 搜索监听器
		searchInput.setOnEditorActionListener(this);
		// This activity is both the editor-action and the text-change listener: the IME search key
		// starts a query, and each edit toggles the clear icon.
		searchInput.addTextChangedListener(this);

		backButton.setOnClickListener(this);

		filterContainer = (LinearLayout) findViewById(R.id.id_doctor_rank_filter_container_layout);

		listView = (PullToRefreshListView) findViewById(R.id.id_find_doctor_list_view);
		listView.setOnItemClickListener(this);

		// 过滤筛选条件
		filterLayout = new BaseDataFilterLayout(appContext,
				BaseDataFilterLayout.TYPE_FILTER_FIND_DOCTOR, this);
		// After the bar is attached, a non-blank keyword from the intent is put into the box with
		// the cursor at its end, and the intent's category id and name are preselected under type
		// codeTwo. This relies on readIntentFilters having run first; with no intent map, both
		// stay null and the box starts empty.
		filterContainer.addView(filterLayout);

		// 关键字搜索
		if (!StringUtils.isBlankOrNull(keyword)) {

			// 设置
			searchInput.setText(keyword);

			// 已执行过
			lastKeyword = searchInput.getText().toString();

			// 尾部定位
			searchInput.setSelection(searchInput.getText().length());
		}

		// 选择类别
		filterLayout.setSelFilterId(categoryFilter, sortFilter,
				AppConstants.codeTwo);

	}



	/**
	 * 加载数据
	 */
	void loadData(int requestType) {

		// 网络
		if (NetworkMonitor.isNetworkAvailable()) {

			// 请求参数
			GetDoctorFindListParameter param;

			// 首次
			if (doctors == null || requestType == AppConstants.indexOne) {
				// A null list means nothing has loaded yet, so even a load-more restarts at page
				// 1. Example: once page 1 is shown, a load-more (indexTwo) makes pageIndex 2, and
				// a refresh (indexOne) sets it back to 1.
				pageIndex = 1;
			} else if ((requestType == AppConstants.indexTwo)) {
				pageIndex++;
			}

			// 获取关键词
			keyword = searchInput.getText().toString();

			// Keyword, area, category, level and extra filter are sent as they stand, with null
			// filters passed through.
			param = new GetDoctorFindListParameter( pageIndex,keyword,areaId, categoryFilter, levelFilter, extraFilter);

			new GetDoctorFindListRequest(this, new FindDoctorCallback(this,
					requestType)).executeCached(param.copy(), false);
		} else {
			// Offline: end the refresh state, then show the prompt if nothing is loaded, or only a
			// toast if rows are already shown.
			listView.onRefreshComplete();

			// 无网络
			if (doctors == null || doctors.size() <= 0) {
				// 无数据
				showPrompt("0");
			} else {
				YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
			}
		}
	}

	/**
	 * 显示异常提示
	 */
	void showPrompt(String promptType) {
		// 空白处理
		if (doctors == null || doctors.size() == 0) {

			// 创建
			if (promptLayout == null) {
				// The prompt becomes the list's empty view, so the list shows it while it has no
				// rows; later calls reuse it and only switch its content.
				promptLayout =PublicPromptLayout.getPublicPrompViewByType(appContext, promptType);
				listView.setEmptyView(promptLayout);

			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(promptType);
			}
		}
	}

	/**
	 * 延迟加载
	 */
	private void delayLoad() {
		// Posts on the calling thread's looper, here the main thread, and runs after
		// AppConstants.intervalLong milliseconds.
		new Handler().postDelayed(new FindDoctorRefreshRunnable(this),
				AppConstants.intervalLong);
	}

	/**
	 * 读取筛选条件
	 */
	@SuppressWarnings("unchecked")
	private void readIntentFilters() {

		// The intent may carry a HashMap of string extras under intentParamsMapKey; without it,
		// the keyword and every filter stay null.
		Serializable serializable = getIntent().getSerializableExtra(
				AppConstants.intentParamsMapKey);

		if (serializable != null) {
			HashMap<String, String> params = (HashMap<String, String>) serializable;

			// 搜索
			params.put(sortFilter, lastKeyword);

			// 获取关键词
			keyword = params.get(AppConstants.keywordKey);

			// The category id becomes the category filter, and the category name is kept in
			// sortFilter for the preselect label.
			categoryFilter = params.get(AppConstants.officeIdKey);
			sortFilter = params.get(AppConstants.officeNameKey);
		}
	}

	/**
	 * 刷新
	 */
	private void refresh() {
		// 延迟加载
		delayLoad();
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		// 下拉刷新
		listView.setOnRefreshListener(new FindDoctorRefreshListener(this));

		// 上拉加载更多(底部到达对应位置时回调)
		listView.setOnLastItemVisibleListener(new FindDoctorLoadMoreListener(
				this));

		listView.setScrollingWhileRefreshingEnabled(true);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_find_doctor_back_itv:
			// Only the back icon is handled.
			super.onBackPressed();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first because the filter bar built in ensureLoadingDialog needs it. Intent filters
		// are read before ensureLoadingDialog because it applies them to the search box and the
		// filter bar.
		appContext = this;

		setContentView(R.layout.activity_search_doctor);

		// 读取筛选条件
		readIntentFilters();

		// 1.初始化变量
		ensureLoadingDialog();

		// 2.添加监听器
		bindListeners();

		// 3.延迟加载
		delayLoad();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		// 搜索
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// 隐藏键盘
			DeviceUtils.hideKeyboard(searchInput);

			// 获取关键词
			keyword = searchInput.getText().toString();
			// 执行请求
			delayLoad();

			// 保存记录
			SearchHistoryDBLogic.insertOrUpdatBean(keyword,
					SearchBean.SEARCH_TYPE_DOCTOR);
			// The search action is consumed here, after hiding the keyboard, posting a delayed
			// load and saving the term to history as a doctor search.
			return true;
		}

		// Other editor actions are left to the default handling.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		// The position is checked against the list size, and the row must be non-null, before its
		// doctor id is read.
		if((doctors!=null)&&(position<doctors.size()&&doctors.get(position)!=null)){
			
			String doctorId =doctors.get(position).getDoctorId();
			
			//跳转到专家详情页面
            JumpHelper.jumpToDoctorDetail(ContextHolder.getContext(),  tag,  doctorId);
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Read on every resume. A non-empty saved address sets areaId for the next request; parse
		// errors are printed and leave areaId unchanged.
		String addr = SharedPrefsUtils.getString("currentAddr", "");
		try {
			if (!TextUtils.isEmpty(addr)) {

				AddressBean bean = JSON.parseObject(addr, new FindDoctorAddressTypeReference(this));
				if(bean!=null){
					areaId= bean.getAreaId();
					Logger.debug("ceshichengshi", "1"+bean.getAreaName()+"2"+bean.getAreaId());
				}

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	
		
	}

	@Override
	public void onSelCalBack(String filterType, String filterValue,String filterName) {
		Logger.debug(tag, "filterType:"+filterType+"| filterVal:"+filterValue);
		// Picks of type codeFour go to extraFilter, not sortFilter. Unknown types change nothing
		// but still reload.
		if(AppConstants.codeOne.equals(filterType)){
			areaId=filterValue;
		}else if(AppConstants.codeTwo.equals(filterType)){
			categoryFilter=filterValue;
		}else if(AppConstants.codeThree.equals(filterType)){
			levelFilter=filterValue;
		}else if(AppConstants.codeFour.equals(filterType)){
			extraFilter=filterValue;
		}

		// 执行查询
		this.refresh();

		// 回显选中状态
		if (filterLayout != null) {
			filterLayout.setSelFilterId(filterValue, filterName, filterType);
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String status = s.toString();

		// The two checks are complementary: non-blank text shows the icon and attaches a new clear
		// listener on every change, and blank or null text hides it.
		if (!StringUtils.isBlankOrNull(status)) {
			clearButton.setVisibility(View.VISIBLE);
			clearButton.setOnClickListener(new FindDoctorClearClickListener(this));
		}
		if (StringUtils.isBlankOrNull(status)) {
			clearButton.setVisibility(View.GONE);
		}

	}
}
