/*
 * Main tabbed screen hosting the four PageInfo tabs in a pager, plus a stack of sub-fragments in a
 * separate container that locks pager interaction while any is open. showPage is the entry for
 * switching tabs: it clears sub-fragments, posts a reselect event when the tab is already current,
 * or moves the pager and runs switchPage to update tab selection and the fragments' in-front
 * flags. Saved state is discarded, so each creation starts on the home tab.
 */
package com.brabevel.mobile.client.homepage;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYApplication;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.event.DiseaseWikiReselectEvent;
import com.brabevel.mobile.client.event.HomePageReselectEvent;
import com.brabevel.mobile.client.event.MyPageReselectEvent;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.UserStateListener;
import com.brabevel.mobile.client.upgrade.UpgradeManager;
import com.brabevel.mobile.core.manager.FragmentStackManager;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.widget.MyFragmentViewPager;
import com.brabevel.mobile.core.widget.YYToast;

import de.greenrobot.event.EventBus;

public class HomePageActivity extends YYBackActivity implements
    UserStateListener {

  private static final PageInfo DEFAULT_PAGE = PageInfo.TAB_HOME_PAGE;
  TextView activityBubbleView;
  MyFragmentViewPager contentPager;
  private FragmentStackManager subFragmentStack;
  private HomePagePagerAdapter pagerAdapter;
  Context context;

  private PageInfo currentPage;

  /**
   * Time of the last back press that showed the exit prompt, in epoch milliseconds; zero until the
   * first one.
   */
  private long lastBackPressTime;

  private final String tag = "HomePageActivity";
  /**
   * Indexed by PageInfo.index, so slot order must match the enum: home, wiki, orders, my page.
   */
  private final View[] tabViews = new View[4];
  private final Handler handler = new Handler();
  private final Logger logger = new Logger("HomepageActivity");
  private final View.OnClickListener tabClickListener = new HomePageTabClickListener(
          this);

  private void ensureLoadingDialog() {

    // Builds the whole UI; onCreate sets context first because the preference read and the dialog
    // below use it.
    setContentView(R.layout.activity_homepage);
    activityBubbleView = (TextView) findViewById(R.id.huodong_qipao_tv);
    // The bubble shows when the flag was never stored, since the default is true.
    Boolean isFirst = (Boolean) PreferenceUtil.getPreference(context,
        "isFirstClickMypage", true);
    if (isFirst) {
      activityBubbleView.setVisibility(View.VISIBLE);
    }

    contentPager = (MyFragmentViewPager) findViewById(R.id.id_content_vp);
    contentPager.setFragmentManager(getFragmentManager());
    pagerAdapter = new HomePagePagerAdapter(this, getFragmentManager());
    contentPager.setAdapter(pagerAdapter);

    tabViews[0] = findViewById(R.id.id_tab_homepage_hv);
    tabViews[1] = findViewById(R.id.id_tab_disease_wikipedia_hv);
    tabViews[2] = findViewById(R.id.id_tab_my_orders_hv);
    tabViews[3] = findViewById(R.id.id_tab_mypage_hv);
    for (View view : tabViews) {
      view.setOnClickListener(tabClickListener);
    }
    subFragmentStack = new FragmentStackManager(getFragmentManager(),
        findViewById(R.id.id_fragment_stack));
    // Runs after the adapter, tab views and stack exist, since showPage reads all three.
    showPage(DEFAULT_PAGE);

    // With the flag absent the default false shows the get-money dialog, whose confirm goes to
    // LoginConfirmCallback.
    Boolean isFirstTry = SharedPrefsUtils.getBoolean(
            "isFirstTry", false);
    if (!isFirstTry) {
      DialogFactory.createGetMoneyDialog(context, new LoginConfirmCallback(this));
    }
  }

  private void hideFragmentAt(final int index) {
    BaseHomepageFragment f = pagerAdapter.getFragment(index);
    // The null check skips a page with no fragment, and the flag check keeps onComeToBackground
    // from firing twice.
    if (f != null && f.isInFront()) {
      f.onComeToBackground();
    }
  }

  private void handleIntent(final Intent intent) {
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // saved state is ignored
  }

  @Override
  protected boolean canSaveFragmentsState() {
    return false;
  }

  private void switchPage(final PageInfo oldPage, final PageInfo pageInfo) {
    selectTab(pageInfo.index);
    if (oldPage != null) {
      hideFragmentAt(oldPage.index);
    }
    if (pageInfo != null) {
      showFragmentAt(pageInfo.index);
    }
    if (pageInfo != null) {
      BaseHomepageFragment fragment = pagerAdapter.getFragment(pageInfo.index);
    }
  }

  private void showFragmentAt(final int index) {
    BaseHomepageFragment f = pagerAdapter.getFragment(index);
    if (f != null && f.isInFront() == false) {
      f.onComeToFront();
    }
  }

  private void selectTab(int tabIndex) {
    for (int i = 0; i < tabViews.length; ++i) {
      tabViews[i].setSelected(i == tabIndex);
    }
  }

  public void addSubFragment(Fragment f) {
    subFragmentStack.addFragment(f);
    // Locks pager interaction while a sub-fragment is open; the matching unlock is posted when the
    // stack empties.
    contentPager.setUserInterfaceEnabled(false);
  }

  public void clearSubFragments(final Fragment fragment,
      boolean excludeFragment) {
    if (!subFragmentStack.hasFragmentsInStack()) {
      return;
    }

    subFragmentStack.clearFragments(fragment, excludeFragment);
    if (!subFragmentStack.hasFragmentsInStack()) {
      // Posted rather than run inline so re-enabling happens after the current call returns.
      handler.post(new EnableUiDelayedRunnable(this));
    }
  }

  @Override
  public void onBackPressed() {
    if (subFragmentStack.hasFragmentsInStack()) {
      popSubFragment();
    } else {
      if (currentPage != PageInfo.TAB_HOME_PAGE) {
        showPage(PageInfo.TAB_HOME_PAGE);
      } else {
        // Double-press exit: a press at 10000 ms after one at 9000 ms is 1000 apart, at most 2000,
        // so the app exits; a press at 12500 after one at 9000 is 3500 apart, so the prompt shows
        // again and the window restarts.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
          lastBackPressTime = System.currentTimeMillis();
          YYToast.showNormalShortToast(
              getString(R.string.home_page_press_again_to_exit)
                  + getString(R.string.yy_app_name));
        } else {
          YYApplication.exitApp();
        }
      }

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Null instead of the bundle keeps the framework from restoring old fragments, matching the
    // ignored restore and canSaveFragmentsState.
    super.onCreate(null);
    EventBus.getDefault().register(this);
    context = this;
    ensureLoadingDialog();
    Intent intent = getIntent();
    handleIntent(intent);
    UpgradeManager.checkUpgrade(getApplicationContext());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering here pairs with the register in onCreate, so no events reach a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
    LoginModel.unregisterUserStateListener(this);
  }

  public void onEvent(final MyOrdersEvent data) {
    showPage(PageInfo.TAB_MY_ORDERS);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Re-marks the visible tab's fragment as in front when the activity becomes visible again;
    // onStop does the reverse.
    if (currentPage != null) {
      showFragmentAt(currentPage.index);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (currentPage != null) {
      hideFragmentAt(currentPage.index);
    }
  }

  public void popSubFragment() {
    subFragmentStack.popFragment();
    if (!subFragmentStack.hasFragmentsInStack()) {
      handler.post(new EnableUiRunnable(this));
    }
  }

  public void showPage(final PageInfo pageInfo) {
    // Sub-fragments are cleared on every call, even for a null page or a reselect.
    clearSubFragments(null, false);
    if (pageInfo == null) {
      logger.error("showPage: pageInfo is null");
      return;
    }
    if (currentPage == pageInfo) {
      logger.d("showPage: current page is " + currentPage
          + ", no need change page");
      // My Orders has no reselect event, so tapping it again does nothing more.
      switch (pageInfo) {
      case TAB_HOME_PAGE:
        EventBus.getDefault().post(new HomePageReselectEvent());
        break;
      case TAB_DISEASE_WIKIPEDIA:
        EventBus.getDefault().post(new DiseaseWikiReselectEvent());
        break;
      case TAB_MY_PAGE:
        EventBus.getDefault().post(new MyPageReselectEvent());
        break;
      default:
        break;
      }
      return;
    }

    // The old page is captured before currentPage changes so switchPage can send its fragment to
    // the background.
    final PageInfo oldPage = currentPage;
    currentPage = pageInfo;
    int index = currentPage.index;
    contentPager.setCurrentItem(index, false);
    switchPage(oldPage, currentPage);
  }

  @Override
  public void onUserStateChange(int state) {
    // This listener is registered by LoginConfirmCallback when the user was not logged in; on
    // state 1 it continues to the get-money screen and removes itself so later changes don't
    // repeat the jump.
    if (1 == state) {
      JumpHelper.jumpToGetMoney(context, HomePageActivity.this.getClass()
          .getSimpleName());
      LoginModel.unregisterUserStateListener(this);
    }

  }
}
