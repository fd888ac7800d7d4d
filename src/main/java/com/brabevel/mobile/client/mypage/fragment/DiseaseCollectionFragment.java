/*
 * Lists the user's disease collections in a pull-to-refresh list and lets them mark several and
 * delete them. The list starts in browse mode, where a click opens the disease detail. A broadcast
 * swaps in an edit adapter, where a click toggles the row's checkbox, its flag in deletList and
 * checkedCount, which together set the delete button's text and whether it can be clicked.
 * deletList runs parallel to dataList and is rebuilt with every flag false by ensureLoadingDialog,
 * and deletCollection sends the flagged ids. initViews must run before the receiver is registered
 * and the first load starts, since both touch the views it finds.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.http.GetCollectionRequest;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.bean.DeletBean;
import com.brabevel.mobile.client.mypage.bean.DiseaseCollectionBean;
import com.brabevel.mobile.client.mypage.http.DoctorCollectionDiseaseRequest;
import com.brabevel.mobile.client.mypage.http.DoctorCollectionParameter;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病详情的收藏
 *
 */
public class DiseaseCollectionFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private BaseListAdapter<DiseaseCollectionBean> adapter;
    private View rootView;
    private PublicPromptLayout promptLayout;
    PullToRefreshListView listView;
    private LinearLayout deleteLayout;
    Button deleteButton;
    TextView countView;
    Button editButton;
    private EditReceiver editReceiver;
    private final String TAG = "DiseaseCollectionFragment";
    /**
     * The same list object is handed to every adapter that switchMode and initViews create.
     */
    List<DiseaseCollectionBean> dataList = new ArrayList<DiseaseCollectionBean>();
    String extraText;
    /**
     * The inverse of the switchMode argument: 1 means browse (clicks open details) and 0 means
     * edit (clicks toggle checkboxes); it starts at 1.
     */
    private int mode = 1;
    /**
     * One entry per dataList item at the same index, each holding the item's id and whether it is
     * checked.
     */
    private List<DeletBean> deletList = new ArrayList<DeletBean>();
    int pageNo = 1;//需要默认为1
    /**
     * Number of rows currently checked: a click on an unchecked row adds one, a click on a checked
     * row subtracts one, and deletCollection resets it to zero.
     */
    int checkedCount = 0;


    public DiseaseCollectionFragment() {
    }

    /**
     * Rebuilds deletList with one unchecked entry per item, which drops any earlier checks, then
     * ends the refresh animation and redraws the rows. With no items it hides the list, sets the
     * count view to "0" and shows the empty prompt.
     */
    final void ensureLoadingDialog() {
        deletList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            deletList.add(new DeletBean(dataList.get(i).getId(), false));
        }
        listView.onRefreshComplete();
        adapter.notifyDataSetChanged();

        if (dataList.size() == 0) {
            listView.setVisibility(View.GONE);
            countView.setText("0");
            showEmptyView("6.3");
        }
    }

    /**
     * Offline, it only shows a toast. Otherwise it shows the loading indicator and sends the
     * request with the current pageNo as a string, e.g. 1 becomes "1", handing DiseaseListCallback
     * a reference to this fragment.
     */
    final void loadCollections() {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            new DoctorCollectionDiseaseRequest(getActivity(), new DiseaseListCallback(this)).execute(new DoctorCollectionParameter(AppConstants.flagZero, "25", pageNo + "").build(), false);
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    /**
     * A new adapter is built on every switch, so each mode binds rows with its own item layout.
     * Argument 0 selects browse mode with the delete bar hidden and stores mode 1; argument 1
     * selects edit mode with the delete bar shown and stores mode 0.
     */
    private void switchMode(int mode) {
        switch (mode) {
            case 0:

                adapter = new DiseaseCollectionBeanAdapter(this, getActivity(), R.layout.item_disease_collection, dataList);
                deleteLayout.setVisibility(View.GONE);
                listView.setAdapter(adapter);
                this.mode = 1;
                break;
            case 1:

                adapter = new DiseaseCollectionItemAdapter(this, getActivity(), R.layout.item_disease_collection_edit, dataList);
                deleteLayout.setVisibility(View.VISIBLE);
                listView.setAdapter(adapter);
                this.mode = 0;
                break;
            default:
                break;
        }
        // An empty list never shows the delete bar, whichever mode was picked.
        if (dataList.size() == 0) {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Has no effect while dataList holds items.
     */
    private void showEmptyView(String type) {
        if (dataList == null || dataList.size() == 0) {
            // initViews already assigns promptLayout from the root layout, so this creating branch
            // runs only if that lookup found nothing; otherwise the existing prompt is made
            // visible and switched to the given type.
            if (promptLayout == null) {
                promptLayout = PublicPromptLayout.getPublicPrompViewByType(getActivity(), type);
                listView.setEmptyView(promptLayout);
            } else {
                promptLayout.setVisibility(View.VISIBLE);
                promptLayout.showContentByType(type);
            }
        }
    }

    private void initViews() {
        promptLayout = (PublicPromptLayout) rootView.findViewById(R.id.id_collect_list_layout);//找到布局文件
        // The count view and edit button are looked up in the host activity's views, not in
        // rootView, so the activity's content must already contain them when onCreateView runs.
        countView = (TextView) getActivity().findViewById(R.id.id_my_disease_collection_num_tv);
        editButton =  (Button) getActivity().findViewById(R.id.id_my_collection_edit_btn);
        deleteLayout = (LinearLayout) rootView.findViewById(R.id.id_delet_collection_layout);
        deleteButton = (Button) rootView.findViewById(R.id.id_delet_collection_bt);
        deleteButton.setOnClickListener(this);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.id_disease_collection_lv);
        listView.setOnItemClickListener(this);
        initPullToRefresh();
        // The first adapter uses the browse item layout, matching the starting mode value of 1.
        adapter = new DiseaseCollectionAdapter(this, getActivity(), R.layout.item_disease_collection, dataList);
        listView.setAdapter(adapter);

    }

    private void initPullToRefresh() {
        // BOTH enables pulling down from the top and pulling up from the bottom; the two label
        // proxies below set the texts for the top and the bottom indicators.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new DiseaseCollectionRefreshListener(this));
        ILoadingLayout startLabes = listView.getLoadingLayoutProxy(true, false);
        startLabes.setPullLabel("下拉刷新");
        startLabes.setReleaseLabel("松开刷新数据");
        startLabes.setRefreshingLabel("正在加载....");
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");
        endLabels.setReleaseLabel("松开加载更多");
        endLabels.setRefreshingLabel("正在加载....");
    }

    private void registerEditReceiver() {
        // The receiver is created once and reused if this method runs again.
        if (editReceiver == null) {
            editReceiver = new EditReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        // Both edit actions go to one receiver; which action arrived decides the mode in
        // onReceive.
        filter.setPriority(1000);
        filter.addAction("com.brabevel.client.edit_collection");
        filter.addAction("com.brabevel.client.cancle_edit_collection");
        ReceiverController.regiestReceiver(editReceiver, filter);
    }

    private void unregisterEditReceiver() {
        ReceiverController.unRegiestReceiver(editReceiver);
    }

    void bindCollectionItem(ViewCache holder, DiseaseCollectionBean bean, int p) {
        // Sets the checkbox from the deletList entry at position p, then fills in the name and
        // symptom texts. While deletList is empty, as before the first load, the checkbox keeps
        // whatever state the recycled view had.
        CheckBox box = (CheckBox) holder.findView(R.id.doctor_collection_cb);
        if (deletList.size() > 0) {
            if (deletList.get(p).isIfDelet()) {
                box.setChecked(true);
            } else {
                box.setChecked(false);
            }
        }
        TextView nameText = (TextView) holder.findView(R.id.id_disease_list_item_name_tv);
        nameText.setText(bean.getName());
        TextView idText = (TextView) holder.findView(R.id.id_disease_content_tv);
        idText.setText(bean.getSymptom());
    }

    public void deletCollection() {
        // Joins the flagged ids with commas and trims the last comma; e.g. flagged ids 4 and 9
        // give "4,9," and then "4,9". With nothing flagged the string stays empty.
        String ids = "";
        for (int i = 0; i < deletList.size(); i++) {
            if (deletList.get(i).isIfDelet()) {
                ids += deletList.get(i).getId() + ",";
            }
        }
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        // The request goes out only when online, but the flags and checkedCount below are cleared
        // either way.
        if (NetworkMonitor.isNetworkAvailable()) {
            new GetCollectionRequest(getActivity(), new DiseaseCollectionDeleteCallback(this)).execute(new CommonDynamicHttpBaseParameter(RequestParams
                    .typedIdParams(ids, AppConstants.flagZero)).build(), false);
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
        checkedCount = 0;
        for (DeletBean bean : deletList) {
            bean.setIfDelet(false);
        }
    }

    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_delet_collection_bt:
                // Returns to browse mode and clicks the activity's edit button before sending. The
                // flags in deletList survive the switch because switchMode leaves them alone, and
                // deletCollection reads them before clearing them.
                switchMode(0);
                editButton.performClick();//模拟点击事件
                deletCollection();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_disease_collection, container, false);
        initViews();
        registerEditReceiver();
        loadCollections();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to pair with the registration made in onCreateView.
        unregisterEditReceiver();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:

                // The item id is used as the index into deletList, so it has to equal the row's
                // index in dataList.
                int index = (int) parent.getAdapter().getItemId(position);
                CheckBox box = (CheckBox) view.findViewById(R.id.doctor_collection_cb);
                // Toggles the checkbox and the stored flag together and keeps checkedCount in
                // step; e.g. with two rows checked, a click on a third gives "删除(3)" and a
                // clickable button.
                if (box.isChecked()) {
                    checkedCount--;
                    box.setChecked(false);
                    deletList.get(index).setIfDelet(false);//收藏用于删除判断
                } else {
                    checkedCount++;
                    box.setChecked(true);
                    deletList.get(index).setIfDelet(true);
                }

                // At zero the button reads "删除" and gets the pressed background, and it can no
                // longer be clicked.
                if (checkedCount == 0) {
                    deleteButton.setText("删除");
                    deleteButton.setClickable(false);//不可点击
                    deleteButton.setBackgroundResource(R.drawable.delet_btn_press);
                } else {
                    deleteButton.setClickable(true);
                    deleteButton.setBackgroundResource(R.drawable.delet_btn_unpress);
                    deleteButton.setText("删除(" + checkedCount + ")");
                }
                break;
            case 1:

                // In browse mode the clicked item comes from the adapter, and its id and name go
                // to the detail screen along with this fragment's TAG.
                DiseaseCollectionBean bean = (DiseaseCollectionBean) parent.getAdapter().getItem(position);
                //跳转到疾病详情界面
                JumpHelper.jumpToDiseaseDetail(getActivity(), TAG, bean.getId(), bean.getName(), "0");

                break;
            default:
                break;
        }
    }

    /**
     * A static nested class that holds an explicit fragment reference instead of an implicit outer
     * one.
     */
    public static class EditReceiver extends BroadcastReceiver {

        final DiseaseCollectionFragment fragment;

        public EditReceiver(DiseaseCollectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Brings the delete button in line with checkedCount before switching, using the same
            // rules as onItemClick.
            if (fragment.checkedCount == 0) {
                fragment.deleteButton.setText("删除");
                fragment.deleteButton.setClickable(false);// 不可点击
                fragment.deleteButton.setBackgroundResource(R.drawable.delet_btn_press);
            } else {
                fragment.deleteButton.setClickable(true);
                fragment.deleteButton.setBackgroundResource(R.drawable.delet_btn_unpress);
                fragment.deleteButton.setText("删除(" + fragment.checkedCount + ")");
            }

            String action = intent.getAction();
            // The edit action switches to edit mode; any other action, including the cancel
            // action, returns to browse mode.
            if ("com.brabevel.client.edit_collection".equals(action)) {
                fragment.switchMode(1);
            } else {
                fragment.switchMode(0);
            }
        }

    }
}
