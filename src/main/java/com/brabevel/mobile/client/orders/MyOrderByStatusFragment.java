/*
 * Shows one status tab of the user's orders as a paged pull-to-refresh list. The constructor fixes
 * the status key sent with each request and the type used to ask CountModel whether a refresh is
 * due. onCreateView binds the list, attaches refresh and load-more listeners, schedules a delayed
 * reload, and registers both an EventBus subscriber and a receiver for order broadcasts;
 * onDestroyView and onDestroy release them. loadOrders keeps the page number and sends results to
 * MyOrderStatusLoadCallback, and when there are no orders a prompt view serves as the list's empty
 * view.
 */
package com.brabevel.mobile.client.orders;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.orders.adapter.OrderListAdapter;
import com.brabevel.mobile.client.orders.beans.CountModel;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.client.orders.request.MyOrderListRequest;
import com.brabevel.mobile.client.event.RefreshOrdersEvent;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.client.widget.PublicPromptLayout.PublicPromptCallBackInf;
import com.brabevel.mobile.client.yykjpush.PushActions;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderByStatusFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PublicPromptCallBackInf {
	Context context;
	/**
	 * Page last requested; loadOrders resets or advances it before each request.
	 */
	int page;
	List<DocOrder> orders;
	OrderListAdapter adapter;
	PullToRefreshListView listView;
	private View rootView;
	private MyOrderByStatusFragment$OrderDetailReceiver receiver;
	private PublicPromptLayout promptLayout;
	boolean loaded;
			/**
			 * Last value passed to setUserVisibleHint; reloads from events and from
			 * refreshListView are skipped while it is false.
			 */
			boolean visibleToUser;
	private final String logTag = "MyOrderListFragment";

	String statusKey = "";

	int statusType;

	public MyOrderByStatusFragment(String status, int statusType) {
		statusKey = status;
		this.statusType = statusType;
	}

	void loadOrders(int loadType) {
		if (NetworkMonitor.isNetworkAvailable()) {
			// A first load (orders null) or indexOne starts at page 1, and indexTwo asks for the
			// next page, e.g. from page 3 to 4. Any other type repeats the current page.
			if (orders == null || loadType == AppConstants.indexOne) {
				page = 1;
			} else if (loadType == AppConstants.indexTwo) {
				page++;
			}

			MyOrderListRequest request = new MyOrderListRequest(context,
					new MyOrderStatusLoadCallback(this, loadType));
			CommonDynamicHttpBaseParameter param = new CommonDynamicHttpBaseParameter(
					RequestParams.orderListParams(page, this.statusKey));

			request.executeCached(param.copy(), false);
		} else {
			// Stops the refresh indicator; an existing list only gets a toast, and an empty one
			// gets prompt type "0".
			listView.onRefreshComplete();
			if ((orders != null) && orders.size() > 0) {
				YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
			} else {
				showPrompt("0");
			}

		}
	}

	void showPrompt(String type) {
		// Shown only when there are no orders. The prompt is created once and installed as the
		// list's empty view, and later calls just make it visible and switch its content.
		if ((orders == null) || orders.size() == 0) {
			if (promptLayout == null) {
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(
						context, type);
				listView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(type);
			}
		}
	}

	private void ensureLoadingDialog() {
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.id_my_order_lv);
		listView.setOnItemClickListener(this);

	}

	@Override
	public void callBack() {
		reloadDelayed();

	}

	private void reloadDelayed() {
		// The prompt is hidden first so it does not stay on screen during the reload.
		if (promptLayout != null) {
			promptLayout.setVisibility(View.GONE);
		}
		Handler h = new Handler();
		h.postDelayed(new MyOrderStatusDelayedRefreshRunnable(this),
				AppConstants.intervalMedium);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registered each time the view is created; the matching unregister is in onDestroyView.
		EventBus.getDefault().register(this);
		this.context = this.getActivity();
		rootView = inflater.inflate(R.layout.fragment_my_orders_by_status,
				container, false);
		ensureLoadingDialog(); // 初始化
		setupListeners();
		reloadDelayed();
		// The receiver stays registered until onDestroy, not onDestroyView; registerReceiver
		// reuses an existing instance.
		registerReceiver();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}

	private void setupListeners() {
		listView.setOnRefreshListener(new MyOrderStatusPullRefreshListener(
				this));
		listView.setOnLastItemVisibleListener(new MyOrderStatusLoadMoreListener(
				this));
		listView.setScrollingWhileRefreshingEnabled(true);
	}

	private void registerReceiver() {
		if (this.receiver == null) {
			this.receiver = new MyOrderByStatusFragment$OrderDetailReceiver(this);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.brabevel.client.evaluate");
		filter.addAction("com.brabevel.client.orderCancle");
		filter.addAction("com.brabevel.client.complain");
		filter.addAction("com.brabevel.client.paySuccess");
		filter.addAction("com.brabevel.client.orderComplete");
		filter.addAction(PushActions.PUSH_ACTION);

		ReceiverController.regiestReceiver(this.receiver, filter);
	}

	private void unregisterReceiver() {
		ReceiverController.unRegiestReceiver(this.receiver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	public void onEvent(RefreshOrdersEvent event) {
		// The event reloads page 1 only while this tab is visible and its list exists.
		if (listView != null && this.visibleToUser) {
			loadOrders(AppConstants.indexOne);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Guards against a position past the end of the list and against a null entry.
		if (orders != null && position < orders.size()
				&& orders.get(position) != null) {
			String orderId = orders.get(position).getOrderId();
			JumpHelper.jumpToOrderDetail(ContextHolder.getContext(), this.logTag,orderId);
		}

	}

	public void refreshListView() {
		if (listView != null && this.visibleToUser) {
			Handler h = new Handler();
			h.postDelayed(new MyOrderStatusRefreshRunnable(this),
					AppConstants.intervalMedium);
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.visibleToUser = isVisibleToUser;
		// Reloads on becoming visible only after a load has happened and CountModel reports that
		// this status type needs it.
		if (this.loaded && isVisibleToUser&&CountModel.isNeedRefresh(this.statusType)) {
			Logger.log(this.logTag, "setUserVisibleHint...."+"refresh...."+isVisibleToUser+this.statusType);
			reloadDelayed();
		}
	}

}
