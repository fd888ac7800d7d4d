package com.brabevel.mobile.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/** Jump to view doctor detail */
final class DoctorJumpClickListener implements View.OnClickListener {

    final Activity activity;

    /**
     * Source tag passed unchanged to JumpHelper along with the doctor id.
     */
    final String sourceName;

    final DoctorBean doctorBean;

    final Dialog dialog;

    /**
     * Constructor with data
     * 
     * @param activity
     *            source activity
     * @param tag
     *            source tag
     * @param bean
     *            doctor bean
     * @param dialog
     *            target dialog
     */
    DoctorJumpClickListener(Activity activity, String tag, DoctorBean bean, Dialog dialog) {
        this.activity = activity;
        this.sourceName = tag;
        this.doctorBean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Opens the registration detail page for this doctor first and then dismisses the dialog,
        // so the jump starts while the dialog is still showing.
        JumpHelper.jumpToRegistDetail((Context) activity, this.sourceName, doctorBean);
        DialogFactory.dismissDialog(dialog, null);
    }
}
