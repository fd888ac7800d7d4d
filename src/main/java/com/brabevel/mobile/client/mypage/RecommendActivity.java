/*
 * Shows the user's own invite code with its reward text, lets them share an invite link to WeChat
 * chat or Moments, bind another user's invite code, and open the full friend list. onCreate binds
 * the views and then starts two requests: the invite info and page 1 of the invited friends. Each
 * request hands its result to a callback object built with this activity. Whatever stores the
 * invite result in inviteCodeBean must call updateView afterwards, because no view reads that
 * field on its own. The sharing and code-binding actions also depend on that field being filled.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.adapter.RecommendFriendAdapter;
import com.brabevel.mobile.client.mypage.bean.RecommendFriendBean;
import com.brabevel.mobile.client.mypage.bean.UserIntiveCodeBean;
import com.brabevel.mobile.client.mypage.http.AddRecommendCodeRequest;
import com.brabevel.mobile.client.mypage.http.RecommendFriendRequest;
import com.brabevel.mobile.client.mypage.http.UserInviteCodeRequest;
import com.brabevel.mobile.client.wxapi.WXShareUtil;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

import java.util.List;

/**
 * 
 * 邀请好友奖励的页面
 */
public class RecommendActivity extends YYBackActivity implements
		View.OnClickListener, OnConfirmListener {

	/**
	 * Set in ensureLoadingDialog. The invite-info and bind-code requests pass it, so it must be
	 * assigned before they run, and onCreate's call order ensures that.
	 */
	Context context;
	private ImageView backImage; // 返回
	private TextView myCodeText, myCodeUsePromptText, shareWxFriendsText, shareWxClubText,
			myFriendText; // 我的邀请码 与 微信分享 我的好友
	LinearLayout myFriendLayout; // 我的好友的layout
	private Button addCodeButton; // 填写邀请码按钮
	/**
	 * Stays null until the invite-info result arrives. While it is null, updateView does nothing
	 * and taps on the two share entries are silently ignored.
	 */
	UserIntiveCodeBean inviteCodeBean; // 邀请码及分享信息
	ListView friendListView; // 邀请的好友列表
	CommonListResponse<RecommendFriendBean> friendListResponse;
	RecommendFriendAdapter adapter; // 适配器
	List<RecommendFriendBean> friendList; // 邀请的好友列表
	/**
	 * Shown only while the server reports no bound phone for the user. See updateView.
	 */
	private RelativeLayout addRecommendLayout; // 如果获取的是空,则显示
	/**
	 * Passed to JumpHelper as the name of the page the jump starts from.
	 */
	private final String pageName2 = "VoucherActivity"; // 跳转时传递的页面名字
	/**
	 * Nothing in this class changes it, so loadFriendList always requests page 1.
	 */
	private int pageIndex = 1; // 页号

	/**
	 * Looks up every view and wires the click listeners, and also sets context. It must run after
	 * setContentView, because findViewById searches the inflated layout and would return null
	 * before it.
	 */
	private void ensureLoadingDialog() {
		context = this;
		myFriendLayout = (LinearLayout) findViewById(R.id.recommend_my_friend_layout);
		friendListView = (ListView) findViewById(R.id.id_recommend_friend_list_view);
		backImage = (ImageView) findViewById(R.id.id_recommend_back_iv);
		backImage.setOnClickListener(this);

		myCodeText = (TextView) findViewById(R.id.id_recommend_my_code_tv);
		myCodeUsePromptText = (TextView) findViewById(R.id.id_recommend_mycode_use_prompt_tv);
		shareWxClubText = (TextView) findViewById(R.id.id_recommend_share_wx_club_tv);
		shareWxClubText.setOnClickListener(this);

		shareWxFriendsText = (TextView) findViewById(R.id.id_recommend_share_wx_friends_tv);
		shareWxFriendsText.setOnClickListener(this);
		myFriendText = (TextView) findViewById(R.id.id_recommend_my_friend_tv);
		myFriendText.setOnClickListener(this);

		addCodeButton = (Button) findViewById(R.id.id_recommend_add_code_bt);
		addCodeButton.setOnClickListener(this);
		addRecommendLayout = (RelativeLayout) findViewById(R.id.id_add_recommend_layout);
	}


	/**
	 * 
	 * 绑定邀请码
	 */
	private void bindInviteCode(String phone) {

		// When offline, only a toast is shown. No spinner is started and no request is made.
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			// The entered text is sent as the code parameter, and this activity's callback
			// receives the bind result.
			new AddRecommendCodeRequest(context, new AddRecommendCallback(this))
					.execute2(new CommonDynamicHttpBaseParameter(
							RequestParams.codeParams(phone)).copy());
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
		}

	}

	/**
	 * 
	 * 加载好友列表
	 */
	private void loadFriendList() {
		// Unlike the other two requests, this one does not call loadingShow, so the friend list
		// loads without a spinner.
		if (NetworkMonitor.isNetworkAvailable()) {

			new RecommendFriendRequest(this, new RecommendListCallback(this)).execute2(new CommonDynamicHttpBaseParameter(
					RequestParams.pagedCountParams(pageIndex)).copy());

		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
		}
	}

	/**
	 * 
	 * 加载邀请码及微信分享
	 */
	private void loadInviteInfo() {

		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			// Needs no request-specific values, so only the common base parameters are sent.
			new UserInviteCodeRequest(context, new InviteCodeCallback(this)).execute2(new CommonDynamicHttpBaseParameter().copy());
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
		}

	}

	/**
	 * 
	 * 更新页面
	 */
	final void updateView() {
		// Guards against a redraw before the invite info has arrived.
		if (inviteCodeBean != null) {
			myCodeText.setText(inviteCodeBean.getInvite()); // 设置本人的邀请码
			// The recommend_use_my_code_prompt format string gets the reward amount from the
			// invite info inserted into it.
			myCodeUsePromptText.setText(String.format(getString(R.string.recommend_use_my_code_prompt), inviteCodeBean.getMoney())); // 邀请者的使用所获得优惠券的价钱

			// A blank or missing phone means no invite code has been bound yet, so the add-code
			// entry is offered. Once a phone is present the entry is hidden, which stops a second
			// bind from this page.
			if (StringUtils.isBlankOrNull(inviteCodeBean.getPhone())) {
				addRecommendLayout.setVisibility(View.VISIBLE);
			} else {
				addRecommendLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 
	 * 显示填写邀请码的对话框
	 */
	private void showAddCodeDialog() {
		// Passing this as the OnConfirmListener routes the dialog's confirm action to
		// onConfirmClick with the entered text.
		DialogFactory.createAddInviteCodeDialog(context, this);
	}

	/**
	 * 
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.id_recommend_add_code_bt:
			showAddCodeDialog();
			break;
		case R.id.id_recommend_back_iv:
			super.onBackPressed();
			break;
		case R.id.id_recommend_my_friend_tv:
			// Opens the separate paged friend list, which is RecommendFriendActivity in this
			// package.
			JumpHelper.jumpToRecommendFriend(context, pageName2);
			break;
		case R.id.id_recommend_share_wx_club_tv: // 微信朋友圈
			// If the invite info has not loaded yet, the tap does nothing and shows no message.
			if (inviteCodeBean != null) {
				WXShareUtil.shareWXFriendClub(inviteCodeBean.getTitle(),
						inviteCodeBean.getContent(), inviteCodeBean.getUrl(), inviteCodeBean.getPicture());
			}
			break;
		case R.id.id_recommend_share_wx_friends_tv: // 微信分享
			if (inviteCodeBean != null) {
				WXShareUtil.shareWXFriend(inviteCodeBean.getTitle(),
						inviteCodeBean.getContent(), inviteCodeBean.getUrl(), inviteCodeBean.getPicture());
			}
			break;
		}
	}

	/**
	 * 
	 * 邀请码对话框点击确定事件
	 */
	@Override
	public void onConfirmClick(String phone) {
		// A blank entry is rejected locally with a toast, before any network check or request.
		if (StringUtils.isBlankOrNull(phone)) {
			YYToast.showNormalShortToast(R.string.add_recommend_null_prompt);
		} else {
			bindInviteCode(phone);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		// Views and context must be bound before the two loads, since the requests and their
		// results depend on them.
		ensureLoadingDialog();
		loadInviteInfo();
		loadFriendList();
	}


}
