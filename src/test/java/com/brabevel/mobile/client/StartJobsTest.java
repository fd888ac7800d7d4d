/*
 * Startup tests that run under application subclasses which change state before YYApplication's
 * own startup: one saves login credentials, another empties the base-data cache. The tests open
 * activities through AppTest's helpers, call settle() so background work and the main looper can
 * run, and then check where the splash routes, whether the saved login succeeds and which
 * base-data types are loaded again. The routing tests write the "login" preferences before opening
 * the splash, because the splash decides its route from them.
 */
package com.brabevel.mobile.client;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.brabevel.mobile.client.basedatas.citydatas.loader.BaseDataLoader;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonDataStore;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonStrDatabase;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.utils.DeviceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** App start, splash routing (the fresh-install path is AppStartTest's), base-data preload. */
public class StartJobsTest extends AppTest {

    /** The app as the device starts it, with the stand-ins already up (also in a JVM's first test). */
    public static class ColdStartApp extends YYApplication {
        @Override
        public void onCreate() {
            try {
                // Loads and initializes AppTest by name before super.onCreate runs; a missing
                // class becomes an AssertionError.
                Class.forName(AppTest.class.getName());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    /** Started with the login a previous session saved. */
    public static class SavedLoginApp extends ColdStartApp {
        @Override
        protected void init(String appName) {
            // Saves the phone and password after super.init; j01 expects startup to log in with
            // them.
            super.init(appName);
            SharedPrefsUtils.putString("loginPhone", "13800000000");
            SharedPrefsUtils.putString("loginPsw", "123456");
        }
    }

    /**
     * The base-data cache types that startup preloads; the cleared-data test checks each of the
     * five.
     */
    static final String[] BASE_TYPES = {"1", "2", "3", "4", "7"};

    /** Started after "clear app data": the JSON cache, a singleton that outlives an earlier test's app, is emptied. */
    public static class ClearedDataApp extends ColdStartApp {
        @Override
        public void onCreate() {
            // ContextHolder has a context only if an earlier application set one. In that case
            // each base type is deleted before super.onCreate, so this start finds the cache
            // empty.
            if (ContextHolder.getContext() != null) for (String t : BASE_TYPES) JsonStrDatabase.getInstance().deleteByType(t);
            super.onCreate();
        }
    }

    @Test
    @Config(application = SavedLoginApp.class)
    public void j01StartWithSavedLoginLogsIn() {
        // Lets the startup login finish before checking it.
        settle();
        assertTrue(LoginModel.isLoggedIn());
        HomePageActivity h = open(HomePageActivity.class, null);
        // Opens the my-page tab, whose pager should show the saved phone number.
        h.findViewById(R.id.id_tab_mypage_hv).performClick();
        settle();
        assertTrue(texts(h.findViewById(R.id.id_content_vp)).contains("13800000000"));
    }

    static Activity splash() throws Exception {
        WelComeActivity w = open(WelComeActivity.class, null);
        // The splash is expected to show "版本 " followed by the app's version name.
        assertTrue(texts(w).contains("版本 " + DeviceUtils.getVersionName(w)));
        // Waits 2.3 s in real time for the splash's delayed start before following it.
        Thread.sleep(2300);
        return follow(w);
    }

    @Test
    public void j02RelaunchSameVersionGoesHome() throws Exception {
        Context app = YYApplication.getInstance();
        // commit writes synchronously, and a counter of 1 stored with the current version should
        // send the splash straight to the home screen.
        app.getSharedPreferences("login", 0).edit().putInt("login", 1).putString("version", DeviceUtils.getVersionName(app)).commit();
        assertEquals(HomePageActivity.class, splash().getClass());
    }

    @Test // upgrade, guide pages
    public void j02NewVersionShowsGuideOnceMore() throws Exception {
        Context app = YYApplication.getInstance();
        // An older stored version should route to the guide, which then stores counter 4 and the
        // current version.
        app.getSharedPreferences("login", 0).edit().putInt("login", 3).putString("version", "0.9").commit();
        Activity guide = splash();
        assertEquals(FirstStartActivity.class, guide.getClass());
        assertEquals(4, app.getSharedPreferences("login", 0).getInt("login", 0));
        assertEquals(DeviceUtils.getVersionName(app), app.getSharedPreferences("login", 0).getString("version", ""));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_start);
        View start = guide.findViewById(R.id.start);
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        // The start button is visible only on page 3, so moving back to page 2 hides it.
        pager.setCurrentItem(2);
        assertEquals(View.GONE, start.getVisibility());
    }

    @Test
    public void backOnSplashOpensNothingLater() throws Exception {
        // Built outside open(), so closeApp does not tear this activity down.
        WelComeActivity w = Robolectric.setupActivity(WelComeActivity.class);
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(w.isFinishing());
        // After waiting past the splash delay, neither the activity nor the application should
        // have started anything.
        Thread.sleep(2300);
        settle();
        assertNull(shadowOf(w).getNextStartedActivity());
        assertNull(shadowOf(w.getApplication()).getNextStartedActivity());
    }

    static boolean cached(String type) {
        // True when the JSON cache holds an entry of that type.
        return JsonStrDatabase.getInstance().exists(type);
    }

    @Test
    @Config(application = ClearedDataApp.class)
    public void j82StartLoadsBaseDataThenOnlyWhatIsMissing() {
        // Because the cache was emptied, startup must have fetched every base type.
        settle();
        for (String t : BASE_TYPES) assertTrue(t, cached(t));
        String mark = "{\"status\":\"0\",\"data\":{\"list\":[]}}";
        // A recognisable entry for type 1 shows whether type 1 gets fetched again.
        JsonDataStore.saveJson(mark, "1", "x");
        // Removes type 3 so that it is the only missing type.
        JsonStrDatabase.getInstance().deleteByType("3");
        BaseDataLoader.requestBaseData(); // the next start on the same day
        settle();
        // Type 1 still holds its mark, so only the missing type was requested.
        assertEquals(mark, JsonStrDatabase.getInstance().getByType("1").getJsonStr());
        assertTrue(cached("3"));
        SharedPrefsUtils.putString("baseDataAppVersion", "0.9"); // an app upgrade
        BaseDataLoader.requestBaseData();
        settle();
        // Once the stored version changes, type 1 is fetched again and the mark is overwritten.
        assertNotEquals(mark, JsonStrDatabase.getInstance().getByType("1").getJsonStr());
    }
}
