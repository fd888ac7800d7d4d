/*
 * Fades the detail screen's header and title layers in as the content scrolls down. The alpha is
 * scrollY / 400, so a scroll of 200 px gives 0.5, and every scroll event is also logged.
 */
package com.brabevel.mobile.client.finddoctor;

import android.util.Log;
import android.widget.ScrollView;

import com.brabevel.mobile.client.widget.NotifyingScrollView;

class DoctorDetailScrollListener implements NotifyingScrollView.OnScrollChangedListener {
    DoctorDetailScrollListener(DoctorDetailActivity doctorDetailActivity) {
        this.activity = doctorDetailActivity;
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int i, int i2, int i3, int i4) {
        // The position is read from the activity's contentScroll rather than from the callback
        // arguments.
        float scrollY = activity.contentScroll.getScrollY();
        Log.i("---", scrollY + "--" + 400.0f);
        activity.headerLayer.setAlpha(scrollY / 400.0f);
        activity.titleLayer.setAlpha(scrollY / 400.0f);
    }

    final DoctorDetailActivity activity;
}
