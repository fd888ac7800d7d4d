/*
 * A Fragment base class whose single hook, canRecreateFromSavedInstance, returns true unless a
 * subclass overrides it.
 */
package com.brabevel.mobile.core.activity;

import android.app.Fragment;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    /**
     * 被系统重建时是否可以恢复, 由子类决定如何处理
     */
    protected boolean canRecreateFromSavedInstance() {
        return true;
    }
}
