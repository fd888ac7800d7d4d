/*
 * Lists the second-level offices under a first-level office name taken from the intent's parameter
 * map, and opens the hospital search for the office the user taps. onCreate reads the name, wires
 * the back button and the list, shows loading and starts HttpRequester.startFetchSecondFaculty
 * with loadHandler. That handler hides loading and then either shows a failure toast or binds a
 * SecondFacultyAdapter. An item tap reads the SecondFacultyBean and passes its second-level name
 * to JumpHelper.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.freeregister.adapter.SecondFacultyAdapter;
import com.brabevel.mobile.client.freeregister.bean.SecondFacultyBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 选择二级科室：一级科室名作为 level1Id 查询，点选后按科室找医院。
 */
public class SecondRegisterOfOfficeActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Passed to JumpHelper as the page the jump comes from.
     */
    private final String className = "SecondRegisterOfOfficeActivity";
    private PullToRefreshListView listView;
    private String title;
    private Handler loadHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // A null list means the fetch failed; an empty list is still bound and simply shows no
            // rows.
            loadingGone();
            List<SecondFacultyBean> list = (List<SecondFacultyBean>) msg.obj;
            if (list == null) {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            } else {
                listView.setAdapter(new SecondFacultyAdapter(SecondRegisterOfOfficeActivity.this, list));
            }
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_register_officec);
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            // The office name stays null when the intent carries no parameter map, and that null
            // is then sent as the query.
            title = (String) ((HashMap<String, Object>) params).get(AppConstants.officeNameKey);
        }
        findViewById(R.id.id_about_yyk_back_iv).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.id_lv);
        // Pull-to-refresh is switched off, so the list is loaded only once, in onCreate.
        listView.setMode(Mode.DISABLED);
        listView.setOnItemClickListener(this);
        loadingShow();
        HttpRequester.startFetchSecondFaculty(loadHandler, title);
    }

    @Override
    public void onClick(View arg0) {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter that received this click position; a null item is
        // ignored, so nothing opens for it.
        SecondFacultyBean bean = (SecondFacultyBean) parent.getAdapter().getItem(position);
        if (bean != null) {
            // The tapped row's second-level name goes to the hospital search page, with this class
            // name as the source.
            JumpHelper.jumpToHospitalSearch(this, className, "1", bean.getNameLevel2());
        }
    }
}
