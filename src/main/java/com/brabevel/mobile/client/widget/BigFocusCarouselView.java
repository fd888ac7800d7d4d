/*
 * Runs the home-page focus carousel: a ViewPager found in the inflated layout pages through a
 * BigFocusCarouselAdapter while a CirclePagerIndicator mirrors the selected item. updateAdapter
 * installs the adapter, jumps to a page near the middle of the adapter's range and starts
 * auto-scrolling. A Handler message then moves one page forward every five seconds and reschedules
 * itself. Attaching to the window restarts the timer and detaching cancels it. The handler and
 * child views are created in onFinishInflate, so the view is meant to be inflated from XML before
 * updateAdapter or the timer methods are called.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.adapter.BigFocusCarouselAdapter;

/** 
 * 功能：首页--轮播
 */
public class BigFocusCarouselView extends RelativeLayout implements OnPageChangeListener {
    
    /**
     * Delay in milliseconds between automatic page moves.
     */
    private final int AUTO_SCROLL_DURATION  = 5000;
    private final int MSG_SCROLL            = 1;
    
    ViewPager                 mViewPager;
    private CirclePagerIndicator mIndicator;
    
    BigFocusCarouselAdapter   mAdapter;
    
    private Handler           mHandler;
    
    /**
     * Tracked from the attach and detach callbacks so queued scroll messages stop once the view
     * leaves the window.
     */
    boolean                   mIsAttachedToWindow;
    
    public BigFocusCarouselView(Context context) {
        super(context);
    }
    
    public BigFocusCarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public BigFocusCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    private void initHandler() {
        mHandler = new Handler() {
            
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SCROLL:
                        // Each tick smooth-scrolls one page forward and queues the next tick. If
                        // the view is detached or no adapter is set, nothing is requeued, so
                        // auto-scroll stops until startTimer runs again.
                        if (mIsAttachedToWindow && mAdapter != null && mViewPager != null
                                && mViewPager.getCurrentItem() < mAdapter.getCount()) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                            sendEmptyMessageDelayed(MSG_SCROLL, AUTO_SCROLL_DURATION);
                            break;
                        }
                    
                    // Reached by falling through from MSG_SCROLL when its condition fails, as well
                    // as by any other message code.
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttachedToWindow = true;
        startTimer();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttachedToWindow = false;
        stopTimer();
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The handler must exist before any startTimer or stopTimer call, which all go through
        // mHandler.
        initHandler();
        
        mViewPager = (ViewPager) findViewById(R.id.id_carouse_viewPager);
        mViewPager.setOnPageChangeListener(this);
        
        mIndicator = (CirclePagerIndicator) findViewById(R.id.id_carouse_pageIndicator);
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
    
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
    
    @Override
    public void onPageSelected(int arg0) {
        if (mAdapter != null && mIndicator != null) {
            // Maps the pager position back to a real focus item, because the adapter exposes more
            // pages than there are items. For example, with 4 items, page 506 lights dot 2.
            mIndicator.setCurrentIndex(arg0 % mAdapter.getFocusCount());
        }
    }
    
    public void startTimer() {
        // Auto-scroll needs an adapter with more than one page and an attached view. Otherwise it
        // returns without touching mHandler.
        if (mAdapter == null || mViewPager == null || mAdapter.getCount() <= 1 || !mIsAttachedToWindow) {
            return;
        }
        
        // Clears any pending tick first, so repeated calls leave only one scheduled scroll.
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, AUTO_SCROLL_DURATION);
    }
    
    public void stopTimer() {
        mHandler.removeMessages(MSG_SCROLL);
    }
    
    public void updateAdapter(BigFocusCarouselAdapter adapter) {
        // getFocusCount is the number of real items, and getCount is the larger page range the
        // pager scrolls through.
        int count = adapter.getFocusCount();
        Integer setIdx = null;
        int currentIndex = 0;
        
        if (count > 1) {
            int adapterCount = adapter.getCount();
            // Reads the pager position before the new adapter is set, so the highlighted dot
            // survives a data refresh.
            currentIndex = mViewPager.getCurrentItem() % count;
            // 从中间位置附近开始，保持当前指示位置不变
            setIdx = (adapterCount / 2 / count) * count + currentIndex + count;
            
        } else if (count == 1) {
            // A single item starts at page 0 and shows one dot, and the timer is not started for
            // it.
            setIdx = 0;
            currentIndex = 0;
        }
        
        mViewPager.setAdapter(adapter);
        mAdapter = adapter;
        
        if (setIdx != null) {
            mViewPager.setCurrentItem(setIdx);
            mIndicator.setTotalCount(count);
            mIndicator.setCurrentIndex(currentIndex);
        } else  {
            mIndicator.setTotalCount(0);
            mIndicator.setCurrentIndex(0);
        }
        
        // Passes the total dot width, computed from the count set just above, to the adapter.
        mAdapter.setPosition(mIndicator.getDotsWidth());
        
        if (count > 1) {
            startTimer();
        }
    }
    
}
