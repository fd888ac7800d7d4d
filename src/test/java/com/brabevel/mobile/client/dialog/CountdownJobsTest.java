/*
 * Robolectric test for the floating countdown window that reports unpaid orders. It sets up data
 * through two helpers. server() calls the local backend over HTTP with URL-encoded query pairs and
 * returns the JSON "data" member. order() books a Monday slot and returns the order id. The test
 * then drives LoginModel.autoLogin() with the countdown preference off and on. It reads
 * CountdownFloatWindow's static views to check the pending count, where a tap leads with one and
 * with two orders, and that a long-press drag adds and then removes a window. reset() runs before
 * and after each test because those views are static.
 */
package com.brabevel.mobile.client.dialog;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.OrderDetailActivity;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The unpaid-order countdown window. */
public class CountdownJobsTest extends AppTest {

    /** The window's views are static: none is left from or for another test's app. */
    @Before
    @After
    public void reset() {
        CountdownFloatWindow.floatView = null;
        CountdownFloatWindow.shown = false;
    }

    /** Calls the backend stand-in directly (test set-up) and returns its "data". */
    static Object server(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("http://127.0.0.1:18080/" + path + "?");
        // kv holds alternating keys and values, and each value is URL-encoded; an odd length would
        // throw on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) q.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        try (InputStream in = new URL(q.toString()).openStream()) {
            // Only the data member is returned; a body without it gives null.
            return JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).get("data");
        }
    }

    /** Books 吴静 (Mondays) on the day c for the token's user; returns the order id. */
    static String order(String token, Calendar c) throws Exception {
        // The data object is serialized and parsed again so that orderId can be read whatever
        // object type server returned. bookingTime is sent in seconds, hence milliseconds divided
        // by 1000.
        String id = JSON.parseObject(JSON.toJSONString(server("booking/submit", "token", token, "doctorId", "9", "dtype", "1",
                "bookingTime", "" + c.getTimeInMillis() / 1000, "patientName", "王五", "patientPhone", "13700000012"))).getString("orderId");
        assertNotNull(id);
        return id;
    }

    @Test
    public void j12CountdownShowsPendingOrderAndOpensIt() throws Exception {
        String phone = "13700000012";
        // Registration needs a message code requested first; the fixed code then registers the
        // phone, and login returns the token used for booking.
        server("user/getmsgcode", "phone", phone, "msgType", "register");
        server("user/register", "phone", phone, "password", "123456", "code", "123456");
        String token = JSON.parseObject(JSON.toJSONString(server("user/login", "phone", phone, "password", "123456"))).getString("token");
        Calendar c = Calendar.getInstance();
        // Starting 60 days ahead and stepping one day at a time lands on the first Monday at least
        // 60 days out, which matches the doctor's Monday schedule.
        c.add(Calendar.DAY_OF_YEAR, 60);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) c.add(Calendar.DAY_OF_YEAR, 1);
        String orderId = order(token, c);

        HomePageActivity h = open(HomePageActivity.class, null);
        // autoLogin uses the stored phone and password, so they are written before it runs.
        SharedPrefsUtils.putString("loginPhone", phone);
        SharedPrefsUtils.putString("loginPsw", "123456");
        // With the preference off, a successful login must leave floatView null.
        PreferenceUtil.putPreference(h, "if_open_daojishi", false); // Settings: countdown off
        LoginModel.autoLogin();
        settle();
        assertTrue(LoginModel.isLoggedIn());
        assertNull(CountdownFloatWindow.floatView);

        PreferenceUtil.putPreference(h, "if_open_daojishi", true);
        LoginModel.autoLogin();
        settle();
        assertNotNull(CountdownFloatWindow.floatView);
        assertEquals(View.VISIBLE, CountdownFloatWindow.alertView.getVisibility());
        // With one pending order, the count reads 1 and the timer text contains mm:ss digits.
        assertEquals("1", CountdownFloatWindow.countText.getText().toString());
        assertTrue(texts(CountdownFloatWindow.floatView).toString(), texts(CountdownFloatWindow.floatView).toString().matches(".*\\d\\d:\\d\\d.*"));
        // With a single order, the tap starts that order's detail screen from the application, and
        // the order id appears in the params map extra.
        CountdownFloatWindow.alertView.performClick();
        Intent next = shadowOf(h.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("intent_params_map").toString().contains(orderId));

        // A second booking one week later falls on another Monday. After the next autoLogin the
        // count is 2, and a tap goes to home on pager index 2 instead of to a detail screen.
        c.add(Calendar.DAY_OF_YEAR, 7);
        order(token, c);
        LoginModel.autoLogin();
        settle();
        assertEquals("2", CountdownFloatWindow.countText.getText().toString());
        CountdownFloatWindow.alertView.performClick();
        assertEquals(HomePageActivity.class.getName(), shadowOf(h.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, ((ViewPager) h.findViewById(R.id.id_content_vp)).getCurrentItem()); // the orders tab

        // a long press drags the window and shows the delete area, which letting go takes away
        View.OnTouchListener touch = shadowOf(CountdownFloatWindow.alertView).getOnTouchListener();
        // The window count before dragging is the baseline for detecting the delete-area window.
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        // Two rounds show that the delete area can appear again after it was removed.
        for (int i = 0; i < 2; i++) {
            touch.onTouch(CountdownFloatWindow.alertView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // A move 400 ms after the down event, at the same point, counts as a long press and
            // adds one window for the delete area.
            touch.onTouch(CountdownFloatWindow.alertView, MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 10, 10, 0));
            assertEquals(windows + 1, WindowManagerGlobal.getInstance().getViewRootNames().length);
            // The release is at a different point; idling the main looper lets the window removal
            // run before counting.
            touch.onTouch(CountdownFloatWindow.alertView, MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 60, 60, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(windows, WindowManagerGlobal.getInstance().getViewRootNames().length);
        }
    }
}
