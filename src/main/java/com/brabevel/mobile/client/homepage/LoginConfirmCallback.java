/*
 * Confirm action of the get-money dialog: a logged-in user goes straight to the get-money screen,
 * while anyone else is sent to register and the activity is registered as a user-state listener so
 * its onUserStateChange can continue there.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;

class LoginConfirmCallback implements OnConfirmListener {

  final HomePageActivity activity;

  LoginConfirmCallback(HomePageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirmClick(String inputText) {
    boolean isLoggedIn = LoginModel.isLoggedIn();
    if (!isLoggedIn) {
      JumpHelper.jumpToRegisterOrFindPsw(activity.context,
          HomePageActivity.class.getSimpleName());
      LoginModel.registerUserStateListener(activity);
    } else {
      JumpHelper.jumpToGetMoney(activity.context,
          HomePageActivity.class.getSimpleName());
    }
  }

}
