/*
 * Robolectric tests for app-wide helpers: the jump helper that builds screen-start intents, the
 * search-history store, the evaluation screen's leave prompt and saved draft, phone and
 * booking-date formatting, and two demo screens. The static helpers here drive the main looper,
 * get the application from ContextHolder, find views by their visible text and read history
 * keywords back in stored order. Each test checks only what is observable: started intents, dialog
 * state, toasts, view text and database rows.
 */
package com.brabevel.mobile.client.jump;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.about.AboutYYKActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;
import com.brabevel.mobile.client.finddoctor.database.SearchHistoryDBLogic;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.orders.DoctorEvaluateActivity;
import com.brabevel.mobile.client.orders.OrderDetailActivity;
import com.brabevel.mobile.client.qiniuupload.ImgUploadActivity;
import com.brabevel.mobile.client.utils.FormateUtil;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.VerifyUtils;
import com.brabevel.toast.widget.activity.MyActivity;
import com.example.le.loadingdialog.DemoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Navigation, local history/drafts, dialog helpers, small helpers, demos. */
public class CrossCuttingJobsTest extends AppTest {

    /**
     * Casts the held context to Application, so ContextHolder must already hold the application
     * object. Intents started from a non-Activity context are read from this object's shadow.
     */
    static Application app() {
        return (Application) ContextHolder.getContext();
    }

    /**
     * Advances the main looper by one second three times and settles after each step. This lets
     * delayed work, and any work that it posts in turn, run before the test reads the screen.
     */
    static void later() {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            settle();
        }
    }

    /**
     * Searches the activity's whole window and returns the first view whose text matches. get(0)
     * throws IndexOutOfBoundsException when nothing matches, so a missing label fails the test at
     * the lookup.
     */
    static View withText(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    /**
     * The context decides how the screen is started. From the application context the intent gets
     * FLAG_ACTIVITY_NEW_TASK; from an activity it is started for a result without that flag. An
     * empty order id leaves the parameters map out entirely.
     */
    @Test
    public void j90JumpsCarryOneMapAndNewTaskOnlyOffActivities() {
        JumpHelper.jumpToOrderDetail(app(), "t", "9");
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Parameters travel as one serializable map under intentParamsMapKey; equality with
        // singletonMap means the map holds exactly this one entry.
        assertEquals(Collections.singletonMap(AppConstants.orderIdKey, "9"), i.getSerializableExtra(AppConstants.intentParamsMapKey));
        JumpHelper.jumpToOrderDetail(null, "t", ""); // no context: the app's, no map
        i = shadowOf(app()).getNextStartedActivity();
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(i.hasExtra(AppConstants.intentParamsMapKey));
        // An activity context makes the helper start the screen for a result, so the intent is
        // read from the activity's shadow, not the application's.
        Activity a = open(AboutYYKActivity.class, null);
        JumpHelper.jumpToImgUpload(a, "t", "x.jpg");
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The test pins the image-upload request code at 500.
        assertEquals(500, r.requestCode);
        assertEquals(ImgUploadActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(0, r.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(Collections.singletonMap("imgUploadFileNameKey", "x.jpg"), r.intent.getSerializableExtra(AppConstants.intentParamsMapKey));
    }

    /**
     * Returns the keywords of one search type in the order the store gives them, so assertions on
     * this list also check ordering.
     */
    static List<String> history(String type) {
        List<String> out = new ArrayList<>();
        for (SearchBean b : SearchHistoryDBLogic.getAllSearchHistoryByType(type)) out.add(b.getKeyword());
        return out;
    }

    @Test
    public void j91SearchHistoryOneRowPerKeywordNewestFirstDeletedByType() throws Exception {
        // Clears both types first so that rows left by earlier runs cannot change the expected
        // lists.
        SearchHistoryDBLogic.delAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DOCTOR);
        SearchHistoryDBLogic.delAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DISEASE);
        for (String k : new String[]{"abc", "def", "abc"}) {
            assertTrue(SearchHistoryDBLogic.insertOrUpdatBean(k, SearchBean.SEARCH_TYPE_DOCTOR));
            // Keeps the inserts a few milliseconds apart, so each one is written later than the
            // one before.
            Thread.sleep(5);
        }
        SearchHistoryDBLogic.insertOrUpdatBean("xyz", SearchBean.SEARCH_TYPE_DISEASE);
        // An empty keyword is refused with false and adds no row; the doctor list below still has
        // only two entries.
        assertFalse(SearchHistoryDBLogic.insertOrUpdatBean("", SearchBean.SEARCH_TYPE_DOCTOR));
        // Three doctor inserts give two rows. The repeated abc updates its row instead of adding
        // one, and because it was written last it now comes before def.
        assertEquals(java.util.Arrays.asList("abc", "def"), history(SearchBean.SEARCH_TYPE_DOCTOR));
        // The delete returns the number of rows removed, 2 here, and touches only the doctor type;
        // the disease row still reads back afterwards.
        assertEquals(2, SearchHistoryDBLogic.delAllSearchHistoryByType(SearchBean.SEARCH_TYPE_DOCTOR));
        assertTrue(history(SearchBean.SEARCH_TYPE_DOCTOR).isEmpty());
        assertEquals(Collections.singletonList("xyz"), history(SearchBean.SEARCH_TYPE_DISEASE));
    }

    @Test // the leave prompt of the evaluation screen, and its draft
    public void j92LeavePromptContinuesOrKeepsDraftAndLeavesOnce() {
        // With a null context the jump goes through the application, so the intent is taken from
        // there and reused below to open the screen twice.
        JumpHelper.jumpToDoctorEvaluate(null, "t", "9", "e92");
        Intent start = shadowOf(app()).getNextStartedActivity();
        DoctorEvaluateActivity e = open(DoctorEvaluateActivity.class, start);
        // Runs the screen's delayed start-up work before anything is typed into it.
        later();
        ((EditText) e.findViewById(R.id.id_doctor_evaluate_content_et)).setText("医生很耐心");
        // Pressing back while unsent text is present raises the leave prompt instead of closing
        // the screen.
        e.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).contains("评价尚未提交，确定离开吗？"));
        // The continue button closes the prompt and keeps the screen open with its text.
        d.findViewById(R.id.id_evaluate_continul).performClick();
        assertFalse(d.isShowing());
        assertFalse(e.isFinishing());
        e.onBackPressed();
        // A second back press builds a new dialog rather than showing the first one again.
        Dialog leave = ShadowDialog.getLatestDialog();
        assertNotSame(d, leave);
        leave.findViewById(R.id.id_evaluate_sure).performClick();
        settle();
        assertTrue(e.isFinishing());
        assertSame(leave, ShadowDialog.getLatestDialog()); // not asked again
        // Opening the screen again with the same intent shows the typed text, so confirming the
        // leave kept it as a draft.
        DoctorEvaluateActivity again = open(DoctorEvaluateActivity.class, start);
        later();
        assertEquals("医生很耐心", ((EditText) again.findViewById(R.id.id_doctor_evaluate_content_et)).getText().toString());
    }

    @Test
    public void j93PhoneCheckAndBookingTexts() {
        // An 11-digit number passes and a 3-digit one fails; the exact pattern is not pinned here.
        assertTrue(VerifyUtils.verifyMobileNo("13800138000"));
        assertFalse(VerifyUtils.verifyMobileNo("123"));
        // The third argument picks the period text appended after the date and weekday, and "1"
        // and "2" give different texts. Only the date part of the timestamp is kept; the clock
        // time is dropped.
        assertEquals("2024-03-04 周一 上午", FormateUtil.formateBookDate("2024-03-04 08:00:00", "周一", "1"));
        assertEquals("2024-03-04 周一 下午", FormateUtil.formateBookDate("2024-03-04 14:00:00", "周一", "2"));
        // The two-argument form takes a bare date and a period code and leaves the weekday out;
        // "3" gives a third period text.
        assertEquals("2024-03-04 晚上", FormateUtil.formateBookDate("2024-03-04", "3"));
    }

    @Test
    public void j94DemoScreensShowAndHideTheirWidgets() {
        DemoActivity demo = open(DemoActivity.class, null);
        // Buttons on the demo screens are found by their labels through withText.
        withText(demo, "open1").performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        withText(demo, "close1").performClick();
        assertFalse(loading.isShowing());
        MyActivity toast = open(MyActivity.class, null);
        withText(toast, "SHOW").performClick();
        settle();
        // Tapping SHOW makes a view labelled HIDE appear; the assertion message lists every text
        // on screen, which shows what was there if the check fails.
        assertTrue(texts(toast).toString(), texts(toast).contains("HIDE"));
    }
}
