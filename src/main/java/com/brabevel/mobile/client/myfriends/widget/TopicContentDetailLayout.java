/*
 * Shows a topic's detail as a LinearLayout that inflates the topic_content_detail layout into
 * itself. Every constructor performs the inflation, so instances built in code or from XML start
 * with the same content. getLayout stores the given TopicContentBean, runs initLayout and returns
 * this same view.
 */
package com.brabevel.mobile.client.myfriends.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.myfriends.bean.TopicContentBean;
import com.brabevel.mobile.client.widget.CustomHeightGridView;
import com.brabevel.mobile.core.util.ViewUtils;

public class TopicContentDetailLayout extends LinearLayout {
    
    private TextView              mTagTv;
    private TextView              mNameTv;
    private ImageView             mCreaterImgV;
    private TextView              mTimeTv;
    private TextView              mContentTv;
    private CustomHeightGridView  mImgsGv;
    /**
     * Holds the bean most recently passed to getLayout; each call replaces it.
     */
    private TopicContentBean      mTopicContentBean;
    private TextView              mVoteTv;
    private TextView              mCollectionTv;
    private TextView              mCommentTv;
    private TextView              mLookedTv;
    
    /**
     * Constructor used when the view is created in code; inflation runs after the superclass
     * constructor has set up the view.
     */
    public TopicContentDetailLayout(Context context) {
        super(context);
        inflateXml();
    }
    
    /**
     * Constructor used when the view is declared in an XML layout.
     */
    public TopicContentDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateXml();
    }
    
    /**
     * Constructor for XML use with a default style attribute.
     */
    public TopicContentDetailLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateXml();
        
    }
    
    private void inflateXml() {
        // Passes this view as the parent for the inflated layout.
        ViewUtils.inflateLayout(R.layout.topic_content_detail, this);
    }
    
    private void initLayout() {
        
    }
    
    /**
     * Returns this instance rather than a new view, so repeated calls share one layout.
     */
    private View getLayout(TopicContentBean topicContentBean) {
        // The bean is stored before initLayout runs, so initLayout can read it.
        mTopicContentBean = topicContentBean;
        initLayout();
        return this;
    }
    
}
