/*
 * Builds a vertical-style icon-plus-label control in code: an ImageView followed by a single-line
 * centred TextView. Icon, sizes, margins, text, colour and text size come from styled attributes
 * when present, otherwise from built-in resource defaults. The setTitle overloads change the label
 * afterwards.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.StyleableIds;

/** 
 * 功能：自定义控件，设置了其内图片和文字的位置居中展示。
 */
public class ImgAndTextView extends LinearLayout {

	private ImageView mIconView;
	private TextView mTextView;
    
	public ImgAndTextView(Context context) {
        super(context);
        init(context, null);
    }

	public ImgAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
	public ImgAndTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
    	// Makes the whole control respond to taps, not just its children.
    	setClickable(true);//使得view对用户点击事件响应
    	
    	Resources r = context.getResources();
    	
    	// These defaults are resource IDs, not pixel values. They are resolved to pixels below
    	// with getDimensionPixelSize.
    	int res = R.drawable.app_yyk_icon;
    	
    	int iconWidth = R.dimen.yy_dimens_30;
    	int iconHeight = R.dimen.yy_dimens_30;
    	
    	int marginTop = R.dimen.yy_dimens_0;
    	int marginBottom = R.dimen.yy_dimens_0;
    	int marginLeft = R.dimen.yy_dimens_0;
    	int marginRight = R.dimen.yy_dimens_0;
    	
    	int textSize = R.dimen.yy_dimens_18;
    	String text = null;
    	int textColor = R.color.yy_color_000000;
    	
    	if (attrs != null) {
    		// Attributes are read by position 0 to 9, so these indexes must follow the order of
    		// StyleableIds.attrGroup08. Any missing attribute falls back to the same default as
    		// above.
    		TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.attrGroup08);
    		
    		res = array.getResourceId(0, R.drawable.app_yyk_icon);
    		iconWidth = array.getResourceId(1, R.dimen.yy_dimens_30);
    		iconHeight = array.getResourceId(2, R.dimen.yy_dimens_30);
    		
    		marginTop = array.getResourceId(3, R.dimen.yy_dimens_0);
    		marginBottom = array.getResourceId(4, R.dimen.yy_dimens_0);
    		marginLeft = array.getResourceId(5, R.dimen.yy_dimens_0);
    		marginRight = array.getResourceId(6, R.dimen.yy_dimens_0);
    		// text stays null when the attribute is absent, which leaves the label empty.
    		text = array.getString(8);
    		textColor = array.getResourceId(7, R.color.yy_color_000000);
    		textSize = array.getResourceId(9, R.dimen.yy_dimens_18);
    		// Returns the TypedArray to the system. It must not be used after this call.
    		array.recycle();
    	}
    	
    	mIconView = new ImageView(context);
    	int width = r.getDimensionPixelSize(iconWidth);
    	int height = r.getDimensionPixelSize(iconHeight);
    	// LinearLayout's own LayoutParams, so the margins apply around the icon within this
    	// layout.
    	LayoutParams lp = new LayoutParams(width, height);
    	lp.topMargin = r.getDimensionPixelSize(marginTop);
    	lp.bottomMargin = r.getDimensionPixelSize(marginBottom);
    	lp.leftMargin = r.getDimensionPixelSize(marginLeft);
    	lp.rightMargin = r.getDimensionPixelSize(marginRight);
		mIconView.setLayoutParams(lp);
        addView(mIconView);
        
        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        mTextView.setIncludeFontPadding(false);
        mTextView.setGravity(Gravity.CENTER);
        // The size is already converted to pixels, so the px unit avoids scaling it a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(textSize));
        // textColor must name a colour or colour-state-list resource.
        mTextView.setTextColor(context.getResources().getColorStateList(textColor));
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView);
		
        mIconView.setImageResource(res);
        mTextView.setText(text);;
    }
    
    /**
     * title is a string resource ID.
     */
    public void setTitle(int title){
    	if(mTextView != null){
    		mTextView.setText(title);
    	}
    }
    
    public void setTitle(String title){
    	// Also forces the label visible when text is set by string.
    	mTextView.setVisibility(View.VISIBLE);
    	if(mTextView != null){
    		mTextView.setText(title);
    	}
    }
    
}
