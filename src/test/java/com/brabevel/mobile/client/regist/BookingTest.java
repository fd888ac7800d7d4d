package com.brabevel.mobile.client.regist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.RegistDoctorActivity;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.OrderDetailActivity;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the booking, payment and order tests: a fresh user, an order booked through the app's screens. */
public abstract class BookingTest extends AppTest {
    static long seq = System.nanoTime() / 1000 % 90000000;

    /** Lets the app's delayed posts run, then settles the answers. */
    protected static void later() {
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            settle();
        }
    }

    protected static String str(int id) {
        return ContextHolder.getContext().getString(id);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static NetworkInfo net;

    protected static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) ContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        net = on ? net : cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? net : null);
    }

    /** The first view under v showing text. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the button showing text in the latest dialog. */
    protected static void tapInDialog(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        later();
    }

    protected static void pull(Activity a, int id) {
        ((PullToRefreshBase<?>) a.findViewById(id)).setRefreshing(true);
        later();
    }

    /** Signs up a new phone number on the register screen, which logs it in. */
    protected static String register(RegiestOrFindPswActivity r) {
        String phone = "139" + (++seq % 100000000 + 100000000L + "").substring(1);
        type(r, R.id.id_regiest_phone_et, phone);
        r.findViewById(R.id.id_regiest_verify_bt).performClick();
        settle();
        type(r, R.id.id_regiest_verify_code_et, "123456");
        type(r, R.id.id_regiest_psw_et, "123456");
        r.findViewById(R.id.id_userread_check_iv).performClick();
        r.findViewById(R.id.id_regiest_bt).performClick();
        later();
        assertTrue(LoginModel.isLoggedIn());
        assertEquals(phone, LoginModel.getPhone());
        return phone;
    }

    protected static String newUser() {
        LoginModel.getInstance().logout();
        return register(open(RegiestOrFindPswActivity.class, null));
    }

    /** Taps the doctor named on the booking list: the booking form when logged in. */
    protected static Activity tapDoctor(RegistDoctorActivity list, String name) {
        later();
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.id_find_doctor_list_view)).getRefreshableView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object d = lv.getAdapter().getItem(i);
            if (d instanceof DoctorBean && name.equals(((DoctorBean) d).getName())) {
                lv.performItemClick(null, i, i);
                later();
                return follow(list);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Taps the first open session from day `from` (0 = today) on the booking form. */
    protected static void pickSession(Activity form, int from) {
        ViewGroup days = (ViewGroup) form.findViewById(R.id.id_regist_date_dtype_lv);
        for (int d = from; d < days.getChildCount(); d++) {
            for (int id : new int[]{R.id.id_regist_monring_tv, R.id.id_regist_after_tv, R.id.id_regist_evening_tv}) {
                View s = days.getChildAt(d).findViewById(id);
                if (s.hasOnClickListeners()) {
                    s.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no session left");
    }

    /** Books the doctor from day `from` on through the booking list and form; returns the new order's detail. */
    protected static OrderDetailActivity book(String doctor, int from) {
        SharedPrefsUtils.putBoolean("readAndAgg", true);
        Activity form = tapDoctor(open(RegistDoctorActivity.class, null), doctor);
        later();
        pickSession(form, from);
        type(form, R.id.id_regist_detail_name_et, "张三");
        form.findViewById(R.id.id_regist_detail_appoint_bt).performClick();
        later();
        OrderDetailActivity detail = (OrderDetailActivity) follow(form);
        later();
        return detail;
    }

    /** Picks the voucher at the list's position for the order of the detail and hands it back. */
    protected static void pickVoucher(OrderDetailActivity detail, int position) {
        detail.findViewById(R.id.id_order_detail_voucher_bt).performClick();
        Activity vouchers = follow(detail);
        later();
        ListView lv = ((PullToRefreshListView) vouchers.findViewById(R.id.id_voucher_count_lv)).getRefreshableView();
        lv.performItemClick(null, position, position);
        vouchers.findViewById(R.id.id_voucher_bottom_sure_bt).performClick();
        later();
        shadowOf(detail).receiveResult(vouchers.getIntent(), shadowOf(vouchers).getResultCode(), shadowOf(vouchers).getResultIntent());
    }

    /** Pays the order of the detail with the 50 voucher, which covers 刘洋's fee, then reloads it. */
    protected static OrderDetailActivity payByVoucher(OrderDetailActivity detail) {
        pickVoucher(detail, 1);
        detail.findViewById(R.id.id_order_detail_pay_bt).performClick();
        tapInDialog("支付宝支付");
        pull(detail, R.id.id_order_detail_scroll_view);
        return detail;
    }

    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        later();
    }

    /** Books 刘洋 for tomorrow, pays with the voucher (registered: 已挂号) and tells the app the visit is done (已完成). */
    protected static OrderDetailActivity completed() {
        OrderDetailActivity detail = payByVoucher(book("刘洋", 1));
        detail.findViewById(R.id.id_order_detail_complete_bt).performClick();
        confirm();
        return detail;
    }
}
