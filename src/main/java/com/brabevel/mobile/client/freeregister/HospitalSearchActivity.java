/*
 * Lists hospitals for the free-registration flow in pages, with pull from the start to reload and
 * pull from the end to load more. onCreate reads type and officeName from the Intent and starts
 * the first search. searchHospital sends the current pageNo, keyword and last known location, and
 * searchHandler merges the answer into hospitalList. A tap either opens the hospital's departments
 * or, in department mode, checks the stored login token through tokenHandler before choosing a
 * date. pageNo and selected are shared between these callbacks and the handlers that answer them
 * later.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.adapter.HospitalListAdapter;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.bean.HosipitalListBean;
import com.brabevel.mobile.client.freeregister.bean.SearchHospitalBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 免费挂号，医院搜索。type "1"：已选科室(officeName)，只列有该科室的医院，点选后登录/选日期；
 * 其它：按关键字找医院，点选后进入该医院的科室列表。
 */
public class HospitalSearchActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener<ListView> {
    private final String className = "HospitalSearchActivity";
    private EditText searchEdit;
    private PullToRefreshListView listView;
    /**
     * Owned by the activity and shared with the adapter by reference, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<HosipitalListBean> hospitalList = new ArrayList<HosipitalListBean>();
    private HospitalListAdapter adapter;
    /**
     * "1" means a department was already chosen and officeName holds it; any other value, null
     * included, means a plain keyword search.
     */
    private String type, officeName;
    /**
     * Always the page being requested or the last one loaded; changed before each request and
     * stepped back on failure or an empty page.
     */
    private int pageNo = 1;
    /**
     * Set on each tap and read later by tokenHandler, so the answer uses whichever hospital was
     * tapped last.
     */
    private HosipitalListBean selected;
    /**
     * Created on the main thread with the activity, so list and adapter updates run on the UI
     * thread.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingGone();
            // Stops the pull indicator on every answer, failures included.
            listView.onRefreshComplete();
            SearchHospitalBean bean = (SearchHospitalBean) msg.obj;
            if (bean == null) {
                if (pageNo > 1) {
                    // Undoes the page step made by onRefresh. For example, loading page 2 fails
                    // and pageNo goes back to 1.
                    pageNo--;
                }
                // Unlike the department list, this toast shows on every failure, even when the
                // list is empty.
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
                return;
            }
            if (pageNo == 1) {
                // A page 1 answer replaces the old rows, so a new keyword search never mixes with
                // earlier results.
                hospitalList.clear();
            }
            if (bean.getList() == null || bean.getList().size() == 0) {
                // An empty later page means the end of the results; an empty page 1 just leaves
                // the cleared list empty, with no toast.
                if (pageNo > 1) {
                    pageNo--;
                    YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                }
            } else {
                hospitalList.addAll(bean.getList());
            }
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Handles the token check: a valid token goes to date selection, anything else clears the
     * stored token and opens login.
     */
    private Handler tokenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseResultBean bean = (BaseResultBean) msg.obj;
            if (bean != null && !bean.isHasError()) {
                JumpHelper.jumpToSelectDate(HospitalSearchActivity.this, className, selected, officeName);
            } else {
                // Clearing the token makes the next tap go straight to login instead of checking
                // again.
                PreferenceUtil.putPreference(HospitalSearchActivity.this, "free_register_token", "");
                JumpHelper.jumpToFreeLogin(HospitalSearchActivity.this, className, selected, officeName);
            }
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_free_hospital);
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        // Without Intent parameters both fields stay null, and the screen runs as a keyword
        // search.
        if (params != null) {
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) params;
            type = (String) paramsMap.get(AppConstants.typeKey);
            officeName = (String) paramsMap.get(AppConstants.officeNameKey);
        }
        findViewById(R.id.id_free_hospital_back_iv).setOnClickListener(this);
        findViewById(R.id.ic_search_iv).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.ic_search_et);
        listView = (PullToRefreshListView) findViewById(R.id.id_free_hospital_lv);
        // BOTH lets the same list take a pull from the start and a pull from the end; onRefresh
        // tells them apart.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        adapter = new HospitalListAdapter(this, hospitalList);
        listView.setAdapter(adapter);
        // The first search runs with an empty keyword and page 1.
        loadingShow();
        searchHospital();
    }

    private void searchHospital() {
        // 位置随请求发出（mapY 纬度、mapX 经度），服务器据此给出距离
        BDLocation location = LocationManager.getInstance().getLastLocation();
        // With no fix yet, empty strings are sent instead of coordinates.
        String lat = location == null ? "" : String.valueOf(location.getLatitude());
        String lon = location == null ? "" : String.valueOf(location.getLongitude());
        // Concatenation turns the Editable into a String; the keyword is not trimmed.
        String keyword = searchEdit.getText() + "";
        // Department mode adds officeName to the request; both calls pass the same empty string
        // and the page as text.
        if ("1".equals(type)) {
            HttpRequester.startSearchHospital(searchHandler, officeName, lat, lon, "", pageNo + "", keyword);
        } else {
            HttpRequester.startSearchHospitalSimple(searchHandler, lat, lon, "", pageNo + "", keyword);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The pull direction picks the page: from the start resets to 1 and from the end moves to
        // the next page.
        if (refreshView.getCurrentMode() == Mode.PULL_FROM_START) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        searchHospital();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_free_hospital_back_iv:
                super.onBackPressed();
                break;
            case R.id.ic_search_iv://搜索按钮
                // A new keyword always starts again from page 1, so searchHandler clears the old
                // rows.
                pageNo = 1;
                loadingShow();
                searchHospital();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = (HosipitalListBean) parent.getAdapter().getItem(position);
        // The adapter can give back null for a position, and a null selection is ignored.
        if (selected == null) {
            return;
        }
        if (!"1".equals(type)) {
            // In keyword mode, a tap only needs the hospital id to open its department list; no
            // login is checked.
            JumpHelper.jumpToFacultySearch(this, className, selected.getId());
            return;
        }
        // 与科室列表相同：没有 token 先登录，有则先验证
        String tokenString = (String) PreferenceUtil.getPreference(this, "free_register_token", "");
        // With no stored token, login opens directly; otherwise the token is checked on the server
        // first.
        if (StringUtils.isBlankOrNull(tokenString)) {
            JumpHelper.jumpToFreeLogin(this, className, selected, officeName);
        } else {
            HttpRequester.startValidateLogin(tokenHandler, tokenString);
        }
    }
}
