/*
 * Shows one focus or ad item as an image with a title view. Both child views are looked up after
 * inflation, and setData loads the bean's image URL into the image view through the shared image
 * cache.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.bean.BigFocusBean;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;

/** 
 * 功能：广告位 图片+标题
 */
public class FocusInfoView extends RelativeLayout {
    
    /**
     * Keeps the most recent bean passed to setData, which may be null.
     */
    private BigFocusBean mBigFocusBean;
    
    private ImageView    mImageView;
    private TextView     mTitleTv;

    public FocusInfoView(Context context) {
        super(context);
    }
    
    public FocusInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public FocusInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // setData uses mImageView, so the view must be inflated from XML before data is set.
        mImageView = (ImageView) findViewById(R.id.id_focus_info_iv);
        mTitleTv = (TextView) findViewById(R.id.id_focus_info_title_tv);
    }
    
    
    public void setData(BigFocusBean bigFocusBean) {
        mBigFocusBean = bigFocusBean;
        
        if (mBigFocusBean != null) {
            // A null bean or a blank image URL skips loading and leaves the previous image in
            // place.
            if (!StringUtils.isBlankOrNull(mBigFocusBean.getImg())) {
                YYCacheMannager.getInstance().loadImage(mBigFocusBean.getImg(), mImageView);
            }
        }
    }
    
    
 
}
