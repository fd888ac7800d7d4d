/*
 * Binds one withdrawal record to a list row by filling four TextViews from a CashRecord.
 * BaseListAdapter calls showData for each visible row, and showData passes it on to bindRecord.
 * The row's type and status labels are chosen by matching string codes. The amount is shown with a
 * minus sign, and the time is formatted from a seconds value.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.TimeFormatter;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;
import com.brabevel.mobile.client.mypage.bean.CashRecord;

import java.util.List;

class CashRecordAdapter extends BaseListAdapter<CashRecord> {
	/**
	 * The owning records screen. It is kept here but not read by the binding code below.
	 */
	final WithdrawalRecordsActivity activity;

	CashRecordAdapter(WithdrawalRecordsActivity activity, Context context, int layoutId, List<CashRecord> list) {
		super(context, layoutId, list);
		this.activity = activity;
	}

	@Override
	public void showData(ViewCache holder, Object data, int position) {
		// The list only holds CashRecord items, so the cast from Object cannot fail for data from
		// this adapter.
		bindRecord(holder, (CashRecord) data, position);
	}

	public void bindRecord(ViewCache holder, CashRecord data, int position) {
		TextView mAmountTV = (TextView) holder.findView(R.id.id_cash_price_tv);
		TextView mTypeTV = (TextView) holder.findView(R.id.operate_type_tv);
		TextView mTimeTV = (TextView) holder.findView(R.id.id_cash_record_time_tv);
		TextView mStatusTV = (TextView) holder.findView(R.id.id_cash_record_status_tv);

		// Any operate type other than "1" to "3" leaves the TextView unchanged, so a recycled row
		// keeps the text from its previous record.
		switch (data.getOperateType()) {
			case "1":
				mTypeTV.setText("");
				break;
			case "2":
				mTypeTV.setText("");
				break;
			case "3":
				mTypeTV.setText("");
				break;
		}

		// The minus sign is added to the raw money string, so a money value of "50" shows as
		// "-50".
		mAmountTV.setText("-" + data.getMoney());


		// The operate date is in seconds and TimeFormatter takes milliseconds. The 1000L literal
		// makes the product a long, so 90 becomes 90000.
		mTimeTV.setText(TimeFormatter.formatTime(data.getOperateDate() * 1000L));

		// As with the type switch, a status outside "1" to "7" leaves the previous text in place.
		switch (data.getStatus()) {
			case "1":
				mStatusTV.setText("");
				break;
			case "2":
				mStatusTV.setText("");
				break;
			case "3":
				mStatusTV.setText("");
				break;
			case "4":
				mStatusTV.setText("");
				break;
			case "5":
				mStatusTV.setText("");
				break;
			case "6":
				mStatusTV.setText("");
				break;
			case "7":
				mStatusTV.setText("");
				break;
		}
	}
}
