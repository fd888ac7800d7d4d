package com.brabevel.mobile.client.finddoctor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the screen tests of this package and of hospital/faculty: lists, taps, pop-ups, login. */
public abstract class ScreenTest extends AppTest {
    protected static Application app() { return RuntimeEnvironment.getApplication(); }

    /** Lets the app's delayed loads (up to 800 ms) run and their answers arrive. */
    protected static void later() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
    }

    /** Opens the activity the app started last from a non-activity context. */
    protected static Activity go() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        try {
            Activity a = open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            later();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Activity next(Activity from) {
        Activity a = follow(from);
        later();
        return a;
    }

    protected static String s(int id) { return app().getString(id); }

    protected static String toast() { return ShadowToast.getTextOfLatestToast(); }

    protected static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static void login() {
        SharedPrefsUtils.putString("loginPhone", "13800000000");
        SharedPrefsUtils.putString("loginPsw", "123456");
        LoginModel.autoLogin();
        settle();
        assertTrue(LoginModel.isLoggedIn());
    }

    /** Scrolls a pull-to-refresh list to its last row, as a fling to the end does. */
    protected static void scrollToEnd(PullToRefreshAdapterViewBase<?> v) {
        AbsListView l = (AbsListView) v.getRefreshableView();
        int n = l.getAdapter().getCount();
        v.onScroll(l, 0, n, n);
        v.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /** The texts of every row an adapter view holds, laid out or not. */
    protected static List<String> rows(AdapterView<?> l) {
        List<String> out = new ArrayList<>();
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
            out.addAll(texts(l.getAdapter().getView(i, null, (ViewGroup) l)));
        }
        return out;
    }

    /** The rows of every list under a view. */
    protected static List<String> rows(View v) {
        if (v instanceof AdapterView) return rows((AdapterView<?>) v);
        List<String> out = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(rows(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Taps a data row (0 = first) of a list, header rows skipped, as a finger does. */
    protected static void tap(AdapterView<?> l, int row) {
        int p = row + (l instanceof ListView ? ((ListView) l).getHeaderViewsCount() : 0);
        l.performItemClick(l.getAdapter().getView(p, null, (ViewGroup) l), p, l.getAdapter().getItemId(p));
        settle();
    }

    protected static ListView list(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof PullToRefreshAdapterViewBase ? (ListView) ((PullToRefreshAdapterViewBase<?>) v).getRefreshableView() : (ListView) v;
    }

    /** The list of search result page i (0 all, 1 diseases, 2 hospitals, 3 doctors, 4 faculties). */
    protected static ListView page(Activity a, int pager, int i) {
        ViewPager vp = (ViewPager) a.findViewById(pager);
        View v = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
        return (ListView) ((PullToRefreshAdapterViewBase<?>) v.findViewById(R.id.id_search_list_match_lv)).getRefreshableView();
    }

    protected static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    protected static void search(SearchActivity2 s, String keyword) {
        TextView box = (TextView) s.findViewById(R.id.id_search_keyword_et);
        box.setText(keyword);
        settle();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        later();
    }

    /** The doctor names in a doctor list. */
    protected static List<String> names(ListView l) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View row = l.getAdapter().getView(i, null, l);
            TextView name = row == null ? null : (TextView) row.findViewById(R.id.id_doctor_list_item_name_tv);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** The class of the activity the given one (or the app) started last. */
    protected static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return (i != null ? i : shadowOf(app()).getNextStartedActivity()).getComponent().getClassName();
    }

    protected static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    protected static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }
}
