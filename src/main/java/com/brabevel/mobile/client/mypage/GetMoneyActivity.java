/*
 * Invite-and-earn screen: shows invite statistics and rules, opens a share dialog, and leads to
 * the cash withdrawal screen with the loaded invite figures. Data arrives through request
 * callbacks that are given this activity. Loads are started by a delayed GetMoneyRefreshRunnable
 * posted from onCreate and by a pull-to-refresh listener. An EditReceiver, registered through
 * ReceiverController, reloads invite data on the cash broadcast and fetches the inviter after a
 * share authorization succeeds. It is registered in onCreate and removed in onDestroy.
 */
package com.brabevel.mobile.client.mypage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.bean.InviteGetMOneyBean;
import com.brabevel.mobile.client.mypage.bean.RulesBean;
import com.brabevel.mobile.client.mypage.bean.ShareBean;
import com.brabevel.mobile.client.mypage.http.GetShareUserParameter;
import com.brabevel.mobile.client.mypage.http.GetShareUserRequest;
import com.brabevel.mobile.client.mypage.http.GetUserInfoRequest;
import com.brabevel.mobile.client.mypage.http.GetMoneyActivityRequest;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * 我要赚钱
 */
 public class GetMoneyActivity extends YYBackActivity implements View.OnClickListener {
     private String tag = "GetMoneyActivity";
     String shareTarget = "friend";
     Context context;
     private ImageView backImage;
     private Button recommendButton;

     private RelativeLayout shareLayout;

     CustomHeightListView rulesList;
     BaseListAdapter<RulesBean> rulesAdapter;
     List<RulesBean> rules;

     CommonResponse<InviteGetMOneyBean> response;
     /**
      * Stays null until the invite request's callback fills it, and the withdraw button does
      * nothing before then.
      */
     InviteGetMOneyBean inviteBean;
     ShareBean shareBean;

     ImageView activityImage;
     TextView invitePeopleText;
     TextView inviteMoneyText;
     TextView canGetMoneyText;

     PullToRefreshScrollView scrollView;

     @Override
     public void onClick(View v) {
         switch (v.getId()) {
             case R.id.id_get_money_iv:
                 super.onBackPressed();
                 break;
             case R.id.id_iwant_share_layout:
                 // The share dialog gets two listeners, one per share target, and both are given
                 // this activity.
                 DialogFactory.createShareDialog(this, new FriendClubShareClickListener(this), new FriendShareClickListener(this));
                 break;
             case R.id.id_iwant_recomend_money:
                 if (inviteBean != null) {
                     // Passes the available and bonus amounts from the most recently loaded invite
                     // data.
                     JumpHelper.jumpToWithdrawCash(context, tag, inviteBean.getAvailable(), inviteBean.getBonus());
                 }
                 // 跳到兑换现金界面
                 break;
             default:
                 break;
         }

     }

     // 请求分享连接获取邀请人信息
     final void loadShareUser(String code) {
         if (NetworkMonitor.isNetworkAvailable()) {
             loadingShow();
             GetShareUserRequest request = new GetShareUserRequest(this, new AuthCallback(this));
             GetShareUserParameter parameter = new GetShareUserParameter(code);
             request.executeCached(parameter.copy(), false);
         } else {
             YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
         }
     }

     public class EditReceiver extends BroadcastReceiver {

         @Override
         public void onReceive(Context context, Intent intent) {
             if ("com.brabevel.client.cash".equals(intent.getAction())) {
                 loadInviteInfo();
             } else if ("com.brabevel.client.authSuccess".equals(intent.getAction())) {
                 // The share code is read from the "code" extra and passed on as it is, even if
                 // the extra is missing.
                 String shareCode = intent.getStringExtra("code");
                 loadShareUser(shareCode);
             }
         }
     }

     /**
      * Created once and reused, then unregistered in onDestroy through ReceiverController.
      */
     private EditReceiver receiver;

     private void initViews() {
         scrollView = (PullToRefreshScrollView) findViewById(R.id.id_getmoney_scroll_view);
         backImage = (ImageView) findViewById(R.id.id_get_money_iv);
         backImage.setOnClickListener(this);

         activityImage = (ImageView) findViewById(R.id.id_activity_iv);
         rulesList = (CustomHeightListView) findViewById(R.id.id_rule_list_view);

         shareLayout = (RelativeLayout) findViewById(R.id.id_iwant_share_layout);
         shareLayout.setOnClickListener(this);

         invitePeopleText = (TextView) findViewById(R.id.id_invite_people_tv);
         inviteMoneyText = (TextView) findViewById(R.id.id_invite_getmoney_tv);
         canGetMoneyText = (TextView) findViewById(R.id.id_can_getmoney_tv);

         recommendButton = (Button) findViewById(R.id.id_iwant_recomend_money);
         recommendButton.setOnClickListener(this);

     }

     private void setupRefresh() {
         scrollView.setOnRefreshListener(new GetMoneyRefreshListener(this));
         // Lets the user keep scrolling while a refresh is running.
         scrollView.setScrollingWhileRefreshingEnabled(true);
     }

     int page = 0;

     final void loadInviteInfo() {
         if (NetworkMonitor.isNetworkAvailable()) {
             // Unlike loadShareUser and loadRules, this load does not call loadingShow.
             GetMoneyActivityRequest request = new GetMoneyActivityRequest(this, new InviteDataCallback(this));
             DynamicHttpBaseParameter parameter = new DynamicHttpBaseParameter();
             request.executeCached(parameter.copy(), false);
         } else {
             // Without a network the pull-to-refresh view must still be told the refresh is
             // complete, or it would stay in its refreshing state.
             scrollView.onRefreshComplete();
             YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
         }
     }

     private void registerReceiver() {
         if (receiver == null) {
             receiver = new EditReceiver();
         }

         IntentFilter filet = new IntentFilter();
         // Priority 1000 matters only for ordered broadcasts. Both actions are delivered to
         // EditReceiver.
         filet.setPriority(1000);
         filet.addAction("com.brabevel.client.cash");
         filet.addAction("com.brabevel.client.authSuccess");
         // Registering through ReceiverController adds the receiver to the shared list when that
         // list exists, so ReceiverController.destory can unregister it too.
         ReceiverController.regiestReceiver(receiver, filet);
     }

     private void unregisterReceiver() {
         ReceiverController.unRegiestReceiver(receiver);
     }

     // 获取规则
     final void loadRules() {
         if (NetworkMonitor.isNetworkAvailable()) {
             loadingShow();
             // Sends GetUserInfoRequest, and its ShareLoginCallback receives the response.
             GetUserInfoRequest request = new GetUserInfoRequest(context, new ShareLoginCallback(this));
             DynamicHttpBaseParameter parameter = new DynamicHttpBaseParameter();
             request.executeCached(parameter.copy(), false);
         } else {
             YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
         }
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // The receiver is registered first, before the layout and views exist.
         registerReceiver();
         context = GetMoneyActivity.this;
         setContentView(R.layout.activity_get_money);
         initViews();
         // Data is not loaded immediately; the first load waits for the delay posted here.
         refreshOrderDetail();
         setupRefresh();
     }

     @Override
     public void onDestroy() {
         super.onDestroy();
         unregisterReceiver();
     }

     @Override
     protected void onResume() {
         super.onResume();
         // Hides the loading indicator on every return to this screen, including after the
         // withdrawal screen.
         loadingGone();
     }

     /**
      * AppConstants.intervalLong sets the delay before GetMoneyRefreshRunnable runs. Each call
      * creates a new Handler on the calling thread's looper.
      */
     public void refreshOrderDetail() {
         (new Handler()).postDelayed(new GetMoneyRefreshRunnable(this), AppConstants.intervalLong);
     }


 }
