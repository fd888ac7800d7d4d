/*
 * Applies one page of department results to FacultySearchActivity's shared state: pageNo,
 * departList, baseDepart, the adapter and the pull-to-refresh list. FacultyRefreshListener changes
 * pageNo before each request, and this handler undoes that step when the page fails or comes back
 * empty, so pageNo always names the last page that was loaded.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.freeregister.bean.BaseDepartBean;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * Receives one page of the hospital's departments. Page 1 replaces the list, later pages are
 * appended; an empty later page steps pageNo back.
 */
class FacultyHandler extends Handler {
    final FacultySearchActivity activity;

    FacultyHandler(FacultySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loadingGone();
        // Ends the pull gesture on every answer, so the list never stays stuck refreshing.
        activity.listView.onRefreshComplete();
        BaseDepartBean bean = (BaseDepartBean) msg.obj;
        if (bean == null) {
            // Undoes the increment made when the user pulled from the end. For example, a pull
            // from page 3 that fails goes from 4 back to 3.
            if (activity.pageNo > 1) {
                activity.pageNo--;
            }
            // The toast appears only when rows are already on screen; on an empty list the prompt
            // alone reports the failure.
            if (activity.departList.size() > 0) {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            }
            activity.showPrompt(PublicPromptLayout.TYPE_SEARCH_FAIL);
            return;
        }
        activity.baseDepart = bean;
        // Page 1 replaces the list, which covers both the first load and a pull from the start.
        if (activity.pageNo == 1) {
            activity.departList.clear();
        }
        if (bean.getList() == null || bean.getList().size() == 0) {
            // An empty later page means the end was reached. Page 4 coming back empty returns
            // pageNo to 3 and shows the "last data" toast, while an empty page 1 just leaves the
            // list empty.
            if (activity.pageNo > 1) {
                activity.pageNo--;
                YYToast.showNormalShortToast(R.string.public_info_get_last_data);
            }
        } else {
            activity.departList.addAll(bean.getList());
        }
        activity.adapter.notifyDataSetChanged();
        // Called after every successful answer, whether or not it held rows.
        activity.showPrompt(PublicPromptLayout.TYPE_SEARCH_NULL);
    }
}
