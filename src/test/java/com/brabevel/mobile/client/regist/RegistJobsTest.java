/*
 * Exercises the booking list, booking form, booking notice, payment and voucher screens under
 * Robolectric, using BookingTest's helpers to register users and book orders through the screens.
 * Payments pass through the Alipay PayTask and WeChat WXAPIFactory classes; the tests set their
 * answers and put the defaults back in finally blocks so other tests keep the unpaid answer.
 * Network loss comes from online(false), which must be followed by online(true) to restore the
 * saved network info. Assertions read toasts, started activities, intent extras and on-screen
 * texts.
 */
package com.brabevel.mobile.client.regist;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.alipay.PayUtil;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.DoctorDetailActivity;
import com.brabevel.mobile.client.finddoctor.RegistDoctorActivity;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.OrderDetailActivity;
import com.brabevel.mobile.client.regist.date.RegistDateAdapter;
import com.brabevel.mobile.client.wxapi.WXPayEntryActivity;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quick booking, the booking form and its notice, paying an order, vouchers. */
public class RegistJobsTest extends BookingTest {

    @Test
    public void quickBookingLoggedOutSignsUpThenOpensTheForm() {
        LoginModel.getInstance().logout();
        RegistDoctorActivity list = open(RegistDoctorActivity.class, null);
        later();
        assertTrue(texts(list).contains("预约挂号"));
        Activity signUp = tapDoctor(list, "张建国");
        assertEquals(RegiestOrFindPswActivity.class, signUp.getClass());
        register((RegiestOrFindPswActivity) signUp);
        Activity form = follow(list);
        assertEquals(RegistDetailActivity.class, form.getClass());
        assertTrue(texts(form).contains("张建国"));
    }

    @Test // a doctor not booked through the app opens the doctor's page
    public void quickBookingOtherDoctorOpensDoctorDetail() {
        newUser();
        Activity next = tapDoctor(open(RegistDoctorActivity.class, null), "李淑芬");
        assertEquals(DoctorDetailActivity.class, next.getClass());
    }

    /**
     * The phone field is prefilled with the registered number. A ten-digit number is refused with
     * a toast and starts nothing; the registered number then submits and opens the order detail
     * showing the unpaid status, the name and the phone.
     */
    @Test
    public void bookingFormChecksPhoneThenSubmitsTheOrder() {
        String phone = newUser();
        // Marking the notice as agreed skips the notice screen that the submit would otherwise
        // open, as the notice test below shows.
        SharedPrefsUtils.putBoolean("readAndAgg", true);
        Activity form = tapDoctor(open(RegistDoctorActivity.class, null), "陈小红");
        later();
        assertEquals(phone, texts(form.findViewById(R.id.id_regist_detail_phone_et)).get(0));
        assertEquals("100", texts(form.findViewById(R.id.id_regist_detail_money_tv)).get(0)); // 陈小红's fixed price
        pickSession(form, 1);
        type(form, R.id.id_regist_detail_name_et, "张三");
        type(form, R.id.id_regist_detail_phone_et, "1380013800");
        form.findViewById(R.id.id_regist_detail_appoint_bt).performClick();
        assertEquals(str(R.string.regist_detail_phone_invalide_prompt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
        type(form, R.id.id_regist_detail_phone_et, phone);
        form.findViewById(R.id.id_regist_detail_appoint_bt).performClick();
        later();
        assertEquals(str(R.string.regist_detail_submit_ok), ShadowToast.getTextOfLatestToast());
        Activity detail = follow(form);
        later();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertTrue(texts(detail).containsAll(Arrays.asList("待支付", "张三", phone)));
    }

    @Test // the checks before sending: a session, a name; a day row reused for a day without sessions offers none; offline
    public void bookingFormNeedsSessionAndName() {
        newUser();
        SharedPrefsUtils.putBoolean("readAndAgg", true);
        Activity form = tapDoctor(open(RegistDoctorActivity.class, null), "陈小红");
        later();
        online(false);
        // The form is reopened with its own intent while offline and must show the no-network
        // toast with its loading dialog closed; the network is restored before the assertions, so
        // a failure cannot leave later steps offline.
        RegistDetailActivity offline = open(RegistDetailActivity.class, form.getIntent());
        later();
        online(true);
        assertEquals(str(R.string.public_info_no_net_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(offline.getLoadingDialog().isShowing());
        ViewGroup days = (ViewGroup) form.findViewById(R.id.id_regist_date_dtype_lv);
        int morning = -1, none = -1; // 陈小红 sees patients on weekday mornings only
        // Leaves morning at the last day row with a clickable morning and none at the last row
        // without one; the test needs both, since index -1 makes getChildAt return null.
        for (int d = 0; d < days.getChildCount(); d++) {
            if (days.getChildAt(d).findViewById(R.id.id_regist_monring_tv).hasOnClickListeners()) morning = d; else none = d;
        }
        // A session view's click listener is the date adapter itself, which is how the test
        // reaches it.
        RegistDateAdapter dates = (RegistDateAdapter) shadowOf((View) days.getChildAt(morning).findViewById(R.id.id_regist_monring_tv)).getOnClickListener();
        // The empty day is rendered into the morning row as convertView, so the reused row must
        // clear its text and refuse selection; the empty text and null schedule prove both.
        TextView slot = (TextView) dates.getView(none, dates.getView(morning, null, days), days).findViewById(R.id.id_regist_monring_tv);
        assertEquals("", slot.getText().toString());
        slot.performClick();
        assertNull(dates.getSelectedSchedule());
        // With no session the submit toasts the missing-session prompt; with a session and an
        // empty name it toasts the missing-name prompt and starts nothing.
        View appoint = form.findViewById(R.id.id_regist_detail_appoint_bt);
        appoint.performClick();
        assertEquals(str(R.string.regist_detail_regist_null_prompt), ShadowToast.getTextOfLatestToast());
        pickSession(form, 1);
        type(form, R.id.id_regist_detail_name_et, "");
        appoint.performClick();
        assertEquals(str(R.string.regist_detail_name_null_prompt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void bookingNoticeAgreedOnceIsNotAskedAgain() throws Exception {
        newUser();
        Activity form = tapDoctor(open(RegistDoctorActivity.class, null), "陈小红");
        later();
        form.findViewById(R.id.id_regist_detail_appoint_bt).performClick();
        Activity notice = follow(form);
        assertEquals(RegisterKnowActivity.class, notice.getClass());
        View agree = notice.findViewById(R.id.id_register_know_check_layout);
        assertEquals(View.VISIBLE, agree.getVisibility());
        // Checking the box stores readAndAgg, the same flag book() sets to skip this screen.
        notice.findViewById(R.id.id_register_know_check_cb).performClick();
        assertTrue(SharedPrefsUtils.getBoolean("readAndAgg", false));
        // back to the same form: it is the task's single instance
        assertEquals(RegistDetailActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        // The declared singleTask launch mode is why the started RegistDetailActivity is the
        // existing form and not a new one.
        ActivityInfo info = form.getPackageManager().getActivityInfo(new ComponentName(form, RegistDetailActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // The form's notice link opens the notice again, now with the agree box gone because the
        // flag is set.
        form.findViewById(R.id.id_regiest_konw_tv).performClick();
        assertEquals(View.GONE, follow(form).findViewById(R.id.id_register_know_check_layout).getVisibility());
        pickSession(form, 1);
        type(form, R.id.id_regist_detail_name_et, "张三");
        form.findViewById(R.id.id_regist_detail_appoint_bt).performClick();
        later();
        assertEquals(OrderDetailActivity.class, follow(form).getClass());
    }

    /**
     * Reads the order id from the HashMap the detail was started with; if that extra is absent,
     * the null map makes the get throw a NullPointerException.
     */
    static String orderId(Activity detail) {
        return (String) ((HashMap<?, ?>) detail.getIntent().getSerializableExtra(AppConstants.intentParamsMapKey)).get(AppConstants.orderIdKey);
    }

    @Test
    public void payByAlipayFailsUnlessPaid() {
        newUser();
        OrderDetailActivity detail = book("王立", 1);
        detail.findViewById(R.id.id_order_detail_pay_bt).performClick();
        tapInDialog("支付宝支付");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        try {
            tapInDialog("支付宝支付");
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        } finally {
            PayTask.setAnswer("resultStatus={6001};memo={用户中途取消};result={}");
        }
    }

    @Test // offline, a server refusal, and WeChat's request and its unpaid answer
    public void payPromptsAndWeChatRequest() {
        newUser();
        OrderDetailActivity detail = book("孙强", 1);
        online(false);
        // PayUtil is called directly: offline it toasts the no-network prompt, and for the order
        // id "1" the server's refusal text is toasted.
        new PayUtil(detail, orderId(detail)).getPayResult();
        assertEquals(str(R.string.public_info_no_net_normal_prompt), ShadowToast.getTextOfLatestToast());
        online(true);
        new PayUtil(detail, "1").getPayResult();
        later();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.id_order_detail_pay_bt).performClick();
        tapInDialog("微信支付");
        // The last request sent through WXAPIFactory must carry a prepay id and the fixed package
        // value; the WeChat answer screen then finishes and toasts failure, since the default
        // answer is unpaid.
        PayReq req = (PayReq) WXAPIFactory.lastReq;
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);
        Activity answer = follow(detail);
        assertEquals(WXPayEntryActivity.class, answer.getClass());
        assertTrue(answer.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voucherPickedForOrderLowersWhatIsPaid() {
        newUser();
        OrderDetailActivity detail = book("陈小红", 1);
        pickVoucher(detail, 0); // first the 20 voucher, with the pay dialog opened and left
        detail.findViewById(R.id.id_order_detail_pay_bt).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.id_order_detail_voucher_bt).performClick();
        Activity vouchers = follow(detail);
        later();
        // The bottom bar with the total and confirm button is shown when the list is opened from
        // an order.
        assertEquals(View.VISIBLE, vouchers.findViewById(R.id.id_voucher_bottom_layout).getVisibility());
        ListView lv = ((PullToRefreshListView) vouchers.findViewById(R.id.id_voucher_count_lv)).getRefreshableView();
        // Row 2 cannot be used, so tapping it only toasts the unusable prompt; row 1 then replaces
        // the earlier pick and sets the bottom total to ￥50.
        lv.performItemClick(null, 2, 2);
        assertEquals(str(R.string.my_page_about_voucher_unused), ShadowToast.getTextOfLatestToast());
        lv.performItemClick(null, 1, 1);
        assertEquals("￥50", texts(vouchers.findViewById(R.id.id_voucher_bottom_money_tv)).get(0));
        vouchers.findViewById(R.id.id_voucher_bottom_sure_bt).performClick();
        later();
        Intent result = shadowOf(vouchers).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(vouchers).getResultCode());
        assertEquals(orderId(detail), result.getStringExtra(AppConstants.orderIdKey));
        // The test delivers the voucher screen's result to the detail itself through
        // receiveResult, after checking it is RESULT_OK and carries this order's id.
        shadowOf(detail).receiveResult(vouchers.getIntent(), Activity.RESULT_OK, result);
        assertEquals("50", texts(detail.findViewById(R.id.id_order_detail_pay_money_tv)).get(0));
        // Cleared so the assertion below proves a new WeChat request was sent and not the earlier
        // one.
        WXAPIFactory.lastReq = null;
        detail.findViewById(R.id.id_order_detail_pay_bt).performClick();
        tapInDialog("微信支付");
        assertTrue(((PayReq) WXAPIFactory.lastReq).prepayId.startsWith("wx"));
        // Pull-to-refresh reloads the order, after which the paid line must read ￥50; all screen
        // texts are the failure message.
        pull(detail, R.id.id_order_detail_scroll_view);
        assertTrue(texts(detail).toString(), texts(detail).contains("实付：￥50"));
    }
}
