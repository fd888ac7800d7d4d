/*
 * Holds the views of one voucher row, looked up once when the row is inflated and reused when it
 * is recycled, plus the adapter that created it.
 */
package com.brabevel.mobile.client.mypage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VoucherViewHolder {

	TextView moneyText;
	TextView timeText;
	TextView timePassText;
	View passView;
	RelativeLayout layout;
	final VoucherAdapter adapter;

	VoucherViewHolder(VoucherAdapter adapter) {
		this.adapter = adapter;
	}
}
