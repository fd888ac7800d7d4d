/*
 * Robolectric tests for the disease wiki tab, disease search, detail screens for diseases,
 * symptoms, checks, operations and drugs, and drug stores. The helpers keep each step settled.
 * click() and item() tap a view or list row and then call settle(). find() walks visible views
 * depth first for an exact text. web() reads the HTML last loaded into the detail WebView. jump()
 * runs a JumpHelper call and opens the activity it started from the application. offline() clears
 * the active network so that screens take their no-network path. Each test checks visible texts
 * and the class of the next started screen along a user's path.
 */
package com.brabevel.mobile.client.disease;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.client.finddoctor.widget.KeywordCompletePopWindow;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.hospital.IntroductionAboutHospOrFac;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.MyCollectionActivity;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Disease wiki and drug stores. */
public class DiseaseJobsTest extends AppTest {

    static void click(View v) {
        v.performClick();
        settle();
    }

    static void item(View list, int i) {
        AdapterView<?> v = (AdapterView<?>) list;
        // The row view is built from the adapter, so a click listener that reads the clicked view
        // gets a real one; position and id are both i.
        v.performItemClick(v.getAdapter().getView(i, null, v), i, i);
        settle();
    }

    /** The first visible view under v showing exactly this text. */
    static View find(View v, String text) {
        // Subtrees that are not visible are skipped entirely, so a hidden copy of the text never
        // matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matching is on the full text, not a substring.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // Unlike the view variant, this fails with the visible texts instead of returning null.
        assertNotNull(text + " not in " + texts(a), v);
        return v;
    }

    static String web(Activity a) {
        // Detail tabs load HTML with a base URL, so each tab switch is checked through the data of
        // the last such call.
        return shadowOf((WebView) a.findViewById(R.id.id_disease_detail_content_webview)).getLastLoadDataWithBaseURL().data;
    }

    /** Starts a screen the way JumpHelper does, from the application context. */
    static Activity jump(Runnable r) {
        r.run();
        // The started intent is taken from the application's queue, not from an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The intent is replayed into open so that the new screen is actually created with the
            // same extras; the cast assumes the component is an Activity.
            return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks report offline for the rest of the test
        // unless it is restored, as the paging test does.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static HomePageActivity wiki() {
        HomePageActivity h = open(HomePageActivity.class, null);
        // click settles, so the wiki tab's data has loaded when this returns.
        click(h.findViewById(R.id.id_tab_disease_wikipedia_hv));
        return h;
    }

    @Test
    public void j29WikiTabSearchBoxAndHotDisease() {
        HomePageActivity h = wiki();
        List<String> t = texts(h.findViewById(R.id.id_disease_wiki_sv));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("儿童", "头部", "化验", "心脏手术", "高血压")));
        click(h.findViewById(R.id.id_disease_wiki_search_tv));
        Activity s = follow(h);
        assertEquals(DiseaseSearchActivity.class, s.getClass());
        // Opened from the search box, the result layout stays hidden; opened from the first hot
        // disease, the keyword is filled in and results show.
        assertEquals(View.GONE, s.findViewById(R.id.id_search_disease_search_layout).getVisibility());
        item(h.findViewById(R.id.id_disease_wiki_hot_lv), 0);
        s = follow(h);
        assertEquals("高血压", ((EditText) s.findViewById(R.id.id_search_disease_keyword_et)).getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.id_search_disease_search_layout).getVisibility());
        assertTrue(texts(s).toString(), texts(s).contains("头晕、头痛"));
    }

    @Test // offline
    public void j29WikiTabOfflineToast() {
        offline();
        wiki();
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.public_info_no_net_prompt)));
    }

    @Test
    public void j30BodyPartTabsHotDiseaseAndTagsByType() {
        HomePageActivity h = wiki();
        // Position 1 of the body-part grid opens the chest part with its hot diseases and symptom
        // tags.
        item(h.findViewById(R.id.id_disease_wiki_part_gv), 1);
        Activity b = follow(h);
        assertEquals(GetBodyPartTagActivity.class, b.getClass());
        List<String> t = texts(b);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("胸部", "热门疾病", "冠心病", "胸痛")));
        // The first child of the normal tag layout is the hot disease entry.
        View hot = ((ViewGroup) b.findViewById(R.id.id_disease_getpart_tag_normal_flayout)).getChildAt(0);
        assertEquals("[高血压]", texts(hot).toString());
        assertFalse(hot.findViewById(R.id.id_hot_tag_bt).isClickable()); // a tap on the text reaches the hot button
        click(hot);
        Activity d = follow(b);
        assertEquals(DiseaseDetailActivity.class, d.getClass());
        assertTrue(texts(d).toString(), texts(d).contains("高血压"));
        click(find(b, "胸痛"));
        assertEquals(SymptomDetailActivity.class, follow(b).getClass());
        // scrolled to the end: the next page is empty, the tags shown stay
        View sv = b.findViewById(R.id.id_disease_body_part_sv);
        // Shrinking the scroll view to 1px high and scrolling past the end reaches the next page;
        // because that page is empty, the existing tags must stay.
        sv.layout(0, 0, sv.getWidth(), 1);
        sv.scrollTo(0, 10000);
        settle();
        assertTrue(texts(sv).toString(), texts(sv).contains("胸痛"));
        // another part from the dropdown: its sub parts are the tabs
        click(b.findViewById(R.id.id_getpart_tag_title_layout));
        item(b.findViewById(R.id.id_getpart_tag_title_lv), 0);
        assertEquals("头部", ((TextView) b.findViewById(R.id.id_getpart_tag_title_tv)).getText().toString());
        t = texts(b);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("眼", "耳", "白内障", "头痛")) && !t.contains("胸痛") && !t.contains("热门疾病"));
        // checks: no hot list, only checks
        item(h.findViewById(R.id.id_disease_wiki_check_gv), 0);
        b = follow(h);
        t = texts(b);
        assertTrue(t.toString(), t.contains("血常规") && !t.contains("热门疾病") && !t.contains("头痛"));
        click(find(b, "血常规"));
        assertEquals(CheckDetailActivity.class, follow(b).getClass());
    }

    @Test
    public void j31DiseaseSearchSuggestionHistoryAndDelete() {
        Activity s = jump(() -> JumpHelper.jumpToDiseaseSearch(null, "t", null, null));
        EditText kw = (EditText) s.findViewById(R.id.id_search_disease_keyword_et);
        kw.setText("头痛");
        settle();
        // Typing fills the static suggestion popup. Picking its first row closes the popup and
        // runs the search, which shows the type tabs.
        item(KeywordCompletePopWindow.mPopupWindow.getContentView().findViewById(R.id.id_keyword_complete_lv), 0);
        assertFalse(KeywordCompletePopWindow.mPopupWindow.isShowing());
        assertTrue(texts(s).toString(), texts(s).containsAll(Arrays.asList("全部", "药店")));
        ListView lv = ((PullToRefreshListView) s.findViewById(R.id.id_search_list_match_lv)).getRefreshableView();
        // Header rows of the pull-to-refresh list shift positions, so the first data row sits at
        // the header count.
        int first = lv.getHeaderViewsCount();
        assertEquals("头痛", ((GetDiseaseTagBean) lv.getAdapter().getItem(first)).getName());
        // Opening the result goes to the symptom screen and records the keyword in history, which
        // the next open of search shows until it is deleted.
        lv.performItemClick(null, first, 0);
        settle();
        assertEquals(SymptomDetailActivity.class, follow(s).getClass());
        s = jump(() -> JumpHelper.jumpToDiseaseSearch(null, "t", null, null));
        assertTrue(texts(s).toString(), texts(s).contains("头痛"));
        // Delete hides the history block, and later opens no longer show the keyword.
        click(s.findViewById(R.id.id_search_disease_del_tv));
        assertEquals(View.GONE, s.findViewById(R.id.id_search_disease_sv).getVisibility());
        s = jump(() -> JumpHelper.jumpToDiseaseSearch(null, "t", null, null));
        assertFalse(texts(s).contains("头痛"));
    }

    @Test
    public void j32DiseaseDetailTagsAndCollect() {
        Activity d = jump(() -> JumpHelper.jumpToDiseaseDetail(null, "t", "4", "小儿肺炎", "3"));
        // The WebView starts on the overview section. Tag rows 2 and 4 switch the section; the
        // latter shows related symptoms as tappable texts.
        assertTrue(web(d), web(d).contains("小儿肺炎 · 概述"));
        item(d.findViewById(R.id.id_disease_tag_list), 2);
        assertTrue(web(d), web(d).contains("发热、咳嗽"));
        item(d.findViewById(R.id.id_disease_tag_list), 4);
        click(find(d, "发热"));
        assertEquals(SymptomDetailActivity.class, follow(d).getClass());
        // collect: logged out → register screen
        TextView collect = (TextView) d.findViewById(R.id.id_colecte_disease_rb);
        // While logged out, collect opens the register screen instead of changing state; autoLogin
        // with the stored credentials then logs in for the toggles below.
        click(collect);
        assertEquals(RegiestOrFindPswActivity.class, follow(d).getClass());
        SharedPrefsUtils.putString("loginPhone", "13800000000");
        SharedPrefsUtils.putString("loginPsw", "123456");
        LoginModel.autoLogin();
        settle();
        click(collect);
        // Each tap toggles the selection and shows the matching toast. The third tap leaves the
        // disease collected, so the collection list shows it.
        assertTrue(collect.isSelected());
        assertEquals(d.getString(R.string.collection_is_success), ShadowToast.getTextOfLatestToast());
        click(collect);
        assertFalse(collect.isSelected());
        assertEquals(d.getString(R.string.collection_is_cancle), ShadowToast.getTextOfLatestToast());
        click(collect);
        assertTrue(texts(open(MyCollectionActivity.class, null)).contains("小儿肺炎"));
        // reopened: shown as collected, and a tap un-collects it
        d = jump(() -> JumpHelper.jumpToDiseaseDetail(null, "t", "4", "小儿肺炎", "3"));
        collect = (TextView) d.findViewById(R.id.id_colecte_disease_rb);
        // A fresh detail screen opens already selected; un-collecting there removes the disease
        // from the list.
        assertTrue(collect.isSelected());
        click(collect);
        assertEquals(d.getString(R.string.collection_is_cancle), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(open(MyCollectionActivity.class, null)).contains("小儿肺炎"));
    }

    @Test
    public void j33SymptomCheckOperationDetailTagsAndRelated() {
        Activity s = jump(() -> JumpHelper.jumpToSymptomDetail(null, "t", "10", "发热", "0"));
        assertTrue(texts(s).toString(), texts(s).containsAll(Arrays.asList("发热", "概述", "可能疾病", "就医建议")));
        item(s.findViewById(R.id.id_disease_tag_list), 1);
        assertTrue(web(s), web(s).contains("发热 · 可能疾病"));
        item(s.findViewById(R.id.id_disease_tag_list), 3);
        click(find(s, "小儿肺炎"));
        assertEquals(DiseaseDetailActivity.class, follow(s).getClass());
        Activity c = jump(() -> JumpHelper.jumpToCheckDetail(null, "t", "11", "血常规", "2"));
        item(c.findViewById(R.id.id_disease_tag_list), 1);
        assertTrue(web(c), web(c).contains("白细胞"));
        item(c.findViewById(R.id.id_disease_tag_list), 4);
        click(find(c, "腹痛"));
        assertEquals(SymptomDetailActivity.class, follow(c).getClass());
        Activity o = jump(() -> JumpHelper.jumpToOpperateDetail(null, "t", "14", "心脏支架", "1"));
        item(o.findViewById(R.id.id_disease_tag_list), 2);
        assertTrue(web(o), web(o).contains("心脏支架 · 术后护理"));
    }

    @Test
    public void j34DrugDetailTags() {
        Activity d = jump(() -> JumpHelper.jumpToDrugDetail(null, "t", "31", "硝苯地平缓释片", "4"));
        // Drug detail texts pair each label and value with three spaces; tag rows 1 and 3 switch
        // the section shown.
        assertTrue(texts(d).toString(), texts(d).containsAll(Arrays.asList("药品简介", "药品咨询", "生产企业   拜耳医药")));
        item(d.findViewById(R.id.id_disease_tag_list), 1);
        assertTrue(texts(d).toString(), texts(d).contains("适应症   用于高血压。"));
        item(d.findViewById(R.id.id_disease_tag_list), 3);
        assertTrue(texts(d).toString(), texts(d).contains("遵医嘱服用。"));
    }

    @Test
    public void j35DrugStoreFromHomeCallBriefAndLicence() {
        HomePageActivity h = open(HomePageActivity.class, null);
        click(h.findViewById(R.id.id_homepage_nearby_drugstore_tv));
        // After home's nearby list is switched to drug stores, row 0 opens the new store detail
        // screen.
        item(h.findViewById(R.id.id_homepage_nearby_doctor_list_view), 0);
        Activity s = follow(h);
        assertEquals(DrugStoreDetailActivityNew.class, s.getClass());
        List<String> t = texts(s);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("同仁堂(王府井)", "王府井大街", "药店简介：老字号药店。", "布洛芬缓释胶囊")));
        click(s.findViewById(R.id.id_drugstore_tel_tv));
        // The phone tap opens a dialog listing numbers, and row 0 starts a dial intent with a tel:
        // URI.
        Dialog dialog = ShadowDialog.getLatestDialog();
        item(dialog.findViewById(R.id.id_phone_listview), 0);
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65253035", dial.getDataString());
        // The brief opens the introduction screen, and the licence entry opens the licence screen
        // with the store name.
        click(s.findViewById(R.id.id_drugstore_jianjie_tv));
        assertEquals(IntroductionAboutHospOrFac.class, follow(s).getClass());
        click(s.findViewById(R.id.id_drugstore_xukezhen));
        Activity l = follow(s);
        assertEquals(DrugExquatActivity.class, l.getClass());
        assertTrue(texts(l).toString(), texts(l).containsAll(Arrays.asList("同仁堂(王府井)", "药品经营许可证")));
    }

    @Test // a store without licences, and offline
    public void j36LicenceEmptyAndOfflinePrompts() {
        Activity l = jump(() -> JumpHelper.jumpToDrugExquat(null, "t", "23", "华氏大药房(瑞金)"));
        // A store with no licences hides the list and shows the empty layout. Offline, the same
        // layout shows even for a store that has licences.
        assertEquals(View.GONE, l.findViewById(R.id.id_drug_store_exquat_lv).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.id_drug_exquat_list_layout).getVisibility());
        offline();
        l = jump(() -> JumpHelper.jumpToDrugExquat(null, "t", "21", "同仁堂(王府井)"));
        assertEquals(View.VISIBLE, l.findViewById(R.id.id_drug_exquat_list_layout).getVisibility());
        assertFalse(texts(l).contains("药品经营许可证"));
    }

    @Test
    public void j37OldDrugStoreTabs() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("name", "同仁堂(王府井)");
        // The old store screen takes its name and id from the intent_params_map extra, keyed
        // exactly as written here.
        m.put("checkId ", "21");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DrugStoreDetailActivity.class).putExtra("intent_params_map", m);
        Activity s = open(DrugStoreDetailActivity.class, i);
        assertTrue(texts(s).toString(), texts(s).containsAll(Arrays.asList("王府井大街", "010-65253035")));
        // Tag row 1 replaces the address with the drug list, and row 2 shows the licences.
        item(s.findViewById(R.id.id_disease_tag_list), 1);
        assertTrue(texts(s).toString(), texts(s).contains("奥美拉唑肠溶胶囊") && !texts(s).contains("王府井大街"));
        item(s.findViewById(R.id.id_disease_tag_list), 2);
        assertTrue(texts(s).toString(), texts(s).contains("药品经营许可证"));
    }

    @Test
    public void j38CollectStateBroadcastSetsButton() {
        Activity d = jump(() -> JumpHelper.jumpToDiseaseDetail(null, "t", "2", "冠心病", "3"));
        View collect = d.findViewById(R.id.id_colecte_disease_rb);
        // A collect-state broadcast sets the button: "1" selects it and "0" clears it, each
        // applied after settling.
        d.sendBroadcast(new Intent(BaseDiseaseActivity.ACTION_COLLECT_STATE).putExtra(BaseDiseaseActivity.KEY_COLLECT_STATE, "1"));
        settle();
        assertTrue(collect.isSelected());
        d.sendBroadcast(new Intent(BaseDiseaseActivity.ACTION_COLLECT_STATE).putExtra(BaseDiseaseActivity.KEY_COLLECT_STATE, "0"));
        settle();
        assertFalse(collect.isSelected());
    }

    @Test
    public void j39DiseaseGroupListToDetail() {
        HomePageActivity h = wiki();
        item(h.findViewById(R.id.id_disease_wiki_group_gv), 0);
        Activity g = follow(h);
        assertEquals(GetDiseaseTagActivity.class, g.getClass());
        List<String> t = texts(g);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("儿童", "小儿肺炎")) && !t.contains("高血压"));
        // find is limited to the tag layout, so the group's tag is tapped rather than another view
        // with the same text.
        click(find(g.findViewById(R.id.id_getdisease_tag_flayout), "小儿肺炎"));
        Activity d = follow(g);
        assertEquals(DiseaseDetailActivity.class, d.getClass());
        item(h.findViewById(R.id.id_disease_wiki_group_gv), 2); // 女性: no hot disease
        // The group screen still lists its tags; white cataract text is found by name on the
        // screen follow returns.
        assertNotNull(find(follow(h), "白内障"));
    }

    static void scrollToBottomAndBack(Activity a) {
        View sv = a.findViewById(R.id.myscrollview);
        // A height of 1 makes the content scrollable. Each call scrolls to the end and then back
        // to the top, so a later call can reach the end again.
        sv.layout(0, 0, sv.getWidth(), 1);
        sv.scrollTo(0, 10000);
        sv.scrollTo(0, 0);
    }

    @Test // one disease a page: a scroll offline, then twice while the next page loads
    public void j39DiseaseGroupNextPageAfterOfflineScroll() {
        HomePageActivity h = wiki();
        // limitLarge is the page size as a string. Setting it to 1 makes each page one disease,
        // and finally restores the old value for later tests.
        String size = AppConstants.limitLarge;
        AppConstants.limitLarge = "1";
        try {
            item(h.findViewById(R.id.id_disease_wiki_group_gv), 1); // 老人
            Activity g = follow(h);
            View tags = g.findViewById(R.id.id_getdisease_tag_flayout);
            assertEquals("[高血压]", texts(tags).toString());
            ConnectivityManager cm = (ConnectivityManager) g.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The current network is kept so it can be restored after the offline scroll.
            NetworkInfo net = cm.getActiveNetworkInfo();
            offline();
            // The offline scroll loads nothing. After the network is restored, two scrolls before
            // settling must still add only the next page, giving exactly two diseases.
            scrollToBottomAndBack(g);
            settle();
            shadowOf(cm).setActiveNetworkInfo(net);
            scrollToBottomAndBack(g);
            scrollToBottomAndBack(g);
            settle();
            assertEquals("[高血压, 冠心病]", texts(tags).toString());
        } finally {
            AppConstants.limitLarge = size;
        }
    }
}
