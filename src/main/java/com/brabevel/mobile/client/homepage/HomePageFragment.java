/*
 * Builds and drives the home screen: onCreateView inflates the layout, binds views in
 * initLoadingDialog, then starts the hot-tag request, loads the office grid (cache first, network
 * second) and starts location. A location fix reaches applyLocation, which fills the city and
 * address labels. The nearby section switches between hospitals and drug stores through
 * nearbyMode. Each kind keeps its own page counter and list, but both read the shared
 * hospitalDistanceIndex into distanceTags. Every view with a "2" suffix mirrors a first copy
 * inside a second nearby bar, which onScrollChanged reveals past a scroll threshold, and each tab
 * switch restyles both copies. initLoadingDialog must run before any request method, because every
 * request method writes to the views it binds.
 */
package com.brabevel.mobile.client.homepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.brabevel.location.LocationManager;
import com.brabevel.location.UniqueLocationListener;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.basedatas.jsondatas.bean.JsonStrBean;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonStrDatabase;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.ChannelUtils;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.event.ScrollToTopEvent;
import com.brabevel.mobile.client.finddoctor.adapter.DrugStoreAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.HospitalListAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.HotTagAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.OfficeListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreBean;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.client.finddoctor.bean.OfficeBean;
import com.brabevel.mobile.client.finddoctor.http.GetSearchHotTagRequest;
import com.brabevel.mobile.client.finddoctor.http.NearbyDrugstoreListRequest;
import com.brabevel.mobile.client.finddoctor.http.NearbyHospitalListRequest;
import com.brabevel.mobile.client.finddoctor.http.OfficeRequest;
import com.brabevel.mobile.client.homepage.request.QuickBookInfoRequest;
import com.brabevel.mobile.client.homepage.widget.HomeNavigationView;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.BigFocusCarouselView;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.client.widget.NotifyingScrollView;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.utils.ViewAnimationUtil;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click handler for all bound views, the item click handler for both the office
 * grid and the nearby list, and the scroll listener that fades the title and reveals the second
 * nearby bar.
 */
public class HomePageFragment extends BaseHomepageFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        NotifyingScrollView.OnScrollChangedListener {

    /**
     * Created once, on the first startLocation call, and registered with the location manager
     * then. Later refresh taps reuse it, so the listener is never added twice. onDestroy removes
     * it.
     */
    private UniqueLocationListener locationListener;
    NotifyingScrollView scrollView;
    TextView moreDistanceTv;
    TextView moreDistanceTv2;
    LinearLayout noDistanceLayout;

    /**
     * Filled from the location fix. While blank, a tap on the nearby prompt re-runs location
     * instead of requesting the nearby lists.
     */
    private String city;// 当前城市
    private TextView nearbyHospitalTv;// 医院
    private TextView nearbyDrugStoreTv;// 药店
    private TextView nearbyHospitalTv2;// 医院
    private TextView nearbyDrugStoreTv2;// 药店
    /**
     * The underline under the active nearby tab. Its leftMargin is 0 under hospitals and equals
     * its own width under drug stores, so the two tabs are assumed to be the same width.
     */
    private View indicateView;// 指示器
    private LinearLayout.LayoutParams indicateParams;
    private View indicateView2;// 指示器
    private LinearLayout.LayoutParams indicateParams2;
    private LinearLayout nearbyRefreshView;// 刷新view
    private LinearLayout nearbyRefreshView2;
    private TextView nearbyDocMoreTv;// 更多
    HotTagAdapter hotTagAdapter;// 热门标签adapter
    CustomHeightGridView hotGridView;// 热门标签GridView
    private TextView searchTv;// 搜索
    /**
     * Set to the "no hospital" or "no drug store" text at the start of each nearby request,
     * whatever the outcome of that request.
     */
    private TextView distanceNoteTv;// 距离提示跟科室提示

    // 快速服务
    private LinearLayout freeRegisterLayout;// 免费注册
    private TextView fastHospTv;// 快速住院
    private TextView fastOperationTv;// 快速手术
    private TextView gravidaSaveTv;// 孕期保养
    private TextView hospNeedTv;// 就医必备

    private View rootView;
    private HomeNavigationView navigationView;// 导航栏
    private BigFocusCarouselView carouselView;// 轮播图
    private RelativeLayout rankLayout;// 排名
    private RelativeLayout registrationLayout;// 挂号

    // 科室列表
    List<OfficeBean> officeList;
    // 找医生
    private TextView findDoctorPromptTv;// 科室数据加载失败提示
    private CustomHeightGridView findDoctorGridView;// 科室GridView
    /**
     * Rebuilt from officeList on every showOffices call.
     */
    private OfficeListAdapter officeAdapter;

    // 附近第二个导航栏
    private LinearLayout nearbyLayout2;// 第二个布局
    /**
     * Shows "当前:" followed by the address string from the location fix, or the null-address prompt
     * when location fails.
     */
    private TextView addressNameTv;// 当前地址
    private TextView addressNameTv2;
    private ImageView refreshIv;// 刷新
    private ImageView refreshIv2;// 刷新
    /**
     * One list serves both nearby modes. Switching tabs swaps doctorAdapter and drugStoreAdapter
     * in and out of it.
     */
    CustomHeightListView nearbyDoctorListView;// 附近-医院-药店列表
    /**
     * showEmptyPrompt tests only this adapter for null, in both nearby modes, to choose between
     * the inline prompt and a toast.
     */
    HospitalListAdapter doctorAdapter;// 附近医院adapter
    DrugStoreAdapter drugStoreAdapter;// 附近药店adapter
    TextView nearbyPromptTv;// 附近提示

    /**
     * Also passed as the source name to every JumpHelper call.
     */
    private final String TAG = "HomePageFragment";

    /**
     * requestNearbyHospitals and requestNearbyDrugStores accept these two mode values. Any other
     * value leaves the page counter as it is.
     */
    private final int MODE_LOAD_TYPE_REFRESH_FIRST = 0;// 首次加载
    private final int MODE_LOAD_TYPE_REFRESH_MORE = 1;// 加载下一页

    /**
     * Both lists are indexed by click position in onItemClick. On a tab switch, an empty list
     * means a fresh first-page request, and a non-empty one means its adapter is reattached.
     */
    List<HospitalInformationBean> hospitalList = new ArrayList<HospitalInformationBean>();// 附近医院List
    List<DrugStoreBean> drugStoreList = new ArrayList<DrugStoreBean>();// 附近药店List
    /**
     * Index into distanceTags, from 0 to 5. The default of 0 selects the 3 km tag. Hospital and
     * drug store requests both use it.
     */
    int hospitalDistanceIndex = 0;// 距离标签选中值
    /**
     * Page numbers start at 1. A first-mode request resets them to 1, and a more-mode request
     * increments them before the request is built.
     */
    int hospitalPage = 1;// 医院
    int drugStorePage = 1;// 药店
    /**
     * Filled with six tags in initLoadingDialog. The third constructor argument is the count that
     * the requests send as the distance.
     */
    List<TagBean> distanceTags = new ArrayList<TagBean>();// 距离标签
    /**
     * Set to true whenever a nearby request is issued, and back to false when the user switches
     * tabs.
     */
    boolean nearbyLoading = true;// 正在请求？
    /**
     * The tab handlers act only when switching away from the other mode, so tapping the tab
     * already shown does nothing.
     */
    int nearbyMode = 0;// 附近-医院-药店 切换：0 医院，1 药店


    /**
     * Assigned getActivity() in onCreateView, so it is null until the view is created.
     */
    Context context;

    // 初始化控件
    private void initLoadingDialog() {

        // Looks up every view in rootView and points its listeners at this fragment. rootView must
        // already be inflated.
        fastHospTv = (TextView) rootView.findViewById(R.id.id_fast_hosp_tv);
        fastHospTv.setOnClickListener(this);
        fastOperationTv = (TextView) rootView
                .findViewById(R.id.id_fast_operation_tv);
        fastOperationTv.setOnClickListener(this);
        gravidaSaveTv = (TextView) rootView
                .findViewById(R.id.id_gravida_save_tv);
        gravidaSaveTv.setOnClickListener(this);
        hospNeedTv = (TextView) rootView.findViewById(R.id.id_hosp_need_tv);
        hospNeedTv.setOnClickListener(this);

        nearbyRefreshView = (LinearLayout) rootView
                .findViewById(R.id.id_homepage_nearby_refresh_view);
        nearbyRefreshView.setOnClickListener(this);
        nearbyRefreshView2 = (LinearLayout) rootView
                .findViewById(R.id.id_homepage_nearby_refresh_view2);
        nearbyRefreshView2.setOnClickListener(this);
        // The layout params are kept so the tab handlers can change leftMargin and reapply it. The
        // casts require both indicators to sit inside LinearLayouts.
        indicateView = rootView.findViewById(R.id.indicateId);
        indicateParams = (LinearLayout.LayoutParams) indicateView.getLayoutParams();

        indicateView2 = rootView.findViewById(R.id.indicateId2);
        indicateParams2 = (LinearLayout.LayoutParams) indicateView2.getLayoutParams();

        // 附近导航栏的控件
        nearbyDrugStoreTv = (TextView) rootView
                .findViewById(R.id.id_homepage_nearby_drugstore_tv);
        nearbyDrugStoreTv.setOnClickListener(this);
        nearbyHospitalTv = (TextView) rootView
                .findViewById(R.id.id_homepage_nearby_hospital_tv);
        nearbyHospitalTv.setOnClickListener(this);
        nearbyDrugStoreTv2 = (TextView) rootView
                .findViewById(R.id.id_homepage_nearby_drugstore_tv2);
        nearbyDrugStoreTv2.setOnClickListener(this);
        nearbyHospitalTv2 = (TextView) rootView
                .findViewById(R.id.id_homepage_nearby_hospital_tv2);
        nearbyHospitalTv2.setOnClickListener(this);

        searchTv = (TextView) rootView.findViewById(R.id.id_homepage_search_tv);
        searchTv.setOnClickListener(this);
        nearbyDocMoreTv = (TextView) rootView.findViewById(R.id.id_homepage_nearby_doc_more_tv);
        nearbyDocMoreTv.setOnClickListener(this);

        noDistanceLayout = (LinearLayout) rootView
                .findViewById(R.id.no_distance_layout);

        // 附近实际的提示，根据科室与距离
        distanceNoteTv = (TextView) rootView
                .findViewById(R.id.id_homepage_distance_note_tv);

        scrollView = (NotifyingScrollView) rootView.findViewById(R.id.homepage_scrollview);

        // 热门标签
        hotGridView = (CustomHeightGridView) rootView
                .findViewById(R.id.id_homepage_hot_grid_view);

        freeRegisterLayout = (LinearLayout) rootView
                .findViewById(R.id.id_free_register_layout);
        freeRegisterLayout.setOnClickListener(this);

        scrollView.setOnScrollChangedListener(this);
        // Reaching the bottom of the scroll view is reported to HomePageScrollListener, which
        // holds a reference to this fragment.
        scrollView.setOnScrollToBottomLintener(new HomePageScrollListener(this));

        // Cleared first so that recreating the view does not append a second set of six tags. For
        // example, index 2 yields the count "10" used as the request distance.
        distanceTags.clear();
        distanceTags.add(new TagBean("0", "附近3km以内", "3"));
        distanceTags.add(new TagBean("1", "5km以内", "5"));
        distanceTags.add(new TagBean("2", "10km以内", "10"));
        distanceTags.add(new TagBean("3", "15km以内", "15"));
        distanceTags.add(new TagBean("4", "20km以内", "20"));
        distanceTags.add(new TagBean("5", "30km以内", "30"));

        moreDistanceTv = (TextView) rootView.findViewById(R.id.id_homepage_more_distance_tv); // 更多
        moreDistanceTv.setOnClickListener(this);
        moreDistanceTv2 = (TextView) rootView.findViewById(R.id.id_homepage_more_distance_tv2); // 更多
        moreDistanceTv2.setOnClickListener(this);

        // 导航
        navigationView = (HomeNavigationView) rootView
                .findViewById(R.id.id_home_page_navigation_view);

        carouselView = (BigFocusCarouselView) rootView
                .findViewById(R.id.id_big_carouse_view);

        rankLayout = (RelativeLayout) rootView
                .findViewById(R.id.id_homepage_rank_layout);
        rankLayout.setOnClickListener(this);
        registrationLayout = (RelativeLayout) rootView
                .findViewById(R.id.id_homepage_registration_layout);
        registrationLayout.setOnClickListener(this);

        // 找医生
        findDoctorGridView = (CustomHeightGridView) rootView
                .findViewById(R.id.id_homepage_find_doctor_grid_view);
        findDoctorGridView.setOnItemClickListener(this);
        findDoctorPromptTv = (TextView) rootView
                .findViewById(R.id.id_homepage_find_doctor_prompt_tv);
        findDoctorPromptTv.setOnClickListener(this);

        nearbyLayout2 = (LinearLayout) rootView
                .findViewById(R.id.id_homepage_nearby_layout2);
        addressNameTv = (TextView) rootView
                .findViewById(R.id.id_homepage_address_name_tv);
        addressNameTv2 = (TextView) rootView
                .findViewById(R.id.id_homepage_address_name_tv2);
        refreshIv = (ImageView) rootView
                .findViewById(R.id.id_homepage_nearby_refresh_iv);
        refreshIv.setOnClickListener(this);
        refreshIv2 = (ImageView) rootView
                .findViewById(R.id.id_homepage_nearby_refresh_iv2);
        refreshIv2.setOnClickListener(this);

        nearbyDoctorListView = (CustomHeightListView) rootView
                .findViewById(R.id.id_homepage_nearby_doctor_list_view);
        nearbyDoctorListView.setOnItemClickListener(this);
        nearbyPromptTv = (TextView) rootView.findViewById(R.id.id_homepage_nearby_prompt_tv);
        nearbyPromptTv.setOnClickListener(this);

        // 下面两句用于防止焦点聚集
        nearbyDoctorListView.setFocusable(false);
        findDoctorGridView.setFocusable(false);
    }

    /**
     * @param mode 首次加载 = 0; 加载下一页 = 1
     */
    void requestNearbyHospitals(int mode) {
        // The note is set before the network check, so it changes even when the request is never
        // sent.
        distanceNoteTv.setText(R.string.nearby_no_hospital);

        // 请求更多
        if (mode == MODE_LOAD_TYPE_REFRESH_MORE) {
            // The counter changes before the network and location checks, so it moves even when no
            // request follows.
            hospitalPage++;
        } else if (mode == MODE_LOAD_TYPE_REFRESH_FIRST) {
            // 重新加载页码是1
            hospitalPage = 1;
        }

        if (NetworkMonitor.isNetworkAvailable()) {

            Logger.debug(TAG, "homepage requestNearbyHospitaltor...");
            // 请求的参数：经纬度，页码，距离
            BDLocation location = LocationManager.getInstance().getLastLocation();
            // Uses the last fix the location manager holds. Until a fix exists this is null and
            // the refresh prompt is shown instead.
            if (location != null) {
                loadingShow();
                // 附近刷新过程中附近view不可点击
                nearbyDoctorListView.setClickable(false);
                // Clicks on the list are turned off while the request runs.
                nearbyLoading = true;

                double lon = location.getLongitude();
                double lat = location.getLatitude();
                NearbyHospitalListRequest req = new NearbyHospitalListRequest(context,
                        new NearbyHospitalCallback(this, mode));
                CommonDynamicHttpBaseParameter param = new CommonDynamicHttpBaseParameter(
                        RequestParams.distanceParams(hospitalPage, distanceTags.get(hospitalDistanceIndex).getCount(), lon, lat));
                // The callback receives this fragment and the mode, so it can tell a first page
                // from a further page when the response arrives.
                req.executeCached(param.copy(), false);

            } else {
                // With isEmpty false and isFail true: online with no adapter shows the
                // click-to-refresh text, online with an adapter shows a failure toast, and offline
                // shows the no-network text or toast.
                showEmptyPrompt(false, true, nearbyPromptTv);
            }

        } else {
            showEmptyPrompt(false, true, nearbyPromptTv);
        }
    }

    /**
     * 处理定位结果
     *
     */
    void applyLocation(BDLocation location) {

        // city is updated only when a fix is present. A null location leaves the previous city in
        // place, but still takes the failure branch below.
        if (location != null) {

            city = location.getCity(); // 城市名称

            navigationView.setCityName(city);
            String addressName = location.getAddrStr();// 地址名称
            addressNameTv.setText("当前:" + addressName);
            addressNameTv2.setText("当前:" + addressName);

        }
        // 定位失败
        if (location == null || StringUtils.isBlankOrNull(city)) {
            // 加载失败，点击刷新
            showEmptyPrompt(false, true, nearbyPromptTv);
            navigationView.setCityName(getString(R.string.home_page_address_unknow));
            addressNameTv.setText(R.string.home_page_address_null_prompt);
            addressNameTv2.setText(R.string.home_page_address_null_prompt);
        }

    }

    /**
     * 请求快速服务
     *
     */
    private void requestFastService(String type) {
        // The type is "0", "1" or "2", as passed from onClick. The request sends it together with
        // the login token.
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            QuickBookInfoRequest req = new QuickBookInfoRequest(context,
                    new QuickBookCallback(this, type));
            CommonDynamicHttpBaseParameter param = new CommonDynamicHttpBaseParameter(RequestParams.tokenTypeParams(LoginModel.getToken(), type));
            req.executeCached(param.copy(), false);
        } else {
            // When offline, only a toast is shown and no loading indicator is started.
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    /**
     * 在下方提示加载信息，无网络；提示刷新；点击刷新
     */
    final void showEmptyPrompt(boolean isEmpty, boolean isFail, TextView textView) {
        // Always hides the prompt and stops both refresh spinners first. Online with isEmpty true
        // and isFail false, nothing else happens. Otherwise, a null doctorAdapter puts the message
        // inline in textView, and an existing one shows it as a toast.
        textView.setVisibility(View.GONE);
        ViewAnimationUtil.stopAnim(refreshIv);
        ViewAnimationUtil.stopAnim(refreshIv2);
        if (NetworkMonitor.isNetworkAvailable()) {
            if (isEmpty) {
                if (isFail) {
                    // isEmpty with isFail means everything is loaded. It shows inline only when
                    // nothing has been shown yet.
                    if (doctorAdapter == null) {
                        // 加载失败，点击刷新
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(R.string.home_page_no_data_click_refresh_prompt);
                    } else {
                        YYToast.showNormalShortToast(R.string.home_page_nearby_doctor_no_data_prompt); // 已全部加载
                    }

                }
            } else if (doctorAdapter == null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.home_page_no_data_click_refresh_prompt);
            } else {
                YYToast.showNormalShortToast(R.string.home_page_nearby_doctor_get_data_fail_prompt);
            }
        } else {
            if (doctorAdapter == null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.home_page_nearby_doctor_no_net_prompt);
            } else {
                YYToast.showNormalShortToast(R.string.home_page_nearby_doctor_no_net_prompt);
            }

        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        Logger.debug(TAG, "homepage startLocation...");
        // The spinners keep rotating until showEmptyPrompt stops them.
        ViewAnimationUtil.rotateNoStop(context, refreshIv);
        ViewAnimationUtil.rotateNoStop(context, refreshIv2);
        if (locationListener == null) {
            locationListener = new HomePageLocationListener(this);
            LocationManager.getInstance().addListener(locationListener);
        }
        // Called on every refresh, even though the listener is registered only once.
        LocationManager.getInstance().start();
    }

    /**
     * @param mode 首次加载 = 0; 加载下一页 = 1
     */
    final
    void requestNearbyDrugStores(int mode) {
        // Mirrors requestNearbyHospitals, but with its own page counter and callback. The distance
        // still comes from hospitalDistanceIndex.
        distanceNoteTv.setText(R.string.nearby_no_drug_store);
        // 请求更多
        if (mode == MODE_LOAD_TYPE_REFRESH_MORE) {
            drugStorePage++;
        } else if (mode == MODE_LOAD_TYPE_REFRESH_FIRST) {
            // 重新加载页码是1
            drugStorePage = 1;
        }

        // 请求的参数：经纬度，页码，距离
        if (NetworkMonitor.isNetworkAvailable()) {

            BDLocation location = LocationManager.getInstance().getLastLocation();
            if (location != null) {
                loadingShow();
                // 刷新过程中附近view不可点击
                nearbyDoctorListView.setClickable(false);
                nearbyLoading = true;
                double lon = location.getLongitude();
                double lat = location.getLatitude();
                NearbyDrugstoreListRequest req = new NearbyDrugstoreListRequest(context,
                        new DrugStoreCallback(this, mode));
                CommonDynamicHttpBaseParameter param = new CommonDynamicHttpBaseParameter(
                        RequestParams.distanceParams(drugStorePage, distanceTags.get(hospitalDistanceIndex).getCount(), lon, lat));
                req.executeCached(param.copy(), false);
            } else {
                showEmptyPrompt(false, true, nearbyPromptTv);
            }
        } else {
            showEmptyPrompt(false, true, nearbyPromptTv);
        }
    }


    /**
     * 请求科室列表
     *
     */
    private void loadOffices() {
        // Reads the cache first. The network is used only when the cache yields no offices.
        officeList = loadCachedOffices();

        if (officeList == null || officeList.size() == 0) {
            if (NetworkMonitor.isNetworkAvailable()) {
                // The prompt is hidden before the request. The callback receives this fragment and
                // handles the response.
                findDoctorPromptTv.setVisibility(View.GONE);
                OfficeRequest req = new OfficeRequest(context,
                        new OfficeListCallback(this));
                DynamicHttpBaseParameter param = new DynamicHttpBaseParameter();
                req.executeCached(param.copy(), false);
            } else {
                // When offline with no cached offices, the prompt asks for a tap, which calls
                // loadOffices again.
                findDoctorPromptTv.setVisibility(View.VISIBLE);
                findDoctorPromptTv.setText(R.string.home_page_office_refresh_prompt);
            }

        } else {
            showOffices();
        }
    }

    /**
     * 加载本地化的科室列表
     *
     */
    private List<OfficeBean> loadCachedOffices() {
        // Returns null when there is no cached row under AppConstants.codeTwo, when the JSON is
        // blank, when parsing throws, or when the response has no data.
        List<OfficeBean> list = null;
        JsonStrBean bean = JsonStrDatabase.getInstance().getByType(
                AppConstants.codeTwo);
        if (bean != null) {
            String jsonStr = bean.getJsonStr();

            if (!StringUtils.isBlankOrNull(jsonStr)) {
                try {
                    CommonResponse<OfficeAllBean> response = JSON.parseObject(jsonStr,
                            new OfficeListTypeReference(this));
                    if (response != null && response.getData() != null) {
                        list = response.getData().getList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return list;
    }

    /**
     * 展示科室列表
     *
     */
    final
    void showOffices() {
        // Empty and null lists both show the refresh prompt instead of the grid.
        if (officeList != null && officeList.size() > 0) {
            officeAdapter = new OfficeListAdapter(context, officeList, OfficeListAdapter.MODE_PREVIEW);
            findDoctorGridView.setAdapter(officeAdapter);
        } else {
            findDoctorPromptTv.setVisibility(View.VISIBLE);
            findDoctorPromptTv
                    .setText(R.string.home_page_office_refresh_prompt);
        }
    }


    private void requestHomeData() {
        // Only the hot-tag request is sent here. When offline, nothing is requested and no prompt
        // is shown.
        if (NetworkMonitor.isNetworkAvailable()) {
            GetSearchHotTagRequest tagRequest = new GetSearchHotTagRequest(context, new HotTagCallback(this));
            tagRequest.execute2(new DynamicHttpBaseParameter().putToken());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Most cases log an analytics event through MobclickAgent before jumping elsewhere.
        switch (v.getId()) {
            case R.id.id_homepage_search_tv: // 搜索
                MobclickAgent.onEvent(context, "home_searchbar");
                JumpHelper.jumpToSearch(context, TAG);
                break;
            case R.id.id_free_register_layout:// 免费注册
                MobclickAgent.onEvent(context, "home_freebook");
                JumpHelper.jumpToFreeRegisterMain(context, TAG);
                break;
            case R.id.id_homepage_rank_layout:// 排行
                MobclickAgent.onEvent(context, "home_rank");
                JumpHelper.jumpToMainRank(getActivity(), TAG);
                break;
            case R.id.id_homepage_registration_layout:// 挂号
                MobclickAgent.onEvent(context, "home_booking");
                JumpHelper.jumpToRegistDoctor(context, TAG);
                break;
            case R.id.id_homepage_find_doctor_prompt_tv:
                loadOffices();// 找医生
                break;

            case R.id.id_fast_hosp_tv: // 快速住院
                // The three quick services and the see-doctor entry require login. Guests are sent
                // to the register-or-find-password page.
                if (LoginModel.isLoggedIn()) {
                    requestFastService("0");
                } else {
                    JumpHelper.jumpToRegisterOrFindPsw(context, TAG);
                }
                break;

            case R.id.id_fast_operation_tv: // 快速手术
                if (LoginModel.isLoggedIn()) {
                    requestFastService("1");
                } else {
                    JumpHelper.jumpToRegisterOrFindPsw(context, TAG);
                }
                break;
            case R.id.id_gravida_save_tv:// 孕期保养
                if (LoginModel.isLoggedIn()) {
                    requestFastService("2");
                } else {
                    JumpHelper.jumpToRegisterOrFindPsw(context, TAG);
                }
                break;
            case R.id.id_hosp_need_tv: // 就医必备
                if (LoginModel.isLoggedIn()) {
                    JumpHelper.jumpToSeeDoctorNeed(context, TAG);
                } else {
                    JumpHelper.jumpToRegisterOrFindPsw(context, TAG);
                }
                break;

            case R.id.id_homepage_nearby_hospital_tv:
            case R.id.id_homepage_nearby_hospital_tv2:
                // 显示医院
                if (nearbyMode == 1) {
                    // Switching tabs clears the loading flag, then restyles and moves the
                    // indicator in both nearby bars so that the two copies stay in step.
                    nearbyLoading = false;
                    // 切换到医院
                    nearbyDrugStoreTv.setTextColor(getResources().getColor(R.color.yy_color_333333));
                    nearbyHospitalTv.setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
                    nearbyDrugStoreTv2.setTextColor(getResources().getColor(R.color.yy_color_333333));
                    nearbyHospitalTv2.setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
                    indicateParams.leftMargin = 0;
                    indicateView.setLayoutParams(indicateParams);
                    indicateParams2.leftMargin = 0;
                    indicateView2.setLayoutParams(indicateParams2);

                    nearbyMode = 0;
                    // An empty list means nothing is cached for this mode, so the first page is
                    // requested. Otherwise the existing adapter is reattached without a request.
                    if (hospitalList.size() == 0) {
                        requestNearbyHospitals(MODE_LOAD_TYPE_REFRESH_FIRST);
                    } else {
                        nearbyDoctorListView.setAdapter(doctorAdapter);
                    }
                }
                break;

            case R.id.id_homepage_nearby_drugstore_tv:
            case R.id.id_homepage_nearby_drugstore_tv2:
                // 显示药店
                if (nearbyMode == 0) {
                    nearbyLoading = false;
                    // 切换到药店
                    nearbyHospitalTv.setTextColor(getResources().getColor(R.color.yy_color_333333));
                    nearbyDrugStoreTv.setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
                    nearbyHospitalTv2.setTextColor(getResources().getColor(R.color.yy_color_333333));
                    nearbyDrugStoreTv2.setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
                    // Moves the indicator right by exactly one indicator width, to sit under the
                    // drug store tab.
                    indicateParams.leftMargin = indicateParams.width;
                    indicateView.setLayoutParams(indicateParams);
                    indicateParams2.leftMargin = indicateParams2.width;
                    indicateView2.setLayoutParams(indicateParams2);
                    nearbyMode = 1;
                    if (drugStoreList.size() == 0) {
                        requestNearbyDrugStores(MODE_LOAD_TYPE_REFRESH_FIRST);
                    } else {
                        nearbyDoctorListView.setAdapter(drugStoreAdapter);
                    }
                }
                break;
            case R.id.id_homepage_more_distance_tv:
            case R.id.id_homepage_nearby_doc_more_tv:
            case R.id.id_homepage_more_distance_tv2:
                // The dialog receives the tags and the current index. The callback holds this
                // fragment, so it can act on the chosen distance.
                DialogFactory
                        .createHospitalDistanceFilterDialog(getActivity(), distanceTags,
                                hospitalDistanceIndex,
                                new HospitalDistanceFilterCallback(this));

                break;
            case R.id.id_homepage_nearby_refresh_view:
            case R.id.id_homepage_nearby_refresh_view2:
                MobclickAgent.onEvent(context, "home_refreshLocation");
                startLocation();
                break;
            case R.id.id_homepage_nearby_prompt_tv:// 附近 刷新
                // With a network but no city, location is retried. With a city, the first page of
                // the current mode is reloaded.
                if (NetworkMonitor.isNetworkAvailable()) {
                    // 未定位到城市时重新定位
                    if (StringUtils.isBlankOrNull(city)) {
                        startLocation();
                    } else {
                        if (nearbyMode == 0) {
                            requestNearbyHospitals(MODE_LOAD_TYPE_REFRESH_FIRST);
                        } else {
                            requestNearbyDrugStores(MODE_LOAD_TYPE_REFRESH_FIRST);
                        }
                    }
                } else {
                    YYToast.showNormalShortToast(R.string.home_page_nearby_doctor_no_net_prompt);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_homepage2, container,
                false);
        context = getActivity();

        // Registered when the view is created and unregistered in onDestroyView, so each
        // registration pairs with exactly one view.
        EventBus.getDefault().register(this);

        // Views must be bound before the three loads below, since all of them write to those
        // views.
        initLoadingDialog();

        requestHomeData();

        loadOffices();
        startLocation();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭定位
        LocationManager.getInstance().removeListener(locationListener);
        // Location is released when the fragment is destroyed rather than when its view is
        // destroyed, so a recreated view keeps the same listener.
        LocationManager.getInstance().destroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 滚动回顶部
     *
     */
    public void onEvent(ScrollToTopEvent event) {

        // scrollView is null until initLoadingDialog has run, so events that arrive before that
        // point are ignored.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The parent type separates the two lists: the grid holds offices and the list holds
        // nearby places.
        if (parent instanceof CustomHeightGridView) {
            MobclickAgent.onEvent(context, "home_find");
            if (officeList != null && position < officeList.size()) {
                OfficeBean bean = officeList.get(position);
                // 进入医生列表
                if (bean != null) {
                    // Positions 0 to 3 open the clicked office. Positions above 4 open the doctor
                    // list with faculty id "-1" and the any-office name.
                    if (position < 4) {
                        JumpHelper.jumpToFindDoctor(context, null,
                                bean.getFacultyId(), bean.getFacultyName(),
                                TAG);
                    } else if (position == 4) {
                        // Position 4 opens the office at index 5, not the clicked bean at index 4,
                        // unless officeList has only five entries.
                        OfficeBean office = officeList.size() > 5 ? officeList.get(5) : bean;
                        JumpHelper.jumpToFindDoctor(context, null, office.getFacultyId(), office.getFacultyName(), TAG);
                    } else {
                        JumpHelper.jumpToFindDoctor(context, null, "-1",
                                "科室不限", TAG);
                    }
                }
            }

        } else if (parent instanceof CustomHeightListView) {
            MobclickAgent.onEvent(context, "home_nearby");
            // nearbyMode decides which list the clicked position indexes into, matching the
            // adapter currently attached.
            switch (nearbyMode) {
                case 0:
                    if (hospitalList != null && hospitalList.size() > 0) {
                        String hospitalId = hospitalList.get(position)
                                .getHospitalId();
                        // Navigation here uses the application-wide context from ContextHolder
                        // rather than the fragment's context.
                        JumpHelper.jumpToHospitalMain(ContextHolder.getContext(), TAG, hospitalId);
                    }
                    break;
                case 1:
                    if (drugStoreList != null && drugStoreList.size() > 0) {
                        String drugStoreId = drugStoreList.get(position).getId();
                        String mName = drugStoreList.get(position).getName();
                        JumpHelper.jumpToDrugStoreDetail(ContextHolder.getContext(), TAG, drugStoreId, mName, "");
                    }
                    break;

                default:
                    break;
            }


        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // A saved address, stored as JSON under "currentAddr", overrides the navigation city name
        // on every resume. An empty value leaves it alone, and a parse failure is only printed.
        String currentAddr = SharedPrefsUtils.getString("currentAddr", "");
        try {
            if (!TextUtils.isEmpty(currentAddr)) {
                AddressBean bean = JSON.parseObject(currentAddr, new AddressTypeReference(this));
                if (bean != null) {
                    navigationView.setCityName(bean.getAreaName());
                    Logger.debug("ceshichengshi", "1" + bean.getAreaName() + "2" + bean.getAreaId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onScrollChanged(ScrollView v, int l, int t, int oldl,
                                int oldt) {
        // Reads the current offset from scrollView instead of the t parameter.
        float y = scrollView.getScrollY();
        float limit = ChannelUtils.dpToPx(context, 75.0F);//头部导航栏的高度，超过它认为是滑出
        float beginLimit = ChannelUtils.dpToPx(context, 612.0F);// 超过该值时显示第二个附近导航栏
        // Alpha falls linearly from 1 at the top to 0 at 75 dp. For example, at density 2 the
        // limit is 150 px, and y = 75 px gives 0.5. Beyond the limit the value drops below 0.
        navigationView.mTitleTv.setAlpha(1 - y / limit);//判断当前scrollView移动的位置占限定值的比例来改变透明度的大小
        // Past the limit the navigation bar is given title state 0, and above it state 1.
        if (y > limit) {//当移动超出限定值时，认为滑出，设置成白色背景
            navigationView.setTitle(0);
        } else {
            navigationView.setTitle(1);
        }

        // 控制下面地址的显示
        if (y > beginLimit) {
            nearbyLayout2.setVisibility(View.VISIBLE);
        } else {
            nearbyLayout2.setVisibility(View.GONE);
        }

    }

}
