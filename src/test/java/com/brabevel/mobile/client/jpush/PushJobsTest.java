/*
 * Robolectric tests for JPush handling. A login with saved credentials sets the push alias and
 * tag. A custom order message broadcast to the app then posts a notification, shows a dialog or
 * does nothing, depending on app state. Set-up calls a local HTTP server on port 18080 to register
 * a user, log in and book an order, so each push carries an order id that server knows. Helpers
 * fake the process importance and the running tasks through ActivityManager shadows, and read the
 * posted notification by its fixed id.
 */
package com.brabevel.mobile.client.jpush;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.OrderDetailActivity;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Push registration at login and order pushes. */
public class PushJobsTest extends AppTest {

    /**
     * Runs before and after every test: it logs out any remaining session and destroys the
     * location manager instance, so each test starts logged out.
     */
    @Before
    @After
    public void reset() {
        if (LoginModel.isLoggedIn()) LoginModel.getInstance().logout();
        LocationManager.getInstance().destroy();
    }

    /** Calls the backend stand-in directly (test set-up) and returns its "data". */
    static com.alibaba.fastjson.JSONObject server(String path, String... kv) throws Exception {
        // Builds a GET query from key-value pairs, URL-encoding each value as UTF-8 and leaving a
        // trailing '&'. kv must have an even length, or kv[i + 1] throws.
        StringBuilder q = new StringBuilder("http://127.0.0.1:18080/" + path + "?");
        for (int i = 0; i < kv.length; i += 2) q.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        // Only the data object of the JSON reply is returned, and try-with-resources closes the
        // stream; InputStream.readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(q.toString()).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data");
        }
    }

    /** A new user with one booked order; returns the order id. */
    static String userWithOrder(String phone) throws Exception {
        // Requests a register code, registers with that code and logs in with the same password
        // login() later saves. The token from that login is then used to book.
        server("user/getmsgcode", "phone", phone, "msgType", "register");
        server("user/register", "phone", phone, "password", "123456", "code", "123456");
        String token = server("user/login", "phone", phone, "password", "123456").getString("token");
        // Picks a booking time at least 70 days ahead that falls on a Monday. For example, if
        // today plus 70 days is a Thursday, the loop adds four days. The time is sent in epoch
        // seconds.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 70);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) c.add(Calendar.DAY_OF_YEAR, 1);
        return server("booking/submit", "token", token, "doctorId", "9", "dtype", "1", "bookingTime", "" + c.getTimeInMillis() / 1000,
                "patientName", "推送患者", "patientPhone", phone).getString("orderId");
    }

    /** The app's start-up login with saved credentials (registers push and the push receiver). */
    static void login(String phone) {
        // Same steps as the home tests' login, but for the phone of the user just created.
        SharedPrefsUtils.putString("loginPhone", phone);
        SharedPrefsUtils.putString("loginPsw", "123456");
        LoginModel.autoLogin();
        settle();
        assertTrue(LoginModel.isLoggedIn());
    }

    /** JPush delivers a custom message with the order payload (category: the app's package). */
    static void push(String orderId, String status) {
        // The payload nests the order id and status under txt.payloadContent. It is built by
        // string concatenation, so the id and status must not contain quotes. The broadcast adds
        // the app package as its category.
        String extra = "{\"txt\":{\"title\":\"订单提醒\",\"message\":\"医生已接单\",\"payloadContent\":{\"orderId\":\"" + orderId + "\",\"status\":\"" + status + "\"}}}";
        ContextHolder.getContext().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(ContextHolder.getContext().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        settle();
    }

    static void inBackground(boolean background) {
        Context app = ContextHolder.getContext();
        // Installs a single process entry for the app package: cached importance for background,
        // foreground otherwise. The push tests switch this to get either a notification or a
        // dialog.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[0]);
        p.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
    }

    static Notification notice() {
        NotificationManager nm = (NotificationManager) ContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id R.id.id_notice_order_detail, or null when none is
        // posted.
        return shadowOf(nm).getNotification(R.id.id_notice_order_detail);
    }

    @Test
    public void j84BackgroundPushNotifiesAndOpensTheOrder() throws Exception {
        String orderId = userWithOrder("13700000084");
        login("13700000084");
        inBackground(true);
        push(orderId, "1");
        Notification n = notice();
        assertNotNull(n);
        // The notification's content intent must target OrderDetailActivity; the test then starts
        // that intent itself.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        OrderDetailActivity detail = open(OrderDetailActivity.class, open);
        // Three rounds of a one-second looper idle plus settle give the detail screen time to load
        // the order before its patient name is checked.
        for (int i = 0; i < 3; i++) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); settle(); }
        assertTrue(texts(detail).toString(), texts(detail).contains("推送患者"));
    }

    @Test // branches: foreground dialog, order screen in front, status 0, logged out
    public void j84ForegroundPushAsksFirstAndOtherCasesStayQuiet() throws Exception {
        String orderId = userWithOrder("13700000085");
        login("13700000085");
        inBackground(false);
        push(orderId, "1");
        // With the app in front, the push shows an alert titled with the message title and posts
        // no notification. Its positive button starts the order detail with the order id in
        // intent_params_map.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("订单提醒", shadowOf(d).getTitle().toString());
        assertNull(notice());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent next = shadowOf((android.app.Application) ContextHolder.getContext()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("intent_params_map").toString().contains(orderId));

        // With OrderDetailActivity as the top activity, a new push shows no dialog, so the latest
        // alert is still the first one.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(ContextHolder.getContext(), OrderDetailActivity.class);
        shadowOf((ActivityManager) ContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        push(orderId, "1");
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());

        // A background push with status 0 still notifies, but without a content intent.
        inBackground(true);
        push(orderId, "0");
        assertNotNull(notice());
        assertNull(notice().contentIntent);
        ((NotificationManager) ContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        LoginModel.getInstance().logout();
        push(orderId, "1");
        assertNull(notice());
    }

    @Test
    public void j85LoginRegistersPushAliasAndTag() {
        // Clears the alias first so the assertions prove this login set it. The alias must equal
        // the user id, and the tags must be exactly the single value shown.
        JPushInterface.alias = null;
        login("13800000000");
        assertNotNull(JPushInterface.alias);
        assertEquals(LoginModel.getUid(), JPushInterface.alias);
        assertEquals(Collections.singleton("inhouse"), JPushInterface.tags);
    }
}
