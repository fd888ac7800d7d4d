/*
 * Withdrawal form. It shows the available and total balances passed in the intent and prefills
 * bank, branch address, card number and holder name from values saved per user id. The send
 * button's WithdrawClickListener drives submitWithdraw, which sends a CashRequest. On start it
 * also sends a CashNoteRequest handled by WithdrawHotTagCallback. The scan button opens the
 * card.io scanner, and its card number fills the card field.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.http.CashNoteRequest;
import com.brabevel.mobile.client.mypage.http.CashRequest;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.widget.YYToast;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawCashActivity extends YYBackActivity implements View.OnClickListener {
    String tag = "WithdrawCashActivity";
    Context context;
    private ImageView backButton;
    private String availableMoney;
    private String totalMoney;
    TextView warningText;
    
    private int scanRequestCode;
    private TextView availableText;
    private TextView totalText;
    EditText amountEdit;
    EditText bankEdit;
    EditText bankAddrEdit;
    EditText cardIdEdit;
    EditText nameEdit;
    private Button scanButton;
    private TextView recordText;
    List<String> items = new ArrayList<String>();
    /**
     * These four are read using keys built from the card key plus LoginModel.getUid(), so each
     * user id has its own stored card; an empty string means nothing was saved.
     */
    String savedBank;
    String savedBankAddr;
    String savedCardNo;
    String savedName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_withdrawal_cash);
        // Extras are read before the views are set up because ensureLoadingDialog formats
        // availableMoney and totalMoney into the balance labels; without the map, both stay null.
        readIntentExtras();
        ensureLoadingDialog();
        loadAccountInfo();
    }

    private void ensureLoadingDialog() {
        savedBank = SharedPrefsUtils.getString(AppConstants.cardBankKey + LoginModel.getUid(), "");
        savedBankAddr = SharedPrefsUtils.getString(AppConstants.cardAddressKey + LoginModel.getUid(), "");
        savedCardNo = SharedPrefsUtils.getString(AppConstants.cardNumberKey + LoginModel.getUid(), "");
        savedName = SharedPrefsUtils.getString(AppConstants.cardNameKey + LoginModel.getUid(), "");
        
        backButton = (ImageView) findViewById(R.id.id_withdrawal_back_iv);
        backButton.setOnClickListener(this);
        scanButton = (Button) findViewById(R.id.id_saoka_btn);
        scanButton.setOnClickListener(this);
        warningText = (TextView) findViewById(R.id.cash_warning);
        availableText = (TextView) findViewById(R.id.tv_available);
        availableText.setText(String.format(context.getResources().getString(R.string.my_voucher_about_money), availableMoney));
        totalText = (TextView) findViewById(R.id.tv_total);
        totalText.setText(totalMoney);
        totalText.setText(String.format(context.getResources().getString(R.string.my_voucher_about_money), totalMoney));
        recordText = (TextView) findViewById(R.id.id_withdrawal_record_tv);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        bankEdit = (EditText) findViewById(R.id.et_bank);
        bankAddrEdit = (EditText) findViewById(R.id.et_bank_addr);
        cardIdEdit = (EditText) findViewById(R.id.et_card_id);
        nameEdit = (EditText) findViewById(R.id.et_name);

        bankEdit.setText(savedBank);
        bankAddrEdit.setText(savedBankAddr);
        cardIdEdit.setText(savedCardNo);
        nameEdit.setText(savedName);
        
        recordText = (TextView) findViewById(R.id.id_withdrawal_record_tv);
        recordText.setOnClickListener(this);
        // The send button is handled by a separate listener that holds this activity and reads the
        // edit fields exposed above.
        findViewById(R.id.btn_send).setOnClickListener(new WithdrawClickListener(this));
    }

    /**
     * Offline, it toasts and sends nothing; otherwise the loading indicator is shown and
     * WithdrawCallback handles the reply. The amount arrives as an int, so converting the entered
     * text happens before this call.
     */
    final void submitWithdraw(String bank, String bankAddr, String cardId, String cardName, int amount) {
        if (!NetworkMonitor.isNetworkAvailable()) { // 无网络
            YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
            return;
        }
        loadingShow();
        new CashRequest(this,
                new WithdrawCallback(this)).executeCached(new CommonDynamicHttpBaseParameter(RequestParams
                .withdrawParams(bank, bankAddr, cardId, cardName, amount)).copy(), false);
    }

    private void readIntentExtras() {
        Serializable companion = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (companion != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> map = (HashMap<String, String>) companion;
            availableMoney = map.get(AppConstants.cashMoneyKey);
            totalMoney = map.get(AppConstants.allMoneyKey);
        }
    }

    private void loadAccountInfo() {
        if (!NetworkMonitor.isNetworkAvailable()) { // 无网络
            // Offline, this returns quietly, unlike submitWithdraw, which shows a toast.
            return;
        }
        new CashNoteRequest(context, new WithdrawHotTagCallback(this)).executeCached(new DynamicHttpBaseParameter().copy(),
                                                                                     false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this activity is handled as a scan reply, since neither request
        // code nor result code is checked. A reply without the scanResult extra shows the
        // getnumber_fail toast and leaves the card field unchanged.
        String tmp = null;
        if (data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            tmp = scanResult.cardNumber;
        } else {
            YYToast.showNormalShortToast(R.string.getnumber_fail);
        }
        if (tmp != null) {
            cardIdEdit.setText(tmp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_withdrawal_back_iv:
                super.onBackPressed();
                break;
            case R.id.id_withdrawal_record_tv:
                JumpHelper.jumpToWithdrawalRecords(context, tag);
                break;
            case R.id.id_saoka_btn:
                // Starts card.io's scanner with scanRequestCode; the number comes back through
                // onActivityResult above.
                Intent scanIntent = new Intent(this, CardIOActivity.class);
                startActivityForResult(scanIntent, scanRequestCode);
                break;
        }
    }

}
