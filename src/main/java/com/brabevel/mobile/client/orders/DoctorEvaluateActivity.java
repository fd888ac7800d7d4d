/*
 * Lets the patient rate a doctor for an order by choosing a skill tag and a star rating and
 * writing at least 50 characters of text, then submits the rating through MyCommentRequest.
 * onCreate reads the doctor and order ids from the intent, binds the views and schedules a delayed
 * refresh. loadDoctorDetail requests the doctor's detail, and restoreEvaluate and updateDoctorInfo
 * put the doctor and any saved draft on screen. The fields starNum, tagName and content hold the
 * current input, which the rating and tag callbacks fill. Leaving with unsaved input opens a
 * dialog, and confirming it stores a draft keyed by the order id before the activity finishes.
 */
package com.brabevel.mobile.client.orders;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.http.DoctorListRequest;
import com.brabevel.mobile.client.finddoctor.http.GetDoctorDetailParameter;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.orders.beans.DoctorEvaluteDraftBean;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.orders.draft.EvaluateDraftLogic;
import com.brabevel.mobile.client.orders.request.MyCommentRequest;
import com.brabevel.mobile.client.widget.SpreadFlowLayoutDoctor;
import com.brabevel.mobile.client.widget.TagView.TagNameClickCallBack;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DoctorEvaluateActivity extends YYBackActivity implements
		View.OnClickListener, RatingBar.OnRatingBarChangeListener, OnConfirmListener,
		TagNameClickCallBack {

	private Context context;
	private ImageView backImageView;
	private CircleImageView avatarView;
	private TextView nameView;
	private TextView officeNameView;
	private TextView hospitalView;
	private String doctorId;
	CommonResponse<DoctorBean> doctorResponse;
	PullToRefreshScrollView scrollView;
	private TextView satisfyView;
	private RatingBar ratingBar;
	private EditText contentEdit;
	private Button sureButton;
	/**
	 * Package-private, so classes in this package can reach these fields; showDoctorInfo draws
	 * nothing while doctor is null.
	 */
	DoctorBean doctor;
	/**
	 * Holds the rating as written by String.valueOf(float), e.g. "4.0". It is set by
	 * onRatingChanged and by loadDraft, and onRatingChanged compares it as text.
	 */
	private String starNum;
	/**
	 * Name of the last tag clicked in tagLayout, or the draft's tag; while it is blank, submitting
	 * only shows a prompt.
	 */
	private String tagName;
	private String content;
	private SpreadFlowLayoutDoctor tagLayout;
	/**
	 * Order id from the intent; it is both the draft key and the id sent with the comment.
	 */
	private String draftId;
	private final String logTag = "DoctorEvaluateActivityYYK";
	private Button tagButton = null;
	/**
	 * Minimum trimmed text length that onClick accepts: 49 characters after trimming shows a
	 * prompt, 50 passes.
	 */
	private final int minContentLength = 50;

	/**
	 * Binds the layout's views and registers this activity as the click listener for back and
	 * submit and as the rating listener. It must run after setContentView, because the lookups
	 * need the inflated layout.
	 */
	private void ensureLoadingDialog() {
		this.backImageView = (ImageView) this
				.findViewById(R.id.id_doctor_evaluate_back_iv);
		this.backImageView.setOnClickListener(this);
		this.avatarView = (CircleImageView) this
				.findViewById(R.id.id_doctor_evaluate_avatar_iv);
		this.nameView = (TextView) this
				.findViewById(R.id.id_doctor_evaluate_name_tv);
		this.officeNameView = (TextView) this
				.findViewById(R.id.id_doctor_evaluate_officename_tv);
		this.hospitalView = (TextView) this
				.findViewById(R.id.id_doctor_evaluate_hospital_tv);
		this.scrollView = (PullToRefreshScrollView) this
				.findViewById(R.id.id_doctor_evaluate_scroll_view);
		this.satisfyView = (TextView) this
				.findViewById(R.id.id_doctor_evaluate_satisfy_degree);
		this.ratingBar = (RatingBar) this
				.findViewById(R.id.id_doctor_evaluate_start_rb);
		this.ratingBar.setOnRatingBarChangeListener(this);
		this.contentEdit = (EditText) this
				.findViewById(R.id.id_doctor_evaluate_content_et);
		this.sureButton = (Button) this
				.findViewById(R.id.id_doctor_evaluate_sure_btn);
		this.sureButton.setOnClickListener(this);
		this.tagLayout = (SpreadFlowLayoutDoctor) this
				.findViewById(R.id.id_doctor_evaluate_tag_flayout);
		View tagBtView = LayoutInflater.from(this).inflate(
				R.layout.doctor_evaluate_tag_item, null);
	}

	/**
	 * 提交评价
	 */
	private void submitEvaluate(String draftId, String starNum, String tag,
			String content) {
		// Without a network only a toast is shown: no loading indicator starts and nothing is
		// sent.
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			MyCommentRequest request = new MyCommentRequest(context,
					new DoctorEvaluateSubmitCallback(this));
			CommonDynamicHttpBaseParameter param = new CommonDynamicHttpBaseParameter(
					RequestParams.orderCommentParams(draftId, starNum, tag,
							content));
			// Sends a copy of the parameters; the result goes to DoctorEvaluateSubmitCallback,
			// which is given this activity.
			request.executeCached(param.copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
		}
	}

	/**
	 * 显示医生信息
	 */
	private void showDoctorInfo() {
		if (doctor != null) {
			String head = doctor.getAvatar();
			// A blank avatar URL skips image loading and leaves the avatar view as it was.
			if (!StringUtils.isBlankOrNull(head)) {
				YYCacheMannager.getInstance().loadImage(head, avatarView);
			}
			nameView.setText(doctor.getName());
			officeNameView.setText(doctor.getFullGrade());
			hospitalView.setText(doctor.getHospitalName());
			List<TagBean> desc = doctor.getSkillList();
			// The tag layout is filled only when the doctor has at least one skill; passing this
			// activity as the click callback is how tagName gets set.
			if (desc != null && desc.size() > 0) {
				tagLayout.initView(desc, null, false, false, true, this);
			}
		}
	}

	private void loadDelayed() {
		// A Handler created here binds to the calling thread's looper, so the refresh runnable
		// runs on that thread after AppConstants.intervalLong.
		Handler handler = new Handler();
		handler.postDelayed(new DoctorEvaluateRefreshRunnable(this),
				AppConstants.intervalLong);
	}

	/**
	 * 读取传递的bundle
	 */
	private void readIntentExtras() {
		Serializable obj = getIntent().getSerializableExtra(
				AppConstants.intentParamsMapKey);
		// Without the map extra, doctorId and draftId stay null.
		if (obj != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> map = (HashMap<String, String>) obj;
			this.doctorId = map.get(AppConstants.doctorIdLowerKey);
			this.draftId = map.get(AppConstants.orderIdKey);
		}
	}

	private void setupRefresh() {
		this.scrollView
				.setOnRefreshListener(new DoctorEvaluatePullRefreshListener(
						this));
		// Lets the user keep scrolling while a refresh is running.
		this.scrollView.setScrollingWhileRefreshingEnabled(true);
	}

	/**
	 * 加载医生详情
	 */
	void loadDoctorDetail() {
		if (NetworkMonitor.isNetworkAvailable()) {
			DoctorListRequest request = new DoctorListRequest(
					DoctorEvaluateActivity.this,
					new DoctorEvaluateLoadCallback(this));
			GetDoctorDetailParameter paramt = new GetDoctorDetailParameter(
					this.doctorId);
			request.executeCached(paramt.copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
			// Ends the pull-to-refresh state here, because no request is sent whose callback could
			// end it.
			this.scrollView.onRefreshComplete();
		}
	}

	/**
	 * 还原评价
	 */
	void restoreEvaluate() {
		updateDoctorInfo();
		// The draft must load before the rating and text are set, since both read the fields
		// loadDraft fills; without a draft, the current starNum and content are applied again.
		loadDraft();
		// setRating also fires onRatingChanged, which rewrites starNum as a float string and
		// updates the satisfaction label; a draft value that parses to 4 comes back as "4.0".
		this.ratingBar.setRating(StringUtils.parseFloatOrZero(this.starNum));
		this.contentEdit.setText(this.content);
		// Places the cursor after the restored text.
		this.contentEdit.setSelection(this.contentEdit.getText().length());
	}

	void updateDoctorInfo() {
		showDoctorInfo();
		Handler handler = new Handler();
		// Posted rather than run directly, so the runnable executes after the current message,
		// once the doctor views set above are updated.
		handler.post(new DoctorEvaluateScrollTopRunnable(this));
	}

	private boolean hasUnsavedChanges() {
		Logger.log(this.logTag, ""
				+ this.starNum
				+ "/content:"
				+ this.contentEdit.getText().toString().trim()
				+ ""
				+ this.tagName);
		// Any one of a nonzero rating, non-blank trimmed text or a chosen tag counts as a change.
		if (!StringUtils.isZeroFloat(this.starNum)
				|| !StringUtils.isBlankOrNull(this.contentEdit.getText()
						.toString().trim())
				|| !StringUtils.isBlankOrNull(this.tagName)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 加载草稿
	 */
	private void loadDraft() {
		// Drafts are keyed by order id, so nothing loads without one; a missing draft leaves the
		// fields unchanged.
		if (!StringUtils.isBlankOrNull(this.draftId)) {
			DoctorEvaluteDraftBean bean = EvaluateDraftLogic
					.getDraft(this.draftId);
			if (bean != null) {
				this.tagName = bean.getTagName();
				this.starNum = bean.getStarNum();
				this.content = bean.getContent();
			}
		}
	}

	/**
	 * 保存草稿
	 */
	private void saveDraft() {
		if (!StringUtils.isBlankOrNull(this.draftId)) {
			// Stores the trimmed text in the edit box rather than the content field, so edits that
			// were never submitted are kept.
			EvaluateDraftLogic.saveDraft(this.draftId, this.doctorId,
					this.tagName, this.starNum, this.contentEdit.getText()
							.toString().trim());
		}
	}

	@Override
	public void onBackPressed() {
		if (hasUnsavedChanges()) {// 有修改
			// The dialog reports confirmation to onConfirmClick, which saves the draft and
			// finishes.
			DialogFactory.createEvaluateDialog(context, this);
		} else {// 没有修改
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_doctor_evaluate_sure_btn:

			// Checks run in a fixed order (tag, rating, empty text, then length), and only the
			// first failing check shows a prompt.
			if (StringUtils.isBlankOrNull(tagName)) {
				YYToast.showNormalShortToast(R.string.doctor_evaluate_word_not_tag);

			} else if (StringUtils.isZeroFloat(this.starNum)) {
				YYToast.showNormalShortToast(R.string.doctor_evaluate_word_not_start);

			} else if (StringUtils.isBlankOrNull(this.contentEdit.getText()
					.toString().trim())) {
				YYToast.showNormalShortToast(R.string.doctor_evaluate_word_count_null);

			} else if (this.contentEdit.getText().toString().trim().length() < this.minContentLength) {
				YYToast.showNormalShortToast(R.string.doctor_evaluate_word_count_prompt);
			} else {
				// The submitted text is untrimmed, although the length check above measured the
				// trimmed text.
				this.content = this.contentEdit.getText().toString();
				submitEvaluate(this.draftId, this.starNum, this.tagName,
						this.content);
			}
			break;
		case R.id.id_doctor_evaluate_back_iv:
			// Hides the keyboard before the back logic, which may open the discard dialog.
			DeviceUtils.hideKeyboard(this.getCurrentFocus());
			onBackPressed();
			break;
		default:
			break;
		}

	}

	@Override
	public void onConfirmClick(String field) {
		// Saving comes before finish, so the draft is written from the edit text while the
		// activity is still open.
		saveDraft();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_doctor_evaluate);
		// Intent extras are read first so doctorId and draftId are set before any load. View
		// binding must follow setContentView, and the delayed load is scheduled last so its
		// runnable finds the views bound.
		readIntentExtras();
		ensureLoadingDialog();// 初始化控件
		setupRefresh();
		loadDelayed();// 延迟加载

	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Half steps produce values such as "3.5" that match no branch and clear the label, as
		// "0.0" does; 1 and 2 stars share the same text.
		this.starNum = String.valueOf(rating);
		if ("1.0".equals(starNum)) {
			satisfyView.setText(R.string.doctor_evaluate_point_yawp);
		} else if ("2.0".equals(starNum)) {
			satisfyView.setText(R.string.doctor_evaluate_point_yawp);
		} else if ("3.0".equals(starNum)) {
			satisfyView.setText(R.string.doctor_evaluate_point_common);
		} else if ("4.0".equals(starNum)) {
			satisfyView.setText(R.string.doctor_evaluate_point_pleased);
		} else if ("5.0".equals(starNum)) {
			satisfyView.setText(R.string.doctor_evaluate_point_quate_pleased);
		} else {
			satisfyView.setText("");
		}
	}

	@Override
	public void onTagNameClick(View v) {
		// Only views carrying a TagBean as their tag change the selection; any other click keeps
		// the previous tag.
		if (v != null && v.getTag() != null) {
			this.tagName = ((TagBean) v.getTag()).getName();
		}

	}

}
