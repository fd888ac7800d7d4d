/*
 * Drives the home screen's orders tab and the order detail, cancel, complaint and evaluation
 * screens under Robolectric, building each case from BookingTest's helpers: a fresh user
 * registers, books an order and often pays it with a voucher before the tab or detail is opened.
 * The helpers here open the home screen on a chosen pager page, test a view's visibility and
 * search a fragment's loaded orders by id. Tests tap views, take the started activity with follow,
 * run queued work with later, then assert on toasts, shown buttons, dialogs and whether a list or
 * order object was replaced.
 */
package com.brabevel.mobile.client.orders;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RatingBar;

import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.mypage.LoginActivity;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.client.regist.BookingTest;
import com.brabevel.mobile.client.regist.RegistDetailActivity;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The orders tab and its lists, order detail, cancelling, evaluating. */
public class OrdersJobsTest extends BookingTest {

    /**
     * View.isShown is true only when the view and every ancestor are visible and it is attached;
     * an id missing from the layout makes findViewById return null, so this throws a
     * NullPointerException.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** The home screen, without the location listeners earlier tests' home screens left behind. */
    static HomePageActivity home() {
        LocationManager.getInstance().destroy();
        return open(HomePageActivity.class, null);
    }

    /** The home screen on the orders tab, showing page `tab`. */
    static MyOrderByStatusFragment ordersTab(int tab) {
        HomePageActivity home = home();
        // The tab is selected before the page, and later() lets that page's fragment load its
        // orders before the fragment is returned.
        home.findViewById(R.id.id_tab_my_orders_hv).performClick();
        ViewPager pager = (ViewPager) home.findViewById(R.id.id_my_order_view_pager);
        pager.setCurrentItem(tab);
        later();
        // Callers read the returned fragment's orders list and expect it filled, so getItem must
        // hand back the page's existing fragment; either cast throws ClassCastException if the
        // adapter or page type differs.
        return (MyOrderByStatusFragment) ((android.support.v13.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /**
     * Linear scan by order id that returns false on an empty list; a row whose id is null throws,
     * since getOrderId is dereferenced.
     */
    static boolean lists(MyOrderByStatusFragment f, String orderId) {
        for (DocOrder o : f.orders) {
            if (o.getOrderId().equals(orderId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void ordersTabLoggedOutAsksToLogIn() {
        LoginModel.getInstance().logout();
        HomePageActivity home = home();
        home.findViewById(R.id.id_tab_my_orders_hv).performClick();
        home.findViewById(R.id.id_tab_homepage_hv).performClick();
        home.findViewById(R.id.id_tab_my_orders_hv).performClick();
        settle();
        assertTrue(shown(home, R.id.id_no_login_view));
        home.findViewById(R.id.id_login_tv).performClick();
        assertEquals(LoginActivity.class, follow(home).getClass());
    }

    @Test
    public void ordersListReloadsWhenAnOrderIsCompletedElsewhere() {
        // A voucher-paid order lies on page 2; completing it from its detail must drop it from
        // that same fragment without the test refreshing the list.
        newUser();
        OrderDetailActivity booked = payByVoucher(book("刘洋", 1));
        MyOrderByStatusFragment waiting = ordersTab(2);
        assertTrue(lists(waiting, booked.orderId));
        // Position 0 is the first row; a newly registered user has this single paid order, so that
        // row is the booked order.
        waiting.listView.getRefreshableView().performItemClick(null, 0, 0);
        OrderDetailActivity detail = (OrderDetailActivity) follow(waiting.getActivity());
        later();
        assertEquals(booked.orderId, detail.orderId);
        detail.findViewById(R.id.id_order_detail_complete_bt).performClick();
        // confirm taps the alert's positive button and runs later, so the list's reload has
        // finished before it is checked.
        confirm();
        assertEquals(str(R.string.order_detail_complete_and_update_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(lists(waiting, booked.orderId));
    }

    @Test
    public void weChatPaidReloadsOrderDetailAndOrdersList() {
        // Page 1 holds unpaid orders. The detail's order and the list row are kept by reference,
        // and after a successful WeChat answer both must be new objects, which is how the reload
        // is detected.
        newUser();
        String id = book("王立", 1).orderId;
        MyOrderByStatusFragment toPay = ordersTab(1);
        DocOrder row = toPay.orders.get(0);
        assertEquals(id, row.getOrderId());
        toPay.listView.getRefreshableView().performItemClick(null, 0, 0);
        OrderDetailActivity detail = (OrderDetailActivity) follow(toPay.getActivity());
        later();
        DocOrder shown = detail.order;
        detail.findViewById(R.id.id_order_detail_pay_bt).performClick();
        // Success is set only around this tap and user-cancel is restored in finally, so a failing
        // assertion cannot leave later tests paying successfully.
        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_OK);
        try {
            tapInDialog("微信支付");
        } finally {
            WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        }
        assertTrue(follow(detail).isFinishing()); // WeChat's paid answer
        later();
        assertNotSame(shown, detail.order);
        assertNotSame(row, toPay.orders.get(0));
    }

    @Test
    public void orderDetailOfPendingOrderPaysOrCancels() {
        // An unpaid order offers pay and cancel but not evaluate or complete; cancelling it
        // changes the status title, hides pay and evaluate, and shows rebook, which opens the
        // booking form for the same doctor.
        newUser();
        OrderDetailActivity detail = book("陈小红", 1);
        assertTrue(texts(detail).contains(str(R.string.order_detail_status_my_order_title)));
        assertTrue(shown(detail, R.id.id_order_detail_pay_bt) && shown(detail, R.id.id_order_detail_cancel_bt));
        assertFalse(shown(detail, R.id.id_order_detail_evaluate_bt) || shown(detail, R.id.id_order_detail_complete_bt));
        detail.findViewById(R.id.id_order_detail_cancel_bt).performClick();
        confirm();
        assertEquals(str(R.string.order_detail_cancel_and_update_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).contains(str(R.string.order_detail_status_cancel_title)));
        assertFalse(shown(detail, R.id.id_order_detail_pay_bt) || shown(detail, R.id.id_order_detail_evaluate_bt));
        assertTrue(shown(detail, R.id.id_order_detail_rebook_bt));
        detail.findViewById(R.id.id_order_detail_rebook_bt).performClick();
        Activity form = follow(detail);
        assertEquals(RegistDetailActivity.class, form.getClass());
        assertTrue(texts(form).contains("陈小红"));
    }

    @Test
    public void orderRowComplaintTakesTheOrderOffTheWaitingList() {
        newUser();
        String id = payByVoucher(book("刘洋", 1)).orderId;
        MyOrderByStatusFragment waiting = ordersTab(2);
        assertTrue(lists(waiting, id));
        // The complain button inside the first laid-out row is clicked directly; an item click on
        // the row would open the detail instead.
        waiting.listView.getRefreshableView().getChildAt(0).findViewById(R.id.id_order_item_complain_bt).performClick();
        // The confirm button's text is read from the dialog rather than written here, and tapping
        // it through tapInDialog runs later afterwards.
        tapInDialog(texts(ShadowDialog.getLatestDialog().findViewById(R.id.id_complain_sure)).get(0));
        assertEquals(str(R.string.doctor_complain_success), ShadowToast.getTextOfLatestToast());
        assertFalse(lists(waiting, id));
    }

    @Test
    public void paidOrderCancelledWithAReason() {
        // A paid order's cancel opens a separate reason screen. Sending with no reason, or with
        // the last reason and no text, shows the input hint, opens no dialog and keeps the screen;
        // the first reason passes through a confirm dialog and finishes it.
        newUser();
        OrderDetailActivity detail = payByVoucher(book("刘洋", 2));
        detail.findViewById(R.id.id_order_detail_cancel_bt).performClick();
        Activity cancel = follow(detail);
        later();
        assertEquals(OrderCalcleActivity.class, cancel.getClass());
        // The latest dialog is kept so assertSame can prove the refused send opened no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.id_order_cancle_btn).performClick();
        assertEquals(str(R.string.order_detail_cancle_reasion_input_hint), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(cancel.isFinishing());
        // Reset so the next hint assertion cannot pass on the toast just shown.
        ShadowToast.reset();
        ListView reasons = (ListView) cancel.findViewById(R.id.id_order_cancle_lv);
        assertTrue(texts(reasons).containsAll(Arrays.asList("行程有变", "其他")));
        reasons.performItemClick(null, reasons.getCount() - 1, 0);
        cancel.findViewById(R.id.id_order_cancle_btn).performClick();
        assertEquals(str(R.string.order_detail_cancle_reasion_input_hint), ShadowToast.getTextOfLatestToast());
        reasons.performItemClick(null, 0, 0);
        cancel.findViewById(R.id.id_order_cancle_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_order_cancle_sure_bt).performClick();
        later();
        assertEquals(str(R.string.doctor_order_cancle_success_message), ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        assertTrue(texts(detail).contains(str(R.string.order_detail_status_cancel_title)));
    }

    /**
     * Used to fill an evaluation and then to find it on the detail and evaluation-detail screens,
     * so those texts must match it exactly.
     */
    static final String PRAISE = "刘医生看诊认真，医生非常耐心，详细解释了病情和用药方法，复诊时症状已经明显好转，挂号和就诊流程都很顺利，非常感谢。";

    /** Evaluates the completed order of the detail on the evaluation screen its button opens. */
    static DoctorEvaluateActivity evaluateScreen(OrderDetailActivity detail) {
        detail.findViewById(R.id.id_order_detail_evaluate_bt).performClick();
        DoctorEvaluateActivity ev = (DoctorEvaluateActivity) follow(detail);
        later();
        return ev;
    }

    /**
     * Fills the tag, the star rating and the text, then sends and runs later; find returns null,
     * and the click throws, if no tag with that text is on the layout.
     */
    static void evaluate(DoctorEvaluateActivity ev, int stars) {
        find(ev.findViewById(R.id.id_doctor_evaluate_tag_flayout), "胃炎").performClick();
        ((RatingBar) ev.findViewById(R.id.id_doctor_evaluate_start_rb)).setRating(stars);
        type(ev, R.id.id_doctor_evaluate_content_et, PRAISE);
        ev.findViewById(R.id.id_doctor_evaluate_sure_btn).performClick();
        later();
    }

    @Test
    public void evaluationKeepsADraftThenIsSent() {
        newUser();
        OrderDetailActivity detail = payByVoucher(book("刘洋", 1));
        assertTrue(shown(detail, R.id.id_order_detail_complete_bt));
        assertFalse(shown(detail, R.id.id_order_detail_pay_bt) || shown(detail, R.id.id_order_detail_evaluate_bt));
        detail.findViewById(R.id.id_order_detail_complete_bt).performClick();
        confirm();
        assertTrue(shown(detail, R.id.id_order_detail_evaluate_bt));
        DoctorEvaluateActivity ev = evaluateScreen(detail);
        assertTrue(texts(ev).contains("刘洋"));
        ev.findViewById(R.id.id_doctor_evaluate_sure_btn).performClick();
        assertEquals(str(R.string.doctor_evaluate_word_not_tag), ShadowToast.getTextOfLatestToast());
        type(ev, R.id.id_doctor_evaluate_content_et, "挂号顺利");
        ev.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_evaluate_sure).performClick();
        assertTrue(ev.isFinishing());
        ev = open(DoctorEvaluateActivity.class, ev.getIntent());
        later();
        assertEquals("挂号顺利", texts(ev.findViewById(R.id.id_doctor_evaluate_content_et)).get(0));
        evaluate(ev, 5);
        assertEquals(str(R.string.doctor_evaluate_word_count_success), ShadowToast.getTextOfLatestToast());
        assertTrue(ev.isFinishing());
        assertTrue(texts(detail).contains(PRAISE));
    }

    @Test
    public void myEvaluationShowsItsStarsAndText() {
        newUser();
        OrderDetailActivity detail = completed();
        // Four stars are sent so the evaluation detail's rating can be compared exactly, with
        // delta 0, along with the text and the chosen tag.
        evaluate(evaluateScreen(detail), 4);
        detail.findViewById(R.id.id_evaluate_layout).performClick();
        Activity mine = follow(detail);
        assertEquals(DoctorEvaluateDetailActivity.class, mine.getClass());
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.id_doctor_evaluate_start_sure_rb)).getRating(), 0);
        assertTrue(texts(mine).containsAll(Arrays.asList(PRAISE, "胃炎")));
    }
}
