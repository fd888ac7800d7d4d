/*
 * Shows the paged list of friends the user invited, with pull-to-refresh and loading of more rows
 * at the end of the list. loadFriends is the single entry point. Its loadType equals
 * AppConstants.indexOne to restart at page 1 or AppConstants.indexTwo to fetch the next page. The
 * refresh listener, last-item listener and delayed start runnable are all built with this
 * activity. FriendListCallback receives the same loadType so it can handle the results for that
 * load. The first load is posted after AppConstants.intervalMedium instead of running directly in
 * onCreate.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.adapter.RecommendFriendAdapter;
import com.brabevel.mobile.client.mypage.bean.RecommendFriendBean;
import com.brabevel.mobile.client.mypage.http.RecommendFriendRequest;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendActivity extends YYBackActivity implements
		View.OnClickListener {

	Context context;
	private ImageView backImage; // 返回
	// 邀请我的好友列表
	PullToRefreshListView listView;
	CommonListResponse<RecommendFriendBean> friendListResponse;
	RecommendFriendAdapter adapter; // 列表的适配器
	List<RecommendFriendBean> friendList; // 邀请的好友列表
	private PublicPromptLayout promptLayout; // 提示的view
	private final String pageName3 = "RecommendFriendActivity"; // 页面名字
	/**
	 * Page to request next. loadFriends resets or increments it before each request.
	 */
	int pageIndex = 1; // 页号


	private void ensureLoadingDialog() {
		backImage = (ImageView) findViewById(R.id.id_recommend_friend_back_iv);
		backImage.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.id_recommend_friend_list_view);
		promptLayout = (PublicPromptLayout) findViewById(R.id.id_recommend_friend_prompt_layout);
	}

	/**
	 * Worked example: on the first call friendList is null, so pageIndex becomes 1 and an empty
	 * list is created. A later indexTwo call moves pageIndex from 1 to 2. Any other loadType with
	 * an existing list leaves pageIndex unchanged and requests the same page again.
	 */
	void loadFriends(final int loadType) {
		if (NetworkMonitor.isNetworkAvailable()) {
			if (friendList == null || loadType == AppConstants.indexOne) {
				pageIndex = 1;
				if (friendList == null) {
					friendList = new ArrayList<RecommendFriendBean>();
				}
			} else if (loadType == AppConstants.indexTwo) {
				pageIndex++;
			}
			new RecommendFriendRequest(this, new FriendListCallback(this,
					loadType)).execute2(new CommonDynamicHttpBaseParameter(
					RequestParams.pagedCountParams(pageIndex)).copy());
		} else {
			// The pull indicator must be ended here, otherwise it keeps spinning when no request
			// is made.
			listView.onRefreshComplete();
			// When rows are already on screen, a toast is enough. When the list is empty, the "0"
			// prompt fills the space instead.
			if (friendList != null && friendList.size() > 0) {
				YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
			} else {
				showPrompt("0");
			}

		}
	}

	/**
	 * Does nothing while the list has rows. Otherwise it shows the prompt content for the given
	 * type.
	 */
	void showPrompt(String type) {
		if (friendList == null || friendList.size() == 0) {
			// promptLayout is normally found in ensureLoadingDialog. This branch builds one from
			// context and registers it as the list's empty view only when that lookup returned
			// null.
			if (promptLayout == null) {
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(
						context, type);
				listView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(type);
			}
		}
	}

	private void delayLoad() {
		// A Handler created on the UI thread posts to the main looper, so the delayed runnable
		// runs on the UI thread.
		new Handler().postDelayed(new RefreshStartRunnable(this),
				AppConstants.intervalMedium);
	}

	private void initListeners() {
		listView.setOnRefreshListener(new FriendRefreshListener(this));
		listView.setOnLastItemVisibleListener(new FriendLastItemListener(this));
		// Lets the user keep scrolling the list while a refresh is in progress.
		listView.setScrollingWhileRefreshingEnabled(true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_recommend_friend_back_iv:
			super.onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is assigned first because showPrompt may use it to build the prompt view.
		context = this;
		setContentView(R.layout.activity_recommend_friend);
		ensureLoadingDialog();
		initListeners();
		delayLoad();
	}

}
