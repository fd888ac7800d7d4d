/*
 * Shows a hospital's departments in a pull-to-refresh list, filtered by the keyword in the search
 * box, and starts the sign-in step for the department the user taps. onCreate reads the hospital
 * id from the intent, binds the views, then loads the first page. The search button reloads from
 * page one with the current text. Requests go through HttpRequester: searchHandler is handed to
 * department requests and tokenHandler to token checks. When the network is down, an empty list
 * gets a prompt view, while a list that already has rows keeps them and shows a toast.
 */
package com.brabevel.mobile.client.freeregister;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.adapter.DepartAdapter;
import com.brabevel.mobile.client.freeregister.bean.BaseDepartBean;
import com.brabevel.mobile.client.freeregister.bean.DepartBean;
import com.brabevel.mobile.client.freeregister.bean.HosipitalListBean;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择科室（科室列表），支持关键字查询。
 */
public class FacultySearchActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Context context;
    private ImageView backButton;
    private ImageView searchButton;
    private EditText searchEdit;
    PullToRefreshListView listView;
    BaseDepartBean baseDepart;
    DepartAdapter adapter;
    private DepartBean selectedDepart;
    HosipitalListBean hospitalBean;
    private final String className = "FacultySearchActivity";
    /**
     * The same list object is handed to DepartAdapter in initViews; showPrompt and the offline
     * branches test its size to choose between the prompt view and a toast.
     */
    List<DepartBean> departList = new ArrayList<DepartBean>();
    /**
     * Page number sent with each department request; the search button sets it back to 1, so a new
     * keyword is requested from the first page.
     */
    int pageNo = 1;
    /**
     * Filled in onItemClick with the part of the tapped department's name after its first hyphen.
     */
    String departName = "";
    private PublicPromptLayout promptLayout;
    /**
     * Stays empty when the intent carries no parameter map; it is sent as the hospital argument of
     * every department request.
     */
    private String hospitalId = "";
    /**
     * Both handlers are created with a reference to this activity. searchHandler goes to
     * department requests and tokenHandler to the token check in onItemClick.
     */
    private Handler searchHandler = new FacultyHandler(this);
    private Handler tokenHandler = new FacultyTokenHandler(this);

    /**
     * 获取输入参数，存入到相应的local变量中去
     */
    @SuppressWarnings("unchecked")
    private void ensureLoadingDialog() {
        // The extra is expected to be a HashMap of strings keyed by AppConstants names; only the
        // hospital id is taken from it.
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            HashMap<String, String> paramsMap = (HashMap<String, String>)params;
            hospitalId = paramsMap.get(AppConstants.hospitalIdKey);
        }
    }
    /**
     * 显示页面错误提示
     */
    final void showPrompt(String code) {
        // The prompt is only shown when there are no rows, so a failed load never covers
        // departments already listed.
        if (departList == null || departList.size() == 0) {
            if (promptLayout == null) {
                // The first call builds the prompt for the given code and makes it the list's
                // empty view, so listView must already be bound. Later calls reuse that view and
                // only make it visible and switch its content.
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
        if(NetworkMonitor.isNetworkAvailable()){
            // The loading indicator is shown before the request; searchDepart checks the network
            // again before sending.
            loadingShow();
            searchDepart();
        }else{
           if(listView==null||departList.size()<=0){
                showPrompt("0");
           }else{
               YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
           }
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.id_free_hospital_back_iv);
        backButton.setOnClickListener(this);
        searchButton = (ImageView) findViewById(R.id.ic_search_iv);
        searchButton.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.ic_search_et);
        listView = (PullToRefreshListView) findViewById(R.id.id_free_hospital_lv);
        listView.setOnItemClickListener(this);
        adapter = new DepartAdapter(context,departList);
        listView.setAdapter(adapter);
        setupRefresh();
    }
    private void setupRefresh() {
        // BOTH lets the list be pulled down from the top and up from the bottom. The start and end
        // labels are set separately below.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new FacultyRefreshListener(this));
        // The (true,false) proxy changes only the top labels, and the (false,true) proxy below
        // changes only the bottom ones.
        final ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true,false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时
        startLabels.setReleaseLabel("松开刷新数据");// 下来达到一定距离时，显示的提示
        startLabels.setRefreshingLabel("正在加载....");// 刷新时
        final ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false,true);
        endLabels.setPullLabel("上拉加载更多");
        endLabels.setReleaseLabel("松开加载更多");
        endLabels.setRefreshingLabel("正在加载....");
    }

    final void searchDepart() {
        if(NetworkMonitor.isNetworkAvailable()){
            // The keyword is read from the edit box at send time, so the first load from onCreate
            // sends whatever the box holds then. pageNo and the text are turned into strings, so
            // page 1 is sent as "1".
            HttpRequester.startFetchDepart(searchHandler, hospitalId,pageNo+"",searchEdit.getText()+"");
        }else{
           if(listView==null||departList.size()<=0){
               showPrompt("0");
           }else{
               YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
           }
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_free_hospital_back_iv:
                super.onBackPressed();
                break;
            case R.id.ic_search_iv://搜索按钮
                // Reset before sending, so a new keyword is fetched from page 1 rather than the
                // page reached by earlier loads.
                pageNo = 1;
                if (NetworkMonitor.isNetworkAvailable()) {
                    loadingShow();
                }
                // Each search sets the mode back to BOTH, whatever mode the list is in at that
                // moment.
                listView.setMode(Mode.BOTH);
                DeviceUtils.hideKeyboard(searchEdit);
                searchDepart();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_search_free_hospital);

        // 获取输入参数
        ensureLoadingDialog();

        initViews();

        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(departList!=null){
            // The item is read through the parent's adapter, so the position is resolved by the
            // adapter the list actually shows, including any header rows.
            selectedDepart = (DepartBean) parent.getAdapter().getItem(position);
            //判断是否登录
            hospitalBean = new HosipitalListBean();
            // The bean combines the hospital name from baseDepart with the hospital and department
            // ids of the tapped row.
            hospitalBean.setName(baseDepart.getHospitalName());
            hospitalBean.setId(selectedDepart.getHospitalId());
            hospitalBean.setDepartId(selectedDepart.getDepartId());
            // Keeps the text after the first hyphen. For "内科-心内科", indexOf gives 2 and the
            // substring starts at 3, giving "心内科". A name with no hyphen gives -1, so the
            // substring starts at 0 and the whole name is kept.
            departName = selectedDepart.getName().substring(selectedDepart.getName().indexOf("-")+1,selectedDepart.getName().length());
            // With no stored token the user is sent to the login screen with the bean and trimmed
            // name; otherwise the token goes to startValidateLogin with tokenHandler.
            String tokenString=(String)PreferenceUtil.getPreference(context,"free_register_token", "");
            if(StringUtils.isBlankOrNull(tokenString)){
                JumpHelper.jumpToFreeLogin(context, className,hospitalBean,departName);
            }else{
                HttpRequester.startValidateLogin(tokenHandler, tokenString);
            }
        }
    }
}
