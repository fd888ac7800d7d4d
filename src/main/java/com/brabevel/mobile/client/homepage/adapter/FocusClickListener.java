/*
 * Click handler for a carousel page: a tap passes the bound bean's link, along with the context
 * held by ContextHolder, to ConfirmDialogHelper.show.
 */
package com.brabevel.mobile.client.homepage.adapter;

import android.view.View;

import com.brabevel.mobile.client.homepage.bean.BigFocusBean;
import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;
import com.brabevel.mobile.core.util.ContextHolder;

class FocusClickListener implements View.OnClickListener {
    final BigFocusBean bean;
    final BigFocusCarouselAdapter adapter;

    FocusClickListener(BigFocusCarouselAdapter bigFocusCarouselAdapter,BigFocusBean bidFocusBean) {
        this.adapter = bigFocusCarouselAdapter;
        this.bean = bidFocusBean;
    }

    @Override
    public void onClick(View v) {
        // Uses the globally held context rather than the clicked view's own context.
        ConfirmDialogHelper.show(ContextHolder.getContext(),bean.getLink());
    }

}
