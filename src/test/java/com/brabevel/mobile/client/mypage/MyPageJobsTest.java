/*
 * Tests the my-page tab and the screens it opens: sign-in state, entries that need sign-in, avatar
 * upload, collections, vouchers, invite codes and friend lists, getting money and withdrawal,
 * WeChat sharing, settings and help. It reuses the account and view helpers of LoginJobsTest, sets
 * up data by calling the backend directly and then drives the screens by clicks. myPage, entry and
 * later open the home page, follow the screen a click started and run its delayed first load. list
 * and scrollToEnd reach into the pull-to-refresh list to trigger refreshes and next-page loads.
 * Each test registers its own phone numbers, so the server-side data of different tests stay
 * apart.
 */
package com.brabevel.mobile.client.mypage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.qiniuupload.ImgUploadActivity;
import com.brabevel.mobile.client.wxapi.WXEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.brabevel.mobile.client.mypage.LoginJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page and what it opens. */
public class MyPageJobsTest extends AppTest {

    /** Runs the screens' delayed first loads (they start after 500-1000 ms). */
    static void later() {
        // Two seconds of looper time covers the longest delay stated above; settle then follows.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle();
    }

    /**
     * Opens a new home activity and switches to the my-page tab; callers click on and read from
     * the returned home.
     */
    static HomePageActivity myPage() {
        HomePageActivity home = open(HomePageActivity.class, null);
        click(home, R.id.id_tab_mypage_hv);
        return home;
    }

    /** Opens the screen a my-page entry starts. */
    static Activity entry(HomePageActivity home, int id) {
        // follow opens the activity the click started, so the id passed in must be one that starts
        // a screen.
        click(home, id);
        Activity a = follow(home);
        later();
        return a;
    }

    static ListView list(Activity a, int id) {
        // The pull-to-refresh widget wraps a ListView; item clicks, adapters and header counts are
        // read from that inner view.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    static String next(Activity a) {
        // Takes the next recorded started intent, so each call uses it up; null means nothing has
        // been started since the last call.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void myPageShowsPhone_logoutReverts() {
        loginAs(SEED);
        HomePageActivity home = myPage();
        assertEquals(SEED, text(home, R.id.id_my_page_user_name_tv));
        // Logout resets the name field to the login prompt and hides the logout button at once,
        // with no settle needed.
        click(home, R.id.id_my_page_logout_bt);
        assertEquals(str(R.string.my_page_click_login_prompt), text(home, R.id.id_my_page_user_name_tv));
        assertEquals(View.GONE, home.findViewById(R.id.id_my_page_logout_bt).getVisibility());
        assertFalse(LoginModel.isLoggedIn());
    }

    @Test
    public void gatedEntriesAskForLogin_othersOpen() {
        HomePageActivity home = myPage();
        // Each of these five entries, tapped while signed out, shows the sign-in toast and starts
        // the login screen. next uses up that intent, so the following click starts clean.
        for (int id : new int[]{R.id.id_my_page_voucher_tv, R.id.id_my_page_recommend_tv, R.id.id_my_page_my_getmoney_layout,
                R.id.id_my_page_my_select_layout, R.id.id_my_page_feed_back_layout}) {
            click(home, id);
            assertEquals(str(R.string.recommend_login_prompt), toast());
            assertEquals(LoginActivity.class.getName(), next(home));
        }
        // The avatar also leads to login, but no toast is checked for it; the last three entries
        // open without sign-in.
        click(home, R.id.id_my_page_avatar_iv);
        assertEquals(LoginActivity.class.getName(), next(home));
        click(home, R.id.id_my_page_common_question_layout);
        assertEquals(CommonProblemActivity.class.getName(), next(home));
        click(home, R.id.id_my_page_about_upgrade_layout);
        assertEquals(SettingActivity.class.getName(), next(home));
        click(home, R.id.id_my_page_about_us_layout);
        assertTrue(next(home).endsWith("AboutYYKActivity"));
    }

    @Test
    public void avatarFromGallery_uploadFailsThenSucceeds() throws Exception {
        newUser("13916000010");
        loginAs("13916000010");
        HomePageActivity home = myPage();
        click(home, R.id.id_my_page_avatar_iv);
        // Chooses the album option in the avatar dialog, which asks for a picture through a start
        // for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_sle_img_photo_album_bt).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        File png = new File(home.getCacheDir(), "me.png");
        // Writes a real 8x8 PNG into the cache directory, so the returned Uri points at a readable
        // file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Feeds the pick back as a successful result, after which the home page starts the upload
        // screen.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Activity up = follow(home);
        assertEquals(ImgUploadActivity.class, up.getClass());
        settle();
        // The upload host is set to port 1 for the first attempt only and cleared right after the
        // click settles, so the second attempt uses the normal host.
        System.setProperty("qiniu.upHost", "http://127.0.0.1:1"); // Qiniu unreachable
        click(up, R.id.id_img_upload_confirm_tv);
        settle();
        System.clearProperty("qiniu.upHost");
        assertEquals(str(R.string.img_upload_img_fail_prompt), toast());
        // A failed upload keeps the screen open, so the same button can be pressed again.
        assertFalse(up.isFinishing());
        click(up, R.id.id_img_upload_confirm_tv);
        settle();
        assertEquals(str(R.string.img_upload_img_success_prompt), toast());
        assertTrue(up.isFinishing());
        assertTrue(LoginModel.getAvatar().contains("/qiniu/"));
        HomePageActivity again = myPage();
        // A new home page puts the stored avatar URL on the image view's tag.
        assertEquals(LoginModel.getAvatar(), again.findViewById(R.id.id_my_page_avatar_iv).getTag());
    }

    @Test
    public void collections_refreshEditSelectDelete() {
        newUser("13916000011");
        loginAs("13916000011");
        // Collects doctors 1 and 2 through the backend before the screen opens, so its count
        // starts at 2.
        call("user/collect", "token=" + LoginModel.getToken() + "&type=1&id=1,2");
        Activity c = entry(myPage(), R.id.id_my_page_my_select_layout);
        assertEquals(MyCollectionActivity.class, c.getClass());
        assertEquals("2", text(c, R.id.id_my_doctor_collection_num_tv));
        call("user/collect", "token=" + LoginModel.getToken() + "&type=1&id=3"); // collected elsewhere meanwhile
        ((PullToRefreshListView) c.findViewById(R.id.id_doctor_collection_lv)).setRefreshing(true); // pull down
        settle();
        // The pull-down refetches the list, and the header count follows the server, which is now
        // 3.
        assertEquals("3", text(c, R.id.id_my_doctor_collection_num_tv));
        click(c, R.id.id_my_collection_edit_btn);
        settle();
        ListView lv = list(c, R.id.id_doctor_collection_lv);
        // Starts at the header count so header rows are skipped, then clicks the first two data
        // rows at positions p and p+1.
        for (int p = lv.getHeaderViewsCount(), i = 0; i < 2; i++, p++) lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
        assertEquals("删除(2)", text(c, R.id.id_delet_collection_bt));
        click(c, R.id.id_delet_collection_bt);
        settle();
        assertEquals("删除成功", toast());
        // Deleting two of three leaves a count of 1 and turns the edit button back to its normal
        // label.
        assertEquals("1", text(c, R.id.id_my_doctor_collection_num_tv));
        assertEquals("编辑", text(c, R.id.id_my_collection_edit_btn));
        assertTrue(texts(c).contains("张建国")); // doctors 3 and 2 were the first two rows
        assertFalse(texts(c).contains("王立"));
    }

    @Test
    public void vouchers_listRefreshAndLastPage() {
        newUser("13916000012");
        loginAs("13916000012");
        VoucherActivity v = (VoucherActivity) entry(myPage(), R.id.id_my_page_voucher_tv);
        // vouchers, adapter and page are fields of the screen that the test reads directly.
        assertEquals(3, v.vouchers.size());
        ListView lv = list(v, R.id.id_voucher_count_lv);
        // Rows are built straight from the adapter: the first shows the days remaining, the third
        // the days since it expired.
        assertTrue(texts(v.adapter.getView(0, null, lv)).contains("剩余30天"));
        assertTrue(texts(v.adapter.getView(2, null, lv)).contains("1天前（已过期）"));
        assertEquals(View.GONE, v.findViewById(R.id.id_voucher_bottom_layout).getVisibility());
        // Keeps the old adapter, so the test can show that the refresh builds a new one over the
        // same three vouchers.
        Object first = v.adapter;
        ((PullToRefreshListView) v.findViewById(R.id.id_voucher_count_lv)).setRefreshing(true); // pull down
        settle();
        assertTrue(v.adapter != first && v.vouchers.size() == 3);
        // All three vouchers fit on one page, so reaching the end only raises the last-data toast
        // and page stays at 1.
        scrollToEnd(v, R.id.id_voucher_count_lv);
        assertEquals(str(R.string.public_info_get_last_data), toast());
        assertEquals(1, v.page);
    }

    /** What the list view reports to the pull-to-refresh widget when the user scrolls to the end. */
    static void scrollToEnd(Activity a, int id) {
        // The pull-to-refresh view is itself the list's scroll listener, so calling it directly
        // plays the part of a user's scroll.
        AbsListView.OnScrollListener ptr = (AbsListView.OnScrollListener) a.findViewById(id);
        ListView lv = list(a, id);
        // A first visible row of 0 with a visible count equal to the total count puts the last row
        // on screen.
        ptr.onScroll(lv, 0, lv.getCount(), lv.getCount());
        // Reporting idle after that end position triggers the widget's end-of-list handling; the
        // callers then see either the next page or the last-data toast.
        ptr.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    @Test
    public void inviteCode_bindsFriendToInviter() {
        newUser("13916000020");
        newUser("13916000021");
        loginAs("13916000021");
        Activity r = entry(myPage(), R.id.id_my_page_recommend_tv);
        // The user's own invite code is the phone number, and the add-code area is shown while no
        // code has been entered.
        assertEquals("13916000021", text(r, R.id.id_recommend_my_code_tv));
        assertEquals(View.VISIBLE, r.findViewById(R.id.id_add_recommend_layout).getVisibility());
        assertEquals("邀请码填写成功", addCode(r, "13916000020"));
        // Switches to the inviter, whose page now shows the friend list with the new friend in the
        // first row.
        loginAs("13916000020");
        r = entry(myPage(), R.id.id_my_page_recommend_tv);
        assertEquals(View.VISIBLE, r.findViewById(R.id.recommend_my_friend_layout).getVisibility());
        assertTrue(texts(r).contains("1：13916000021"));
    }

    static String addCode(Activity r, String code) {
        // Opens the add-code dialog, types the code, confirms, settles and returns the latest
        // toast. A case that raised no toast would return an earlier one.
        click(r, R.id.id_recommend_add_code_bt);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) d.findViewById(R.id.id_add_recommend_code_et)).setText(code);
        d.findViewById(R.id.id_add_recommend_confirm_bt).performClick();
        settle();
        return toast();
    }

    @Test
    public void inviteCode_blankOwnOrSecondRejected() {
        newUser("13916000022");
        loginAs("13916000022");
        Activity r = entry(myPage(), R.id.id_my_page_recommend_tv);
        // A blank code is refused locally and the user's own code by the backend; a valid code
        // succeeds once, and a second try is refused.
        assertEquals(str(R.string.add_recommend_null_prompt), addCode(r, ""));
        assertEquals("不能填写自己的邀请码", addCode(r, "13916000022"));
        assertEquals("邀请码填写成功", addCode(r, SEED));
        assertEquals("已填写过邀请码", addCode(r, SEED));
        // After a successful code, the reopened screen hides the add-code area.
        r = entry(myPage(), R.id.id_my_page_recommend_tv);
        assertEquals(View.GONE, r.findViewById(R.id.id_add_recommend_layout).getVisibility());
    }

    @Test
    public void friendList_nextPageAtEnd() {
        newUser("13916000040");
        // Creates 26 invitees with the phones 13916000510 to 13916000535. Each is registered,
        // logged in through the backend to get a token, and bound to 13916000040's code.
        for (int i = 0; i < 26; i++) {
            String ph = "139160005" + (10 + i);
            newUser(ph);
            String token = JSON.parseObject(call("user/login", "phone=" + ph + "&password=123456")).getJSONObject("data").getString("token");
            call("user/addRecommend", "token=" + token + "&codeStr=13916000040");
        }
        loginAs("13916000040");
        Activity r = entry(myPage(), R.id.id_my_page_recommend_tv);
        click(r, R.id.id_recommend_my_friend_tv);
        RecommendFriendActivity f = (RecommendFriendActivity) follow(r);
        later();
        // The first page holds 25 friends. Scrolling to the end loads page 2 with the 26th; one
        // more scroll finds nothing, shows the last-data toast and leaves pageIndex at 2.
        assertEquals(25, f.friendList.size());
        scrollToEnd(f, R.id.id_recommend_friend_list_view);
        assertEquals(26, f.friendList.size());
        scrollToEnd(f, R.id.id_recommend_friend_list_view);
        assertEquals(str(R.string.public_info_get_last_data), toast());
        assertEquals(2, f.pageIndex);
    }

    @Test
    public void getMoney_withdraw_records() {
        newUser("13916000030");
        loginAs("13916000030");
        // Opened before any withdrawal: its list stays visible with zero records, and this same
        // instance is refreshed at the end.
        WithdrawalRecordsActivity none = open(WithdrawalRecordsActivity.class, null);
        assertEquals(View.VISIBLE, none.listView.getVisibility()); // no records yet: still there to pull
        Activity g = entry(myPage(), R.id.id_my_page_my_getmoney_layout);
        assertEquals(GetMoneyActivity.class, g.getClass());
        // A new account starts with ￥100 it can withdraw.
        assertEquals("￥100", text(g, R.id.id_can_getmoney_tv));
        click(g, R.id.id_iwant_recomend_money);
        Activity w = follow(g);
        assertEquals(WithdrawCashActivity.class, w.getClass());
        settle();
        assertEquals("￥100", text(w, R.id.tv_available));
        type(w, R.id.et_amount, "30");
        type(w, R.id.et_bank, "招商银行");
        type(w, R.id.et_bank_addr, "北京分行");
        type(w, R.id.et_card_id, "6225880000000000");
        type(w, R.id.et_name, "张三");
        // A valid withdrawal of 30 finishes the form, reloads the get-money page to ￥70 and opens
        // the result screen.
        click(w, R.id.btn_send);
        settle();
        assertTrue(w.isFinishing());
        assertEquals("￥70", text(g, R.id.id_can_getmoney_tv)); // get-money page reloaded
        Activity result = follow(w);
        assertEquals(WithdrawalResultActivity.class, result.getClass());
        click(result, R.id.cash_record_btn);
        WithdrawalRecordsActivity rec = (WithdrawalRecordsActivity) follow(result);
        assertEquals(1, rec.records.size());
        assertEquals("张三", rec.records.get(0).getCardUser());
        assertEquals("6225880000000000", rec.records.get(0).getCardNo());
        // The record shows the amount as -30.
        assertTrue(texts(rec).contains("-30"));
        // Refreshing the screen that was opened first picks up the new record and hides
        // id_withdrawal_record_layout.
        none.listView.setRefreshing(true);
        settle();
        assertEquals(1, none.records.size());
        assertEquals(View.GONE, none.findViewById(R.id.id_withdrawal_record_layout).getVisibility());
    }

    @Test
    public void withdrawChecksFields_keepsCardPerUser() {
        newUser("13916000031");
        loginAs("13916000031");
        Activity g = entry(myPage(), R.id.id_my_page_my_getmoney_layout);
        click(g, R.id.id_iwant_recomend_money);
        Activity w = follow(g);
        // Each click stops at the first field that is missing or wrong, in this order: amount,
        // card number, card length, name, bank address. The amount check here only looks for text,
        // so abc gets past it.
        click(w, R.id.btn_send);
        assertEquals(str(R.string.cash_no_money_hint), toast());
        type(w, R.id.et_amount, "abc");
        type(w, R.id.et_bank, "招商银行");
        click(w, R.id.btn_send);
        assertEquals(str(R.string.cash_no_card_hint), toast());
        // 15 digits is refused as an invalid card, while 19 digits passes; 16 digits passed in the
        // test above.
        type(w, R.id.et_card_id, "622588000000000");
        click(w, R.id.btn_send);
        assertEquals(str(R.string.cash_no_card_valid), toast());
        type(w, R.id.et_card_id, "6225880000000000000");
        click(w, R.id.id_saoka_btn);
        // A cancelled card scan leaves the typed number as it was.
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("6225880000000000000", text(w, R.id.et_card_id));
        click(w, R.id.btn_send);
        assertEquals(str(R.string.cash_no_name_hint), toast());
        type(w, R.id.et_name, "李四");
        click(w, R.id.btn_send);
        assertEquals(str(R.string.cash_no_addr_hint), toast());
        type(w, R.id.et_bank_addr, "上海分行");
        click(w, R.id.btn_send); // amount "abc": nothing happens
        settle();
        assertFalse(w.isFinishing());
        // 500 is more than the ￥100 available, and the backend's message names the amount that can
        // be withdrawn.
        type(w, R.id.et_amount, "500");
        click(w, R.id.btn_send);
        settle();
        assertEquals("提现金额不正确，可提现100元", toast());
        // Opening the form again fills in the card and name this user entered before.
        click(g, R.id.id_iwant_recomend_money);
        Activity again = follow(g);
        assertEquals("6225880000000000000", text(again, R.id.et_card_id));
        assertEquals("李四", text(again, R.id.et_name));
    }

    @Test // WeChat signs the user in first, then the invite is shared
    public void shareToWeChatFriend() {
        newUser("13916000032");
        loginAs("13916000032");
        Activity g = entry(myPage(), R.id.id_my_page_my_getmoney_layout);
        click(g, R.id.id_iwant_share_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_share_to_wx_friend).performClick();
        // lastReq holds the request last sent through the WeChat API; the first one sent is a
        // sign-in, not the share.
        assertTrue(WXAPIFactory.lastReq instanceof SendAuth.Req);
        Activity answer = follow(g); // WeChat's sign-in answer
        assertEquals(WXEntryActivity.class, answer.getClass());
        assertTrue(answer.isFinishing());
        settle();
        assertEquals("1", LoginModel.getInstance().getLoginBean().getIsWXValid()); // the code reached user/wxAuth
        // Once the sign-in code has been accepted, the share goes to a chat session with a page
        // URL ending in the user's invite code, which is the phone.
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("?code=13916000032"));
    }

    @Test
    public void settings_countdownToggleStaysOff_upgradeCheck() {
        newUser("13916000050");
        String token = JSON.parseObject(call("user/login", "phone=13916000050&password=123456")).getJSONObject("data").getString("token");
        // Fetches doctor 5's schedule and books the first day that has a free slot, so the user
        // has an order for the window to show.
        JSONArray days = JSON.parseObject(call("booking/detail", "doctorId=5")).getJSONObject("data").getJSONArray("schedules");
        for (int i = 0; ; i++) {
            JSONArray s = days.getJSONObject(i).getJSONArray("bookingDetails");
            if (s.isEmpty()) continue;
            // java.sql.Date.valueOf reads the yyyy-mm-dd date as local midnight; dividing by 1000
            // gives the seconds the booking call takes.
            long t = java.sql.Date.valueOf(days.getJSONObject(i).getString("date")).getTime() / 1000;
            call("booking/submit", "token=" + token + "&doctorId=5&bookingTime=" + t + "&dtype=" + s.getJSONObject(0).getString("dtype") + "&patientName=a&patientPhone=13916000050");
            break;
        }
        loginAs("13916000050"); // after login the countdown window shows the unpaid order
        HomePageActivity home = myPage();
        // shown is a static flag read straight from the window class.
        assertTrue(CountdownFloatWindow.shown);
        Activity s = entry(home, R.id.id_my_page_about_upgrade_layout);
        // Turning the setting off hides the window.
        click(s, R.id.id_my_setting_daojishi);
        assertFalse(CountdownFloatWindow.shown);
        new CountdownFloatWindow(s.getApplicationContext()); // next start, and tab switches
        settle();
        click(home, R.id.id_tab_homepage_hv);
        assertFalse(CountdownFloatWindow.shown);
        // Turning the setting back on shows the window again.
        click(s, R.id.id_my_setting_daojishi);
        settle();
        assertTrue(CountdownFloatWindow.shown);
        // The upgrade check answers in a dialog saying the app is up to date.
        click(s, R.id.id_upgrsde_layout);
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已是最新版本"));
    }

    @Test
    public void helpPage_linksStayInside() {
        Activity h = entry(myPage(), R.id.id_my_page_common_question_layout);
        WebView wv = (WebView) h.findViewById(R.id.id_common_problem_wb);
        assertEquals("http://api.m.clinic-app.example/help", shadowOf(wv).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns true for a link under the help URL and loads that link
        // in the same WebView.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://api.m.clinic-app.example/help/1"));
        assertEquals("http://api.m.clinic-app.example/help/1", shadowOf(wv).getLastLoadedUrl());
        // The back icon finishes the screen.
        click(h, R.id.id_common_problem_iv);
        assertTrue(h.isFinishing());
    }
}
