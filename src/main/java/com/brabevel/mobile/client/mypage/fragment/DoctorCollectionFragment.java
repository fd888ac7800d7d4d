/*
 * Shows the user's favourited doctors in a pull-to-refresh list, loaded 25 per page through
 * DoctorCollectionDoctorRequest, and lets the user select and remove entries. Two broadcast
 * actions switch between two adapters. In the browse adapter a tap opens the doctor's detail
 * screen; in the edit adapter a tap toggles a checkbox. Selection lives in deletBeans, kept
 * index-aligned with doctorList and rebuilt unchecked by ensureLoadingDialog after each load.
 * selectedCount tracks the flagged total and drives the delete button's label. Deleting joins the
 * flagged ids into one request, then clears every flag and the count.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.http.GetCollectionRequest;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.bean.DeletBean;
import com.brabevel.mobile.client.mypage.http.DoctorCollectionDoctorRequest;
import com.brabevel.mobile.client.mypage.http.DoctorCollectionParameter;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生收藏
 */
public class DoctorCollectionFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	
	private View rootView;
	PullToRefreshListView listView;
	private BaseListAdapter<DoctorBean> adapter;
	private LinearLayout deleteLayout;
	/**
	 * editButton comes from the host activity's layout, not this fragment's. The delete handler
	 * performs a click on it after leaving edit mode.
	 */
	Button editButton, deleteButton;
	String doctorType;
	private PublicPromptLayout promptLayout;
	/**
	 * Also found in the activity's layout. Here it is only written by ensureLoadingDialog, which
	 * sets it to "0" when the list is empty.
	 */
	TextView collectionNumText;
	private EditReceiver editReceiver;
	/**
	 * Passed to JumpHelper as the source tag when opening a doctor's detail screen.
	 */
	private final String tag = "DoctorCollectionFragment";

	/**
	 * Every adapter this fragment creates shares this list, so refilling it and calling
	 * notifyDataSetChanged updates whichever adapter is current.
	 */
	List<DoctorBean> doctorList = new ArrayList<DoctorBean>();
	/**
	 * Inverse of the applyMode argument: 0 means edit mode, where taps toggle selection, and 1
	 * means browse mode, where taps open details. It starts at 1 to match the browse adapter set
	 * in initViews.
	 */
	private int mode = 1;
	/**
	 * One DeletBean per doctor, in doctorList order, holding the doctor id and whether it is
	 * marked for deletion. bindItemView and onItemClick index into it.
	 */
	private List<DeletBean> deletBeans = new ArrayList<DeletBean>();
	/**
	 * Page number sent with the collection request; it is read here but never changed in this
	 * class.
	 */
	int page = 1;
	private int loadedPage = 1;
	/**
	 * Number of flagged entries in deletBeans. onItemClick raises and lowers it, and
	 * deletCollection resets it to 0.
	 */
	int selectedCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews must run before registerReceiver and loadCollection, because the receiver and
		// the post-load refresh use the views it assigns.
		rootView = inflater.inflate(R.layout.fragment_doctor_collection, container, false);
		initViews();
		registerReceiver();
		loadCollection();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreateView; without it the receiver would keep its
		// reference to this fragment after destruction.
		unregisterReceiver();
	}

	/**
	 * Argument 0 installs the browse adapter and hides the delete bar. Argument 1 installs the
	 * edit adapter with checkboxes and shows the bar. The mode field gets the opposite value,
	 * which onItemClick reads.
	 */
	private void applyMode(int mode) {
		switch (mode) {
			case 0:
				adapter = new DoctorCollectionItemAdapter(this, getActivity(), R.layout.item_doctor_collection,
						doctorList);
				deleteLayout.setVisibility(View.GONE);
				listView.setAdapter(adapter);
				this.mode = 1;
				break;
			case 1:
				adapter = new DoctorCollectionEntryAdapter(this, getActivity(),
						R.layout.item_doctor_collection_edit, doctorList);
				deleteLayout.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				this.mode = 0;
				break;
		}
		// An empty list never shows the delete bar, even in edit mode.
		if (doctorList.size() == 0) {
			deleteLayout.setVisibility(View.GONE);
		}
	}

	/** 显示提示 */
	private void showPromptByType(String type) {
		// Does nothing while the list has rows. The first call creates the prompt and makes it the
		// list's empty view; later calls only re-show it with the new type.
		if (doctorList == null || doctorList.size() == 0) {
			if (promptLayout == null) {
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(
						getActivity(), type);
				listView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(type);
			}
		}
	}

	/** 数据加载后刷新列表 */
	final void ensureLoadingDialog() {
		Log.i("mDoctorList", doctorList.toString());
		// Rebuilds deletBeans from the fresh doctorList so indexes line up again. Every entry
		// starts unchecked, so any earlier selection is dropped.
		if (deletBeans != null) {
			deletBeans.clear();
		}
		for (int i = 0; i < doctorList.size(); i++) {
			deletBeans.add(new DeletBean(doctorList.get(i).getDoctorId(), false));
		}
		// Stops the pull-to-refresh indicator, whether the pull was down or up, before the rows
		// are redrawn.
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
		// 数据为空
		if (doctorList.size() == 0) {
			// With no rows, the list is hidden, the activity's count label shows 0, and prompt
			// type "6.3" is shown.
			listView.setVisibility(View.GONE);
			collectionNumText.setText("0");
			// 最终显示提示
			showPromptByType("6.3");
			return;
		}
	}

	/** 加载我的收藏 */
	final void loadCollection() {
		// Requests page `page` with 25 rows under AppConstants.flagOne, the same flag
		// deletCollection sends. Without a network, only a toast is shown and no loading indicator
		// starts.
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			new DoctorCollectionDoctorRequest(getActivity(),
					new DoctorListCallback(this)).executeCached(
					new DoctorCollectionParameter(AppConstants.flagOne,
							"25", page + "").copy(),false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);

		}
	}

	/** 初始化视图 */
	private void initViews() {
		promptLayout = (PublicPromptLayout) rootView
				.findViewById(R.id.id_collect_list_layout);
		// These are looked up from the activity, so its layout must already contain these views
		// when onCreateView runs.
		collectionNumText = (TextView) getActivity().findViewById(R.id.id_my_doctor_collection_num_tv);
		editButton = (Button) getActivity()
				.findViewById(R.id.id_my_collection_edit_btn);
		deleteLayout = (LinearLayout) rootView
				.findViewById(R.id.id_delet_collection_layout);
		deleteButton = (Button) rootView.findViewById(R.id.id_delet_collection_bt);
		deleteButton.setOnClickListener(this);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.id_doctor_collection_lv);
		listView.setOnItemClickListener(this);
		initPullToRefresh();

		// Starts in browse mode with DoctorCollectionAdapter. Later, applyMode replaces it with
		// the item adapter or the entry adapter.
		adapter = new DoctorCollectionAdapter(this, getActivity(),
				R.layout.item_doctor_collection, doctorList);
		listView.setAdapter(adapter);
	}

	/** 初始化PullToRefresh */
	private void initPullToRefresh() {
		// BOTH enables pull-down and pull-up. The two proxies below label the header (true, false)
		// and the footer (false, true) separately.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new DoctorCollectionRefreshListener(this));
		// 设置正在加载时的文本
		ILoadingLayout proxy = listView.getLoadingLayoutProxy(true, false);
		proxy.setPullLabel("下拉刷新");
		proxy.setReleaseLabel("松开刷新数据");
		proxy.setRefreshingLabel("正在加载....");

		proxy = listView.getLoadingLayoutProxy(false, true);
		proxy.setPullLabel("上拉加载更多");
		proxy.setReleaseLabel("松开加载更多");
		proxy.setRefreshingLabel("正在加载....");
	}

	/** 注册广播接收器 */
	private void registerReceiver() {
		// Reuses one receiver instance so unregisterReceiver removes the same object that was
		// registered.
		if (editReceiver == null) {
			editReceiver = new EditReceiver(this);
			
			
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.setPriority(1000);
		intentFilter.addAction("com.brabevel.client.edit_collection");
		intentFilter.addAction("com.brabevel.client.cancle_edit_collection");
		ReceiverController.regiestReceiver(editReceiver, intentFilter);

	}

	/** 取消注册广播接收器 */
	private void unregisterReceiver() {
		ReceiverController.unRegiestReceiver(editReceiver);
	}

	/**
	 * Static nested receiver with an explicit fragment reference; it handles the edit and
	 * cancel-edit broadcasts.
	 */
	public static class EditReceiver extends BroadcastReceiver {
		final DoctorCollectionFragment fragment;

		public EditReceiver(DoctorCollectionFragment fragment) {
			super();
			this.fragment = fragment;
		}

		public void onReceive(Context context, Intent intent) {

			// Refreshes the delete button from selectedCount before switching modes. For example,
			// 3 selected gives a clickable "删除(3)", and 0 gives a plain, non-clickable "删除".
			if (fragment.selectedCount == 0) {
				fragment.deleteButton.setText("删除");
				fragment.deleteButton.setClickable(false);
				fragment.deleteButton.setBackgroundResource(R.drawable.delet_btn_press);
			} else {
				fragment.deleteButton.setClickable(true);
				fragment.deleteButton.setBackgroundResource(R.drawable.delet_btn_unpress);
				fragment.deleteButton.setText("删除("+fragment.selectedCount+")");
			}	
			// 编辑收藏
			if ("com.brabevel.client.edit_collection".equals(intent.getAction())) {
				fragment.applyMode(1);
			} else {
				// 取消编辑
				fragment.applyMode(0);
			}
		}
	};

	// *********************************************
	// 绑定数据
	// *********************************************
	/** 绑定收藏列表项视图 */
	void bindItemView(ViewCache cache, DoctorBean bean, int position) {
		CheckBox cb = (CheckBox) cache
				.findView(R.id.doctor_collection_cb);
		// Checkbox state comes from the row's DeletBean and is skipped while deletBeans is empty.
		if (deletBeans.size() > 0) {
			boolean ifDelet = deletBeans.get(position).isIfDelet();
			if (ifDelet) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}
		}
		// 设置我的医生的头像
		CircleImageView iconImageView = (CircleImageView) cache
				.findView(R.id.id_doctor_list_item_img_iv);
		String url = bean.getAvatar();
		// Image loading is skipped for a blank or null avatar url.
		if (!StringUtils.isBlankOrNull(url)) {
			YYCacheMannager.getInstance().loadImage(url, iconImageView);
		}
		// 编号
		TextView serialNumTv = (TextView) cache
				.findView(R.id.id_doctor_list_item_sort_tv);
		// Serial numbers are 1-based: position 0 shows "1".
		serialNumTv.setText(position+1+"");
		// 名字
		TextView nameTv = (TextView) cache.findView(R.id.id_doctor_list_item_name_tv);
		nameTv.setText(bean.getName());
		// 等级
		TextView gradeTv = (TextView) cache
				.findView(R.id.id_doctor_list_item_grade_tv);
		gradeTv.setText(bean.getFullGrade());
		// 医院
		TextView hospitalTv = (TextView) cache
				.findView(R.id.id_doctor_list_item_hospital_tv);
		hospitalTv.setText(bean.getHospitalName());
		// 科室
		TextView facultyTv = (TextView) cache
				.findView(R.id.id_doctor_list_item_faculty_tv);
		facultyTv.setText(bean.getFacultyName());
		// 擅长
		TextView specialTv = (TextView) cache.findView(R.id.id_doctor_list_item_special_tv);
		specialTv.setText(bean.getSpecialize());
			
	}
	
	/** 删除收藏 */
	public void deletCollection(){
		// Joins the flagged ids with commas, then drops the trailing comma. For example, flags on
		// ids 12 and 40 give "12,40," and then "12,40". With nothing flagged, ids stays empty and
		// is still sent.
		String ids = "";
		for (int i = 0; i < deletBeans.size(); i++) {
			boolean ifDelet = deletBeans.get(i).isIfDelet();
			if (ifDelet) {
				String id = deletBeans.get(i).getId();
				ids = ids + id + ",";
			}
		}
		if (ids.length() > 1) {
			ids = ids.substring(0, ids.length() - 1);
		}

		if (NetworkMonitor.isNetworkAvailable()) {
			// Uses flagOne, matching the load request, and reports through
			// DoctorCollectionDeleteCallback.
			new GetCollectionRequest(getActivity(), new DoctorCollectionDeleteCallback(this))
					.executeCached(new CommonDynamicHttpBaseParameter(RequestParams
							.typedIdParams(ids, AppConstants.flagOne)).copy(),false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
		// Selection is cleared whether or not the request was sent, so after a no-network toast
		// nothing stays selected.
		selectedCount = 0;
		for (DeletBean deletBean : deletBeans) {
			deletBean.setIfDelet(false);
		}
	}

	/**
	 * Returns the row view for an adapter position. A visible row is taken from the ListView's
	 * children; any other is built fresh by the adapter with no recycled view. Example: first
	 * visible 3 and 5 children give last 7, so pos 5 returns child 2 and pos 9 a new view.
	 */
	public View getViewByPosition(int pos, ListView listView) {
		final int firstListItemPosition = listView.getFirstVisiblePosition();
		final int lastListItemPosition = firstListItemPosition
				+ listView.getChildCount() - 1;

		if (pos < firstListItemPosition || pos > lastListItemPosition) {
			return listView.getAdapter().getView(pos, null, listView);
		} else {
			return listView.getChildAt(pos - firstListItemPosition);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_delet_collection_bt:
			// Leaves edit mode, taps the activity's edit button, then deletes. deletCollection
			// still sees the flags because applyMode does not touch deletBeans.
			applyMode(0);
			editButton.performClick();
			deletCollection();//删除收藏
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 0 is edit mode and 1 is browse mode, as set by applyMode.
		switch (mode) {
		// 编辑收藏
		case 0:
			// The adapter's item id, not the raw list position, is used as the index into
			// deletBeans.
			int index =  (int) parent.getAdapter().getItemId(position);
			CheckBox cb = (CheckBox) view.findViewById(R.id.doctor_collection_cb);
			// Checkbox, flag and count change together, so selectedCount stays equal to the number
			// of flagged entries.
			if (cb.isChecked()){
				selectedCount--;
				cb.setChecked(false);
				deletBeans.get(index).setIfDelet(false);
			}else {
				selectedCount++;
				cb.setChecked(true);
				deletBeans.get(index).setIfDelet(true);
			}
			// Same button states as in EditReceiver.onReceive: "删除(n)" when something is selected,
			// a disabled "删除" at zero.
			if (selectedCount == 0) {
				deleteButton.setText("删除");
				deleteButton.setClickable(false);
				deleteButton.setBackgroundResource(R.drawable.delet_btn_press);
			} else {
				deleteButton.setClickable(true);
				deleteButton.setBackgroundResource(R.drawable.delet_btn_unpress);
				deleteButton.setText("删除("+selectedCount+")");
			}
			break;
		// 取消编辑
		case 1:
			// Browse mode opens the tapped doctor's detail screen, using the context from
			// ContextHolder.
			String  doctorId=((DoctorBean) parent.getAdapter().getItem(position)).getDoctorId();
			JumpHelper.jumpToDoctorDetail(ContextHolder.getContext(), tag, doctorId);
			break;
			
		default :
			break;
		}
	}
	
}
