/*
 * Validates the withdrawal form when the submit button is tapped, then submits and saves the bank
 * details. The checks run in a fixed order and stop at the first failure, each showing its own
 * toast: amount, bank, card number, card length, name, bank address. Once all checks pass, the
 * fields are copied into the activity, the amount is parsed as an int, the withdrawal is submitted
 * and the bank details are stored in shared preferences under keys suffixed with the user's uid.
 */
package com.brabevel.mobile.client.mypage;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

class WithdrawClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

		if (TextUtils.isEmpty(activity.amountEdit.getText())) {
			Toast.makeText(activity.getApplicationContext(), R.string.cash_no_money_hint, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(activity.bankEdit.getText())) {
			Toast.makeText(activity.getApplicationContext(), R.string.cash_no_bank_hint, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(activity.cardIdEdit.getText())) {
			Toast.makeText(activity.getApplicationContext(), R.string.cash_no_card_hint, Toast.LENGTH_SHORT).show();
		} else if (activity.cardIdEdit.getText().length() != 16 && activity.cardIdEdit.getText().length() != 19) {
			Toast.makeText(activity.getApplicationContext(), R.string.cash_no_card_valid, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(activity.nameEdit.getText())) {
			Toast.makeText(activity.getApplicationContext(), R.string.cash_no_name_hint, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(activity.bankAddrEdit.getText())) {
			Toast.makeText(activity.getApplicationContext(), R.string.cash_no_addr_hint, Toast.LENGTH_SHORT).show();
		} else {

			try {

				// The saved fields are assigned before the amount is parsed. If parsing fails,
				// they still hold the new values.
				activity.savedBank = activity.bankEdit.getText().toString();
				activity.savedBankAddr = activity.bankAddrEdit.getText().toString();
				activity.savedCardNo = activity.cardIdEdit.getText().toString();
				activity.savedName = activity.nameEdit.getText().toString();
				// Integer.parseInt throws on input such as "12.5" or a value larger than an int.
				// The catch below then skips both the submit and the preference writes.
				int amoutn = Integer.parseInt(activity.amountEdit.getText().toString());
				activity.submitWithdraw(activity.savedName, activity.savedCardNo, activity.savedBank, activity.savedBankAddr, amoutn);
				// Preferences are written only after submitWithdraw returns without throwing.
				// Suffixing the keys with the uid keeps each user's details separate.
				SharedPrefsUtils.putString(AppConstants.cardBankKey + LoginModel.getUid(), activity.savedBank);
				SharedPrefsUtils.putString(AppConstants.cardAddressKey + LoginModel.getUid(), activity.savedBankAddr);
				SharedPrefsUtils.putString(AppConstants.cardNumberKey + LoginModel.getUid(), activity.savedCardNo);
				SharedPrefsUtils.putString(AppConstants.cardNameKey + LoginModel.getUid(), activity.savedName);
			} catch (Exception e) {
				// The failure is only printed, and the user sees no toast.
				e.printStackTrace();
			}
		}

	}

	final WithdrawCashActivity activity;

	WithdrawClickListener(WithdrawCashActivity activity) {
		this.activity = activity;
	}
}
