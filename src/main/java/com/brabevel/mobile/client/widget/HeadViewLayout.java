/*
 * Builds a title bar by inflating fragment_head_view into itself and finding its title TextView.
 * setTitel sets that text from a string resource.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;

/**
 * 功能：自定义 标题栏View。
 */
public class HeadViewLayout extends RelativeLayout {

    private Context  mContext;
    private TextView mTitleTv;
    
    public HeadViewLayout(Context context) {
        super(context);
        loadXml(context);
        initViews();
    }

    public HeadViewLayout(Context context, AttributeSet attrs) {
        // Inflation from XML finds the title view later, in onFinishInflate.
        super(context, attrs);
        loadXml(context);
    }
    
    /**
     * setTitel does nothing until mTitleTv is found, and this lookup runs from
     * onFinishInflate or the single-argument constructor.
     */
    private void initViews() {
        mTitleTv = (TextView) findViewById(R.id.id_fragment_head_view_tv);
    }
    
    private void loadXml(Context context) {
        mContext = context;
        // Passing this as the root attaches the inflated layout directly as children of this view.
        inflate(mContext, R.layout.fragment_head_view, this);
    }
    
    
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
    	
    	initViews();
    }
    
    /**
     * resId is a string resource. The call is ignored if the title view was not found.
     */
    public void setTitel(int resId) {
    	if (mTitleTv != null) {
    		mTitleTv.setText(resId);
    	}
    }
    
    
}
