/*
 * Books an appointment with one doctor. onCreate shows the loading dialog, binds the views and
 * fills the doctor header from the intent map; after a short delay, ScheduleLoadTask calls
 * loadSchedules. ScheduleResponseCallback stores the reply in schedule, enables the submit button
 * and calls bindSchedules, whose RegistDateAdapter reports picks back through onSelectedChange.
 * Submitting needs the readAndAgg preference set on the notice page and a selected schedule;
 * submitAppointment then validates name and phone and sends the order, which OrderSubmitCallback
 * answers. The callbacks write the package-private fields context, appointBtn, scheduleResponse
 * and schedule, so those must stay visible inside the package.
 */
package com.brabevel.mobile.client.regist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.regist.bean.BookDetail;
import com.brabevel.mobile.client.regist.bean.RegistSchedule;
import com.brabevel.mobile.client.regist.bean.Schedule;
import com.brabevel.mobile.client.regist.date.OnScheduleSelectListener;
import com.brabevel.mobile.client.regist.date.RegistDateAdapter;
import com.brabevel.mobile.client.regist.request.RegistOrderRequest;
import com.brabevel.mobile.client.regist.request.RegistScheduleRequest;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.client.widget.LinearLayoutListView;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.utils.TimeUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.HashMap;
import java.util.List;

/**
 * 预约挂号页
 */
public class RegistDetailActivity extends YYBackActivity implements
		View.OnClickListener, OnScheduleSelectListener {

	/**
	 * Set to this at the start of onCreate; the adapter, the resource lookups in onSelectedChange
	 * and every page jump use it.
	 */
	Context context;

	private ImageView backBtn;
	private CircleImageView avatarIv;
	private TextView doctorNameTv;
	private TextView gradeTv;
	private TextView facultyTv;// 科室
	private TextView officeTv;// 医院
	private TextView moneyTv;// 费用

	private EditText nameEt;// 用户姓名
	private EditText phoneEt;// 手机号
	private EditText illnessEt;// 症状描述

	Button appointBtn;// 提交预约

	private LinearLayoutListView scheduleList;

	private RegistDateAdapter scheduleAdapter;
	private TextView dateTv;
	private TextView knowTv;// 预约须知
	/**
	 * Passed to JumpHelper as the caller tag when the notice page is opened.
	 */
	private final String TAG = "RegistDetailActivity";

	// 接口数据
	CommonResponse<RegistSchedule> scheduleResponse;

	/**
	 * Stays null when the intent carries no map, and bindDoctorInfo then leaves the header as laid
	 * out.
	 */
	private DoctorBean doctor;
	private String doctorId;// 医生ID
	private String facultyId;// 科室ID

	/**
	 * Written by ScheduleResponseCallback from a successful reply; bindSchedules does nothing
	 * while it is null.
	 */
	RegistSchedule schedule;
	/**
	 * Refreshed from the symptom field on every submit attempt, even one that has no network or
	 * fails validation.
	 */
	private String illness = "";

	/**
	 * 加载界面
	 */
	private void ensureLoadingDialog() {

		// 后退按钮
		backBtn = (ImageView) this.findViewById(R.id.id_regist_detail_back_itv);
		backBtn.setOnClickListener(this);

		// 头像
		avatarIv = (CircleImageView) this
				.findViewById(R.id.id_regist_detail_avatar_iv);
		// 医生姓名
		doctorNameTv = (TextView) this
				.findViewById(R.id.id_regist_doctor_name_tv);
		// 医生等级
		gradeTv = (TextView) this.findViewById(R.id.id_regist_detail_grade_tv);
		// 医院
		officeTv = (TextView) this
				.findViewById(R.id.id_regist_detail_office_tv);
		// 科室
		facultyTv = (TextView) this
				.findViewById(R.id.id_regist_detail_factly_tv);
		// 费用
		moneyTv = (TextView) this.findViewById(R.id.id_regist_detail_money_tv);
		nameEt = (EditText) findViewById(R.id.id_regist_detail_name_et);
		phoneEt = (EditText) findViewById(R.id.id_regist_detail_phone_et);
		illnessEt = (EditText) findViewById(R.id.id_regist_detail_ilness_et);
		appointBtn = (Button) this.findViewById(R.id.id_regist_detail_appoint_bt);
		appointBtn.setOnClickListener(this);
		scheduleList = (LinearLayoutListView) this
				.findViewById(R.id.id_regist_date_dtype_lv);
		// Prefills the name saved by the last submit attempt; the empty default leaves the field
		// blank.
		nameEt.setText(SharedPrefsUtils.getString("userName", ""));// 用户姓名

		// Moves the cursor to the end of the prefilled name, e.g. a 3-character name puts it at
		// index 3.
		nameEt.setSelection(SharedPrefsUtils.getString("userName", "").length());
		// The phone comes from the logged-in account, not from the saved preferences.
		phoneEt.setText(LoginModel.getPhone());// 电话号码
		knowTv = (TextView) findViewById(R.id.id_regiest_konw_tv);
		knowTv.setOnClickListener(this);
		dateTv = (TextView) findViewById(R.id.id_regist_detail_data_tv);

	}

	/**
	 * Schedules load from a Handler post after AppConstants.intervalMedium, so the doctor header
	 * is drawn first; the loading dialog shown in onCreate stays up until the request returns or
	 * finds no network.
	 */
	private void loadDataDelayed() {
		// 延迟加载排班数据
		new Handler().postDelayed(new ScheduleLoadTask(this),
				AppConstants.intervalMedium);
	}

	/**
	 * 加载医生信息
	 */
	@SuppressWarnings("unchecked")
	private void loadDoctorFromIntent() {
		// getSerializableExtra returns null when the extra is absent; the doctor fields are then
		// skipped and doctorId and facultyId stay null for the schedule request.
		HashMap<String, Object> doctorMap = (HashMap<String, Object>) this
				.getIntent().getSerializableExtra(
						AppConstants.intentParamsMapKey);
		if (doctorMap != null) {
			doctor = (DoctorBean) doctorMap.get(AppConstants.doctorInfoKey);
			doctorId = doctor.getDoctorId();
			facultyId = doctor.getFacultyId();
		}
		// 先绑定医生信息
		bindDoctorInfo();
	}

	/**
	 * 请求数据
	 */
	final void loadSchedules() {

		// Without a network no request is made: the loading dialog is hidden and a toast shown.
		if (NetworkMonitor.isNetworkAvailable()) {
			// ScheduleResponseCallback hides this again whatever the result code.
			loadingShow();
			new RegistScheduleRequest(this, new ScheduleResponseCallback(this))
					.executeCached(new CommonDynamicHttpBaseParameter(
							RequestParams.doctorScheduleParams(doctorId,
									facultyId)).copy(), false);
		} else {
			loadingGone();
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	/**
	 * 绑定医生信息
	 */
	private void bindDoctorInfo() {
		if (doctor != null) {
			// When the book sort equals AppConstants.choiceOneB, the grade line shows a fixed
			// string instead of the doctor's grade, and the avatar below loads without the default
			// background.
			if (AppConstants.choiceOneB.equals(doctor.getBookSort())) {
				gradeTv.setText(R.string.filter_no_doctor_filter);
			} else {
				gradeTv.setText(doctor.getFullGrade());// 1.医生等级
			}
			doctorNameTv.setText(doctor.getName());// 2.医生名字
			officeTv.setText(doctor.getHospitalName());// 3.医院名字
			facultyTv.setText(doctor.getFacultyName());// 4.科室

			// A blank or null avatar URL shows the default picture; otherwise, except in the
			// choiceOneB case, the default background sits under the loaded image.
			if (!StringUtils.isBlankOrNull(doctor.getAvatar())) {
				if (AppConstants.choiceOneB.equals(doctor.getBookSort())) {
					YYCacheMannager.getInstance().loadImage(doctor.getAvatar(), avatarIv);
				} else {
					avatarIv.setBackgroundResource(R.drawable.doctor_default);
					YYCacheMannager.getInstance().loadImage(doctor.getAvatar(), avatarIv);
				}
			} else {
				avatarIv.setImageResource(R.drawable.doctor_default);
			}
		}
	}

	/**
	 * 绑定排班信息
	 */
	final void bindSchedules() {
		if (schedule != null) {
			moneyTv.setText(schedule.getPriceRange());

			// Each call builds a new adapter with this as the selection listener, so a rebind
			// drops any earlier selection.
			scheduleAdapter = new RegistDateAdapter(context,
					schedule.getSchedules(), this);
			scheduleList.setAdapter(scheduleAdapter);
		}
	}

	/**
	 * 提交订单
	 */
	private void submitAppointment() {
		// Read before the network check, so the text is kept even when nothing is sent.
		illness = illnessEt.getText().toString();
		if (NetworkMonitor.isNetworkAvailable()) {
			// 姓名
			String name = nameEt.getText().toString();
			// Saved before the blank check, so an empty name is stored too and the next visit
			// prefills nothing.
			SharedPrefsUtils.putString("userName", name);
			if (!StringUtils.isBlankOrNull(name)) {
				String phone = phoneEt.getText().toString();
				if (!StringUtils.isBlankOrNull(phone)) {
					// Only the length is checked: exactly 11 characters passes, while e.g. a
					// 10-digit number gets the invalid-phone toast.
					if (phone.length() == 11) {
						loadingShow();
						// 号源日期和时段
						Schedule s = scheduleAdapter.getSelectedSchedule();
						// Sends the value from strToLong divided by 1000, e.g. 1500000000000
						// becomes "1500000000".
						String dateString = String.valueOf(TimeUtils
								.strToLong(s.getDate()) / 1000L);
						String type = null;
						String dtype = null;
						List<BookDetail> bookDetails = s.getBookingDetails();
						// The first non-null selected slot supplies dtype and type; with none
						// selected, both are sent as null.
						for (BookDetail temp : bookDetails) {
							if (temp != null && temp.isSelect()) {
								dtype = temp.getDtype();
								type = temp.getType();
								break;
							}
						}
						// 提交订单
						new RegistOrderRequest(this, new OrderSubmitCallback(
								this)).executeCached(
								new CommonDynamicHttpBaseParameter(
										RequestParams.doctorBookingParams(
												doctorId,
												doctor.getHospitalId(),
												doctor.getFacultyId(),
												dateString, dtype, type, name,
												phone, illness)).copy(), false);
					} else {
						YYToast.showNormalShortToast(R.string.regist_detail_phone_invalide_prompt);
					}
				} else {
					YYToast.showNormalShortToast(R.string.regist_detail_phone_null_prompt);
				}
			} else {
				YYToast.showNormalShortToast(R.string.regist_detail_name_null_prompt);
			}

		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_regist_detail_back_itv:
			super.onBackPressed();
			break;
		case R.id.id_regist_detail_appoint_bt:
			// AgreeClickListener sets this flag on the notice page; while it is false, the submit
			// button opens that page instead of submitting.
			boolean isPass = SharedPrefsUtils.getBoolean("readAndAgg", false);
			if (isPass) {
				// scheduleAdapter stays null until schedule data is bound, so a tap before the
				// reply arrives lands on the no-schedule toast.
				if (scheduleAdapter != null
						&& scheduleAdapter.getSelectedSchedule() != null) {
					// 提交预约订单
					submitAppointment();
				} else {
					YYToast.showNormalShortToast(R.string.regist_detail_regist_null_prompt);
				}
			} else {
				// 未同意须知时先跳到须知页面
				JumpHelper.jumpToRegisterKnow(context, TAG);
			}
			break;

		// The notice link opens the page whether or not the user has already agreed.
		case R.id.id_regiest_konw_tv:
			// 跳到预约须知
			JumpHelper.jumpToRegisterKnow(context, TAG);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_regist_detail);
		this.loadingShow();
		// Views must be bound before loadDoctorFromIntent, which writes the doctor header into
		// them.
		ensureLoadingDialog();
		loadDoctorFromIntent();
		loadDataDelayed();

	}

	@Override
	public void onSelectedChange(Schedule schedule, BookDetail detail) {
		// The date line becomes visible on any selection change, but its text changes only when a
		// slot detail is given.
		dateTv.setVisibility(View.VISIBLE);
		if (detail != null) {
			String bookRegType = "";
			// dtype "1", "2" and "3" map to morning, afternoon and evening; any other value leaves
			// the period empty in the formatted prompt.
			if ("1".equals(detail.getDtype())) {
				bookRegType = context.getResources().getString(
						R.string.order_dtype_morning);
			} else if ("2".equals(detail.getDtype())) {
				bookRegType = context.getResources().getString(
						R.string.order_dtype_afternoon);
			} else if ("3".equals(detail.getDtype())) {
				bookRegType = context.getResources().getString(
						R.string.order_dtype_evening);
			}
			dateTv.setText(String.format(
					context.getString(R.string.regist_detail_select_data_prompt),
					TimeUtils.formatDate(schedule.getDate()),
					schedule.getWeek(), bookRegType));
		}

	}

}
