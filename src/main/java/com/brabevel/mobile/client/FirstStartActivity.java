/*
 * Shows the first-run guide. Four drawables are wrapped in ImageViews and paged in a ViewPager
 * through FirstStartActivity$MyPagerAdapter, which reads the shared pageImages list. The activity
 * handles its own page-change events. When the last page is selected, it shows the start button
 * and wires it to StartHomeClickListener, which opens the home page and closes this screen.
 * initViews must run after setContentView because it looks up views in that layout.
 */
package com.brabevel.mobile.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动页面
 */
public class FirstStartActivity extends YYBackActivity implements OnPageChangeListener {
    private String logTag = "FirstStartActivity";

    List<ImageView> pageImages;
    private ViewPager viewPager;

    private int[] pageImageResIds = new int[]{R.drawable.start_1, R.drawable.start_2, R.drawable.start_3, R.drawable.start_4};

    private Button startButton;

    private Context activityContext;

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        // All pages share this one LayoutParams object.
        LayoutParams mParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        this.viewPager = (ViewPager)findViewById(R.id.viewpager_start);

        this.viewPager.setOnPageChangeListener(this);

        this.startButton = (Button)findViewById(R.id.start);

        pageImages = new ArrayList<ImageView>();

        // The adapter is set on every pass, each time as a new instance. Because it reads the list
        // on each call, the last one set covers all four images.
        for (int i = 0; i < pageImageResIds.length; i++) {
            ImageView mImage = new ImageView(this);
            mImage.setLayoutParams(mParams);
            mImage.setScaleType(ScaleType.CENTER_CROP);
            mImage.setImageResource(pageImageResIds[i]);

            pageImages.add(mImage);

            this.viewPager.setAdapter(new FirstStartActivity$MyPagerAdapter(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activityContext = this;
        setContentView(R.layout.activity_firststart);
        initViews();

    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // With four images the last index is 3. Selecting page 3 shows the button and attaches its
        // click listener; any other page hides the button again.
        if (position == (pageImageResIds.length - 1)) {
            this.startButton.setVisibility(View.VISIBLE);
            this.startButton.setOnClickListener(new StartHomeClickListener(FirstStartActivity.this));
        } else {
            this.startButton.setVisibility(View.GONE);
        }
    }

}
