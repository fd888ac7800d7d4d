/*
 * A home page header bar that inflates its own layout. Once inflation finishes, it wires the city
 * name and search text views to one click handler. A tap on either view records an analytics
 * event, then opens the search screen or the city list through JumpHelper, passing the class tag
 * as the source. setTitle switches the bar between a search box and a plain title, and setCityName
 * fills the city label.
 */
package com.brabevel.mobile.client.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.ViewUtils;

public class HomeNavigationView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private TextView mAddressTv;
    private TextView mSearchTv;
    public TextView mTitleTv;
    /**
     * Values for setTitle: search mode hides the title and shows the search box, and text mode
     * does the reverse.
     */
    public static final int HOMEPAGE_TITLE_SEARCH = 0;
    public static final int HOMEPAGE_TITLE_TEXT = 1;
    /**
     * Passed to JumpHelper as the source of each jump.
     */
    private String TAG = "HomeNavigationView";
    
    public HomeNavigationView(Context context) {
        super(context);
        mContext = context;
        init();
    }
    
    public HomeNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }
    
    public HomeNavigationView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        mContext = context;
        init();
    }
    
    private void init() {
        ViewUtils.inflateLayout(R.layout.home_navigation_view, this);
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_navigate_search_keyword_tv:
                MobclickAgent.onEvent(mContext, "home_searchbar");
                JumpHelper.jumpToSearch(mContext, TAG);
                break;
            case R.id.id_navigate_addr_name_tv:
                MobclickAgent.onEvent(mContext, "home_city");
                JumpHelper.jumpToCityList(mContext, TAG);
                break;
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up here, so setCityName and setTitle depend on this having run
        // first.
        mTitleTv = (TextView) findViewById(R.id.homepage_title_tv);
        mAddressTv = (TextView) findViewById(R.id.id_navigate_addr_name_tv);
        mAddressTv.setOnClickListener(this);
        mSearchTv = (TextView) findViewById(R.id.id_navigate_search_keyword_tv);
        mSearchTv.setOnClickListener(this);
    }
    
    public void setCityName(String city) {
        mAddressTv.setText(city);
    }
    
    /**
     * Any type other than the two constants leaves visibility unchanged.
     */
    public void setTitle(int type) {
        switch (type) {
            case HOMEPAGE_TITLE_SEARCH:
                mTitleTv.setVisibility(View.GONE);
                mSearchTv.setVisibility(View.VISIBLE);
                break;
            case HOMEPAGE_TITLE_TEXT:
                mTitleTv.setVisibility(View.VISIBLE);
                mSearchTv.setVisibility(View.GONE);
                break;
        }
    }
}
