/*
 * Row click handler for the phone list dialog: closes the dialog and reports the phone string of
 * the clicked PhoneBean.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.brabevel.mobile.client.hospital.bean.PhoneBean;

import java.util.List;

final class PhoneListItemClickListener implements OnItemClickListener {

    final Dialog dialog;
    final OnConfirmListener callback;
    final List phones;

    PhoneListItemClickListener(Dialog dialog, OnConfirmListener callback, List phones) {
        this.dialog = dialog;
        this.callback = callback;
        this.phones = phones;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogFactory.dismissDialog(this.dialog, null);
        if (this.callback != null) {
            // position must index the list given to both the adapter and this listener; each
            // element is cast to PhoneBean and its getPhone result is passed as is, while a null
            // callback skips the report.
            this.callback.onConfirmClick(((PhoneBean) this.phones.get(position)).getPhone());
        }

    }
}
