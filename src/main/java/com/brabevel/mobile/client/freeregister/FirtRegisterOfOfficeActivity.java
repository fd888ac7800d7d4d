/*
 * Lists first-level departments in a list whose pull actions are switched off, and opens the
 * second-level selection for the name the user taps. onCreate binds the views, then asks
 * HttpRequester for the list through loadHandler. When offline, a prompt fills the empty list, or
 * a toast appears if rows already exist. Each row is a plain String, and that string is what the
 * next screen receives.
 */
package com.brabevel.mobile.client.freeregister;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.freeregister.adapter.OfficeNameAdapter;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

/**
 * 选择一级科室
 */
public class FirtRegisterOfOfficeActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Context context;
    private ImageView backButton;
    PullToRefreshListView listView;
    /**
     * Starts as null; showPrompt and the offline branch treat null the same as empty.
     */
    List<String> officeList;
    OfficeNameAdapter adapter;
    private final String className = "FirtRegisterOfOfficeActivity";
    /**
     * Created with a reference to this activity and handed to the first-level office request.
     */
    private Handler loadHandler = new OfficeHandler(this);
    private PublicPromptLayout promptLayout;
    /**
     * 初始化控件
     */
    private void ensureLoadingDialog() {
        // The views are bound here. onCreate runs this before loadData because showPrompt attaches
        // the prompt to listView.
        backButton = (ImageView) findViewById(R.id.id_about_yyk_back_iv);
        backButton.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.id_lv);
        // DISABLED turns off both pull-down and pull-up, so the list is filled only by the load
        // started in onCreate.
        listView.setMode(Mode.DISABLED);
        listView.setOnItemClickListener(this);
    }

    /**
     * 显示页面错误提示
     */
    final void showPrompt(String code) {
        if (officeList == null || officeList.size() == 0) {
            if (promptLayout == null) {
                promptLayout = PublicPromptLayout.getPublicPrompViewByType(context, code);
                // 设置空白提示
                listView.setEmptyView(promptLayout);
            } else {
                promptLayout.setVisibility(View.VISIBLE);
                promptLayout.showContentByType(code);
            }
        }
    }

    private void loadData() {
        if(NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            HttpRequester.startFetchFirstOffice(loadHandler);
        }else{
            if(officeList==null||officeList.size()<=0){
                // When the screen is first opened offline, officeList is still null, so this
                // branch shows the prompt with code "0.1".
                showPrompt("0.1");
            }else{
                YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
            }
        }
    }
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_about_yyk_back_iv:
                super.onBackPressed();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_first_register_officec);

        // 初始化控件
        ensureLoadingDialog();

        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(officeList!=null) {
            // The row item is the department name string, passed unchanged with className to
            // jumpToSecondRegister.
            String localStr = (String) parent.getAdapter().getItem(position);
            JumpHelper.jumpToSecondRegister(context, className, localStr);
        }
    }
}
