/*
 * Handles the answer to the first-level office request on the main thread. It hides the loading
 * view, then shows a fail prompt when the message carries no FirstOfficeBean. Otherwise it stores
 * the names in the activity, binds a new OfficeNameAdapter to the activity's list and sets the
 * empty-search prompt.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.freeregister.adapter.OfficeNameAdapter;
import com.brabevel.mobile.client.freeregister.bean.FirstOfficeBean;
import com.brabevel.mobile.client.widget.PublicPromptLayout;

/**
 * Receives the first-level offices and shows their names in the list.
 */
class OfficeHandler extends Handler {
    final FirtRegisterOfOfficeActivity activity;

    OfficeHandler(FirtRegisterOfOfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Loading is hidden before the null check, so it also goes away when the request fails.
        activity.loadingGone();
        FirstOfficeBean bean = (FirstOfficeBean) msg.obj;
        if (bean == null) {
            activity.showPrompt(PublicPromptLayout.TYPE_SEARCH_FAIL);
            return;
        }
        activity.officeList = bean.getData();
        activity.adapter = new OfficeNameAdapter(activity.context, activity.officeList);
        activity.listView.setAdapter(activity.adapter);
        activity.showPrompt(PublicPromptLayout.TYPE_SEARCH_NULL);
    }
}
