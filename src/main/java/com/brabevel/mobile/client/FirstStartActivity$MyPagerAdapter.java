/*
 * Feeds FirstStartActivity's pageImages list to a ViewPager. Each page is the ImageView itself: it
 * is added to the container when created and removed when destroyed. The list is read on each
 * call, so the page count follows its current size.
 */
package com.brabevel.mobile.client;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class FirstStartActivity$MyPagerAdapter extends PagerAdapter {

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pageImages.get(position));
    }

    @Override
    public int getCount() {
        return activity.pageImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pageImages.get(position));
        return activity.pageImages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works as an identity check because instantiateItem returns the added view itself as the
        // page key.
        return view == object;
    }

    final FirstStartActivity activity;

    public FirstStartActivity$MyPagerAdapter(FirstStartActivity firststartactivity) {
        super();
        activity = firststartactivity;
    }
}
