/*
 * Robolectric tests for the doctor-finding screens: keyword search and its history, suggestions,
 * doctor lists with filters and paging, doctor and hospital ranks, doctor detail with sharing and
 * booking, symptom matching, nearby lists, and comments. Each test reaches a screen through the
 * ScreenTest helpers, acts on it with clicks, taps or typed text, and then asserts on row texts,
 * toasts or the next started intent. The helpers open() and next(from) consume intents started
 * from an activity, and go() consumes intents started from the application. The idling in later()
 * and settle() lets queued loads finish before the assertions. Tests also share state across steps
 * through system location properties, the network state, login preferences and static fields such
 * as the keyword popup and the last WeChat request.
 */
package com.brabevel.mobile.client.finddoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.DiseaseDetailActivity;
import com.brabevel.mobile.client.finddoctor.widget.KeywordCompletePopWindow;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.jump.util.PageJumpAppInUtil;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.regist.RegistDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static android.os.SystemClock.sleep;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Find doctor and rank: search, doctor lists, ranks, doctor detail, match, nearby, comments. */
public class FindDoctorJobsTest extends ScreenTest {

    @Test
    public void searchFromHome_listsResultsOfTheCity_andKeepsHistory() {
        // The home screen is opened first so that a location is set; the city filter asserted
        // below depends on it.
        HomePageActivity home = open(HomePageActivity.class, null);
        home.findViewById(R.id.id_homepage_search_tv).performClick();
        SearchActivity2 s = (SearchActivity2) next(home);
        // search() types the keyword, fires the IME search action and idles the looper for a
        // second, so every pager page has loaded its results before rows are read.
        search(s, "心内");
        // rows(View) walks the whole pager tree and collects the texts of every adapter view under
        // it, so results from all pages end up in one list.
        List<String> t = rows((View) s.findViewById(R.id.id_search_all_viewpager));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("张建国", "孙强", "北京协和医院 心内科")));
        assertFalse("located in 北京: no 上海 doctor", t.contains("吴静"));
        // The first search screen is closed before search is reopened, so the history checked
        // below must come from a new instance rather than from the old one.
        s.finish();
        JumpHelper.jumpToSearch(app(), "t");
        SearchActivity2 again = (SearchActivity2) go();
        View history = again.findViewById(R.id.id_search_history_layout);
        assertTrue(texts(history).contains("心内"));
        // Clearing the history hides the layout itself and does not just empty it; the GONE check
        // depends on that.
        again.findViewById(R.id.id_search_del_tv).performClick();
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void cityWithoutShiSuffix_isKeptWhole() {
        // These properties override the located city and coordinates for this test only. The
        // finally block clears them so that later tests fall back to the default location.
        System.setProperty("yyk.location.city", "上海");
        System.setProperty("yyk.location.lat", "31.22");
        System.setProperty("yyk.location.lng", "121.46");
        try {
            open(HomePageActivity.class, null);
            JumpHelper.jumpToSearchWithKeyword(app(), "t", "骨");
            // page 3 is the doctors page. The assertion expects one doctor from the overridden
            // city and none from the default one, which shows the city name was used as given.
            List<String> t = rows(page(go(), R.id.id_search_all_viewpager, 3));
            assertTrue(t.toString(), t.contains("郑华") && !t.contains("王立"));
        } finally {
            System.clearProperty("yyk.location.city");
            System.clearProperty("yyk.location.lat");
            System.clearProperty("yyk.location.lng");
        }
    }

    @Test
    public void hotTagsSuggestionsAndRows_leadOn() {
        JumpHelper.jumpToSearch(app(), "t");
        SearchActivity2 s = (SearchActivity2) go();
        // Tapping hot tag 0 puts its word into the keyword box and starts a delayed search.
        // later() waits that delay out before the box and result pages are read.
        tap((AdapterView<?>) s.findViewById(R.id.id_searh_hot_grid_view), 0);
        later();
        assertEquals("高血压", text(s, R.id.id_search_keyword_et));
        List<String> disease = Arrays.asList("高血压", "2家医院", "2位医生"); // 张建国 (协和) and 孙强 (朝阳)
        ListView all = page(s, R.id.id_search_all_viewpager, 0);
        // On the combined page, adapter row 0 is a whole section view, so its own rows are
        // expanded to find the disease entry.
        assertTrue(rows(all.getAdapter().getView(0, null, all)).containsAll(disease)); // the 疾病 section's rows
        assertTrue(rows(page(s, R.id.id_search_all_viewpager, 1)).containsAll(disease));
        tap(page(s, R.id.id_search_all_viewpager, 3), 0);
        // started() checks the search activity's intents first, because the doctor row starts its
        // detail screen from the activity.
        assertEquals(DoctorDetailActivity.class.getName(), started(s));
        tap(page(s, R.id.id_search_all_viewpager, 2), 0);
        // The hospital row starts from the application context, so go() opens it. Text index 1 of
        // that screen is taken as the hospital name.
        assertEquals("北京协和医院", texts(go()).get(1));
        ((TextView) s.findViewById(R.id.id_search_keyword_et)).setText("协和");
        // settle() lets the text watcher react to the typed text and show the completion popup.
        // The popup is reached through KeywordCompletePopWindow's static mPopupWindow field.
        settle();
        ListView suggestions = (ListView) KeywordCompletePopWindow.mPopupWindow.getContentView().findViewById(R.id.id_keyword_complete_lv);
        assertEquals("北京协和医院", rows(suggestions).get(0));
        tap(suggestions, 0);
        // Choosing a suggestion must both dismiss the popup and run a search for it; the doctors
        // page is then expected to list a doctor of that hospital.
        later();
        assertFalse(KeywordCompletePopWindow.mPopupWindow.isShowing());
        assertTrue(rows(page(s, R.id.id_search_all_viewpager, 3)).contains("王立"));
    }

    @Test
    public void offline_promptsNoNetwork() {
        JumpHelper.jumpToSearch(app(), "t");
        SearchActivity2 s = (SearchActivity2) go();
        offline();
        ((TextView) s.findViewById(R.id.id_search_keyword_et)).setText("心");
        assertEquals(s(R.string.public_info_no_net_prompt), toast());
        search(s, "心内");
        // A full search made offline shows the prompt as text inside the screen rather than only
        // as a toast.
        assertTrue(texts(s).contains(s(R.string.public_info_no_net_prompt)));
    }

    @Test
    public void legacySearch_opensDoctorListForKeyword() {
        SearchActivity s = open(SearchActivity.class, new Intent(app(), SearchActivity.class));
        TextView box = (TextView) s.findViewById(R.id.id_search_keyword_et);
        box.setText("张");
        // The legacy screen searches on the IME action alone. The next screen is a doctor list
        // whose title box holds the keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = next(s);
        assertEquals("张", text(found, R.id.id_find_doctor_title_et));
        assertEquals(Arrays.asList("张建国"), names(list(found, R.id.id_find_doctor_list_view)));
    }

    @Test
    public void searchWithPercentKeyword_opensDoctorListWithIt() {
        SearchActivity s = open(SearchActivity.class, new Intent(app(), SearchActivity.class));
        TextView box = (TextView) s.findViewById(R.id.id_search_keyword_et);
        // A keyword with a percent sign must reach the doctor list unchanged; the test guards
        // against it being treated as an escape when passed along.
        box.setText("100%");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = next(s);
        assertEquals(FindDoctorActivity.class, found.getClass());
        assertEquals("100%", text(found, R.id.id_find_doctor_title_et));
    }

    @Test
    public void findDoctorFromOffice_filtersByLevel_pagesAndOpensDoctor() {
        HomePageActivity home = open(HomePageActivity.class, null);
        // Grid item 0 of the home screen opens the doctor list for one department.
        tap((AdapterView<?>) home.findViewById(R.id.id_homepage_find_doctor_grid_view), 0);
        FindDoctorActivity f = (FindDoctorActivity) next(home);
        ListView l = list(f, R.id.id_find_doctor_list_view);
        assertEquals(Arrays.asList("张建国", "李淑芬", "刘洋", "孙强", "吴静", "林芳"), names(l));
        f.findViewById(R.id.id_filter_tv4).performClick();
        // filter_tv4 opens a popup whose first-level item 0 narrows the list to two doctors.
        // later() waits for the reload.
        tap((AdapterView<?>) popup().getContentView().findViewById(R.id.id_filter_level_first_lv), 0);
        later();
        assertEquals(Arrays.asList("张建国", "吴静"), names(l));
        // scrollToEnd reports every row as visible and then an idle scroll state, which starts the
        // next-page load. With no more data, the toast appears and the count stays at 2.
        scrollToEnd((PullToRefreshAdapterViewBase<?>) f.findViewById(R.id.id_find_doctor_list_view));
        assertEquals(s(R.string.public_info_get_last_data), toast());
        assertEquals(2, names(l).size());
        // tap() adds the list's header count, so row 1 is the second doctor; its detail is started
        // from the application context.
        tap(l, 1);
        Activity d = go();
        assertEquals("吴静", text(d, R.id.id_doctor_detail_name_tv));
        f.findViewById(R.id.id_filter_tv1).performClick();
        // For the region filter, first-level item 1 is a city and opens a second level of
        // districts. Picking district item 1 reloads the list to one doctor.
        tap((AdapterView<?>) popup().getContentView().findViewById(R.id.id_filter_level_first_lv), 1); // 北京: its districts
        tap((AdapterView<?>) popup().getContentView().findViewById(R.id.id_filter_level_second_lv), 1); // 东城区
        later();
        assertEquals(Arrays.asList("张建国"), names(l));
    }

    @Test
    public void rankHome_categoryOpensItsRank() {
        HomePageActivity home = open(HomePageActivity.class, null);
        home.findViewById(R.id.id_homepage_rank_layout).performClick();
        MainRankActivityNew r = (MainRankActivityNew) next(home);
        // Rank grid item 1 opens a department's doctor rank. The ordering check also requires the
        // first name to be present, since indexOf gives -1 when it is missing.
        tap((AdapterView<?>) r.findViewById(R.id.id_main_rank_gv), 1);
        Activity detail = go();
        assertEquals("骨科医生排行", text(detail, R.id.id_rank_detail_title_tv));
        List<String> t = rows(list(detail, R.id.id_rank_list_match_lv));
        assertTrue(t.toString(), t.indexOf("王立") >= 0 && t.indexOf("王立") < t.indexOf("郑华"));
    }

    @Test
    public void regionButtonsAndTop100_openTheirRanks() {
        JumpHelper.jumpToMainRank(app(), "t");
        MainRankActivityNew r = (MainRankActivityNew) go();
        r.findViewById(R.id.rank_look_top100_hospital).performClick();
        assertEquals("综合医院排行", text(go(), R.id.id_rank_detail_title_tv));
        ViewGroup areas = (ViewGroup) r.findViewById(R.id.id_areas_rank_layout);
        // getNextStartedActivity returns null here because this area has no rank and starts
        // nothing. The call also takes any pending intent off the queue.
        areas.getChildAt(4).performClick(); // 杭州: no such rank
        assertNull(shadowOf(app()).getNextStartedActivity());
        areas.getChildAt(1).performClick();
        Activity sh = go();
        assertEquals("上海医院排行", text(sh, R.id.id_rank_detail_title_tv));
        assertEquals("上海瑞金医院", rows(list(sh, R.id.id_rank_list_match_lv)).get(0));
    }

    @Test
    public void oldRankList_collectNeedsLogin_andMoreOpensRank() {
        PageJumpAppInUtil.jumpMainRank(app(), "t", "faculty");
        MainRankActivity r = (MainRankActivity) go();
        ListView l = list(r, R.id.id_main_rank_lv);
        // getView at the header count builds the first data row of the old rank list. Its buttons
        // are then clicked directly, without the row being laid out.
        View row = l.getAdapter().getView(l.getHeaderViewsCount(), null, l);
        assertEquals("心内科医生排行", text(row, R.id.rank_faculty_type));
        // The doctor tab of the row fills its inner list, whose rows must include a doctor from
        // that department.
        row.findViewById(R.id.id_main_rank_doctor_tv).performClick();
        assertTrue(rows((AdapterView<?>) row.findViewById(R.id.id_item_main_rank_lv)).contains("张建国"));
        row.findViewById(R.id.id_colecte_rank_rb).performClick();
        // Collecting while logged out shows the login prompt and starts a login screen. go()
        // consumes that intent so later started() and go() calls see only new ones.
        assertEquals(s(R.string.my_collection_login_see_prompt), toast());
        assertNotNull(go());
        login();
        // After login(), the same click reaches the server, and the button text switches to the
        // collected label.
        row.findViewById(R.id.id_colecte_rank_rb).performClick();
        settle();
        assertEquals(s(R.string.collection_is_success), toast());
        assertEquals(s(R.string.have_collection_title), text(row, R.id.id_colecte_rank_rb));
        row.findViewById(R.id.id_rank_more).performClick();
        assertEquals("心内科医生排行", text(go(), R.id.id_rank_detail_title_tv));
    }

    @Test
    public void doctorRanking_listsBestFirst_andOpensTheTappedDoctor() {
        DoctorRankActivity r = open(DoctorRankActivity.class, new Intent(app(), DoctorRankActivity.class));
        // This screen loads after a delay, so later() is needed before the list has rows.
        later();
        ListView l = list(r, R.id.id_find_doctor_list_view);
        assertEquals(Arrays.asList("张建国", "吴静", "陈小红"), names(l).subList(0, 3));
        tap(l, 1);
        assertEquals("吴静", text(go(), R.id.id_doctor_detail_name_tv));
    }

    @Test
    public void rankDetail_collectButtonMirrorsServer() {
        login();
        // Both jumps pass the same rank id, so the second screen must read the collected state
        // that the first screen saved on the server.
        JumpHelper.jumpToRankHospitalAndDoctor(app(), "t", "5", "上海医院排行", "2");
        RankHospitalAndDoctorActivity r = (RankHospitalAndDoctorActivity) go();
        TextView collect = (TextView) r.findViewById(R.id.id_colecte_rank_rb);
        assertFalse(collect.isSelected());
        collect.performClick();
        settle();
        assertEquals(s(R.string.collection_is_success), toast());
        JumpHelper.jumpToRankHospitalAndDoctor(app(), "t", "5", "上海医院排行", "2");
        RankHospitalAndDoctorActivity again = (RankHospitalAndDoctorActivity) go();
        TextView c2 = (TextView) again.findViewById(R.id.id_colecte_rank_rb);
        assertTrue(c2.isSelected());
        assertEquals(s(R.string.have_collection_title), c2.getText().toString());
        // Clicking a selected button cancels the collection and shows the cancel toast instead of
        // the success toast.
        c2.performClick();
        settle();
        assertEquals(s(R.string.collection_is_cancle), toast());
        tap(list(again, R.id.id_rank_list_match_lv), 0);
        assertEquals("上海瑞金医院", texts(go()).get(1));
    }

    @Test
    public void doctorDetail_showsDoctor_fadesHeader_bookingNeedsLogin() {
        JumpHelper.jumpToDoctorDetail(app(), "t", "1");
        DoctorDetailActivity d = (DoctorDetailActivity) go();
        assertEquals("张建国", text(d, R.id.id_doctor_detail_name_tv));
        assertEquals("北京协和医院 心内科", text(d, R.id.id_doctor_detail_hospital_tv));
        // The share button is enabled only once the doctor loaded; the unknown-doctor test expects
        // it disabled.
        assertTrue(d.findViewById(R.id.id_doctor_detail_share_iv).isEnabled());
        d.findViewById(R.id.id_doctor_detail_sv).scrollTo(0, 20);
        settle();
        // Scrolling 20 pixels must leave the title at 0.05 alpha, which ties the header fade to
        // the scroll offset.
        assertEquals(0.05f, d.findViewById(R.id.id_doctor_detail_title_tv).getAlpha(), 0.001f);
        d.findViewById(R.id.id_doctor_detail_share_iv).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_share_to_wx_friend).performClick();
        // WXAPIFactory.lastReq holds the last request sent to WeChat. The description joins name,
        // title, hospital, department and specialties, and the page URL carries the doctor id.
        WXMediaMessage m = ((SendMessageToWX.Req) WXAPIFactory.lastReq).message;
        assertEquals("张建国 主任医师，北京协和医院 心内科，擅长高血压、冠心病", m.description);
        assertEquals("http://127.0.0.1/doctor?doctorId=1", ((WXWebpageObject) m.mediaObject).webpageUrl);
        d.findViewById(R.id.id_doctor_detail_book_bt).performClick();
        // Booking while logged out starts the account screen; after login() the same button starts
        // the booking detail.
        assertEquals(RegiestOrFindPswActivity.class.getName(), started(d));
        login();
        d.findViewById(R.id.id_doctor_detail_book_bt).performClick();
        assertEquals(RegistDetailActivity.class.getName(), started(d));
    }

    @Test
    public void unknownDoctor_failsWithoutShare() {
        JumpHelper.jumpToDoctorDetail(app(), "t", "999");
        DoctorDetailActivity d = (DoctorDetailActivity) go();
        // Id 999 has no doctor, so loading fails with a toast and sharing stays off.
        assertEquals(s(R.string.public_info_get_data_fail_prompt), toast());
        assertFalse(d.findViewById(R.id.id_doctor_detail_share_iv).isEnabled());
    }

    @Test
    public void matchBySymptoms_returnsResult_detailShowsMatch() {
        JumpHelper.jumpToDoctorDetail(app(), "t", "1");
        DoctorDetailActivity d = (DoctorDetailActivity) go();
        d.findViewById(R.id.id_doctor_detail_match_bt).performClick();
        ShadowActivity.IntentForResult req = shadowOf(d).getNextStartedActivityForResult();
        // The match screen is started for a result with request code 6. The same intent is later
        // passed back to receiveResult so the detail screen can match the reply to its request.
        assertEquals(6, req.requestCode);
        MatchDoctorActivity m = open(MatchDoctorActivity.class, req.intent);
        ViewGroup tags = (ViewGroup) m.findViewById(R.id.id_match_doctor_tag_flayout);
        assertEquals(Arrays.asList("高血压", "冠心病"), texts(tags));
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        // A tag click toggles its selection, so only the first tag stays selected when the match
        // is sent.
        tags.getChildAt(1).performClick(); // unselects it again
        m.findViewById(R.id.id_match_doctor_sure_bt).performClick();
        settle();
        assertTrue(m.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        // The finished match screen's result is delivered to the detail screen by hand. The detail
        // screen then shows a dialog with the match degree and a recommended other doctor.
        shadowOf(d).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        settle();
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.containsAll(Arrays.asList("张建国医生的匹配度", "100%", "孙强"))); // 孙强: best other doctor for 高血压
        // SystemClock.sleep advances the emulated clock, so the progress animation's steps run. An
        // idle main looper afterwards shows that no animation frames are still queued.
        sleep(100);
        assertTrue("the progress animation has stopped", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void matchFails_toastsAndStays() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("doctorId", "999");
        // The map under intentParamsMapKey carries the doctor id in the way the detail screen
        // passes it; id 999 makes the match request fail.
        MatchDoctorActivity m = open(MatchDoctorActivity.class, new Intent(app(), MatchDoctorActivity.class)
                .putExtra(AppConstants.intentParamsMapKey, map));
        m.findViewById(R.id.id_match_doctor_sure_bt).performClick();
        settle();
        assertEquals(s(R.string.public_info_get_data_fail_toast_prompt), toast());
        // On failure the screen must stay open so the user can retry.
        assertFalse(m.isFinishing());
        offline();
        m.findViewById(R.id.id_match_doctor_sure_bt).performClick();
        // No settle() is needed here, because the network check toasts before any request is sent.
        assertEquals(s(R.string.public_info_no_net_prompt), toast());
    }

    @Test
    public void nearbyDoctors_nearestFirst_filterAndLastPage() {
        // Opening home sets the location; without it the nearby list cannot load, as the hospital
        // test below shows.
        open(HomePageActivity.class, null); // the home screen locates the user
        PageJumpAppInUtil.jumpDoctorNearBy(app(), "t");
        NearByDoctorActivity n = (NearByDoctorActivity) go();
        ListView l = list(n, R.id.id_find_doctor_list_view);
        List<String> all = names(l);
        assertEquals(12, all.size());
        assertTrue(all.indexOf("张建国") < all.indexOf("孙强") && all.indexOf("孙强") < all.indexOf("吴静"));
        n.findViewById(R.id.id_filter_tv4).performClick();
        tap((AdapterView<?>) popup().getContentView().findViewById(R.id.id_filter_level_first_lv), 0);
        later();
        assertEquals(Arrays.asList("张建国", "王立", "陈小红", "吴静", "黄伟"), names(l));
        scrollToEnd((PullToRefreshAdapterViewBase<?>) n.findViewById(R.id.id_find_doctor_list_view));
        assertEquals(s(R.string.public_info_get_last_data), toast());
        // currentPage stays 1 because the end-of-list load found no further page.
        assertEquals(1, n.currentPage);
        tap(l, 1);
        assertEquals("王立", text(go(), R.id.id_doctor_detail_name_tv));
        n.findViewById(R.id.id_filter_tv1).performClick();
        tap((AdapterView<?>) popup().getContentView().findViewById(R.id.id_filter_level_first_lv), 1); // 北京: its districts
        tap((AdapterView<?>) popup().getContentView().findViewById(R.id.id_filter_level_second_lv), 2); // 西城区
        // After a district is picked, the filter label shows the district name instead of the
        // default text.
        assertEquals("西城区", text(n, R.id.id_filter_tv1));
    }

    @Test
    public void nearbyHospitals_nearestFirst_orFailWithoutLocation() {
        PageJumpAppInUtil.jumpHospitalNearBy(app(), "t");
        // This first screen is opened before home has located the user, so it shows the
        // load-failure text inside the screen.
        NearByHospitalActivity none = (NearByHospitalActivity) go();
        assertTrue(texts(none).toString(), texts(none).contains(s(R.string.public_info_get_data_fail_toast_prompt)));
        open(HomePageActivity.class, null);
        PageJumpAppInUtil.jumpHospitalNearBy(app(), "t");
        NearByHospitalActivity n = (NearByHospitalActivity) go();
        ListView l = list(n, R.id.id_find_doctor_list_view);
        List<String> t = rows(l);
        // Hospitals nearer the located point come first; the three indexOf checks pin a near, a
        // middle and a far hospital in order.
        assertTrue(t.toString(), t.indexOf("北京协和医院") < t.indexOf("北京儿童医院") && t.indexOf("北京儿童医院") < t.indexOf("深圳人民医院"));
        tap(l, 0);
        assertEquals("北京协和医院", texts(go()).get(1));
    }

    @Test
    public void diseaseFromSearch_listsHospitalsAndDoctors_titleOpensDisease() {
        JumpHelper.jumpToSearchWithKeyword(app(), "t", "白内障");
        SearchActivity2 s = (SearchActivity2) go();
        // Search page 1 lists diseases, and its first row opens the disease screen for the
        // keyword.
        tap(page(s, R.id.id_search_all_viewpager, 1), 0);
        SearchDiseaseActivity d = (SearchDiseaseActivity) go();
        assertEquals("白内障", text(d, R.id.id_search_disease_title_tv));
        assertEquals(Arrays.asList("北京协和医院"), hospitalNames(page(d, R.id.id_search_disease_viewpager, 0)));
        d.findViewById(R.id.id_search_disease_doctor_tv).performClick();
        // The doctor tab switches the disease pager to item 1 rather than opening a new screen.
        assertEquals(1, ((ViewPager) d.findViewById(R.id.id_search_disease_viewpager)).getCurrentItem());
        assertTrue(rows(page(d, R.id.id_search_disease_viewpager, 1)).contains("赵敏"));
        d.findViewById(R.id.id_search_disease_title_btn).performClick();
        assertEquals(DiseaseDetailActivity.class.getName(), started(d));
    }

    /**
     * Hospital rows also carry other texts such as counts, so only texts ending in 医院 are kept as
     * hospital names.
     */
    static List<String> hospitalNames(ListView l) {
        List<String> out = new ArrayList<>();
        for (String t : rows(l)) if (t.endsWith("医院")) out.add(t);
        return out;
    }

    @Test
    public void comments_fromDoctorDetail_filterByTag() {
        JumpHelper.jumpToDoctorDetail(app(), "t", "1");
        DoctorDetailActivity d = (DoctorDetailActivity) go();
        d.findViewById(R.id.id_doctor_detail_comment_bt).performClick();
        Activity c = go();
        ListView l = list(c, R.id.id_commentlist_lv);
        assertTrue(rows(l).toString(), rows(l).containsAll(Arrays.asList("血压控制住了。", "讲解清楚。", "水平高。")));
        ViewGroup tags = (ViewGroup) c.findViewById(R.id.id_doctor_comment_tag_flyout);
        // Tag child 1 is the coronary tag. Its text starts with the tag word and may be followed
        // by more, so startsWith is used.
        View coronary = tags.getChildAt(1);
        assertTrue(texts(coronary).toString(), texts(coronary).get(0).startsWith("冠心病"));
        coronary.findViewById(R.id.id_tag_name_bt).performClick();
        // The tag button reloads the comments for that tag after a delay, which later() waits out.
        later();
        assertEquals(Arrays.asList("讲解清楚。"), comments(l));
    }

    /**
     * Comment bodies end with the full stop 。, which separates them from the names and tags in the
     * same rows.
     */
    static List<String> comments(ListView l) {
        List<String> out = new ArrayList<>();
        for (String t : rows(l)) if (t.endsWith("。")) out.add(t);
        return out;
    }
}
