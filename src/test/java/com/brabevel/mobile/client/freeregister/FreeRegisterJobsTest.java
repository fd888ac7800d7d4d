/*
 * Robolectric tests for free hospital registration: the hub, department and hospital lists, the
 * login by name and ID card, SMS sign-up, slot booking, the order list, logout, and the chunking
 * of long request content into URLs. The tap and click helpers act on a screen, settle the looper
 * and then follow the started intent, so each step returns the next screen, or null when nothing
 * started. Login state is kept in preferences (token, name, card, phone). Later taps read it to
 * decide between the login screen and the date screen, so tests check it through pref().
 */
package com.brabevel.mobile.client.freeregister;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.about.AboutJobsTest;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.bean.SelectDateListBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Free registration against the FreeRegServer stand-in (user 张三, SMS code 123456). */
public class FreeRegisterJobsTest extends AppTest {
    /**
     * The name and card of the account that is already registered on the server, used by every
     * login that should succeed.
     */
    static final String NAME = "张三", CARD = "110101199003071233";

    /**
     * Pull-to-refresh lists are unwrapped to their inner ListView so rows can be read and clicked.
     */
    static ListView list(Activity a, int id) {
        Object v = a.findViewById(id);
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** Taps the row showing text and opens the screen it starts (null if none). */
    static Activity tap(Activity a, int listId, String text) {
        ListView lv = list(a, listId);
        // Only laid-out children are searched, so the wanted row must be visible on screen.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(text)) {
                // A child index is turned into an adapter position by adding the first visible
                // position; the row id is passed as 0.
                lv.performItemClick(lv.getChildAt(i), lv.getFirstVisiblePosition() + i, 0);
                settle();
                // peek leaves the intent in place so follow() can open it; when nothing was
                // started, null is returned.
                return shadowOf(a).peekNextStartedActivity() == null ? null : follow(a);
            }
        }
        // The failure lists the visible texts, so a missing row is easy to diagnose.
        throw new AssertionError(text + " not in " + texts(lv));
    }

    static Activity click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
        // Same pattern as tap(): settle, then open the started screen or return null.
        return shadowOf(a).peekNextStartedActivity() == null ? null : follow(a);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fills name and card and presses login. The result is the screen login leads to, such as the
     * date list when reached from a department, or null.
     */
    static Activity login(Activity login, String name, String card) {
        type(login, R.id.id_user_name_et, name);
        type(login, R.id.id_user_card_et, card);
        return click(login, R.id.id_login_btn);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String pref(String key) {
        // Missing keys read as the empty string, which the token and logout checks compare
        // against.
        return (String) PreferenceUtil.getPreference(RuntimeEnvironment.application, key, "");
    }

    static Object param(Activity a, String key) {
        // Screens receive their parameters as one HashMap extra under intentParamsMapKey.
        return ((HashMap<?, ?>) a.getIntent().getSerializableExtra(AppConstants.intentParamsMapKey)).get(key);
    }

    static Activity hub() {
        // Each call opens a fresh hub with no intent extras.
        return open(FreeRegisterMainActivity.class, null);
    }

    /** Hub → by hospital → the hospital's department list. */
    static Activity faculties(String hospital) {
        // Hub, then the hospital list, then the named hospital's row; the result is its department
        // list.
        return tap(click(hub(), R.id.id_free_hospital_tv), R.id.id_free_hospital_lv, hospital);
    }

    @Test
    public void homeTileOpensHub() {
        // The home screen comes from AboutJobsTest so this test enters through the home tile.
        Activity home = AboutJobsTest.home();
        Activity hub = click(home, R.id.id_free_register_layout);
        assertTrue(hub instanceof FreeRegisterMainActivity);
        assertTrue(texts(hub).containsAll(asList("按科室挂号", "按医院挂号", "我的挂号", "退出挂号账号")));
    }

    @Test
    public void officeThenSubOfficeListsHospitalsHavingIt() {
        Activity first = click(hub(), R.id.id_free_office_tv);
        assertTrue(texts(first).containsAll(asList("内科", "外科", "妇产科", "儿科")));
        Activity second = tap(first, R.id.id_lv, "内科");
        assertTrue(texts(second).containsAll(asList("心血管内科", "消化内科", "呼吸内科")));
        Activity hospitals = tap(second, R.id.id_lv, "心血管内科");
        List<String> t = texts(hospitals);
        // Only hospitals that have the chosen sub-department are listed, so one known hospital
        // must be absent.
        assertTrue(t.contains("北京协和医院") && t.contains("北京大学第一医院") && !t.contains("北京朝阳医院"));
        // With no token saved, a hospital tap leads to login, and the chosen department name
        // travels in the parameter map.
        Activity login = tap(hospitals, R.id.id_free_hospital_lv, "北京协和医院"); // no account yet
        assertTrue(login instanceof FreeLoginActivity);
        assertEquals("心血管内科", param(login, AppConstants.officeNameKey));
    }

    @Test
    public void offlineShowsNoNetPrompt() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity first = click(hub(), R.id.id_free_office_tv);
        assertTrue(texts(first).toString(), texts(first).contains("网络不可用，请检查网络设置"));
    }

    @Test
    public void hospitalSearchByKeywordOpensItsDepartments() {
        // Entering from home sets the location, so hospital rows show a distance in kilometres
        // with one decimal.
        Activity hub = click(AboutJobsTest.home(), R.id.id_free_register_layout); // home has located the user
        Activity hospitals = click(hub, R.id.id_free_hospital_tv);
        List<String> t = texts(hospitals);
        assertTrue(t.toString(), t.containsAll(asList("选择医院", "北京协和医院", "北京朝阳医院")) && t.stream().anyMatch(s -> s.matches("8:30放号\\s+\\d+\\.\\dkm")));
        type(hospitals, R.id.ic_search_et, "协和");
        click(hospitals, R.id.ic_search_iv);
        t = texts(hospitals);
        assertTrue(t.contains("北京协和医院") && !t.contains("北京朝阳医院"));
        Activity departs = tap(hospitals, R.id.id_free_hospital_lv, "北京协和医院");
        assertTrue(texts(departs).toString(), texts(departs).contains("内科-消化内科") && !texts(departs).contains("内科-呼吸内科"));
    }

    @Test
    public void departmentTapLogsInOrValidatesToken() {
        Activity departs = faculties("北京大学第一医院");
        type(departs, R.id.ic_search_et, "骨");
        click(departs, R.id.ic_search_iv);
        // The search keeps only departments whose text contains the keyword.
        assertEquals(Collections.singletonList("外科-骨科"), texts(list(departs, R.id.id_free_hospital_lv)));
        Activity login = tap(departs, R.id.id_free_hospital_lv, "外科-骨科");
        assertTrue(login instanceof FreeLoginActivity);
        Activity dates = login(login, NAME, CARD);
        assertTrue(login.isFinishing());
        assertTrue(texts(dates).containsAll(asList("北京大学第一医院", "骨科")));
        // Once a token is saved, the same tap validates it and goes straight to the date screen.
        assertTrue(tap(departs, R.id.id_free_hospital_lv, "外科-骨科") instanceof SelectDateActivity); // token valid
        PreferenceUtil.putPreference(departs, "free_register_token", "expired");
        // A rejected token sends the user back to login and is wiped from preferences.
        assertTrue(tap(departs, R.id.id_free_hospital_lv, "外科-骨科") instanceof FreeLoginActivity);
        assertEquals("", pref("free_register_token"));
    }

    @Test
    public void loginChecksNameAndCardThenServer() {
        Activity login = open(FreeLoginActivity.class, null);
        // Checks run in this order: empty name, empty card, malformed card, then the server match.
        // Each failure keeps the screen open.
        login(login, "", CARD);
        assertEquals("请输入姓名", toast());
        login(login, NAME, "");
        assertEquals("请输入身份证号", toast());
        login(login, NAME, "123");
        assertEquals("身份证号格式不正确", toast());
        login(login, "李四", CARD);
        assertEquals("姓名与身份证号不符或尚未注册", toast());
        assertFalse(login.isFinishing());
        login(login, NAME, CARD);
        assertTrue(login.isFinishing());
        assertEquals(CARD, pref("free_register_idcard"));
        assertEquals("13800138000", pref("free_register_phone"));
    }

    @Test
    public void signUpWithSmsCodeThenLogIn() {
        Activity login = open(FreeLoginActivity.class, null);
        Activity reg = click(login, R.id.id_register_layout);
        type(reg, R.id.id_regiest_phone_et, "123");
        click(reg, R.id.id_regiest_verify_bt);
        assertEquals("手机号格式不正确", toast());
        type(reg, R.id.id_regiest_phone_et, "13900139046");
        click(reg, R.id.id_regiest_verify_bt);
        assertEquals("验证码已发送", toast());
        type(reg, R.id.id_user_name_et, "李四");
        // The two cards differ only in their last digit, and only the second passes the card
        // check.
        type(reg, R.id.id_user_card_et, "110105198506120025");
        click(reg, R.id.id_regiest_bt);
        assertEquals("身份证号格式不正确", toast());
        type(reg, R.id.id_user_card_et, "110105198506120026");
        type(reg, R.id.id_regiest_code_et, "654321");
        click(reg, R.id.id_regiest_bt);
        assertEquals("短信验证码错误", toast());
        type(reg, R.id.id_regiest_code_et, "123456");
        click(reg, R.id.id_regiest_bt);
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        login(login, "李四", "110105198506120026");
        assertTrue(login.isFinishing());
        assertEquals("13900139046", pref("free_register_phone"));
    }

    @Test
    public void bookSlotWithSmsCodeThenListIt() {
        Activity dates = login(tap(faculties("北京朝阳医院"), R.id.id_free_hospital_lv, "儿科-小儿内科"), NAME, CARD);
        ListView dl = list(dates, R.id.id_free_date_lv);
        int open = -1, closed = -1;
        // Scanning from the last row to the first leaves open and closed holding the lowest index
        // of each kind. An empty appointment list marks a closed day.
        for (int i = dl.getCount() - 1; i >= 0; i--) {
            if (((SelectDateListBean) dl.getItemAtPosition(i)).getAppointInfoList().isEmpty()) closed = i;
            else open = i;
        }
        // The row view is null because the handler looks only at the position.
        dl.performItemClick(null, closed, 0);
        assertEquals("暂无号源", toast());
        dl.performItemClick(null, open, 0);
        Activity doctors = follow(dates);
        // The first doctor's second text is the booked-out mark, and submitting for that doctor
        // starts nothing.
        assertEquals("约满", texts(list(doctors, R.id.id_free_doctor_lv).getChildAt(0)).get(1)); // booked out
        Activity detail = tap(doctors, R.id.id_free_doctor_lv, "主任医师");
        assertNull(click(detail, R.id.id_submit_bt));
        assertEquals("暂无号源", toast());
        detail = tap(doctors, R.id.id_free_doctor_lv, "副主任医师");
        Activity submit = click(detail, R.id.id_submit_bt);
        // The submit screen is prefilled from the saved login: hospital, department, name, card
        // and phone.
        assertTrue(texts(submit).containsAll(asList("北京朝阳医院", "小儿内科", NAME, CARD, "13800138000")));
        click(submit, R.id.id_regiest_verify_bt);
        assertEquals("验证码已发送", toast());
        type(submit, R.id.id_regiest_code_et, "000000");
        assertNull(click(submit, R.id.id_submit_bt));
        assertEquals("短信验证码错误", toast());
        type(submit, R.id.id_regiest_code_et, "123456");
        Activity done = click(submit, R.id.id_submit_bt); // content > 400 chars: sent in three parts
        List<String> t = texts(done);
        assertTrue(t.toString(), t.contains("医院：北京朝阳医院") && t.contains("科室：小儿内科") && t.contains("身份证号：" + CARD));
        // The success screen's password message must appear unchanged in the order list.
        String msg = t.stream().filter(s -> s.startsWith("预约成功，取号密码")).findFirst().get();
        Activity mine = click(hub(), R.id.id_my_free_register_tv);
        assertTrue(texts(mine).containsAll(asList("北京朝阳医院", "小儿内科", msg)));
    }

    @Test
    public void logoutShowsAccountAndForgetsIt() {
        login(open(FreeLoginActivity.class, null), NAME, CARD);
        String token = pref("free_register_token");
        Activity out = click(hub(), R.id.id_free_logout_tv);
        assertTrue(texts(out).containsAll(asList(NAME, CARD, "13800138000")));
        click(out, R.id.id_free_logout_btn);
        assertTrue(out.isFinishing());
        // Both keys are concatenated, so the check passes only if both are empty.
        assertEquals("", pref("free_register_token") + pref("free_register_name"));
        click(hub(), R.id.id_my_free_register_tv);
        assertEquals("暂无订单", toast());
        // The pre-logout token is put back; the server ended it at logout, so the department tap
        // still leads to login.
        PreferenceUtil.putPreference(out, "free_register_token", token); // the old token was ended on the server
        assertTrue(tap(faculties("北京大学第一医院"), R.id.id_free_hospital_lv, "外科-骨科") instanceof FreeLoginActivity);
    }

    @Test
    public void contentSplitIntoChunksUnderContentKeys() {
        String shortContent = new String(new char[150]).replace('\0', 'a');
        // Content of 150 characters fits in one part: it is appended as-is with isLast=1 and the
        // fixed trailing _ value.
        assertEquals("X?c=" + shortContent + "&isLast=1&_=1453352630653", HttpRequester.buildChunkedUrl("X?c=", shortContent));
        String token = new String(new char[420]).replace('\0', 't');
        String url = HttpRequester.buildChunkedUrl("http://gh.114menhu.com/guahao-web/rpc/bespokeService?callback=cb&content=",
                JSON.toJSONString(new BaseUrlBean("1", "2.0", "validateLogin", Collections.singletonList(token))));
        // Content over the limit is sent in parts, and the final URL carries isLast=1 with a
        // contentKey linking the parts. The server's answer to the fake token is the expired-login
        // message.
        assertTrue(url, url.matches(".*&isLast=1&contentKey=\\w+&_=1453352630653"));
        assertEquals("登录已失效，请重新登录", JSON.parseObject(HttpRequester.httpGetWithHeaders(url, true), BaseResultBean.class).getMsg());
    }
}
