/*
 * Feeds a ViewPager with FocusInfoView pages built from a list of BigFocusBean items, and reuses
 * detached page views through a stack. instantiateItem maps each page index back onto the list
 * with a modulo, so several beans can repeat across the pager's pages. Views that destroyItem
 * hands back are pushed onto the stack, and the next instantiateItem pops them before it inflates
 * a new one.
 */
package com.brabevel.mobile.client.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.bean.BigFocusBean;
import com.brabevel.mobile.client.widget.FocusInfoView;

import java.util.List;
import java.util.Stack;

public class BigFocusCarouselAdapter extends PagerAdapter {

    private List<BigFocusBean> focusBeans;
    private LayoutInflater inflater;
    /**
     * Pages removed by destroyItem wait here for reuse, last in and first out.
     */
    private Stack<FocusInfoView> recycledViews;
    
    private int position;

    public BigFocusCarouselAdapter(Context context, List<BigFocusBean> focusBeans) {
        this.focusBeans = focusBeans;
        this.inflater = LayoutInflater.from(context);
        this.recycledViews = new Stack<FocusInfoView>();
    }

    public int getFocusCount() {
        return focusBeans.size();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {

        // a large page count lets several items be paged through in a loop
        int c = focusBeans.size();
        // Two or more beans report 2000 pages. A single bean reports 1 page, so it cannot be
        // swiped, and an empty list reports 0.
        if (c > 1) {
            return 2000;
        } else if (c == 1) {
            return 1;
        }

        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        FocusInfoView info = (FocusInfoView) object;
        recycledViews.push(info);
        container.removeView(info);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FocusInfoView info = null;
        if (recycledViews.size() > 0) {
            info = recycledViews.pop();
        } else {
            info = (FocusInfoView) inflater.inflate(R.layout.layout_focus_info_view,
                    container, false);
        }
        container.addView(info);

        int c = focusBeans.size();
        // The page index wraps onto the list: with 3 beans, page 7 shows bean 7 % 3 = 1. The list
        // must not be empty while pages exist, because a count of 0 would make the modulo divide
        // by zero.
        BigFocusBean bean = focusBeans.get(position % c);
        if (bean != null) {
            info.setData(bean);
            container.requestLayout();
            // A fresh listener is set on each bind, so a view popped from the stack stops pointing
            // at the bean of its previous page.
            info.setOnClickListener(new FocusClickListener(BigFocusCarouselAdapter.this,bean));
        }

        return info;
    }
    
}
