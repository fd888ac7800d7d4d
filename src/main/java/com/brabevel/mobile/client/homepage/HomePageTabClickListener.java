/*
 * Maps a bottom-tab view id to its PageInfo and asks the activity to show that page, running each
 * tab's side effects first.
 */
package com.brabevel.mobile.client.homepage;

import android.view.View;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.event.RefreshOrdersEvent;
import com.brabevel.mobile.client.mypage.login.LoginModel;

import de.greenrobot.event.EventBus;

class HomePageTabClickListener implements View.OnClickListener {

	final HomePageActivity activity;

	HomePageTabClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PageInfo info = null;
		switch (v.getId()) {
		case R.id.id_tab_homepage_hv:
			info = PageInfo.TAB_HOME_PAGE;
			CountdownFloatWindow.showAlertView();
			break;
		case R.id.id_tab_disease_wikipedia_hv:
			info = PageInfo.TAB_DISEASE_WIKIPEDIA;
			CountdownFloatWindow.showAlertView();
			break;
		case R.id.id_tab_my_orders_hv:
			// The orders tab posts a tab-selected event every time but asks for an order refresh
			// only for a logged-in user. It is the only tab here that does not show the countdown
			// float window.
			EventBus.getDefault().post(new HomePageTabSelectedEvent());
			info = PageInfo.TAB_MY_ORDERS;
			if (LoginModel.isLoggedIn()) {
				EventBus.getDefault().post(new RefreshOrdersEvent());
			}
			break;
		case R.id.id_tab_mypage_hv:
			// Records in preferences that the my-page tab has been clicked, and hides the bubble
			// view.
			PreferenceUtil.putPreference(activity.context, "isFirstClickMypage", false);
			activity.activityBubbleView.setVisibility(View.GONE);
			info = PageInfo.TAB_MY_PAGE;
			CountdownFloatWindow.showAlertView();
			break;
		}
		// An id that matches no case leaves info null, and showPage is still called.
		activity.showPage(info);
	}
}
