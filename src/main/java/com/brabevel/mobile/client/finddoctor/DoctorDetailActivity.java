/*
 * Shows one doctor's profile. onCreate reads the doctor id from the intent's parameter map, wires
 * the header views and buttons, and then loadDoctor requests the detail with DoctorDetailCallback.
 * updateViews fills the header, the introduction and the book button from the doctor field and
 * queues a scroll back to the top, so doctor must be set before it runs. The buttons lead to
 * sharing, symptom matching, the comment list and booking. onActivityResult shows the match
 * outcome when the match screen returns one.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.bean.MatchBean;
import com.brabevel.mobile.client.finddoctor.bean.SpecialLinkBean;
import com.brabevel.mobile.client.finddoctor.http.DoctorListRequest;
import com.brabevel.mobile.client.finddoctor.http.GetDoctorDetailParameter;
import com.brabevel.mobile.client.finddoctor.logic.IntroductionLogic;
import com.brabevel.mobile.client.finddoctor.widget.IntroductionLinearLayout;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.widget.NotifyingScrollView;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.HashMap;
import java.util.List;

/**
 * 医生详情：简介、分享、症状匹配、评论、预约
 */
public class DoctorDetailActivity extends YYBackActivity implements View.OnClickListener {
	private final String tag = "DoctorDetailActivity";
	private String doctorId;
	/**
	 * Scroll container whose scroll changes are reported to DoctorDetailScrollListener; scrollView
	 * below points at the same instance.
	 */
	NotifyingScrollView contentScroll;
	ScrollView scrollView;
	View headerLayer;
	View titleLayer;
	View shareButton;
	/**
	 * No method in this class assigns it. onClick and onActivityResult check it for null before
	 * reading it, while updateViews requires it to be set.
	 */
	DoctorBean doctor;
	CommonResponse<DoctorBean> response;
	List<SpecialLinkBean> specializeLinks;
	private ImageView avatarView;
	private TextView titleView, nameView, gradeView, hospitalView;
	private View bookButton;
	private IntroductionLinearLayout introLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_detail);
		// A missing map leaves doctorId null, and loadDoctor still sends its request with that
		// null id.
		HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
		if (params != null) {
			doctorId = params.get(AppConstants.doctorIdLowerKey);
		}
		contentScroll = (NotifyingScrollView) findViewById(R.id.id_doctor_detail_sv);
		scrollView = contentScroll;
		contentScroll.setOnScrollChangedListener(new DoctorDetailScrollListener(this));
		headerLayer = findViewById(R.id.id_doctor_detail_header_bg);
		// titleLayer and titleView refer to the same TextView.
		titleLayer = titleView = (TextView) findViewById(R.id.id_doctor_detail_title_tv);
		shareButton = findViewById(R.id.id_doctor_detail_share_iv);
		// Share starts disabled, so its click listener registered below does not fire until the
		// view is enabled.
		shareButton.setEnabled(false);
		avatarView = (ImageView) findViewById(R.id.id_doctor_detail_avatar_iv);
		nameView = (TextView) findViewById(R.id.id_doctor_detail_name_tv);
		gradeView = (TextView) findViewById(R.id.id_doctor_detail_grade_tv);
		hospitalView = (TextView) findViewById(R.id.id_doctor_detail_hospital_tv);
		introLayout = (IntroductionLinearLayout) findViewById(R.id.id_doctor_detail_intro_layout);
		bookButton = findViewById(R.id.id_doctor_detail_book_bt);
		// Each id must exist in the layout, because findViewById's result is used without a null
		// check.
		for (int id : new int[] { R.id.id_doctor_detail_back_iv, R.id.id_doctor_detail_share_iv, R.id.id_doctor_detail_match_bt,
				R.id.id_doctor_detail_comment_bt, R.id.id_doctor_detail_book_bt }) {
			findViewById(id).setOnClickListener(this);
		}
		loadDoctor();
	}

	private void loadDoctor() {
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			new DoctorListRequest(this, new DoctorDetailCallback(this)).executeCached(new GetDoctorDetailParameter(doctorId).copy(), false);
		} else {
			// Offline, only a toast appears; no request is made, so doctor keeps whatever value it
			// had.
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
	}

	/**
	 * 显示医生信息，滚动回顶部
	 */
	void updateViews() {
		titleView.setText(doctor.getName());
		nameView.setText(doctor.getName());
		gradeView.setText(doctor.getFullGrade());
		hospitalView.setText(doctor.getHospitalFacultyFullName());
		YYCacheMannager.getInstance().loadImage(doctor.getAvatar(), avatarView);
		new IntroductionLogic(doctor, introLayout).initIntroLayout();
		// Book is shown only when bookSort equals AppConstants.choiceOneB. Any other value,
		// including null, hides it, because the constant is the receiver of equals.
		bookButton.setVisibility(AppConstants.choiceOneB.equals(doctor.getBookSort()) ? View.VISIBLE : View.GONE);
		// Posted to the current thread's message queue, so the scroll runs after this method
		// returns rather than while the views are mid-update.
		new Handler().post(new ScrollToTopRunnable(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_doctor_detail_back_iv:
			super.onBackPressed();
			break;
		case R.id.id_doctor_detail_share_iv:
			DialogFactory.createShareDialog(this, new ShareConfirmListener(this), new ShareListener(this));
			break;
		case R.id.id_doctor_detail_match_bt:
			JumpHelper.jumpToMatchDoctor(this, tag, doctorId, specializeLinks);
			break;
		case R.id.id_doctor_detail_comment_bt:
			// Before the detail loads, the comment list receives a null skill list.
			JumpHelper.jumpToDoctorCommentList(this, tag, doctorId, doctor != null ? doctor.getSkillList() : null, "");
			break;
		case R.id.id_doctor_detail_book_bt:
			// 未登录先注册/登录
			if (LoginModel.isLoggedIn()) {
				// Passes the current doctor, which is still null if the detail has not loaded.
				JumpHelper.jumpToRegistDetail(this, tag, doctor);
			} else {
				JumpHelper.jumpToRegisterOrFindPsw(this, tag);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 匹配结果
		if (6 == requestCode && RESULT_OK == resultCode && data != null && doctor != null) {
			// The MatchBean is read from the extra named by AppConstants.orderIdKey, and a null
			// bean shows no dialog.
			MatchBean matchBean = (MatchBean) data.getSerializableExtra(AppConstants.orderIdKey);
			if (matchBean != null) {
				DialogFactory.createMatchDoctorDialog(this, tag, null, doctor.getName(), matchBean);
			}
		}
	}
}
