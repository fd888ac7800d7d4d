/*
 * Lists the user's vouchers in a pull-to-refresh list and, when opened with show type "2", lets
 * the user pick one and submit it against an order. Intent extras supply the show type, the
 * preselected voucher number, the order id and a pay-money value. The first load is posted after
 * AppConstants.intervalMedium, and list replies go to VoucherListCallback. The current choice
 * lives in selectedVoucherNo, where "0" means nothing chosen; onItemClick, updateBottomBar and the
 * confirm button all read it.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.adapter.VoucherAdapter;
import com.brabevel.mobile.client.mypage.bean.VoucherBean;
import com.brabevel.mobile.client.mypage.http.UseVoucherRequest;
import com.brabevel.mobile.client.mypage.http.VoucherRequest;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class VoucherActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final String tag = "VoucherActivity";
    Context context;
    PullToRefreshListView listView;
    /**
     * A null list makes loadVouchers restart at page 1 and lets showPrompt display the empty-state
     * layout.
     */
    List<VoucherBean> vouchers;
    VoucherAdapter adapter;
    /**
     * Page number sent with each list request; it is reset to 1 for a fresh load and incremented
     * for the next page.
     */
    int page;
    private ImageView backButton;
    LinearLayout bottomLayout;
    private TextView moneyText;
    private Button sureButton;
    private PublicPromptLayout promptLayout;
    private String showType;
    /**
     * "0" stands for no voucher chosen: the confirm button then only toasts, and deselecting an
     * item writes "0" back.
     */
    String selectedVoucherNo;
    /**
     * 订单id，提交抵用券时使用。
     */
    String voucherSource;
    String voucherExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        readIntentExtras();
        ensureLoadingDialog();
        // The first fetch is posted to the main looper rather than called here, so setListeners
        // below finishes before it runs.
        loadDelayed();
        setListeners();
    }

    private void ensureLoadingDialog() {
        context = this;
        backButton = (ImageView) findViewById(R.id.id_voucher_back_iv);
        backButton.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.id_voucher_count_lv);
        bottomLayout = (LinearLayout) findViewById(R.id.id_voucher_bottom_layout);
        moneyText = (TextView) findViewById(R.id.id_voucher_bottom_money_tv);
        sureButton = (Button) findViewById(R.id.id_voucher_bottom_sure_bt);
        sureButton.setOnClickListener(this);
        promptLayout = (PublicPromptLayout) findViewById(R.id.id_voucher_prompt_layout);

    }

    void loadVouchers(final int which) {
        // Offline, no request is sent. The refresh animation is ended, and the user sees a toast
        // if vouchers are already shown, or the "0" prompt if the list is empty.
        if (!NetworkMonitor.isNetworkAvailable()) {
            listView.onRefreshComplete();
            if (vouchers != null && vouchers.size() > 0) {
                YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
            } else {
                showPrompt("0");
            }
            return;
        }
        // Page selection: indexOne, or no list yet, sends page 1; indexTwo sends the next page;
        // any other value resends the current page. For example, after pages 1 and 2, indexTwo
        // requests page 3.
        if (vouchers == null || which == AppConstants.indexOne) {
            page = 1;
        } else if (which == AppConstants.indexTwo) {
            page++;
        }
        new VoucherRequest(context, new VoucherListCallback(this, which)).execute(new CommonDynamicHttpBaseParameter(RequestParams
                .pagedParams(page)).copy());
    }

    void showPrompt(String promptString) {
        // Acts only on an empty list. If no prompt layout came from the view, it builds one by
        // type and makes it the list's empty view; otherwise it reveals the existing one and
        // switches its content.
        if (vouchers == null || vouchers.size() == 0) {
            if (promptLayout == null) {
                promptLayout = PublicPromptLayout.getPublicPrompViewByType(context, promptString);
                listView.setEmptyView(promptLayout);
            } else {
                promptLayout.setVisibility(View.VISIBLE);
                promptLayout.showContentByType(promptString);
            }
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without the map, all four fields stay null, so showType is blank and updateBottomBar
        // makes no change.
        if (intent.getSerializableExtra(AppConstants.intentParamsMapKey) != null) {
            @SuppressWarnings({"unchecked"}) HashMap<String, String> inputMap = (HashMap<String, String>) intent
                    .getSerializableExtra(AppConstants.intentParamsMapKey);
            showType = inputMap.get("vouchShowType");
            selectedVoucherNo = inputMap.get(AppConstants.voucherNoKey);
            voucherSource = inputMap.get(AppConstants.orderIdKey);
            voucherExtra = inputMap.get(AppConstants.voucherPayMoneyKey);
            Logger.log(tag, "regiest or findPsw type:" + showType);
        }
    }

    private void submitVoucher() {
        if (!NetworkMonitor.isNetworkAvailable()) {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
            return;
        }
        new UseVoucherRequest(context, new VoucherPriceCallback(this)).executeCached(new CommonDynamicHttpBaseParameter(RequestParams
                .orderVoucherParams(voucherSource, selectedVoucherNo)).copy(), false);
    }

    private void loadDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new VoucherRefreshRunnable(this), AppConstants.intervalMedium);
    }

    private void setListeners() {
        listView.setOnRefreshListener(new VoucherRefreshListener(this));
        listView.setOnLastItemVisibleListener(new VoucherLastItemListener(this));
        listView.setScrollingWhileRefreshingEnabled(true);
    }

    /**
     * Type "1" hides the bottom bar. Type "2" shows it, fills in the money of the voucher matching
     * selectedVoucherNo (or the zero text for "0") and enables item clicks. Any other or blank
     * type changes nothing, and a number that matches no voucher leaves the text and button as
     * they were.
     */
    final void updateBottomBar() {
        if (StringUtils.isBlankOrNull(showType)) {
            return;
        }
        if ("1".equals(showType)) {
            bottomLayout.setVisibility(View.GONE);
        } else if ("2".equals(showType)) {
            bottomLayout.setVisibility(View.VISIBLE);
            if (vouchers != null && vouchers.size() > 0) {
                if (!"0".equals(selectedVoucherNo)) {
                    for (int i = 0; i < vouchers.size(); i++) {
                        if (vouchers.get(i).getVoucherNo().equals(selectedVoucherNo)) {
                            StringUtils.setTextOrHide(moneyText, R.string.my_voucher_about_money, vouchers.get(i).getMoney());
                            sureButton.setBackgroundResource(R.drawable.button_sure_voucher);
                        }
                    }
                } else {
                    moneyText.setText(R.string.my_voucher_about_money_0);
                    sureButton.setBackgroundResource(R.drawable.button_voucher);
                }

            }
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_voucher_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_voucher_bottom_sure_bt:
                if (!"0".equals(selectedVoucherNo)) {
                    submitVoucher();
                } else {
                    YYToast.showNormalShortToast(R.string.voucher_not_use);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (vouchers == null || position >= vouchers.size() || vouchers.get(position) == null) {
            return;
        }
        VoucherBean voucher = vouchers.get(position);
        // Status "1" selects the voucher and passes it to the adapter. Statuses "0", "2" and "3"
        // only toast. Any other status clears the choice if it is the voucher already selected.
        // The adapter is refreshed in every case past the guard.
        if ("1".equals(voucher.getStatus())) {
            StringUtils.setTextOrHide(moneyText, R.string.my_voucher_about_money, voucher.getMoney());
            sureButton.setBackgroundResource(R.drawable.button_sure_voucher);
            selectedVoucherNo = voucher.getVoucherNo();
            adapter.setSelectedVoucherNo(selectedVoucherNo);
        } else if ("0".equals(voucher.getStatus()) || "3".equals(voucher.getStatus()) || "2".equals(voucher.getStatus())) {
            YYToast.showNormalShortToast(R.string.my_page_about_voucher_unused);
        } else if (voucher.getVoucherNo().equals(selectedVoucherNo)) {
            sureButton.setBackgroundResource(R.drawable.button_voucher);
            moneyText.setText(R.string.my_voucher_about_money_0);
            selectedVoucherNo = "0";
        }
        adapter.notifyDataSetChanged();
    }
}
