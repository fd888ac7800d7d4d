/*
 * Robolectric tests that drive the home screen through its tabs, dialogs, grids and lists, and
 * check the texts shown and the activity each action starts. Small static helpers wrap the
 * recurring steps: auto-login with saved credentials, finding the newest showing dialog that holds
 * a given view, clicking a view or list item and letting queued work run, and typing into a field.
 * Order matters in several tests. login() is called after home is already open, so home must react
 * to a later login. The get-money and bubble checks reopen HomePageActivity to confirm that a
 * first-start offer does not come back.
 */
package com.brabevel.mobile.client.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.FindDoctorActivity;
import com.brabevel.mobile.client.finddoctor.SearchActivity2;
import com.brabevel.mobile.client.hospital.HospitalMainActivity;
import com.brabevel.mobile.client.mypage.GetMoneyActivity;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home and the location it uses. */
public class HomeJobsTest extends AppTest {

    /**
     * Saves a phone and password, runs the auto-login and lets it settle. It then fails the test
     * at once if the user is still logged out, so later steps never run as a guest.
     */
    static void login() {
        SharedPrefsUtils.putString("loginPhone", "13800000000");
        SharedPrefsUtils.putString("loginPsw", "123456");
        LoginModel.autoLogin();
        settle();
        assertTrue(LoginModel.isLoggedIn());
    }

    static Dialog dialogWith(int id) {
        // Walks the shown dialogs from newest to oldest, so when dialogs are stacked the latest
        // showing one that contains the view wins. It returns null when none matches, which the
        // get-money test uses to assert that no offer was shown.
        List<Dialog> ds = ShadowDialog.getShownDialogs();
        for (int i = ds.size() - 1; i >= 0; i--)
            if (ds.get(i).isShowing() && ds.get(i).findViewById(id) != null) return ds.get(i);
        return null;
    }

    static void click(Activity a, int id) {
        // Throws a NullPointerException if the activity has no view with that id. Idling the main
        // looper lets posted handlers run before the caller asserts.
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void itemClick(Activity a, int id, int pos) {
        AdapterView<?> v = (AdapterView<?>) a.findViewById(id);
        // Passes the position as both position and row id, and passes the child at that index.
        // getChildAt returns null when the index is outside the visible children.
        v.performItemClick(v.getChildAt(pos), pos, pos);
        settle();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static int page(HomePageActivity h) {
        // Index of the page the content pager shows; these tests read 2 for the orders tab and 3
        // for my page.
        return h.contentPager.getCurrentItem();
    }

    @Test
    public void j04TabsAndBackTwiceExits() throws Exception {
        HomePageActivity h = open(HomePageActivity.class, null);
        View scroll = h.findViewById(R.id.homepage_scrollview);
        // Scrolls down first so that reselecting the home tab has something to undo: the scroll
        // must drop from 300 to 0.
        scroll.scrollTo(0, 300);
        assertEquals(300, scroll.getScrollY());
        click(h, R.id.id_tab_homepage_hv); // reselect: back to the top
        assertEquals(0, scroll.getScrollY());
        click(h, R.id.id_tab_my_orders_hv);
        assertEquals(2, page(h));
        // Back on a page other than the first returns to page 0 instead of leaving.
        h.onBackPressed();
        assertEquals(0, page(h));
        // The first back on page 0 only shows the press-again toast; a second press right after
        // finishes the activity.
        h.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次"));
        assertFalse(h.isFinishing());
        h.onBackPressed();
        assertTrue(h.isFinishing());

        HomePageActivity h2 = open(HomePageActivity.class, null);
        // A fresh home shows the activity bubble, visiting my page hides it, and the reopen at the
        // end checks that it stays hidden.
        assertEquals(View.VISIBLE, h2.activityBubbleView.getVisibility());
        click(h2, R.id.id_tab_mypage_hv);
        assertEquals(3, page(h2));
        assertEquals(View.GONE, h2.activityBubbleView.getVisibility());
        h2.onBackPressed();
        h2.onBackPressed();
        // Sleeping just over two seconds lets the window opened by the second back press expire,
        // so the third press does not finish the activity.
        Thread.sleep(2100);
        h2.onBackPressed();
        assertFalse(h2.isFinishing());
        assertNotEquals(View.VISIBLE, open(HomePageActivity.class, null).activityBubbleView.getVisibility());
    }

    @Test // get-money offer
    public void j04GetMoneyOfferedOnFirstStartOnly() {
        HomePageActivity h = open(HomePageActivity.class, null);
        // A first start offers the get-money dialog. Tapping its try button closes it and, for a
        // guest, starts the register/login screen.
        Dialog d = dialogWith(R.id.id_try);
        assertNotNull(d);
        d.findViewById(R.id.id_try).performClick();
        assertFalse(d.isShowing());
        assertEquals(RegiestOrFindPswActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        // Logging in afterwards must continue to GetMoneyActivity, which is read from the
        // application's started activities rather than from home's.
        login();
        assertEquals(GetMoneyActivity.class.getName(), shadowOf(h.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second start is no longer the first, so the dialog must not be offered again.
        open(HomePageActivity.class, null);
        assertNull(dialogWith(R.id.id_try));
    }

    @Test
    public void j05HotTagOpensSearchForIt() {
        HomePageActivity h = open(HomePageActivity.class, null);
        // Both the search box and a hot-tag tap open SearchActivity2. The tag tap must carry the
        // tag into the search, so that screen shows the tag and an expected result name.
        click(h, R.id.id_homepage_search_tv);
        assertEquals(SearchActivity2.class, follow(h).getClass());
        itemClick(h, R.id.id_homepage_hot_grid_view, 1);
        Activity s = follow(h);
        assertEquals(SearchActivity2.class, s.getClass());
        assertTrue(texts(s).toString(), texts(s).contains("冠心病") && texts(s).contains("张建国"));
    }

    @Test
    public void j06OfficeOpensDoctorListOfThatOffice() {
        HomePageActivity h = open(HomePageActivity.class, null);
        // The office grid lists offices; tapping item 1 must open FindDoctorActivity showing that
        // same office's name.
        assertTrue(texts(h).contains("外科"));
        itemClick(h, R.id.id_homepage_find_doctor_grid_view, 1);
        Activity f = follow(h);
        assertEquals(FindDoctorActivity.class, f.getClass());
        assertTrue(texts(f).toString(), texts(f).contains("外科"));
    }

    @Test
    public void j07NearbyHospitalsDrugStoresAndDistance() {
        HomePageActivity h = open(HomePageActivity.class, null);
        View list = h.findViewById(R.id.id_homepage_nearby_doctor_list_view);
        // The default nearby list holds hospitals with a formatted distance. One hospital appears
        // only after widening to the third distance option.
        assertTrue(texts(list).toString(), texts(list).contains("北京协和医院") && texts(list).contains("1.7km"));
        assertFalse(texts(list).contains("北京儿童医院"));
        // The drugstore tab swaps the rows of the same list view to drug stores, so the list
        // reference stays valid.
        click(h, R.id.id_homepage_nearby_drugstore_tv);
        settle();
        assertTrue(texts(list).toString(), texts(list).contains("同仁堂(王府井)"));
        click(h, R.id.id_homepage_nearby_hospital_tv);
        click(h, R.id.id_homepage_more_distance_tv);
        Dialog d = dialogWith(R.id.id_select_distance_gv);
        AdapterView<?> g = (AdapterView<?>) d.findViewById(R.id.id_select_distance_gv);
        // Builds row 2 straight from the adapter and clicks its inner select_distance view. The
        // two settle calls let the choice close the dialog, update the label and reload the list
        // before the asserts run.
        g.getAdapter().getView(2, null, g).findViewById(R.id.select_distance).performClick();
        settle();
        settle();
        assertFalse(d.isShowing());
        assertTrue(texts(h).contains("10km以内"));
        assertTrue(texts(list).toString(), texts(list).contains("北京儿童医院"));
        itemClick(h, R.id.id_homepage_nearby_doctor_list_view, 0);
        // Tapping a nearby hospital row opens HospitalMainActivity.
        assertEquals(HospitalMainActivity.class, follow(h).getClass());
    }

    @Test
    public void distanceFilterKeepsSixOptionsAfterTabSwitch() {
        // Switching to the orders tab and back must leave the distance dialog's adapter at exactly
        // six options.
        HomePageActivity h = open(HomePageActivity.class, null);
        click(h, R.id.id_tab_my_orders_hv);
        settle();
        click(h, R.id.id_tab_homepage_hv);
        settle();
        click(h, R.id.id_homepage_more_distance_tv);
        AdapterView<?> g = (AdapterView<?>) dialogWith(R.id.id_select_distance_gv).findViewById(R.id.id_select_distance_gv);
        assertEquals(6, g.getAdapter().getCount());
    }

    @Test
    public void j08FastServiceNeedsLoginThenOpensForm() {
        HomePageActivity h = open(HomePageActivity.class, null);
        // As a guest, both the fast-hospital entry and the see-doctor-need entry redirect to the
        // register/login screen. After login, the fast entry opens FastHosOperateActivity titled
        // for that service.
        click(h, R.id.id_fast_hosp_tv);
        assertEquals(RegiestOrFindPswActivity.class, follow(h).getClass());
        click(h, R.id.id_hosp_need_tv);
        assertEquals(RegiestOrFindPswActivity.class, follow(h).getClass());
        login();
        click(h, R.id.id_fast_hosp_tv);
        settle();
        Activity f = follow(h);
        assertEquals(FastHosOperateActivity.class, f.getClass());
        assertTrue(texts(f).contains("快速住院"));
    }

    @Test
    public void j09FastFormChecksFieldsAndSubmits() {
        HomePageActivity h = open(HomePageActivity.class, null);
        login();
        click(h, R.id.id_fast_operation_tv);
        settle();
        Activity f = follow(h);
        // The form is submitted empty first, then filled field by field to hit each check in turn:
        // hospital name, then phone format, then illness description. Each failure leaves a toast,
        // and the form stays open.
        click(f, R.id.id_submit_bt);
        assertEquals("请输入医院名称", ShadowToast.getTextOfLatestToast());
        type(f, R.id.id_hospital_name_tv, "北京协和医院");
        type(f, R.id.id_patient_name_tv, "张三");
        // A three-digit phone passes the earlier checks but fails the phone format check.
        type(f, R.id.id_phone_tv, "123");
        click(f, R.id.id_submit_bt);
        assertEquals(f.getString(R.string.you_phone_is_error), ShadowToast.getTextOfLatestToast());
        type(f, R.id.id_phone_tv, "13900000009");
        click(f, R.id.id_submit_bt);
        assertEquals(f.getString(R.string.ilness_simple_describe), ShadowToast.getTextOfLatestToast());
        type(f, R.id.id_illness_detail_tv, "膝关节置换");
        click(f, R.id.id_submit_bt);
        settle();
        assertEquals(f.getString(R.string.submit_sucess), ShadowToast.getTextOfLatestToast());
        // On success the form finishes and starts SubmitFastHosOperateActivity, which shows the
        // service type, hospital and patient just entered.
        assertTrue(f.isFinishing());
        Activity s = follow(f);
        assertEquals(SubmitFastHosOperateActivity.class, s.getClass());
        assertTrue(texts(s).toString(), texts(s).contains("快速手术") && texts(s).contains("北京协和医院") && texts(s).contains("张三"));
    }

    @Test
    public void j10CancelSubmittedFastRequest() {
        HomePageActivity h = open(HomePageActivity.class, null);
        login();
        // Submits a gravida-care request, then taps the same entry again. While a request is
        // pending, home opens the submitted screen instead of the form.
        click(h, R.id.id_gravida_save_tv);
        settle();
        Activity f = follow(h);
        type(f, R.id.id_hospital_name_tv, "北京妇产医院");
        type(f, R.id.id_patient_name_tv, "李四");
        type(f, R.id.id_phone_tv, "13900000010");
        type(f, R.id.id_illness_detail_tv, "孕检");
        click(f, R.id.id_submit_bt);
        settle();
        follow(f);
        click(h, R.id.id_gravida_save_tv);
        settle();
        Activity s = follow(h);
        assertEquals(SubmitFastHosOperateActivity.class, s.getClass());
        assertTrue(texts(s).toString(), texts(s).contains("孕期保养") && texts(s).contains("李四") && texts(s).toString().contains("孕期保养申请已提交"));
        click(s, R.id.id_cancle_bt);
        // The cancel button shows a confirmation dialog; confirming cancels the request, shows a
        // toast and finishes the screen.
        dialogWith(R.id.id_order_cancle_sure_bt).findViewById(R.id.id_order_cancle_sure_bt).performClick();
        settle();
        assertEquals(s.getString(R.string.cancle_success), ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        // Once the request is cancelled, the entry opens the empty form again.
        click(h, R.id.id_gravida_save_tv);
        settle();
        assertEquals(FastHosOperateActivity.class, follow(h).getClass());
    }

    @Test
    public void j11SeeDoctorNeedChecksAndSubmits() {
        HomePageActivity h = open(HomePageActivity.class, null);
        login();
        click(h, R.id.id_hosp_need_tv);
        Activity f = follow(h);
        assertEquals(SeeDoctorNeedActivity.class, f.getClass());
        // The need text is checked before the phone. A two-digit phone then fails the format
        // check, and a valid phone submits and finishes the form.
        click(f, R.id.id_submit_bt);
        assertEquals(f.getString(R.string.see_doctor_hint), ShadowToast.getTextOfLatestToast());
        type(f, R.id.id_content_et, "想找擅长膝关节的骨科医生");
        type(f, R.id.id_tel_et, "12");
        click(f, R.id.id_submit_bt);
        assertEquals(f.getString(R.string.you_phone_is_error), ShadowToast.getTextOfLatestToast());
        type(f, R.id.id_tel_et, "13900000011");
        click(f, R.id.id_submit_bt);
        settle();
        assertEquals(f.getString(R.string.submit_sucess), ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void j86NoCityFixShowsUnknownAddressAndRefreshPrompt() {
        // Sets an empty city and both coordinates to Double.MIN_VALUE, so home starts without a
        // city.
        System.setProperty("yyk.location.city", "");
        System.setProperty("yyk.location.lat", "4.9E-324");
        System.setProperty("yyk.location.lng", "4.9E-324");
        try {
            HomePageActivity h = open(HomePageActivity.class, null);
            assertTrue(texts(h).toString(), texts(h).contains(h.getString(R.string.home_page_address_unknow)));
            assertTrue(texts(h).contains(h.getString(R.string.home_page_no_data_click_refresh_prompt)));
            // Only the city is cleared before tapping the refresh prompt, so the retry finds a
            // city while the coordinates keep their forced value; the header must then show the
            // city.
            System.clearProperty("yyk.location.city");
            click(h, R.id.id_homepage_nearby_prompt_tv);
        settle();
            assertTrue(texts(h).toString(), texts(h).contains("北京市"));
        } finally {
            System.clearProperty("yyk.location.city");
            System.clearProperty("yyk.location.lat");
            System.clearProperty("yyk.location.lng");
        }
    }
}
