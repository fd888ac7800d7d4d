/*
 * Row click handler for the disease list dialog: closes the dialog and reports the string at the
 * clicked position.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.List;

final class DiseaseListItemClickListener implements OnItemClickListener {

    final Dialog dialog;
    final OnConfirmListener callback;
    final List diseases;

    DiseaseListItemClickListener(Dialog dialog, OnConfirmListener callback, List diseases) {
        this.dialog = dialog;
        this.callback = callback;
        this.diseases = diseases;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogFactory.dismissDialog(this.dialog, null);
        if (this.callback != null) {
            // position indexes the same list the adapter shows; a null element becomes "null"
            // through the concatenation, and a non-String element throws ClassCastException.
            this.callback.onConfirmClick("" + (String) this.diseases.get(position));
        }

    }
}
