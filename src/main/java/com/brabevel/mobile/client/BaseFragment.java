/*
 * Gives fragments a loading dialog that is built on first use, with show and hide calls, and a
 * hook that can drop a fragment the system re-creates from saved state. The dialog is built
 * against the host activity, so getLoadingDialog and loadingShow need the fragment attached.
 * Subclasses override isRestoreAllowed to opt out of restoration.
 */
package com.brabevel.mobile.client;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;

import com.brabevel.mobile.core.util.NetworkChangeListener;
import com.brabevel.mobile.core.widget.LeLoadingDialog;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment implements NetworkChangeListener {
    private LeLoadingDialog loadingDialog;

    /**
     * Builds the dialog only once and keeps it in loadingDialog, so repeated show and hide calls
     * reuse the same instance.
     */
    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LeLoadingDialog(getActivity(), 1, (int)getResources().getDimension(R.dimen.yy_dimens_10));
        }
    }

    // 返回false时，被系统重建的Fragment会被移除
    protected boolean isRestoreAllowed() {
        return true;
    }

    public Dialog getLoadingDialog() {
        ensureLoadingDialog();
        return this.loadingDialog;
    }

    /**
     * Does nothing if the dialog was never built or is not on screen.
     */
    public void loadingGone() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog.hide();
        }
    }

    public void loadingShow() {
        if (this.loadingDialog == null) {
            ensureLoadingDialog();
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // savedInstanceState is non-null only when the fragment is being re-created, so a
            // fresh fragment is never removed here.
            if (!isRestoreAllowed()) {
                getActivity().getFragmentManager().beginTransaction().remove(this).commit();
            }
        }
    }

    @Override
    public void onNetworkChanged() {}
}
