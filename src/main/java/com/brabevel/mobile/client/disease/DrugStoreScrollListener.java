/*
 * Fades the drug store title bar in as the page scrolls by setting the alpha of both the title
 * background and the title view to scrollY divided by 500.
 */
package com.brabevel.mobile.client.disease;

import android.util.Log;
import android.widget.ScrollView;

import com.brabevel.mobile.client.widget.NotifyingScrollView.OnScrollChangedListener;

/**
 *滚动监听
 */
class DrugStoreScrollListener implements OnScrollChangedListener {
    final DrugStoreDetailActivityNew activity;

    DrugStoreScrollListener(DrugStoreDetailActivityNew activity){
        this.activity = activity;
    }
    @Override
    public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
        // The offset is read from the activity's scroll view, not from the t argument. At scrollY
        // 250 both views get alpha 0.5; at 0 they are fully transparent.
        float top = activity.scrollView.getScrollY();
        float max = 500.0F;
        Log.i("---", top + "--" + max);
        activity.titleBg.setAlpha(top / max);
        activity.titleView.setAlpha(top / max);
    }
}
