/*
 * Keeps one centred loading spinner per string ID on top of its content. showLoading creates or
 * reuses the spinner for an ID and makes it the only visible one through setCurrent. hideLoading
 * drops it from the map and removes it once its disappear animation finishes. The map and the
 * child views change together, so an ID present in the map has its spinner added to this layout.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.LoadingViewAnimator;
import com.brabevel.mobile.core.widget.LeLoadingView;

import java.util.HashMap;
import java.util.Map;

/** 
 * 功能：显隐加载的容器
 */
public class LoadingViewContainer extends RelativeLayout {
    
    /**
     * Keyed by caller-chosen ID. A null ID is a valid key.
     */
    private final Map<String, LeLoadingView> mLoadingViews = new HashMap<String, LeLoadingView>();

    public LoadingViewContainer(Context context) {
        super(context);
    }
    
    public LoadingViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public LoadingViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    private LeLoadingView createLoadingView() {
        Context context = getContext();
        // Every spinner is a square of the yy_dimens_10 size, centred in this container.
        int size = context.getResources().getDimensionPixelSize(R.dimen.yy_dimens_10);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        final LeLoadingView loadingView = new LeLoadingView(context);
        addView(loadingView, params);
        return loadingView;
    }
    
    public void hideLoading(String id) {
        final LeLoadingView loadingView = mLoadingViews.get(id);
        if (loadingView != null) {
            // Removed from the map before the animation runs, so a showLoading for the same ID
            // during the fade creates a new spinner.
            mLoadingViews.remove(id);
            loadingView.disappearImmediately(new Runnable() {
                
                @Override
                public void run() {
                    removeView(loadingView);
                }
            });
        }
    }
    
    public void setCurrent(String id) {
        for(Map.Entry<String, LeLoadingView> et : mLoadingViews.entrySet()) {
            // Compares IDs with null counted as a match for null. Only the matching spinner is
            // shown and the rest are hidden.
            if (id != null && id.equals(et.getKey()) || id == null && et.getKey() == null) {
                LoadingViewAnimator.show(et.getValue());
            } else {
                LoadingViewAnimator.hide(et.getValue());
            }
        }
    }
    
    public void showLoading(String id) {
        LeLoadingView loadingView = mLoadingViews.get(id);
        if (loadingView == null) {
            loadingView = createLoadingView();
            mLoadingViews.put(id, loadingView);
        }
        setCurrent(id);
        
        final LeLoadingView appearingView = loadingView;
        // When the appear animation's callback runs, the spinner is removed from this layout if it
        // still has a parent.
        loadingView.appearAnim(new Runnable() {
            
            @Override
            public void run() {
                if (appearingView.getParent() != null){
                    removeView(appearingView);
                }
            }
        });
    }
    
    
}
