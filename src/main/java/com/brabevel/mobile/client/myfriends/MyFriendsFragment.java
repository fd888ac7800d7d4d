/*
 * Builds the friends screen: a grid of topic categories taken from TopicCategoryLogic and a list
 * of hot topics fetched from the network. onCreateView binds the views, fills the category grid
 * and installs the pull-to-refresh listener. It then schedules a programmatic refresh. Each
 * refresh, by hand or scheduled, calls getHotTopicRequest. Its callback stores the response,
 * rebuilds the topic list adapter and closes the refresh header.
 */
package com.brabevel.mobile.client.myfriends;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.homepage.BaseHomepageFragment;
import com.brabevel.mobile.client.myfriends.adapter.CategoryAdapter;
import com.brabevel.mobile.client.myfriends.adapter.TopicListAdapter;
import com.brabevel.mobile.client.myfriends.bean.TopicCategoryBean;
import com.brabevel.mobile.client.myfriends.bean.TopicContentBean;
import com.brabevel.mobile.client.myfriends.http.GetTopicListRequest;
import com.brabevel.mobile.client.myfriends.http.GetTopicParameter;
import com.brabevel.mobile.client.myfriends.logic.TopicCategoryLogic;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.client.widget.HeadViewLayout;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;

public class MyFriendsFragment extends BaseHomepageFragment {

	private HeadViewLayout mHeadViewLayout;
	private View mContentView;
	private Context mContext;

	private PullToRefreshScrollView mScrollView;
	private CustomHeightGridView mCategroyGv;
	private CategoryAdapter mCategroyAdapter;
	private CustomHeightListView mHotTopicLv;

	private String TAG = "MyFriendsFragment";
	/**
	 * Page number sent with each hot-topic request; nothing in this class changes it, so every
	 * refresh asks for page 1.
	 */
	private int mCurPage = 1;
	/**
	 * Last response and topic list accepted by the request callback, replaced on each successful
	 * load.
	 */
	private CommonListResponse<TopicContentBean> mResponse;
	private ArrayList<TopicCategoryBean> mCategoryList;
	private ArrayList<TopicContentBean> mHotTopicList;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Captured before the helpers below because the category adapter and the request both need
		// a Context.
		mContext = getActivity();
		mContentView = inflater.inflate(R.layout.fragment_myfriends, container,
				false);
		// Order matters: initView sets the view fields the later steps use. The refresh listener
		// must be in place before the delayed refresh starts, since the listener issues the
		// request.
		initView();
		initCategory();

		addListenerToListView();
		delayRequestHotTopic();
		return mContentView;
	}

	/**
	 * 初始化 View
	 */
	private void initView() {
		mHeadViewLayout = (HeadViewLayout) mContentView
				.findViewById(R.id.id_myfriends_head_layout);
		mScrollView = (PullToRefreshScrollView) mContentView
				.findViewById(R.id.id_myfriends_sv);
		mHeadViewLayout.setTitel(R.string.my_friends_title_prompt);

		mCategroyGv = (CustomHeightGridView) mContentView
				.findViewById(R.id.id_myfriends_category_gv);

		mHotTopicLv = (CustomHeightListView) mContentView
				.findViewById(R.id.id_myfriends_hot_topic_lv);
	}

	private void initCategory() {
		// Categories come from local data, not the network. The adapter and the click handler
		// share this one list, so a clicked position maps to the same bean the grid shows.
		mCategoryList = TopicCategoryLogic.getLocalCategoryList();
		mCategroyAdapter = new CategoryAdapter(mContext, mCategoryList);
		mCategroyGv.setAdapter(mCategroyAdapter);

		mCategroyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// get the Catogory info
				TopicCategoryBean categoryBean = mCategoryList.get(position);
				// Shows the category as "id,name", for example id 3 and name "Sports" gives
				// "3,Sports".
				YYToast.showNormalShortToast(new StringBuilder()
						.append(categoryBean.getId()).append(",")
						.append(categoryBean.getName()).toString());
			}
		});
	}

	private void delayRequestHotTopic() {
		// The Handler is created in onCreateView on the main thread, so the runnable runs there
		// too. Putting the view into the refreshing state lets the pull-to-refresh listener below
		// load the first page without a user gesture.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// pull to refresh immediately when start Application
				mScrollView.setRefreshing(true);
			}
		}, YYConstants.DELAY_TIME_500);
	}

	private void addListenerToListView() {

		mScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Builds the "last updated" label from the current time with date, time
						// and abbreviated names, using the application-wide context.
						String label = DateUtils.formatDateTime(
								ContextHolder.getContext(),
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						getHotTopicRequest();
					}

				});

		// Lets the user keep scrolling the content while a request is in flight.
		mScrollView.setScrollingWhileRefreshingEnabled(true);
	}

	private void getHotTopicRequest() {
		// Without a network no request is sent, but the refresh still has to be completed so the
		// header does not stay in its loading state.
		if (NetworkMonitor.isNetworkAvailable()) {
			new GetTopicListRequest(mContext, new TaskCallBack() {
				@Override
				public void callback(int where, String urlCode, String page,
						Object data) {
					// A where value of 0 with a non-null response object is taken as success;
					// anything else shows the failure toast.
					if (where == 0 && null != data
							&& data instanceof CommonResponse<?>) {
						mResponse = (CommonListResponse<TopicContentBean>) data;
						if (mResponse != null && mResponse.getData() != null) {
							mHotTopicList = (ArrayList<TopicContentBean>) mResponse
									.getData();
							initHotTopicLayout(mHotTopicList);
						} else {
							YYToast.showShortToast(R.string.public_info_get_data_fail_prompt);
						}
					} else {
						YYToast.showShortToast(R.string.public_info_get_data_fail_prompt);
					}
					// Runs on every callback path, success or failure, so each request ends its
					// refresh exactly once.
					mScrollView.onRefreshComplete();
				}
			}).execute(
					new GetTopicParameter(mCurPage, "2")
							.combineParamsInJson(), false);
		} else {
			YYToast.showShortToast(R.string.public_info_no_net_prompt);
			mScrollView.onRefreshComplete();
		}
	}

	/**
	 * A null or empty list leaves the current adapter in place, so previously loaded topics stay
	 * visible. Each non-empty result gets a fresh adapter.
	 */
	protected void initHotTopicLayout(ArrayList<TopicContentBean> hotTopicList) {
		if (hotTopicList != null && hotTopicList.size() > 0) {
			TopicListAdapter topicListAdapter = new TopicListAdapter(mContext,
					hotTopicList);
			mHotTopicLv.setAdapter(topicListAdapter);
		}
	}

}
