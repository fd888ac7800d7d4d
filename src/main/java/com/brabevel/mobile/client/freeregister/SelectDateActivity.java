/*
 * Shows the dates on which a chosen hospital department can be booked, and opens the doctor list
 * for a tapped date. onCreate takes the HosipitalListBean and the office name from the intent's
 * parameter map and fills the header texts. It then shows loading and asks HttpRequester for the
 * appointment info, using the hospital id, its departId and the saved free-register token.
 * dateHandler hides loading and either shows a failure toast or keeps the date list and binds a
 * SelectDateAdapter. A tap forwards the date, which carries its doctors, to JumpHelper together
 * with the hospital and office details.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.adapter.SelectDateAdapter;
import com.brabevel.mobile.client.freeregister.bean.BaseSelectDateBean;
import com.brabevel.mobile.client.freeregister.bean.HosipitalListBean;
import com.brabevel.mobile.client.freeregister.bean.SelectDateListBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 免费挂号，选择日期：列出科室可预约的日期及号源状态，点选后看当天的医生。
 */
public class SelectDateActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Sent to JumpHelper as the source page.
     */
    private final String className = "SelectDateActivity";
    private HosipitalListBean hospitalBean;
    private String officeName;
    private ListView listView;
    /**
     * Keeps the last answer's dates; clicks read their bean through the list's adapter instead.
     */
    private List<SelectDateListBean> dateList;
    private Handler dateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingGone();
            BaseSelectDateBean bean = (BaseSelectDateBean) msg.obj;
            // A null answer is the failure signal; the list stays as it was and only a toast is
            // shown.
            if (bean == null) {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
                return;
            }
            // Replaces any earlier list; a null list from the answer reaches the adapter
            // unchanged.
            dateList = bean.getList();
            listView.setAdapter(new SelectDateAdapter(SelectDateActivity.this, dateList));
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_select_date);
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) params;
            // The hospital bean is required, because onCreate reads its name, id and departId
            // right after this.
            hospitalBean = (HosipitalListBean) paramsMap.get(AppConstants.hospitalBeanKey);
            officeName = (String) paramsMap.get(AppConstants.officeNameKey);
        }
        findViewById(R.id.id_about_yyk_back_iv).setOnClickListener(this);
        ((TextView) findViewById(R.id.id_hospital_name)).setText(hospitalBean.getName());
        ((TextView) findViewById(R.id.id_faculty_tv)).setText(officeName);
        listView = (ListView) findViewById(R.id.id_free_date_lv);
        listView.setOnItemClickListener(this);
        // dateHandler hides the loading view again on both success and failure.
        loadingShow();
        // 参数依次落到 hospid, departId, loginToken, source, pageIndex（"1" 时不带 appointDate）
        HttpRequester.startSearchAppointInfo(dateHandler, hospitalBean.getId(), hospitalBean.getDepartId(),
                (String) PreferenceUtil.getPreference(this, "free_register_token", ""), "3", "1", null);
    }

    @Override
    public void onClick(View arg0) {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectDateListBean date = (SelectDateListBean) parent.getAdapter().getItem(position);
        // A missing date bean, a missing doctor list or an empty one only shows the no-slots
        // toast, so the doctor page never opens without doctors.
        if (date == null || date.getAppointInfoList() == null || date.getAppointInfoList().size() == 0) {
            YYToast.showNormalShortToast(R.string.zan_wu_hao_yuan);
            return;
        }
        // The whole date bean is passed on, so the doctor page gets that day's doctors without a
        // new request.
        JumpHelper.jumpToFreeDoctor(this, className, date, hospitalBean.getName(), officeName,
                hospitalBean.getId(), hospitalBean.getDepartId());
    }
}
