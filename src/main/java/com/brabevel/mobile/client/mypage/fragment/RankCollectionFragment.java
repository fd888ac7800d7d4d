/*
 * Shows the user's favourited rankings in a pull-to-refresh list, loaded 25 per page through
 * CollectionRankRequest under AppConstants.flagTwo, and lets the user select and remove entries.
 * Edit and cancel-edit broadcasts switch between two adapters. In the browse adapter a tap opens
 * the ranking's hospital and doctor screen; in the edit adapter a tap toggles a checkbox. Per-row
 * selection is kept in deletBeans, rebuilt index-aligned with rankList after each load, while
 * selectedCount tracks the flagged total for the delete button. Deleting sends the flagged ranking
 * ids as one comma-separated request and then resets all flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.finddoctor.http.GetCollectionRequest;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.bean.DeletBean;
import com.brabevel.mobile.client.mypage.http.CollectionRankRequest;
import com.brabevel.mobile.client.mypage.http.DoctorCollectionParameter;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜收藏
 */
public class RankCollectionFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private View rootView;
	PullToRefreshListView listView;
	private BaseListAdapter<RankListBean> adapter;
	private LinearLayout deleteLayout;
	/**
	 * editButton belongs to the host activity's layout. The delete handler clicks it
	 * programmatically after returning to browse mode.
	 */
	Button editButton, deleteButton;
	String doctorType;
	private PublicPromptLayout promptLayout;
	/**
	 * Taken from the activity's layout and set to "0" when no rankings are loaded.
	 */
	TextView collectionNumText;
	private EditReceiver editReceiver;
	/**
	 * Passed to JumpHelper as the source tag when opening a ranking.
	 */
	private final String tag = "DiseaseCollectionFragment";

	/**
	 * Every adapter created here shares this list, so notifyDataSetChanged after a refill redraws
	 * the current adapter.
	 */
	List<RankListBean> rankList = new ArrayList<RankListBean>();
	/**
	 * 0 means edit mode and 1 means browse mode, the opposite of the applyMode argument. It starts
	 * at 1 because initViews installs the browse adapter.
	 */
	private int mode = 1;
	/**
	 * One DeletBean per ranking in rankList order, with the ranking id and a deletion flag.
	 */
	private List<DeletBean> deletBeans = new ArrayList<DeletBean>();
	/**
	 * Page number sent with each load request; it is only read in this class.
	 */
	int page = 1;
	/**
	 * Count of flagged DeletBeans, kept in step by onItemClick and zeroed by deletCollection.
	 */
	int selectedCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_rank_collection, container, false);
		// The views must be assigned before the receiver is registered and the load starts, since
		// both paths use them.
		initViews();
		registerReceiver();
		// 加载我的收藏
		loadCollection();
		return rootView;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the receiver registered in onCreateView so broadcasts no longer reach this
		// fragment's views.
		unregisterReceiver();
	}

	/** 编辑和取消编辑切换显示界面 */
	private void applyMode(int mode) {
		// Argument 0 installs the plain item adapter and hides the delete bar, then sets mode to
		// 1. Argument 1 installs the edit adapter, shows the bar, and sets mode to 0.
		switch (mode) {
			case 0:
				adapter = new RankCollectionItemAdapter(this, getActivity(), R.layout.item_rank_collection, rankList);
				deleteLayout.setVisibility(View.GONE);
				listView.setAdapter(adapter);
				this.mode = 1;
				break;
			case 1:
				adapter = new RankCollectionEntryAdapter(this, getActivity(), R.layout.item_rank_collection_edit,
						rankList);
				deleteLayout.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				this.mode = 0;
				break;
		}

		// The delete bar stays hidden while there are no rankings, whichever adapter is active.
		if (rankList.size() == 0) {
			deleteLayout.setVisibility(View.GONE);
		}
	}

	/** 显示提示 */
	private void showPromptByType(String type) {
		// Only acts on an empty list: the first call creates the prompt and sets it as the list's
		// empty view, and later calls re-show it.
		if (rankList == null || rankList.size() == 0) {
			if (promptLayout == null) {
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(getActivity(), type);
				listView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(type);
			}
		}
	}

	/** 数据加载后刷新列表 */
	final void ensureLoadingDialog() {
		// Rebuilding from rankList realigns deletBeans with the new rows and unchecks everything.
		deletBeans.clear();
		for (int i = 0; i < rankList.size(); i++) {
			deletBeans.add(new DeletBean(rankList.get(i).getRankId(), false));
		}
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
		// 数据为空
		if (rankList.size() == 0) {
			// For an empty result, the list is hidden, the count shows 0, and prompt type "6.3" is
			// displayed.
			listView.setVisibility(View.GONE);
			collectionNumText.setText("0");
			// 最终显示提示
			showPromptByType("6.3");
			return;
		}
	}

	/** 加载我的收藏 */
	final void loadCollection() {
		// Page size is the string "25" and the flag is flagTwo, which deletCollection also sends.
		// With no network, a toast is the only effect.
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			new CollectionRankRequest(getActivity(), new RankListCallback(this)).executeCached(
					new DoctorCollectionParameter(AppConstants.flagTwo, "25", page + "").copy(),
					false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);

		}
	}

	/** 初始化视图 */
	private void initViews() {
		promptLayout = (PublicPromptLayout) rootView.findViewById(R.id.id_collect_list_layout);
		// Looked up through the activity, so its layout must hold these views by the time
		// onCreateView runs.
		collectionNumText = (TextView) getActivity().findViewById(R.id.id_my_rank_collection_num_tv);
		editButton = (Button) getActivity().findViewById(R.id.id_my_collection_edit_btn);
		deleteLayout = (LinearLayout) rootView.findViewById(R.id.id_delet_collection_layout);
		deleteButton = (Button) rootView.findViewById(R.id.id_delet_collection_bt);
		deleteButton.setOnClickListener(this);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.id_disease_collection_lv);
		listView.setOnItemClickListener(this);
		initPullToRefresh();
		// The first adapter is RankCollectionAdapter. applyMode later swaps in
		// RankCollectionItemAdapter or RankCollectionEntryAdapter.
		adapter = new RankCollectionAdapter(this, getActivity(), R.layout.item_rank_collection, rankList);
		listView.setAdapter(adapter);
	}

	/** 初始化PullToRefresh */
	private void initPullToRefresh() {
		// Enables both pull directions, then gives the header (true, false) and the footer (false,
		// true) their own labels.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new RankCollectionRefreshListener(this));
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
		// One receiver instance is kept so the object unregistered in onDestroy is the one
		// registered here.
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
	 * Static nested receiver that reaches the fragment through the reference passed to its
	 * constructor.
	 */
	public static class EditReceiver extends BroadcastReceiver {
		final RankCollectionFragment fragment;

		public EditReceiver(RankCollectionFragment fragment) {
			super();
			this.fragment = fragment;
		}

		public void onReceive(Context context, Intent intent) {

			// Syncs the delete button with selectedCount before switching modes: zero gives a
			// disabled "删除", and 2 gives a clickable "删除(2)".
			if (fragment.selectedCount == 0) {
				fragment.deleteButton.setText("删除");
				fragment.deleteButton.setClickable(false);
				fragment.deleteButton.setBackgroundResource(R.drawable.delet_btn_press);
			} else {
				fragment.deleteButton.setClickable(true);
				fragment.deleteButton.setBackgroundResource(R.drawable.delet_btn_unpress);
				fragment.deleteButton.setText("删除(" + fragment.selectedCount + ")");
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
	void bindItemView(ViewCache cache, RankListBean bean, int position) {
		CheckBox cb = (CheckBox) cache.findView(R.id.doctor_collection_cb);// 选择框
		// Checkbox state is restored from deletBeans by position when flags exist.
		if (deletBeans.size() > 0) {
			boolean ifDelet = deletBeans.get(position).isIfDelet();
			if (ifDelet) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}
		}
		// 排行榜名字
		TextView rankNameTv = (TextView) cache.findView(R.id.id_rank_type_tv);
		// 设置图标
		ImageView iconImageView = (ImageView) cache.findView(R.id.id_rank_type_iv);
		// 排行榜类型
		TextView typeTv = (TextView) cache.findView(R.id.id_rank_main_type_tv);
		String rankType = bean.getRankType();// 排行榜类型值
		// Three rank type values map to an icon and label. Any other value leaves both as the row
		// view already had them.
		if (AppConstants.rankTypeZhuan.equals(rankType)) {
			iconImageView.setImageResource(R.drawable.item_rank_type_zhuan);
			typeTv.setText(R.string.collection_rank_zhuan);
		} else if (AppConstants.oneValue.equals(rankType)) {
			iconImageView.setImageResource(R.drawable.item_rank_type_quyu);
			typeTv.setText(R.string.collection_rank_quyu);
		} else if (AppConstants.twoValue.equals(rankType)) {
			iconImageView.setImageResource(R.drawable.item_rank_type_zonghe);
			typeTv.setText(R.string.collection_rank_zonghe);
		}
		rankNameTv.setText(bean.getRankName());
	}

	/** 删除收藏 */
	public void deletCollection() {
		// Builds a comma-separated id list and trims the final comma. For example, ids 5 and 9
		// give "5,9," and then "5,9". With no flags, an empty string is sent.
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
			// Sends flagTwo, matching the load request, and reports the result to
			// RankCollectionDeleteCallback.
			new GetCollectionRequest(getActivity(), new RankCollectionDeleteCallback(this))
					.executeCached(new CommonDynamicHttpBaseParameter(
							RequestParams.typedIdParams(ids, AppConstants.flagTwo)).copy(), false);
		} else {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		}
		// Flags and count are reset even when the network check fails and nothing is sent.
		selectedCount = 0;
		for (DeletBean deletBean : deletBeans) {
			deletBean.setIfDelet(false);
		}
	}

	/**
	 * Returns the on-screen child for a visible position; otherwise it asks the adapter for a new
	 * view with no recycled one. Example: first 0 and 4 children give last 3, so pos 2 returns
	 * child 2 and pos 6 a fresh view.
	 */
	public View getViewByPosition(int pos, ListView listView) {
		final int firstListItemPosition = listView.getFirstVisiblePosition();
		final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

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
				// applyMode leaves deletBeans untouched, so the flags set during editing are still
				// there when deletCollection reads them.
				applyMode(0);
				editButton.performClick();
				deletCollection();// 删除收藏
				break;

			default:
				break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (mode) {
		// 编辑收藏
			case 0:
				// The adapter's item id is the index into deletBeans.
				int index = (int) parent.getAdapter().getItemId(position);
				CheckBox cb = (CheckBox) view.findViewById(R.id.doctor_collection_cb);
				// Flips the checkbox, its DeletBean and selectedCount together so the three stay
				// consistent.
				if (cb.isChecked()) {
					selectedCount--;
					cb.setChecked(false);
					deletBeans.get(index).setIfDelet(false);
				} else {
					selectedCount++;
					cb.setChecked(true);
					deletBeans.get(index).setIfDelet(true);
				}
				if (selectedCount == 0) {
					deleteButton.setText("删除");
					deleteButton.setClickable(false);
					deleteButton.setBackgroundResource(R.drawable.delet_btn_press);
				} else {
					deleteButton.setClickable(true);
					deleteButton.setBackgroundResource(R.drawable.delet_btn_unpress);
					deleteButton.setText("删除(" + selectedCount + ")");
				}
				break;
			// 取消编辑
			case 1:
				// Browse mode opens the ranking's hospital and doctor screen with its id, name and
				// type.
				RankListBean item = (RankListBean) parent.getAdapter().getItem(position);
				JumpHelper.jumpToRankHospitalAndDoctor(getActivity(), tag, item.getRankId(), item.getRankName(),
						item.getRankType());
				break;
		}
	}

}
