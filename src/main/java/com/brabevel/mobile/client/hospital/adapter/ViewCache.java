/*
 * Per-item lookup table from view id to child view, filled lazily by findView.
 */
package com.brabevel.mobile.client.hospital.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <p><b>ListView优化辅助类</b></p>
 * <p><b>功能说明：</br>缓存item中子控件的引用，
 * 避免每次调用findViewById()</p>
 *
 */
public class ViewCache {
    final BaseListAdapter owner;

    private View view;

    private Map<Integer, View> views;

    public ViewCache(BaseListAdapter owner, View view) {
        this.owner = owner;
        this.view = view;
        this.views = new HashMap<Integer, View>();
    }

    /**
     * On a miss it searches the item view and stores the result; a null result is stored too, but
     * since get then returns null it is searched again on each call.
     */
    public View findView(int id) {
        View ret = this.views.get(id);
        if( ret == null ) {
            ret = this.view.findViewById(id);
            this.views.put(id, ret);
        }
        return ret;
    }
}
