/*
 * Click handler for an order row's rebook button. It logs the booking_rebook event and, when the
 * button carries a doctor id, takes one of two paths by book sort. For choiceOneB it copies the
 * order's doctor, hospital, faculty, price range, grade, avatar and sort into a new DoctorBean on
 * the adapter. It then opens the registration detail, or, with no logged-in user, the register
 * screen while a LoginStateListener waits to finish the jump. Any other sort opens the doctor
 * detail for the tagged id.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.beans.DocOrder;

/**
 * 重新预约监听器
 * */
class RebookClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final DocOrder order;

    RebookClickListener(OrderListAdapter adapter, DocOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, "booking_rebook");
        if (null != v.getTag()) {//非空判断
            if (AppConstants.choiceOneB.equals(order.getBookSort())) {
                // Stored on the adapter, not locally, because LoginStateListener reads it later
                // once the user state changes.
                adapter.rebookDoctor = new DoctorBean();
                adapter.rebookDoctor.setDoctorId(order.getDoctorId());
                adapter.rebookDoctor.setName(order.getDoctorName());
                adapter.rebookDoctor.setHospitalName(order.getHospitalName());
                adapter.rebookDoctor.setHospitalId(order.getHospitalId());
                adapter.rebookDoctor.setFacultyId(order.getFacultyId());
                adapter.rebookDoctor.setFacultyName(order.getFacultyName());
                adapter.rebookDoctor.setPriceRange(order.getPriceRange());
                adapter.rebookDoctor.setFullGrade(order.getFullGrade());
                adapter.rebookDoctor.setAvatar(order.getAvatar());
                adapter.rebookDoctor.setBookSort(order.getBookSort());
                if (null != adapter.rebookDoctor) {
                    if (LoginModel.isLoggedIn()) {
                        JumpHelper.jumpToRegistDetail(adapter.context, "MyOrderAdapter", adapter.rebookDoctor);
                    } else {
                        JumpHelper.jumpToRegisterOrFindPsw(adapter.context, "MyOrderAdapter");
                        // A new listener is registered on each logged-out click, and each one
                        // removes itself only on state 1.
                        LoginModel.registerUserStateListener(new LoginStateListener(this));
                    }
                }
            } else {
                JumpHelper.jumpToDoctorDetail(adapter.context, "MyOrderAdapter", v.getTag().toString());
            }
        }
    }

}
