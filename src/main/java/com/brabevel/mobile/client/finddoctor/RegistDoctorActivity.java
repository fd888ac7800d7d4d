/*
 * Shows a pull-to-refresh list of bookable doctors, filtered by area, hospital and faculty, under
 * a header that can show a hospital summary and a faculty summary. onCreate builds the views,
 * attaches the refresh and last-item listeners, and posts a delayed refresh runnable. The filter
 * layout reports choices back through onSelCalBack, which updates the three filter values and
 * schedules another refresh. loadDoctors picks the page number from its mode and sends a cached
 * request whose callback is given that mode. Tapping a doctor opens either booking details or the
 * doctor page; when login is needed first, the activity listens for the user-state change to
 * continue afterwards.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.basedatas.RegistDataCache;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.basedatas.citydatas.loader.BaseDataLoader;
import com.brabevel.mobile.client.basedatas.citydatas.widget.BaseDataFilterLayout;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.faculty.bean.FacultyItemBean;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.http.GetRegistDoctorListRequest;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.UserStateListener;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class RegistDoctorActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		SelectCallback, UserStateListener {

	/**
	 * Passed as the source tag to every JumpHelper call and to Logger in this class.
	 */
	private final String logTag = "RegistDetailActivity";

	PullToRefreshListView listView;
	Context context;

	private LinearLayout filterContainer;
	private BaseDataFilterLayout filterLayout;
	private PublicPromptLayout promptLayout;

	private ImageView backIcon;
	private TextView titleTv;

	/**
	 * Null until a page has been loaded; loadDoctors treats null as a reason to restart at page 1,
	 * and showEmptyPrompt only acts while this is null or empty.
	 */
	List<DoctorBean> doctors = null;
	CommonResponse<DoctorAllBean> response;
	DoctorListAdapter adapter;

	/**
	 * The three filter values are sent with every list request; areaValue falls back to
	 * RegistDataCache.defaultAreaValue in initViews when blank.
	 */
	private String areaValue;
	private String hospitalValue;
	private String facultyValue;

	/**
	 * One-based page number for the next request, reset or advanced by loadDoctors according to
	 * its mode.
	 */
	int pageIndex = 1;

	private LinearLayout headView;

	HospitalInformationBean hospitalInfo;// 医院信息
	private LinearLayout hospitalLayout;
	private LinearLayout facultyLayout;

	private TextView hospitalNameTv;
	private TextView hospitalLevelTv;
	private TextView hospitalDoctorNumTv;
	private TextView hospitalSatisfactionTv;
	private TextView specialFacultyNumTv;
	private TextView facultyNameTv;
	private TextView facultyDoctorNumTv;

	FacultyItemBean facultyInfo;

	private DoctorBean selectedDoctor;

	private void initViews() {
		headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_register_head, null);
		headView.setClickable(false);

		hospitalLayout = (LinearLayout) headView.findViewById(R.id.id_head_register_hospital);
		hospitalLayout.setOnClickListener(this);
		facultyLayout = (LinearLayout) headView.findViewById(R.id.id_head_register_faculty);
		facultyLayout.setOnClickListener(this);

		hospitalNameTv = (TextView) headView.findViewById(R.id.id_hospital_name_tv);
		hospitalLevelTv = (TextView) headView.findViewById(R.id.id_hospital_name_leve_tv);
		hospitalDoctorNumTv = (TextView) headView.findViewById(R.id.id_hospital_doctornum_tv);
		hospitalSatisfactionTv = (TextView) headView.findViewById(R.id.id_hospital_manyidu_tv);
		specialFacultyNumTv = (TextView) headView.findViewById(R.id.id_special_faculty_num_tv);

		facultyNameTv = (TextView) headView.findViewById(R.id.id_faculty_name_tv);
		facultyDoctorNumTv = (TextView) headView.findViewById(R.id.id_faculty_doctor_num_tv);

		backIcon = (ImageView) findViewById(R.id.id_find_doctor_back_itv);
		backIcon.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.id_find_doctor_title_tv);
		filterContainer = (LinearLayout) findViewById(R.id.id_doctor_rank_filter_container_layout);
		listView = (PullToRefreshListView) findViewById(R.id.id_find_doctor_list_view);

		listView.setOnItemClickListener(this);
		filterLayout = new BaseDataFilterLayout(context, BaseDataFilterLayout.TYPE_FILTER_FIND_REGIST_DOCTOR, this);

		filterContainer.addView(filterLayout);

		listView.getRefreshableView().addHeaderView(headView);

		if (StringUtils.isBlankOrNull(areaValue)) {
			areaValue = RegistDataCache.defaultAreaValue;
		}
	}

	/**
	 * With mode indexOne, or before any list exists, the page resets to 1; indexTwo advances one
	 * page; any other mode re-requests the current page. Example: after three next-page loads
	 * pageIndex is 4, and a pull-down with indexOne sends page 1 again.
	 */
	void loadDoctors(int mode) {
		if (NetworkMonitor.isNetworkAvailable()) {
			if (this.doctors == null || mode == AppConstants.indexOne) {
				pageIndex = 1;
			} else if (mode == AppConstants.indexTwo) {
				pageIndex++;
			}
			RegistDoctorListCallback callback = new RegistDoctorListCallback(this, mode);
			new GetRegistDoctorListRequest(this, callback).executeCached(new CommonDynamicHttpBaseParameter(RequestParams.hospitalFilterParams(pageIndex,
					areaValue, hospitalValue, facultyValue)).copy(), false);
		} else {
			// Ends the pull-to-refresh animation, because no request will complete to end it.
			listView.onRefreshComplete();
			// When doctors are already listed they stay visible and only a toast is shown; the
			// empty prompt of type "0" is shown only for an empty list.
			if (this.doctors != null && this.doctors.size() > 0) {
				YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
			} else {
				showEmptyPrompt("0");
			}
		}
	}

	/**
	 * Builds the prompt once, lazily, and registers it as the list's empty view; later calls make
	 * it visible again and switch its content to the given type.
	 */
	void showEmptyPrompt(String type) {
		if (this.doctors == null || this.doctors.size() == 0) {
			if (promptLayout == null) {
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(context, type);
				listView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(type);
			}
		}
	}

	private void postRefreshRunnable() {
		// Hides any empty prompt before reloading, so it does not remain shown while new data
		// arrives.
		if (promptLayout != null) {
			promptLayout.setVisibility(View.GONE);
		}
		// The Handler is bound to the calling thread's looper, which is the UI thread when called
		// from onCreate or a filter callback; the load starts after AppConstants.intervalMedium.
		new Handler().postDelayed(new RegistDoctorRefreshRunnable(this), AppConstants.intervalMedium);
	}

	private void refresh() {
		postRefreshRunnable();
	}

	private void setListeners() {
		// Both listeners hold this activity so they can trigger the next load.
		listView.setOnRefreshListener(new RegistDoctorRefreshListener(this));
		listView.setOnLastItemVisibleListener(new RegistDoctorLastItemListener(this));
		listView.setScrollingWhileRefreshingEnabled(true);
	}

	/**
	 * 初始化headview
	 */
	final void bindHeadInfo() {
		// Each header section is shown only when its bean and its id are non-null, and otherwise
		// hidden, so stale data from a previous bind never stays visible.
		if (hospitalInfo != null && hospitalInfo.getHospitalId() != null) {
			hospitalLayout.setVisibility(View.VISIBLE);
			hospitalNameTv.setText(hospitalInfo.getHospitalName());
			hospitalLevelTv.setText(hospitalInfo.getGrade());
			hospitalDoctorNumTv.setText(String.format(context.getResources().getString(R.string.search_faculty_doctor_num),
					hospitalInfo.getDoctorCount()));
			hospitalSatisfactionTv.setText(hospitalInfo.getStatisfaction());
			specialFacultyNumTv.setText(String.format(context.getResources().getString(R.string.registal_faculty_num), hospitalInfo
					.getBookableFacultyCount()));
		} else {
			hospitalLayout.setVisibility(View.GONE);
		}

		if (facultyInfo != null && facultyInfo.getFacultyId() != null) {
			facultyLayout.setVisibility(View.VISIBLE);
			facultyNameTv.setText(facultyInfo.getFacultyName());
			facultyDoctorNumTv.setText(String.format(this.context.getResources().getString(R.string.search_faculty_doctor_num),
					facultyInfo.getDoctorCount()));
		} else {
			facultyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.id_find_doctor_back_itv:
			super.onBackPressed();
			break;
		case R.id.id_head_register_hospital:
			if (hospitalInfo != null && hospitalInfo.getHospitalId() != null)
				JumpHelper.jumpToHospitalMain(context, logTag, hospitalInfo.getHospitalId());
			break;
		case R.id.id_head_register_faculty:
			// Also requires hospitalInfo, since the hospital name is passed along to the faculty
			// page.
			if (hospitalInfo != null && facultyInfo != null && facultyInfo.getFacultyId() != null)
				JumpHelper.jumpToFacultyMain(context, logTag, facultyInfo.getFacultyId(), hospitalInfo.getHospitalName(), facultyInfo.getFacultyName());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_find_doctor);
		initViews();
		setListeners();
		// The first load runs through the same delayed runnable used by later refreshes.
		postRefreshRunnable();

		BaseDataLoader.requestHospitalList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared registration cache that onSelCalBack writes to, and drops the listener
		// that onItemClick may have registered.
		RegistDataCache.getInstance().clearCache();
		LoginModel.unregisterUserStateListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		// Position 0 is the header view, which has no doctor behind it.
		if (position != 0) {
			selectedDoctor = (DoctorBean) parent.getAdapter().getItem(position);
			// A bookSort equal to AppConstants.choiceOneB takes the booking path, which needs
			// login; any other doctor opens the doctor detail page through the context held by
			// ContextHolder.
			if (selectedDoctor != null && AppConstants.choiceOneB.equals(selectedDoctor.getBookSort())) {
				if (LoginModel.isLoggedIn()) {
					JumpHelper.jumpToRegistDetail(context, logTag, selectedDoctor);
				} else {
					JumpHelper.jumpToRegisterOrFindPsw(context, logTag);
					// selectedDoctor stays in its field so onUserStateChange can open booking for
					// it once login completes.
					LoginModel.registerUserStateListener(this);
				}
			} else if (selectedDoctor != null) {
				String doctorId = selectedDoctor.getDoctorId();
				JumpHelper.jumpToDoctorDetail(ContextHolder.getContext(), logTag, doctorId);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSelCalBack(String filterType, String filterVal, String filterName) {
		Logger.log(logTag, "filterType:" + filterType + "| filterVal:" + filterVal);
		// codeSeven sets the area and resets hospital and faculty to codeMinusOne, also writing
		// them into RegistDataCache. codeFive sets the hospital and resets the faculty. codeSix
		// sets only the faculty. Any other type just refreshes.
		if (AppConstants.codeSeven.equals(filterType)) {
			areaValue = filterVal;
			this.hospitalValue = AppConstants.codeMinusOne;
			this.facultyValue = AppConstants.codeMinusOne;
			RegistDataCache.getInstance().setRegistHospital(this.hospitalValue);
			RegistDataCache.getInstance().setRegistOffice(this.facultyValue);
		} else if (AppConstants.codeFive.equals(filterType)) {
			this.hospitalValue = filterVal;
			this.facultyValue = AppConstants.codeMinusOne;
		} else if (AppConstants.codeSix.equals(filterType)) {
			this.facultyValue = filterVal;
		}
		refresh();
		if (filterLayout != null) {
			// Updates the filter bar's displayed selection after the refresh has been scheduled.
			filterLayout.setSelFilterId(filterVal, filterName, filterType);
		}
	}

	@Override
	public void onUserStateChange(int variety) {
		// On variety 1, opens booking for the doctor saved in onItemClick, then unregisters so
		// this happens only once.
		if (1 == variety) {
			JumpHelper.jumpToRegistDetail(context, logTag, selectedDoctor);
			LoginModel.unregisterUserStateListener(this);
		}
	}
}
