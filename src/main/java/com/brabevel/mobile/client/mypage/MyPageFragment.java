/*
 * The "my" tab: the header shows the logged-in phone number and avatar, or a login prompt, and the
 * rows open other screens, several of which require login first. Changing the avatar takes several
 * steps: openAvatarPicker records a timestamp and shows the add-image dialog, onActivityResult
 * turns the chosen picture into a path for the upload screen, and that screen's result stores the
 * new URL in LoginModel and reloads the image. Login changes arrive through UserStateListener and
 * redraw the header, and a ScrollToTopEvent on the EventBus resets the scroll position.
 */
package com.brabevel.mobile.client.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.BaseHomepageFragment;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.UserStateListener;
import com.brabevel.mobile.client.event.ScrollToTopEvent;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.dialog.UriUtil;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.storage.StoragePaths;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import de.greenrobot.event.EventBus;

/**
 * 我的页面，显示用户信息、头像及各功能入口。
 */
public class MyPageFragment extends BaseHomepageFragment
		implements View.OnClickListener, UserStateListener {

	private final String tag = "MyPageFragment";

	private Context context;

	private ImageView avatarImage;

	private TextView userNameText;

	private Button logoutButton;

	private View rootView;

	private TextView voucherText;

	private TextView recommendText;
	private RelativeLayout commonQuestionLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout mySelectLayout;
	private RelativeLayout aboutUsLayout;
	private RelativeLayout aboutUpgradeLayout;
	private RelativeLayout getMoneyLayout;

	private ScrollView scrollView;

	/**
	 * 拍照图片的文件名（时间戳）
	 */
	private String fileTimestamp;

	/**
	 * Path of the last camera photo, built from the picture directory and fileTimestamp.
	 */
	private String cameraImagePath;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.debug(tag, "onActivity Result...requestCode:" + requestCode
				+ "/resultCode:" + resultCode);

		String pictureName ;
		switch (requestCode) {
		/**
		 * 调用系统相机
		 */
		case 201:
			// A cancelled camera shot is ignored without any message, whereas a failed gallery
			// pick shows a toast.
			if (resultCode != Activity.RESULT_OK) {
				break;
			}
			// Relies on the fileTimestamp set by openAvatarPicker before the dialog was shown,
			// which names the photo file; for example, a timestamp of 12345 gives 12345.jpg.
			pictureName = fileTimestamp + ".jpg";
			cameraImagePath = StoragePaths.getPictureDir() + pictureName;

			JumpHelper.jumpToImgUpload(getActivity(), this.tag, cameraImagePath);
			break;
		/**
		 * 调用系统相册
		 */
		case 200:
			// Missing data and a non-OK result are both treated as failure: the toast is shown and
			// the method returns.
			if (data == null || !(resultCode == Activity.RESULT_OK)) {
				YYToast.showNormalShortToast(R.string.order_detail_add_img_fail_prompt);
				return;
			} else {
				Uri uri = data.getData();
				// The content Uri is turned into a file path; a null path means no usable file, so
				// the upload screen is not opened.
				String path = UriUtil.getPathFromUri(context, uri);

				if (path != null) {
					JumpHelper.jumpToImgUpload(getActivity(), this.tag, path);
				} else {
					YYToast.showNormalShortToast(R.string.order_detail_add_img_fail_prompt);
				}
			}
			break;

		case 500:
			// Result from the upload screen. The extra holds the uploaded image URL, which is
			// saved in LoginModel before loadAvatar runs so that its comparison sees the new
			// value.
			if (data != null) {
				String imgUploadFileUrl = data.getStringExtra("imgUploadFileUrlKey");
				Logger.debug(tag,
						"myPageFragment activity result back avatarUrl:"
								+ imgUploadFileUrl);
				LoginModel.setAvatar(imgUploadFileUrl);
				loadAvatar();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Binds the header, scroll view and entry rows to this click handler, then calls
	 * refreshUserInfo so the header matches the current login state from the start. rootView must
	 * already be inflated.
	 */
	private void initLoadingDialog() {
		scrollView = (ScrollView) rootView.findViewById(R.id.mypage_main_scrollview);

		avatarImage = (ImageView) rootView.findViewById(R.id.id_my_page_avatar_iv);
		avatarImage.setOnClickListener(this);

		voucherText = (TextView) rootView.findViewById(R.id.id_my_page_voucher_tv);
		voucherText.setOnClickListener(this);

		recommendText = (TextView) rootView.findViewById(R.id.id_my_page_recommend_tv);
		recommendText.setOnClickListener(this);

		userNameText = (TextView) rootView.findViewById(R.id.id_my_page_user_name_tv);

		feedbackLayout = (RelativeLayout) rootView
				.findViewById(R.id.id_my_page_feed_back_layout);
		feedbackLayout.setOnClickListener(this);

		mySelectLayout = (RelativeLayout) rootView
				.findViewById(R.id.id_my_page_my_select_layout);
		mySelectLayout.setOnClickListener(this);

		aboutUsLayout = (RelativeLayout) rootView
				.findViewById(R.id.id_my_page_about_us_layout);
		aboutUsLayout.setOnClickListener(this);

		aboutUpgradeLayout = (RelativeLayout) rootView
				.findViewById(R.id.id_my_page_about_upgrade_layout);
		aboutUpgradeLayout.setOnClickListener(this);

		logoutButton = (Button) rootView.findViewById(R.id.id_my_page_logout_bt);

		commonQuestionLayout = (RelativeLayout) rootView.findViewById(R.id.id_my_page_common_question_layout);
		commonQuestionLayout.setOnClickListener(this);

		getMoneyLayout = (RelativeLayout) rootView.findViewById(R.id.id_my_page_my_getmoney_layout);
		getMoneyLayout.setOnClickListener(this);

		logoutButton.setOnClickListener(this);
		refreshUserInfo();
	}

	/**
	 * Shows the login prompt toast when the user is not logged in and returns that state; the
	 * callers then open the login screen, so the user sees both the toast and the login screen.
	 */
	private boolean ensureLoggedIn() {
		boolean b = LoginModel.isLoggedIn();
		if(!b) {
			YYToast.showNormalShortToast(R.string.recommend_login_prompt);
		}
		return b;
	}

	// 切换用户后更新头部用户信息
	private void refreshUserInfo() {
		// Logged in: the phone number serves as the displayed name and the logout button is shown.
		if (LoginModel.isLoggedIn()) {
			userNameText.setText(LoginModel.getPhone());
			logoutButton.setVisibility(View.VISIBLE);
		} else {
			// Logged out: reset to the default image and clear the tag, so that after the next
			// login loadAvatar sees a different tag and fetches the avatar again.
			userNameText.setText(R.string.my_page_click_login_prompt);
			logoutButton.setVisibility(View.GONE);
			avatarImage.setImageResource(R.drawable.avatar_user_default);
			avatarImage.setTag(null);
		}
		loadAvatar();
	}

	// 更新头像
	private void openAvatarPicker() {
		// A millisecond timestamp names the future camera file; onActivityResult reads it back, so
		// it must be set before the dialog opens.
		fileTimestamp = String.valueOf(TimeProvider.getCurrentMillisecondTime());
		DialogFactory.createAddImgWayDialog(this, null, fileTimestamp);
	}

	private void loadAvatar() {
		// The image view's tag holds the URL that was last loaded. The image is reloaded only when
		// the user is logged in, the stored URL is not blank, and it differs from the tag; for
		// example, onResume with the tag already equal to the URL does nothing, while a newly
		// uploaded URL triggers one load.
		if (LoginModel.isLoggedIn() && !StringUtils.isBlankOrNull(LoginModel.getAvatar())
				&& !LoginModel.getAvatar().equals(avatarImage.getTag())){
			Logger.debug(tag, "loadAvatarImg...");
			avatarImage.setTag(LoginModel.getAvatar());
			YYCacheMannager.getInstance().loadImage(LoginModel.getAvatar(), avatarImage);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_my_page_avatar_iv:
			// When logged in, this opens the picker; otherwise it goes straight to login without
			// the toast that ensureLoggedIn would show.
			if (LoginModel.isLoggedIn()) {
				openAvatarPicker();
			} else {
				JumpHelper.jumpToLogin(context, this.tag);
			}
			break;
		case R.id.id_my_page_voucher_tv:// 我的优惠券
			if (ensureLoggedIn()){
				JumpHelper.jumpToVoucher(context, this.tag, "1");
			}else{
				JumpHelper.jumpToLogin(context, this.tag);
			}
			break;
		case R.id.id_my_page_recommend_tv:
			if (ensureLoggedIn()){
				JumpHelper.jumpToRecommend(context, this.tag);
			}else{
				JumpHelper.jumpToLogin(context, this.tag);
			}
			break;
		case R.id.id_my_page_my_getmoney_layout:
			if (ensureLoggedIn()){
				JumpHelper.jumpToGetMoney(context, this.tag);
			}else{
				JumpHelper.jumpToLogin(context, this.tag);
			}
			break;
		case R.id.id_my_page_my_select_layout:
			if (ensureLoggedIn()){
				JumpHelper.jumpToMyCollection(context, this.tag);
			}else{
				JumpHelper.jumpToLogin(context, this.tag);
			}
			break;
		// Common questions, about us and settings open without a login check.
		case R.id.id_my_page_common_question_layout:
			JumpHelper.jumpToCommonProblem(context, this.tag);
			break;
		case R.id.id_my_page_feed_back_layout:
			if(ensureLoggedIn()){
				JumpHelper.jumpToFeedBack(context, this.tag);
			}else{
				JumpHelper.jumpToLogin(context, this.tag);
			}
			break;
		case R.id.id_my_page_about_us_layout:
			JumpHelper.jumpToAboutYYK(context, this.tag);
			break;
		case R.id.id_my_page_about_upgrade_layout: // 设置
			JumpHelper.jumpToSetting(context, this.tag);
			break;
		case R.id.id_my_page_logout_bt: // 注销账号
			// Also hides the float window. The header is not touched here; refreshUserInfo runs
			// from onUserStateChange.
			LoginModel.getInstance().logout();
			CountdownFloatWindow.hideAlertView();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// The listener lives from onCreate to onDestroy, longer than the views, whereas the
		// EventBus registration is tied to onCreateView and onDestroyView.
		LoginModel.registerUserStateListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			// Paired with the unregister in onDestroyView, so each new view registers once.
			EventBus.getDefault().register(this);
			rootView = inflater.inflate(R.layout.fragment_mypage, container,
					false);
			initLoadingDialog();

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LoginModel.unregisterUserStateListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@SuppressWarnings("unused")
	public void onEvent(ScrollToTopEvent message) {
		// scrollView is set only once the view is bound, which is why the null check is needed.
		if (scrollView != null) {
			scrollView.scrollTo(0, 0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.debug(tag, "myPageFragment onResume....");
		// Picks up an avatar URL that was changed elsewhere; the tag check keeps an unchanged URL
		// from being loaded again.
		loadAvatar();
	}

	@Override
	public void onUserStateChange(int state) {
		// The state value is only logged; refreshUserInfo reads the current state from LoginModel.
		Logger.debug(tag, "MyOrdersFragment onUserStateChange type:" + state);
		refreshUserInfo();
	}

}
