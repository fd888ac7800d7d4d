/*
 * Shows a paged, pull-to-refresh list of one doctor's comments, which can be filtered by a tag
 * chosen from a tag row in the list header. Setup binds the views, reads the doctor id, tags and
 * selected tag from an intent map, wires the listener classes and draws the tags. A delayed
 * runnable then puts the list into its refreshing state. Pull-down and reaching the last item call
 * loadComments, and a tag click schedules the same delayed refresh as startup. loadComments
 * adjusts pageIndex and sends a request, and CommentRequestCallback writes its result back into
 * the package-private fields response, comments, adapter and pageIndex.
 */
package com.brabevel.mobile.client.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.comment.adapter.CommentAdapter;
import com.brabevel.mobile.client.comment.bean.CommentBean;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.http.CommentListRequest;
import com.brabevel.mobile.client.finddoctor.http.GetCommentListParameter;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.SpreadFlowLayoutDoctor;
import com.brabevel.mobile.client.widget.TagView.TagNameClickCallBack;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorCommentListActivity extends YYBackActivity implements OnClickListener, OnItemClickListener, TagNameClickCallBack {

	final private String logTag = "DoctorCommentListActivity";

	private ImageView backButton;
	/**
	 * Shared with the listener and callback classes in this package, which read and assign it
	 * directly.
	 */
	PullToRefreshListView listView;
	CommonListResponse<CommentBean> response;
	CommentAdapter adapter;

	List<CommentBean> comments;
	/**
	 * The 1-based page last requested. loadComments sets or advances it before each request, and
	 * the callback steps it back after a failed page.
	 */
	int pageIndex = 1;
	private String doctorId;
	private List<TagBean> tags;

	private SpreadFlowLayoutDoctor tagLayout;

	private String tagName;

	Context context;

	/**
	 * The intent extras are read before setupTags runs, because the tag row needs the tags and
	 * tagName they fill.
	 */
	private void ensureLoadingDialog() {
		backButton = (ImageView) findViewById(R.id.id_commentlist_back_tv);
		backButton.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.id_commentlist_lv);
		listView.setOnItemClickListener(this);

		LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.commentlist_flayout, null);
		tagLayout = (SpreadFlowLayoutDoctor) view.findViewById(R.id.id_doctor_comment_tag_flyout);
		// The header is added before the callback sets any adapter; older Android versions reject
		// header views added after setAdapter.
		listView.getRefreshableView().addHeaderView(view);

		readIntentExtras();
		setupListeners();
		setupTags();

	}

	final void loadComments(final int requestType) {
		// Without a network, it stops the refresh spinner and leaves pageIndex unchanged.
		if (!NetworkMonitor.isNetworkAvailable()) {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
			listView.onRefreshComplete();
			return;
		}

		// A refresh (indexOne) or the very first load starts at page 1, and a paging request
		// (indexTwo) advances to the next page, e.g. 2 → 3. Any other request type keeps the
		// current page.
		if (comments == null || requestType == AppConstants.indexOne) {
			pageIndex = 1;
			if (comments == null) {
				comments = new ArrayList<CommentBean>();
			}
		} else if (requestType == AppConstants.indexTwo) {
			pageIndex++;
		}

		// Each request gets its own callback that remembers the request type, so the callback can
		// tell whether to replace or append.
		final CommentRequestCallback callback = new CommentRequestCallback(this, requestType);

		final CommentListRequest request = new CommentListRequest(this, callback);
		final GetCommentListParameter parameter = new GetCommentListParameter(pageIndex, doctorId, tagName);

		request.executeCached(parameter.copy(), false);
	}

	@SuppressWarnings("unchecked")
	private void readIntentExtras() {
		final Intent intent = getIntent();
		Serializable map = intent.getSerializableExtra(AppConstants.intentParamsMapKey);
		if (map != null) {
			final HashMap<String, Object> intentParamsMap = (HashMap<String, Object>) map;

			doctorId = (String) intentParamsMap.get(AppConstants.doctorIdLowerKey);
			tags = (List<TagBean>) intentParamsMap.get(AppConstants.skillListKey);
			tagName = (String) intentParamsMap.get(AppConstants.tagNameKey);
			if (StringUtils.isBlankOrNull(tagName)) {
				tagName = getString(R.string.tag_all_prompt);
			}
		}
	}

	private void setupTags() {
		// With no tags the header row stays empty. tagName marks which tag starts selected, and
		// this activity receives tag clicks.
		if (tags != null && tags.size() > 0) {
			tagLayout.initView(tags, tagName, false, true, true, this);
		}

	}

	private void scheduleRefresh() {
		// The new Handler posts to the calling thread's looper, so this must be called on the UI
		// thread, where the runnable touches views.
		new Handler().postDelayed(new CommentRefreshRunnable(this), AppConstants.intervalMedium);
	}

	private void refresh() {
		scheduleRefresh();

	}

	private void setupListeners() {
		listView.setOnRefreshListener(new CommentRefreshListener(this));
		listView.setOnLastItemVisibleListener(new CommentLastItemListener(this));

		listView.setScrollingWhileRefreshingEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_commentlist_back_tv:
			// Leaves the activity the same way as the system back key.
			super.onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		setContentView(R.layout.activity_doctor_comment_list);

		ensureLoadingDialog();

		// The first load comes from the delayed refresh rather than a direct loadComments call.
		scheduleRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (comments == null || position >= comments.size() || comments.get(position) == null) {
			return;
		}
	}

	@Override
	public void onTagNameClick(View v) {
		// The analytics event is logged on every tag click, even when the view carries no tag.
		MobclickAgent.onEvent(context, "booking_commenttag");
		if (v == null || v.getTag() == null) {
			return;
		}
		// The view's tag must hold a TagBean. The new tagName is read by the next loadComments
		// call when it builds its request parameters.
		final TagBean tagData = (TagBean) v.getTag();
		tagName = tagData.getName();
		refresh();
	}

}
