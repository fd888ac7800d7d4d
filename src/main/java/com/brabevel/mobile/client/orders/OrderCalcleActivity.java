/*
 * Lets the user cancel an order by choosing a reason. onCreate finds the views, reads the order
 * code and two dialog values from the intent's parameter map, and requests the reason list, which
 * OrderCancelReasonLoadCallback fills with an extra "其他" entry in last place. Tapping a reason
 * checks it, and only that last entry shows the free-text box. Submit validates the choice and
 * opens a confirm dialog whose onConfirmClick sends the cancel request, and OrderCancelCallback
 * handles the reply.
 */
package com.brabevel.mobile.client.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.orders.adapter.ReasonListAdapter;
import com.brabevel.mobile.client.orders.request.CancelOrderRequest;
import com.brabevel.mobile.client.orders.request.HotTagRequest;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OrderCalcleActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnConfirmListener {

    Context context;

    private ImageView backImageView;
    CustomHeightListView reasonListView;
    private EditText otherReasonEditText;
    private Button submitButton;

    /**
     * Filled by OrderCancelReasonLoadCallback; it stays null until the reasons arrive.
     */
    List<String> reasonList;
    private String orderCode;
    /**
     * Holds either the checked row's text or, for the free-text choice, the text typed at submit
     * time; it is sent as the cancel remark.
     */
    private String selectedReason;

    ReasonListAdapter reasonAdapter;
    /**
     * True only while the checked row's text is "其他", which makes submit read the text box instead
     * of the row.
     */
    private boolean otherReasonSelected = false;

    private String orderKind;
    private String orderSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_order_cancle);

        ensureLoadingDialog();
    }

    private void ensureLoadingDialog() {
        backImageView = (ImageView) findViewById(R.id.id_order_calcle_detail_back_iv);
        backImageView.setOnClickListener(this);

        reasonListView = (CustomHeightListView) findViewById(R.id.id_order_cancle_lv);
        reasonListView.setOnItemClickListener(this);

        otherReasonEditText = (EditText) findViewById(R.id.id_order_cancle_et_others);

        submitButton = (Button) findViewById(R.id.id_order_cancle_btn);
        submitButton.setOnClickListener(this);

        readIntentExtras();

        loadCancelReasons();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Serializable map = intent.getSerializableExtra(AppConstants.intentParamsMapKey);
        // Without the map, all three fields stay null, and the blank order code check then refuses
        // both requests.
        if (map != null) {
            HashMap<String,String> params = (HashMap) map;
            orderCode = params.get(AppConstants.orderIdKey);
            // These two values are read under isTimeOutOneKey and timeOutTipsKey, and are only
            // passed on to createOrderCancelDialog.
            orderKind=params.get(AppConstants.isTimeOutOneKey);
            orderSource=params.get(AppConstants.timeOutTipsKey);
        }
    }

    private void loadCancelReasons() {
        // The reason list is requested only with a network and a non-blank order code; otherwise a
        // toast explains why, and the list stays empty.
        if (NetworkMonitor.isNetworkAvailable()) {
            if (!StringUtils.isBlankOrNull(orderCode)) {
                this.loadingShow();

                new HotTagRequest(context, new OrderCancelReasonLoadCallback(this))
                        .execute(new CommonDynamicHttpBaseParameter().copy(), false);
            } else {
                YYToast.showNormalShortToast(R.string.disease_getbody_part_data_fail);
            }
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_order_calcle_detail_back_iv:
                super.onBackPressed();
                break;

            case R.id.id_order_cancle_btn:
                // With the free-text entry checked, the typed text replaces the row text as the
                // reason, and an empty box is refused with the input hint.
                if (otherReasonSelected) {
                    selectedReason = otherReasonEditText.getText().toString();
                    if (otherReasonEditText.getText().toString().length() > 0) {
                        DialogFactory.createOrderCancelDialog(this, this,orderKind,orderSource);
                    } else {
                        YYToast.showNormalShortToast(R.string.order_detail_cancle_reasion_input_hint);
                    }
                } else if (!StringUtils.isBlankOrNull(selectedReason)) {
                    DialogFactory.createOrderCancelDialog(this, this,orderKind,orderSource);
                } else {
                    YYToast.showNormalShortToast(R.string.order_detail_cancle_reasion_input_hint);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The last position holds the "其他" entry appended by the load callback, so only that
        // position reveals the text box.
        if (i == reasonList.size() - 1) {
            otherReasonEditText.setVisibility(View.VISIBLE);
        } else {
            otherReasonEditText.setVisibility(View.GONE);
        }

        // Unchecks every row and checks only row i, reading its text back as selectedReason;
        // getChildAt indexes the laid-out child rows.
        for (int j = 0; j < reasonList.size(); j++) {
            CheckedTextView checkedTextView = (CheckedTextView) reasonListView.getChildAt(j).findViewById(R.id.id_cancle_reason_ctv);
            checkedTextView.setChecked(false);
            if (j == i) {
                checkedTextView.setChecked(true);
                selectedReason = checkedTextView.getText().toString();
                // otherReasonSelected follows the label, not the position, so it is set only when
                // the tapped row reads "其他".
                if(selectedReason.equals("其他")){
                    otherReasonSelected = true;
                }else{
                    otherReasonSelected=false;
                }
            }
        }
    }

    @Override
    public void onConfirmClick(String content) {
        if (NetworkMonitor.isNetworkAvailable()) {
            if (!StringUtils.isBlankOrNull(orderCode)) {
                this.loadingShow();

                new CancelOrderRequest(context, new OrderCancelCallback(this))
                        .execute(new CommonDynamicHttpBaseParameter(RequestParams.orderRemarkParams(orderCode, selectedReason)).copy(), false);
            } else {
                YYToast.showNormalShortToast(R.string.order_detail_cancel_fail_prompt);
            }
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
        }
    }

}
