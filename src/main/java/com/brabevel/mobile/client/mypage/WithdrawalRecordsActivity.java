/*
 * Shows the user's withdrawal records in a pull-to-refresh list that can be pulled at both ends.
 * Records are held in the list passed to CashRecordAdapter. page holds the page number sent with
 * each CashRecordRequest, and WithdrawalRecordsCallback receives the reply. The refresh listener
 * is given this activity, and showPrompt shows an empty-state layout when no records are held.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.bean.CashRecord;
import com.brabevel.mobile.client.mypage.http.CashRecordRequest;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordsActivity extends YYBackActivity implements View.OnClickListener {
    private String tag = "WithdrawalRecordsActivity";
    private Context context;
    private ImageView backButton;
    PullToRefreshListView listView;
    private PublicPromptLayout promptLayout;
    BaseListAdapter<CashRecord> adapter;
    /**
     * Starts empty and is the list handed to the adapter at setup.
     */
    List<CashRecord> records = new ArrayList<CashRecord>();
    /**
     * Starts at 1; loadRecords sends whatever value page holds at the time of the call.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        ensureLoadingDialog();
    }

    private void ensureLoadingDialog() {
        context = this;
        backButton = (ImageView) findViewById(R.id.id_withdrawal_record_back_iv);
        backButton.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.id_withdrawal_record_lv);
        promptLayout = (PublicPromptLayout) findViewById(R.id.id_withdrawal_record_layout);
        setupRefresh();
        adapter = new CashRecordAdapter(this, this, R.layout.item_withdrawal_record, records);
        // The first page is requested during setup. Without a network, only a toast appears and
        // the list stays empty with no empty-state prompt.
        loadRecords();
        listView.setAdapter(adapter);
    }

    final void showPrompt(String promptString) {
        // Acts only when no records are held. If the layout was not found in the view, it builds
        // one by type and sets it as the list's empty view; otherwise it reveals the existing one.
        if (records == null || records.size() == 0) {
            if (promptLayout == null) {
                promptLayout = PublicPromptLayout.getPublicPrompViewByType(this, promptString);
                listView.setEmptyView(promptLayout);
            } else {
                promptLayout.setVisibility(View.VISIBLE);
                promptLayout.showContentByType(promptString);
            }
        }
    }

    final void loadRecords() {
        if (!NetworkMonitor.isNetworkAvailable()) { // 无网络
            YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
            return;
        }
        loadingShow();
        new CashRecordRequest(this, new WithdrawalRecordsCallback(this)).executeCached(new CommonDynamicHttpBaseParameter(
                RequestParams.pageCountParams(page)).copy(), false);
    }

    private void setupRefresh() {
        // BOTH enables pulling from the top and the bottom. The proxy for (true, false) sets the
        // top labels only and (false, true) the bottom labels only, so the two sets of texts stay
        // separate.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new WithdrawalRecordsRefreshListener(this));
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLabels.setReleaseLabel("松开刷新数据");// 下拉达到一定距离时，显示的提示
        startLabels.setRefreshingLabel("正在加载....");// 刷新时
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
        endLabels.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
        endLabels.setRefreshingLabel("正在加载....");// 刷新时
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_withdrawal_record_back_iv:
                super.onBackPressed();
                break;
        }
    }

}
