/*
 * Shows one department's doctors as a paged pull-to-refresh list, with a header of disease tags,
 * and filters the list by the chosen disease. loadFacultyData sends a request for facultyId,
 * currentDisease and pageIndex. FacultyDetailCallback writes the reply back into the shared
 * package-private fields and may rebuild the tags through renderDiseaseTags. A disease can be
 * chosen three ways: a header tag button (TagClickListener), the filter dialog (onDiseaseCallBack)
 * or a returned activity result. Each of these sets currentDisease and reloads from page 1.
 */
package com.brabevel.mobile.client.faculty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.faculty.bean.FacultyDetailBean;
import com.brabevel.mobile.client.faculty.request.FacultyDetailRequest;
import com.brabevel.mobile.client.faculty.widget.FacultDiseaseFilterView;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.UserStateListener;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.FlowLayout;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 科室详情界面
 * 
 * 
 */
public class FacultyMainActivity extends YYBackActivity implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, FacultDiseaseFilterView.DiseaseSelCallBackInf, UserStateListener {

	/**
	 * Page name passed to every jump and to the log.
	 */
	private String pageTag = "FacultyMainActivity";

	/** 设置快速挂号用的 */
	private DoctorBean doctor;

	Context context;
	private ImageView backView;
	private TextView titleTv, subTitleTv;
	private FlowLayout flowLayout;
	/**
	 * Sent with every page request and to the introduction screen. It is null when the intent
	 * carried no map.
	 */
	private String facultyId;
	private String facultyName;
	private String facultyFullName;
	TextView doctorCountView;
	PullToRefreshListView listView;
	/** 列表头部 */
	LinearLayout headerView;
	/** 弹窗相关变量 */
	List<TagBean> specializeTags;
	/** 当前页码 */
	int pageIndex = 1;
	FacultyDetailBean detail;
	/** 当前疾病 */
	String currentDisease = "全部";

	/**
	 * Replaced by each first-page reply. The callback appends later pages to it, then notifies the
	 * adapter built from it.
	 */
	List<DoctorBean> doctors;
	DoctorListAdapter adapter;
	/** 是否点选了疾病标签 */
	boolean tagSelectionChanged = false;
	private PublicPromptLayout mPromptLayout;
	/** 简介 */
	private TextView introduceView;
	private Button flowButton;
	/** 搜索筛选分类 */
	private TextView searchView;
	TextView searchCheckView;

	/**
	 * readIntentData must run before ensureLoadingDialog, because bindHeader there shows the names
	 * read from the intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_faculty_detail);
		readIntentData();
		ensureLoadingDialog();
		// 下拉刷新监听
		setupRefresh();
		loadFirstPage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the login listener that onItemClick may have registered.
		LoginModel.unregisterUserStateListener(this);
	}

	private void ensureLoadingDialog() {

		// The header holds the tag flow and the doctor count, and it scrolls with the list once it
		// is added as a list header below.
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_faculty_detail, null);

		backView = (ImageView) findViewById(R.id.id_faculty_back_iv);
		backView.setOnClickListener(this);

		titleTv = (TextView) findViewById(R.id.id_facuty_title_tv);
		subTitleTv = (TextView) findViewById(R.id.id_faculty_fu_title_tv);

		flowLayout = (FlowLayout) headerView.findViewById(R.id.id_faculty_detail_disease_flayout);
		// 显示医生总数
		doctorCountView = (TextView) headerView.findViewById(R.id.id_faculty_detil_doctor_count_tv);
		listView = (PullToRefreshListView) findViewById(R.id.id_activity_faculty_listview);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		introduceView = (TextView) findViewById(R.id.id_faculty_introducte_tv);
		introduceView.setOnClickListener(this);

		listView.getRefreshableView().addHeaderView(headerView);

		searchView = (TextView) findViewById(R.id.id_faculty_detail_search);
		searchCheckView = (TextView) findViewById(R.id.id_faculty_detail_search_check);
		searchView.setOnClickListener(this);

		mPromptLayout = (PublicPromptLayout) findViewById(R.id.id_search_list_layout);
		bindHeader();

	}

	/**
	 * A dataType of AppConstants.indexOne, or no list loaded yet, restarts at page 1.
	 * AppConstants.indexTwo moves to the next page, e.g. 2 becomes 3 before the request, and other
	 * values reuse the current page. The same dataType goes to the callback, which uses it to
	 * choose between replace and append.
	 */
	void loadFacultyData(int dataType) {
		if (NetworkMonitor.isNetworkAvailable()) {
			if (doctors == null || dataType == AppConstants.indexOne) {
				pageIndex = 1;
			} else if (dataType == AppConstants.indexTwo) {
				pageIndex += 1;
			}
			Logger.debug("sample_dev", "--------1------" + pageIndex);

			loadingShow();
			FacultyDetailRequest facultyDetailRequest = new FacultyDetailRequest(this, new FacultyDetailCallback(this,
					dataType));
			CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(
					RequestParams.specializeParams(facultyId, currentDisease, pageIndex));
			facultyDetailRequest.execute(parameter.build());

		} else {
			// Offline, pageIndex is left as it was and the refresh spinner is stopped, so the list
			// is not stuck refreshing.
			listView.onRefreshComplete();
			YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
		}
	}

	void showEmptyPrompt(String tag) {
		// This acts only while no tag list has arrived, that is, before any first page has
		// succeeded. Later failures keep the list and show a toast instead.
		if (specializeTags == null) {

			listView.setVisibility(View.GONE);
			if (mPromptLayout == null) {
				mPromptLayout = PublicPromptLayout.getPublicPrompViewByType(context, tag);
				listView.setEmptyView(mPromptLayout);
			} else {
				mPromptLayout.setVisibility(View.VISIBLE);
				mPromptLayout.showContentByType(tag);
			}

		}
	}

	/**
	 * 读取意图数据
	 * 
	 */
	private void readIntentData() {
		Serializable serializable = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
		if (serializable != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> map = (HashMap<String, String>) serializable;
			facultyId = map.get(AppConstants.facultyIdKey);

			facultyName = map.get(AppConstants.hospitalNameKey);
			facultyFullName = map.get(AppConstants.officeNameTextKey);
		}
	}

	// 绑定头数据
	private void bindHeader() {

		titleTv.setText(facultyFullName);
		subTitleTv.setText(facultyName);

		// 请求第一页数据 默认全部
		loadFirstPage();
		setupRefresh();

	}

	final void loadFirstPage() {
		if (mPromptLayout != null) {
			mPromptLayout.setVisibility(View.GONE);
		}
		loadFacultyData(AppConstants.indexOne);
	}

	private void setupRefresh() {
		listView.setOnRefreshListener(new FacultyRefreshListener(this));
		listView.setScrollingWhileRefreshingEnabled(true);
	}

	/**
	 * Rebuilds every tag button from specializeTags, which must be non-null. The callback sets it
	 * just before calling here.
	 */
	final void renderDiseaseTags() {

		if (flowLayout != null) {
			flowLayout.removeAllViews();
		}
		if (specializeTags.size() > 0) {
			flowLayout.setMaxLine(3);
			for (int i = 0; i < specializeTags.size(); i++) {
				flowButton = new Button(context);
				flowButton.setBackgroundResource(R.drawable.doctor_special_disease_selector);
				flowButton.setTextColor(getResources().getColor(R.drawable.textcolor_evaluate_tag));
				LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(14, 14, 14, 14);
				TagBean tagBean = specializeTags.get(i);
				flowButton.setPadding(15, 5, 15, 5);

				// The index stored as the tag becomes selectedPosition when TagClickListener
				// handles a click.
				flowButton.setTag(i);
				// With selectedPosition at its default of 0, the first tag starts highlighted.
				// After a dialog pick, the chosen index is highlighted on rebuild.
				if (selectedPosition == i) {
					flowButton.setSelected(true);
					selectedTagView = flowButton;
					flowButton.setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
				}
				if (flowButton.isSelected())
					flowButton.setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));

				flowButton.setText(StringUtils.formatString(R.string.faculty_disease_doctor, tagBean.getName(),
						tagBean.getCount()));
				// 增加监听
				flowButton.setOnClickListener(new TagClickListener(this, tagBean));
				flowLayout.addView(flowButton, layoutParams);
				int flowSize = flowLayout.getViewSize();
				// The scroll listener is reattached only when the selected index falls within the
				// count the flow layout reports. Otherwise onDiseaseCallBack removes it.
				if (selectedPosition < flowSize) {
					listView.setOnScrollListener(this);
				}

			}
		}
	}

	View selectedTagView;
	/**
	 * Index of the selected tag, shared by the header buttons and the filter dialog; it defaults
	 * to 0.
	 */
	int selectedPosition;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The returned text replaces `currentDisease` as given, and the list restarts at page 1.
		if (5 == requestCode && RESULT_OK == resultCode) {
			currentDisease = data.getStringExtra(AppConstants.diseaseNameKey);
			// Unlike the tag paths, this label shows the bare name without a doctor count.
			searchCheckView.setText(currentDisease);
			loadFirstPage();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.id_faculty_back_iv:
			super.onBackPressed();
			break;
		// 去科室简介
		case R.id.id_faculty_introducte_tv:
			JumpHelper.jumpToIntroduction(context, pageTag, facultyId, facultyName, facultyFullName, "2");

			break;
		// 去选取疾病
		case R.id.id_faculty_detail_search:
		case R.id.id_faculty_detail_search_check:
			// The dialog opens on the current tag list and selection and reports back through
			// onDiseaseCallBack.
			DialogFactory.createFacultDiseaseFilterDialog(this, specializeTags, selectedPosition, this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onDiseaseCallBack(int selectPosition, TagBean tagBean) {
		Logger.debug(pageTag, "onDiseaseCallBack_selectPosition:" + selectPosition + ",tagBean:"+ tagBean);
		// A dialog pick within the flow layout's count also highlights that header button. A pick
		// beyond it has no button, so the scroll listener is removed and the search label is
		// forced visible, since onScroll would otherwise hide it near the top.
		int flowSize = flowLayout.getViewSize();
		selectedPosition = selectPosition;
		if (selectPosition < flowSize) {
			selectedTagView = flowLayout.setSelViewByPosition(selectPosition);
			currentDisease = tagBean.getName();
			searchCheckView.setText(StringUtils.formatString(R.string.faculty_disease_doctor,currentDisease,tagBean.getCount()));
			listView.setOnScrollListener(this);
		} else {
			listView.setOnScrollListener(null);
			searchCheckView.setAlpha(1);
			currentDisease = tagBean.getName();
			searchCheckView.setText(StringUtils.formatString(R.string.faculty_disease_doctor,currentDisease,tagBean.getCount()));
		}

		// Clearing the flag lets the reply rebuild the tags, so the highlight follows
		// selectedPosition.
		tagSelectionChanged = false;

		loadFirstPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// getItem goes through the list's own adapter, so the null check skips rows without a
		// doctor, such as the added header.
		doctor = (DoctorBean) parent.getAdapter().getItem(position);
		// Doctors whose book sort matches AppConstants.choiceOneB go to quick registration. All
		// other doctors open the doctor detail.
		if(doctor!= null && AppConstants.choiceOneB.equals(doctor.getBookSort())){
			// 处理快速挂号逻辑
			if (LoginModel.isLoggedIn()) {
				JumpHelper.jumpToRegistDetail(context, pageTag, doctor);
			}else {
				JumpHelper.jumpToRegisterOrFindPsw(context, pageTag);
				// The doctor field keeps this row, so onUserStateChange can continue to
				// registration after login.
				LoginModel.registerUserStateListener(this);
			}
		}else if(doctor!= null){
			String doctorId = doctor.getDoctorId();
			JumpHelper.jumpToDoctorDetail(ContextHolder.getContext(), pageTag, doctorId);
		}
	};

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The pinned label is hidden while the first visible row index is 0 or 1, and shown from 2
		// on.
		if (firstVisibleItem > 1) {
			searchCheckView.setAlpha(1);
		} else {
			searchCheckView.setAlpha(0);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onUserStateChange(int userState) {
		// On state 1 it resumes the registration for the stored doctor and unregisters, so it
		// fires only once.
		if(1==userState){
			JumpHelper.jumpToRegistDetail(context, pageTag, doctor);
			LoginModel.unregisterUserStateListener(this);
		}
		
	}
}
