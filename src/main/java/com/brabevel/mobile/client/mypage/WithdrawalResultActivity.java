/*
 * Result page after a withdrawal. Back and the finish text both leave the screen, the record
 * button opens the withdrawal records list, and the phone text opens a call dialog.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;

public class WithdrawalResultActivity extends YYBackActivity implements View.OnClickListener {
    private String tag = "WithdrawalResultActivity";
    private Context context;
    private ImageView backButton;
    private Button recordButton;
    private TextView telText;
    private TextView finishText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_withdrawal_result);
        ensureLoadingDialog();
    }

    private void ensureLoadingDialog() {
        backButton = (ImageView) findViewById(R.id.id_withdrawal_result_back_iv);
        backButton.setOnClickListener(this);
        recordButton = (Button) findViewById(R.id.cash_record_btn);
        recordButton.setOnClickListener(this);
        telText = (TextView) findViewById(R.id.cash_tel_tv);
        telText.setOnClickListener(this);
        finishText = (TextView) findViewById(R.id.id_withdrawal_result_finish_tv);
        finishText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_withdrawal_result_back_iv:
                // Back goes through the base class's back handling via super.onBackPressed, while
                // the finish text calls finish directly.
                super.onBackPressed();
                break;
            case R.id.id_withdrawal_result_finish_tv:
                finish();
                break;
            case R.id.cash_record_btn:
                // The tag is passed along as the source label for the records screen.
                JumpHelper.jumpToWithdrawalRecords(context, tag);
                break;
            case R.id.cash_tel_tv:
                // The number is read from the text view at click time, so whatever text it holds
                // then is passed to the call dialog.
                ConfirmDialogHelper.showCallDialog(WithdrawalResultActivity.this, telText.getText().toString());
                break;
        }
    }
    
}
