/*
 * Base for the home-page tab fragments: it gives each one a placeholder button view, a lazily
 * built loading dialog and an in-front flag. HomePageActivity flips the flag through onComeToFront
 * and onComeToBackground when tabs switch or the activity starts and stops. Subclasses override
 * the title and button-visibility hooks.
 */
package com.brabevel.mobile.client.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.activity.BaseFragment;
import com.brabevel.mobile.core.widget.LeLoadingDialog;

/**
 * Base class of home page fragment
 */
public class BaseHomepageFragment extends BaseFragment {

  private LeLoadingDialog loadingDialog;
  private HomePageActivity homePageActivity;
  private PageInfo pageInfo;
  public boolean selected = false;
  /**
   * Records whether HomePageActivity last told this fragment it is visible; the activity checks it
   * so each show or hide transition fires once.
   */
  private boolean inFront = false;

  @Override
  protected boolean canRecreateFromSavedInstance() {
    // With false, onCreateView returns no view whenever it is handed saved state, so a fragment
    // restored by the framework shows nothing.
    return false;
  }

  public int getTitleResId() {
    return R.string.yy_app_name;
  }

  public boolean isInFront() {
    return inFront;
  }

  /**
   * Whether the download button is shown; subclasses may override.
   */
  public boolean isShowDownloadBtn() {
    return true;
  }

  /**
   * Whether the history button is shown; subclasses may override.
   */
  public boolean isShowHistoryBtn() {
    return true;
  }

  public void loadingGone() {
    if (loadingDialog != null) {
      if (loadingDialog.isShowing()) {
        loadingDialog.dismiss();
        loadingDialog.hide();
      }
    }
  }

  public void loadingShow() {
    if (loadingDialog == null) {
      // The dialog is created on the first call only and then reused by later show and hide calls.
      initLoadingDialog();
    }
    if (loadingDialog != null) {
      loadingDialog.show();
    }
  }

  public void onComeToBackground() {
    inFront = false;
  }

  public void onComeToFront() {
    inFront = true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (savedInstanceState != null && canRecreateFromSavedInstance() == false) {
      return null;
    }
    Activity activity = getActivity();
    // The view is a button labelled with the runtime subclass name, e.g. a subclass MyTabFragment
    // shows the text MyTabFragment, wired to a FragmentClickListener.
    Button tempView = new Button(activity);
    Class<?> cls = this.getClass();
    tempView.setText(cls.getSimpleName());
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    tempView.setLayoutParams(lp);
    tempView.setOnClickListener(new FragmentClickListener(this));
    return tempView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public void setHomePageActivity(HomePageActivity homePageActivity) {
    this.homePageActivity = homePageActivity;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  private void initLoadingDialog() {
    if (loadingDialog == null) {
      // getDimension returns pixels as a float and the cast drops the fraction, so 10.5 px becomes
      // 10.
      loadingDialog = new LeLoadingDialog(getActivity(),
          1,
          (int) this.getResources().getDimension(R.dimen.yy_dimens_10));
    }
  }
}
