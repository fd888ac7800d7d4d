/*
 * Shows a drop-down popup with one or two list columns for picking a filter value, chosen by the
 * type code given to showListLayoutByType. That entry point stores the caller's callback and shows
 * the popup under the anchor view. initListData then loads the matching list from JsonDataStore,
 * puts a "no filter" head entry first where the type needs one, binds an adapter to the first
 * column and sizes the popup to at most ten rows. For the address, region and registration-office
 * trees, tapping an entry with children fills the second column, while tapping a leaf saves its
 * ids in RegistDataCache, reports the choice and dismisses. Level, office and hospital types use
 * the first column only and report on the first tap.
 */
package com.brabevel.mobile.client.basedatas.citydatas.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.RegistDataCache;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.basedatas.citydatas.adapter.AddressListAdapter;
import com.brabevel.mobile.client.basedatas.citydatas.adapter.HospitalListAdapter;
import com.brabevel.mobile.client.basedatas.citydatas.adapter.LevelListAdapter;
import com.brabevel.mobile.client.basedatas.citydatas.adapter.OfficeListAdapter;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.client.basedatas.citydatas.loader.BaseDataLoader;
import com.brabevel.mobile.client.basedatas.citydatas.request.DiseaseRequest;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonDataStore;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.HospitalBean;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.client.finddoctor.bean.OfficeBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.ArrayList;
import java.util.List;

public class FilterPopWindow
{
    private static FilterPopWindow mInstance = null;
    
    /**
     * Built once in the constructor; its content view is set again on every show.
     */
    PopupWindow mPopupWindow;
    
    private LinearLayout mContentView;
    
    /**
     * First column: every type binds its own adapter and click listener here, replacing whatever
     * the previous open left.
     */
    ListView mFilterLevel1Lv;
    
    /**
     * Second column, made visible by the tree types and hidden by the single-column types.
     */
    ListView mFilterLevel2Lv;
    
    /**
     * Office list for codeTwo, loaded once and then kept, so its "no filter" head is inserted only
     * on that first load.
     */
    List<OfficeBean> mOfficeBeanList;
    
    /**
     * Office tree for codeSix, reloaded on every open of that type.
     */
    List<OfficeBean> mRegistOfficeBeanList;
    
    /**
     * Shared by codeOne and codeSeven, which reshape it differently after loading.
     */
    private List<AddressBean> mAddressBeanList;
    
    private String mAddressType; // 地址列表加载时的类型
    
    /**
     * Hospital level list, loaded on first use and kept for later opens.
     */
    List<LevelBean> mHospitalLevelBeanList;
    
    /**
     * Doctor level list, loaded on first use and kept for later opens.
     */
    List<LevelBean> mDoctorLevelBeanList;
    
    /**
     * Hospital list for codeFive, reloaded on every open of that type.
     */
    List<HospitalBean> mRegistHospitalBeanList;
    
    /**
     * Receives (type, id, name) for each pick; every click path checks it for null before calling
     * it.
     */
    SelectCallback mCallBack;
    
    private HospitalListAdapter mHospitalAdapter;
    
    private OfficeListAdapter mOfficeAdapter;
    
    private LevelListAdapter mHospitalLevelAdapter;
    
    private LevelListAdapter mDoctorLevelAdapter;
    
    /**
     * Cap on visible rows used by setPopWindowHeight, and the row count used when a cached address
     * list is reused.
     */
    private final int MAX_ITEM_COUNT = 10;
    
    private String mHospitalId; // 我的医院id
    
    private String mFacultyId; // 我的科室id
    
    private View mTargetTv;
    
    String mType;
    
    /**
     * Set on every level-1 office tap and never reset, so a leaf picked later stores whichever
     * level-1 entry was tapped last, even across opens.
     */
    String parentOfficeId = "-1"; // 第一级科室id
    
    public FilterPopWindow()
    {
        initPopWindow();
        initContentView();
    }
    
    /**
     * Returns the children of the entry whose area id equals areaId. With several matches the last
     * one wins, and with no match it falls back to the entry at index 0. For example, ids [-1, 11,
     * 12] and areaId "12" give index 2, while "99" gives index 0. The list must not be empty;
     * initAddress checks this before calling.
     */
    private List<AddressBean> getDefautAddressLv2(List<AddressBean> list, String areaId)
    {
        int index = 0;
        for (int j = 0; j < list.size(); j++)
        {
            if (list.get(j).getAreaId().equals(areaId))
            {
                index = j;
            }
        }
        return list.get(index).getListCity();
    }
    
    // 获取科室list
    private void getRegistOfficeBeanList(String parentId, String type)
    {
        new DiseaseRequest(ContextHolder.getContext(), new ResultCallback()
        {
            @SuppressWarnings("rawtypes")
            @Override
            public void callback(int what, String message, String operationId, Object object)
            {
                if (object != null && object instanceof CommonResponse)
                {
                    CommonResponse response = (CommonResponse)object;
                    mRegistOfficeBeanList = ((OfficeAllBean)response.getData()).getList();
                    if (mRegistOfficeBeanList != null && mRegistOfficeBeanList.size() > 0)
                    {
                        // 第一条数据加上"不限"
                        OfficeBean bean = new OfficeBean();
                        bean.setFacultyId(AppConstants.codeMinusOne);
                        bean.setFacultyName(ContextHolder.getContext().getResources()
                            .getString(R.string.filter_no_office_filter));
                        if (mRegistOfficeBeanList != null)
                        {
                            mRegistOfficeBeanList.add(0, bean);
                        }
                        initRegistOfficeListView(mFilterLevel1Lv,
                            mRegistOfficeBeanList,
                            null,
                            mType,
                            1);
                    }
                }
            }
            
        }).executeCached(new CommonDynamicHttpBaseParameter(RequestParams.currentHospitalParams()).copy(), false);
        
    }
    
    // 地址树型list设置
    @SuppressWarnings("unchecked")
    final void initAddress(ListView address, final List<AddressBean> list, String defaultAreaId, final String type,
        final int level)
    {
        // Missing or empty data returns early and leaves the column bound to whatever it showed
        // before.
        if (address == null || list == null || list.size() <= 0)
        {
            return;
        }
        final AddressListAdapter addressAdapter = new AddressListAdapter(list, defaultAreaId);
        
        // At level 1 the second column is pre-filled with the children of the level-1 area stored
        // in RegistDataCache, so reopening shows the earlier path. The recursive call takes the
        // else branch below and stops there.
        if (level == 1)
        {
            addressAdapter.setSelectedAreaId(RegistDataCache.getInstance().getRegistAreaNameLv1());
            initAddress(mFilterLevel2Lv,
                getDefautAddressLv2(list, RegistDataCache.getInstance().getRegistAreaNameLv1()),
                RegistDataCache.getInstance().getRegistAreaNameLv2(),
                type,
                2);
        }
        else
        {
            // At level 2 the highlighted row comes from the level-2 key stored by the last leaf
            // pick.
            addressAdapter.setSelectedAreaId(RegistDataCache.getInstance().getRegistAreaNameLv2());
        }
        address.setAdapter(addressAdapter);
        
        // The listener captures list, level and type, so each column's taps are resolved against
        // the list it was built with.
        address.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                AddressBean bean = (AddressBean)list.get(position);
                if (bean != null)
                {
                    List<AddressBean> listCity = bean.getListCity();
                    
                    if (level == 1)
                    { // 一级地址
                        addressAdapter.setSelectedAreaId(bean.getAreaId());
                    }
                    else
                    { // 二级地址，key为当前id
                        addressAdapter.setSelectedAreaId(bean.getAreaId());
                    }
                    
                    // An entry with children only redraws the second column, which can also happen
                    // for a second-level entry that has children of its own. Nothing is stored or
                    // reported until a leaf is tapped.
                    if (listCity != null && listCity.size() > 0)
                    {
                        initAddress(mFilterLevel2Lv,
                            listCity,
                            RegistDataCache.getInstance().getRegistAreaNameLv2(),
                            type,
                            2);
                    }
                    else
                    { // 点击二级地址，关闭pop
                        // The leaf's parent id becomes the level-1 key and its own id the level-2
                        // key. These are what the level-1 and level-2 branches above read when the
                        // popup is next built.
                        RegistDataCache.getInstance().setRegistAreaNameLv1(bean.getParentId());
                        RegistDataCache.getInstance().setRegistAreaNameLv2(bean.getAreaId());
                        if (mCallBack != null)
                        {
                            mCallBack.onSelCalBack(type, bean.getAreaId(), bean.getAreaName());
                            // For the region type the stored area also drives the hospital list,
                            // so a new region triggers a hospital reload. This runs only when a
                            // callback is set.
                            if (AppConstants.codeSeven.equals(type))
                            { // 地域变化了，则医院也需要重新请求数据
                                RegistDataCache.getInstance().setRegistArea(bean.getAreaId());
                                BaseDataLoader.requestHospitalList();
                            }
                        }
                        // The popup closes on any leaf tap, even when no callback is set.
                        mPopupWindow.dismiss();
                    }
                    
                }
                
            }
        });
    }
    
    /**
     * The view is inflated with a null root, so it has no layout params until the popup adds it to
     * its window. setPopWindowHeight relies on that having happened.
     */
    private void initContentView()
    {
        if (mContentView == null)
        {
            mContentView = (LinearLayout)LayoutInflater.from(ContextHolder.getContext())
                .inflate(R.layout.filter_pop_window,
                    null);
            mFilterLevel1Lv = (ListView)mContentView.findViewById(R.id.id_filter_level_first_lv);
            mFilterLevel2Lv = (ListView)mContentView.findViewById(R.id.id_filter_level_second_lv);
            mHospitalId = SharedPrefsUtils.getString("mId", "-1");
            mFacultyId = SharedPrefsUtils.getString("mFacultyId", "-1");
        }
    }
    
    /**
     * Single-column list: the adapter is built once over mDoctorLevelBeanList and only re-pointed
     * at selectedId on later opens. A tap reports under codeFour and dismisses even without a
     * callback.
     */
    private void initDoctorLevelList(String selectedId)
    {
        if (mDoctorLevelBeanList != null && mDoctorLevelBeanList.size() > 0)
        {
            mFilterLevel2Lv.setVisibility(View.GONE);
            if (mDoctorLevelAdapter == null)
            {
                mDoctorLevelAdapter = new LevelListAdapter(mDoctorLevelBeanList, selectedId);
            }
            mDoctorLevelAdapter.setSelectedLevelId(selectedId);
            mFilterLevel1Lv.setAdapter(mDoctorLevelAdapter);
            
            mFilterLevel1Lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    LevelBean bean = mDoctorLevelBeanList.get(position);
                    if (bean != null && mCallBack != null)
                    {
                        mCallBack.onSelCalBack(AppConstants.codeFour, bean.getLevelId(), bean.getLevelName());
                    }
                    mPopupWindow.dismiss();
                }
            });
        }
    }
    
    /**
     * Same pattern as the doctor levels, but over mHospitalLevelBeanList and reporting under
     * codeThree.
     */
    private void initHospitalLevelList(String selectedId)
    {
        if (mHospitalLevelBeanList != null && mHospitalLevelBeanList.size() > 0)
        {
            mFilterLevel2Lv.setVisibility(View.GONE);
            if (mHospitalLevelAdapter == null)
            {
                mHospitalLevelAdapter = new LevelListAdapter(mHospitalLevelBeanList, selectedId);
            }
            mHospitalLevelAdapter.setSelectedLevelId(selectedId);
            mFilterLevel1Lv.setAdapter(mHospitalLevelAdapter);
            mFilterLevel1Lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    LevelBean bean = mHospitalLevelBeanList.get(position);
                    if (bean != null && mCallBack != null)
                    {
                        mCallBack.onSelCalBack(AppConstants.codeThree, bean.getLevelId(), bean.getLevelName());
                    }
                    mPopupWindow.dismiss();
                }
            });
        }
    }
    
    /**
     * Dispatches on the type code. Each branch loads or reuses its list, prepares it and binds the
     * columns, leaving in count the number of rows used to size the popup. Unknown types bind
     * nothing and keep the ten-row default.
     */
    private void initListData(final String type, String value)
    {
        // setlistview height
        
        int count = MAX_ITEM_COUNT;
        if (AppConstants.codeOne.equals(type))
        { // 地址
            // mAddressBeanList is shared with the codeSeven branch and is loaded when empty or when
            // the other branch loaded it last. Each branch gives it its own shape.
            if (mAddressBeanList == null || mAddressBeanList.size() == 0 || !type.equals(mAddressType))
            {
                // The head entry uses codeMinusOne as its id, so choosing it reports that id as
                // "no address filter".
                AddressBean bean = new AddressBean();
                bean.setAreaId(AppConstants.codeMinusOne);
                bean.setAreaName(ContextHolder.getContext().getResources()
                    .getString(R.string.filter_no_address_filter));
                mAddressBeanList = JsonDataStore.loadJsonList(type);
                mAddressType = type;
                if (mAddressBeanList != null)
                {
                    // count is taken before the head is inserted. With 34 loaded entries, count is
                    // 34 while the list holds 35; setPopWindowHeight caps either at 10.
                    count = mAddressBeanList.size();
                    mAddressBeanList.add(0, bean);
                    // 各一级地址的下级列表首位加上"不限"
                    for (int j = 1; j < mAddressBeanList.size(); j++)
                    {
                        AddressBean bean1 = mAddressBeanList.get(j);
                        if (bean1 != null)
                        {
                            // A first-level area with several children gets a "<name>不限" head that
                            // carries the parent's own id and count. For an area with three
                            // cities, the column becomes [<name>不限, c1, c2, c3], and picking the
                            // head filters by the whole area.
                            if (bean1.getListCity().size() > 1)
                            {
                                AddressBean bean2 = new AddressBean();
                                bean2.setAreaId(bean1.getAreaId());
                                bean2.setAreaName(bean1.getAreaName() + "不限");
                                bean2.setCount(bean1.getCount());
                                bean1.getListCity().add(0, bean2);
                            }
                            else
                            {
                                // For a single-child area whose name starts with one of the two
                                // prefixes below, the child's own list is lifted up with a "不限"
                                // head, so the middle layer is skipped. For any other single-child
                                // area, the child's list is cleared so it becomes a leaf.
                                String areaName = bean1.getAreaName();
                                AddressBean bean2 = bean1.getListCity().get(0);
                                if (areaName.startsWith("北京") || areaName.startsWith("上海"))
                                {
                                    ArrayList<AddressBean> listCity = bean2.getListCity();
                                    AddressBean bean3 = new AddressBean();
                                    bean3.setAreaId(bean1.getAreaId());
                                    bean3.setAreaName(bean1.getAreaName() + "不限");
                                    bean3.setCount(bean1.getCount());
                                    listCity.add(0, bean3);
                                    bean1.setListCity(listCity);
                                }
                                else
                                {
                                    bean2.setListCity(null);
                                }
                            }
                        }
                    }
                }
                else
                {
                    count = MAX_ITEM_COUNT;
                }
            }
            else
            {
                // When the cached list is reused, the height falls back to the ten-row cap rather
                // than the list size.
                count = MAX_ITEM_COUNT;
            }
            
            if (mAddressBeanList != null)
            {
                mFilterLevel2Lv.setVisibility(View.VISIBLE);
                initAddress(mFilterLevel1Lv, mAddressBeanList, value, type, 1);
            }
        }
        
        else if (AppConstants.codeSeven.equals(type))
        { // 地区
            // The region variant adds no head entry. It clears the children of every second-level
            // entry, so a tap in the second column always reports and closes.
            if (mAddressBeanList == null || mAddressBeanList.size() == 0 || !type.equals(mAddressType))
            {
                mAddressBeanList = JsonDataStore.loadJsonList(type);
                mAddressType = type;
                if (mAddressBeanList != null)
                {
                    count = mAddressBeanList.size();
                    // 去掉二级地址下的子地址
                    for (int j = 0; j < mAddressBeanList.size(); j++)
                    {
                        AddressBean bean = mAddressBeanList.get(j);
                        if (bean != null && bean.getListCity() != null && bean.getListCity().size() > 0)
                        {
                            for (AddressBean bean1 : bean.getListCity())
                            {
                                bean1.setListCity(null);
                            }
                        }
                    }
                }
                else
                {
                    count = MAX_ITEM_COUNT;
                }
            }
            else
            {
                count = MAX_ITEM_COUNT;
            }
            
            if (mAddressBeanList != null)
            {
                mFilterLevel2Lv.setVisibility(View.VISIBLE);
                initAddress(mFilterLevel1Lv, mAddressBeanList, value, type, 1);
            }
            
        }
        else if (AppConstants.codeTwo.equals(type))
        { // 科室
            // Loaded only when empty, so the head is never inserted twice into the kept list.
            if (mOfficeBeanList == null || mOfficeBeanList.size() == 0)
            {
                // 第一条数据加上"不限"
                OfficeBean bean = new OfficeBean();
                bean.setFacultyId(AppConstants.codeMinusOne);
                bean.setFacultyName(ContextHolder.getContext().getResources()
                    .getString(R.string.filter_no_office_filter));
                mOfficeBeanList = JsonDataStore.loadJsonList(type);
                if (mOfficeBeanList != null)
                {
                    mOfficeBeanList.add(0, bean);
                }
            }
            if (mOfficeBeanList != null)
            {
                initOfficeListView(value, type);
                // Unlike the address branch, count here includes the head entry.
                count = mOfficeBeanList.size();
            }
        }
        else if (AppConstants.codeSix.equals(type))
        { // 挂号科室
            // 第一条数据加上"不限"
            OfficeBean bean = new OfficeBean();
            bean.setFacultyId(AppConstants.codeMinusOne);
            bean.setFacultyName(ContextHolder.getContext().getResources()
                .getString(R.string.filter_no_office_filter));
            // Reloaded on each open, so the head is added once to each freshly loaded list.
            mRegistOfficeBeanList = JsonDataStore.loadJsonList(type);
            if (mRegistOfficeBeanList != null)
            {
                mRegistOfficeBeanList.add(0, bean);
                mFilterLevel2Lv.setVisibility(View.VISIBLE);
                // Only the first column is bound here. The second column keeps its previous
                // content until a level-1 entry with sub-offices is tapped.
                initRegistOfficeListView(mFilterLevel1Lv, mRegistOfficeBeanList, value, type, 1);
                count = mRegistOfficeBeanList.size();
            }
        }
        else if (AppConstants.codeThree.equals(type))
        { // 医院级别
            // Loaded only when the cached list is missing or empty.
            if (mHospitalLevelBeanList == null || mHospitalLevelBeanList.size() == 0)
            {
                mHospitalLevelBeanList = JsonDataStore.loadJsonList(type);
            }
            if (mHospitalLevelBeanList != null)
            {
                initHospitalLevelList(value);
                count = mHospitalLevelBeanList.size();
            }
        }
        else if (AppConstants.codeFour.equals(type))
        { // 医生级别
            // Loaded only when the cached list is missing or empty.
            if (mDoctorLevelBeanList == null || mDoctorLevelBeanList.size() == 0)
            {
                mDoctorLevelBeanList = JsonDataStore.loadJsonList(type);
            }
            if (mDoctorLevelBeanList != null)
            {
                initDoctorLevelList(value);
                count = mDoctorLevelBeanList.size();
            }
        }
        else if (AppConstants.codeFive.equals(type))
        { // 挂号医院
            mRegistHospitalBeanList = JsonDataStore.loadJsonList(type);
            // A fresh list is loaded on every open, so the cached adapter, which was built over
            // the previous list, is dropped. initRegistHospitalList then builds a new one.
            mHospitalAdapter = null;
            HospitalBean bean = new HospitalBean();
            bean.setHospitalId(AppConstants.codeMinusOne);
            bean.setHospitalName(ContextHolder.getContext().getResources()
                .getString(R.string.filter_no_hospital_filter));
            if (mRegistHospitalBeanList != null)
            {
                mRegistHospitalBeanList.add(0, bean);
            }
            
            if (mRegistHospitalBeanList != null)
            {
                initRegistHospitalList(value);
                count = mRegistHospitalBeanList.size();
            }
        }
        // Runs for every type, after the popup has been shown by setLocation.
        setPopWindowHeight(count);
    }
    
    /**
     * Single column over mOfficeBeanList. That list is not replaced once it is non-empty, so the
     * cached adapter keeps pointing at the right data. Taps report under the type passed in and
     * always dismiss.
     */
    private void initOfficeListView(String selectedId, final String type)
    {
        if (mOfficeBeanList != null && mOfficeBeanList.size() > 0)
        {
            mFilterLevel2Lv.setVisibility(View.GONE);
            if (mOfficeAdapter == null)
            {
                mOfficeAdapter = new OfficeListAdapter(mOfficeBeanList, selectedId);
            }
            mOfficeAdapter.setSelectedOfficeId(selectedId);
            mFilterLevel1Lv.setAdapter(mOfficeAdapter);
            mFilterLevel1Lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    OfficeBean bean = mOfficeBeanList.get(position);
                    if (bean != null && mCallBack != null)
                    {
                        mCallBack.onSelCalBack(type, bean.getFacultyId(), bean.getFacultyName());
                    }
                    mPopupWindow.dismiss();
                }
            });
        }
    }
    
    /**
     * Width fills the screen. The WRAP_CONTENT height is overridden in practice by the content
     * view's height set in setPopWindowHeight. Focusable and outside-touchable with a background
     * drawable let a touch outside the popup close it.
     */
    @SuppressWarnings("deprecation")
    private void initPopWindow()
    {
        if (mPopupWindow == null)
        {
            mPopupWindow = new PopupWindow(ContextHolder.getContext());
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(ContextHolder.getContext().getResources()
                .getDrawable(R.drawable.yy_drawable_ffffffff));
        }
    }
    
    /**
     * A tap clears the stored office choices, reports the hospital, stores its id and requests
     * that hospital's office list, because registration offices depend on the chosen hospital.
     * Those steps run only when a callback is set; dismissal always happens.
     */
    private void initRegistHospitalList(String selectedId)
    {
        if (mRegistHospitalBeanList != null && mRegistHospitalBeanList.size() > 0)
        {
            mFilterLevel2Lv.setVisibility(View.GONE);
            if (mHospitalAdapter == null)
            {
                mHospitalAdapter = new HospitalListAdapter(mRegistHospitalBeanList, selectedId);
            }
            mHospitalAdapter.setSelectedHospitalId(selectedId);
            mFilterLevel1Lv.setAdapter(mHospitalAdapter);
            
            mFilterLevel1Lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    HospitalBean bean = mRegistHospitalBeanList.get(position);
                    if (bean != null && mCallBack != null)
                    {
                        RegistDataCache.getInstance().resetOfficeNames();
                        mCallBack.onSelCalBack(AppConstants.codeFive, bean.getHospitalId(), bean.getHospitalName());
                        RegistDataCache.getInstance().setRegistHospital(bean.getHospitalId());
                        BaseDataLoader.requestRegisOfficeList();
                    }
                    mPopupWindow.dismiss();
                }
            });
        }
    }
    
    // 科室树型list设置
    @SuppressWarnings({"rawtypes"})
    final void initRegistOfficeListView(ListView officeListView, final List<OfficeBean> officeList, String selectedId,
        final String type, final int level)
    {
        if (officeList == null || officeList.size() <= 0)
        {
            return;
        }
        final OfficeListAdapter officeAdapter = new OfficeListAdapter(officeList, selectedId, type);
        if (level == 1)
        { // 一级科室，key为当前id
            officeAdapter.setSelectedOfficeId(RegistDataCache.getInstance().getRegistOfficeNameLv1());
        }
        else
        { // 二级
            officeAdapter.setSelectedOfficeId(RegistDataCache.getInstance().getRegistOfficeNameLv2());
        }
        officeListView.setAdapter(officeAdapter);
        officeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                OfficeBean bean = officeList.get(position);
                if (bean != null)
                {
                    List<OfficeBean> listCity = bean.getSubFaculty();
                    
                    if (level == 1)
                    { // 一级科室，key为当前id
                        officeAdapter.setSelectedOfficeId(bean.getFacultyId());
                        // Example: tapping a level-1 entry with no sub-offices sets parentOfficeId
                        // to its own id and then takes the leaf path below. Both stored keys then
                        // become that same id.
                        parentOfficeId = bean.getFacultyId();
                        
                    }
                    else
                    { // 二级科室，key为当前id
                        officeAdapter.setSelectedOfficeId(bean.getFacultyId());
                        
                    }
                    
                    // An entry with sub-offices only redraws the second column; nothing is stored
                    // or reported until a leaf is tapped.
                    if (listCity != null && listCity.size() > 0)
                    {
                        initRegistOfficeListView(mFilterLevel2Lv,
                            listCity,
                            RegistDataCache.getInstance().getRegistOfficeNameLv2(),
                            type,
                            2);
                    }
                    else
                    { // 点击二级科室，关闭pop
                        RegistDataCache.getInstance().setRegistOfficeNameLv1(parentOfficeId);
                        RegistDataCache.getInstance().setRegistOfficeNameLv2(bean.getFacultyId());
                        if (mCallBack != null)
                        {
                            // Always reports under codeSix, whatever type was passed in.
                            mCallBack.onSelCalBack(AppConstants.codeSix, bean.getFacultyId(), bean.getFacultyName());
                        }
                        mPopupWindow.dismiss();
                    }
                    
                }
                
            }
        });
    }
    
    /**
     * Does nothing if either the popup or the content view is missing. Otherwise it reattaches the
     * shared content view and drops it below the anchor.
     */
    private void setLocation(View anchor)
    {
        if (mPopupWindow != null && mContentView != null)
        {
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.showAsDropDown(anchor);
        }
    }
    
    /**
     * Height is row height times the row count capped at ten. If the dimension resolves to 60 px,
     * 5 rows give 300 px and 25 rows are capped to 10, giving 600 px. This needs the content
     * view's layout params, which exist only after the popup has been shown.
     */
    private void setPopWindowHeight(int itemCount)
    {
        float itemHeight =
            ContextHolder.getContext().getResources().getDimension(R.dimen.yy_dimens_31);
        itemCount = itemCount > MAX_ITEM_COUNT ? MAX_ITEM_COUNT : itemCount;
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        layoutParams.height = (int)(itemHeight * itemCount);
        mContentView.setLayoutParams(layoutParams);
    }
    
    /**
     * The order matters. The callback is stored before any list is bound so taps can reach it.
     * setLocation shows the popup before initListData, so setPopWindowHeight finds layout params
     * on the content view. mType is kept for the lists to read.
     */
    public void showListLayoutByType(View anchor, String type, String value, SelectCallback callback)
    {
        mCallBack = callback;
        mTargetTv = anchor;
        setLocation(mTargetTv);
        mType = type;
        initListData(mType, value);
    }
}
