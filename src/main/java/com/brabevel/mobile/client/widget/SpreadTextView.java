/*
 * A text block that collapses to three lines and toggles to expanded when the whole view is
 * tapped, with an arrow image showing the state. setContent resets the block to collapsed and,
 * after a delay, decides from the laid-out line count whether toggling is allowed. onClick then
 * switches between openTextView and closeTextView and keeps the state in the view's own tag.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;

public class SpreadTextView extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    TextView mContentTv;
    ImageView mArrowIv;

    /**
     * Values stored in this view's tag to mark it expanded or collapsed; onClick compares the tag
     * against them.
     */
    private final String STATUS_OPEN = "1";
    private final String STATUS_CLOSE = "2";
    /**
     * Delay in milliseconds before the line count is read, giving the TextView time to lay out the
     * new text.
     */
    private final int DELAY_TIME = 500;
    private final int CLOSE_MAX_LINE = 3;
    private final int OPEN_MAX_LINE = 1000;

    /**
     * Stays false until the delayed check in setContent finds more than CLOSE_MAX_LINE lines;
     * while it is false, taps do nothing.
     */
    boolean mIsAllowSpread = false;

    public SpreadTextView(Context context) {
        super(context);
        loadXml(context);
    }

    public SpreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadXml(context);
    }

    private void loadXml(Context context) {
        mContext = context;
        inflate(mContext, R.layout.spread_text_view, this);
        initViews();
    }

    private void initViews() {
        mContentTv = (TextView) findViewById(R.id.id_content_tv);
        mContentTv.setMaxLines(CLOSE_MAX_LINE);

        mArrowIv = (ImageView) findViewById(R.id.id_spread_arrow_iv);

        this.setOnClickListener(this);
    }

    public void setContent(String content) {
        if (mContentTv != null) {
            // Each new text starts collapsed, and the open/closed tag is reset to closed so the
            // next click opens it.
            mContentTv.setMaxLines(CLOSE_MAX_LINE);
            this.setTag(STATUS_CLOSE);
            mContentTv.setText(content);
            mContentTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs after the delay, once the text set above has been laid out, so the line
                    // count reflects the new content.
                    mIsAllowSpread = mContentTv.getLineCount() > CLOSE_MAX_LINE;
                    if (mIsAllowSpread){
                        mArrowIv.setVisibility(View.VISIBLE);
                        mArrowIv.setImageResource(R.drawable.arrow_down);
                    }
                    else
                        mArrowIv.setVisibility(View.GONE);
                }
            }, DELAY_TIME);
        }
    }

    public TextView getTextView(){
        return mContentTv;
    }

    private void closeTextView(){
        mContentTv.setMaxLines(CLOSE_MAX_LINE);
        mArrowIv.setVisibility(View.VISIBLE);
        mArrowIv.setImageResource(R.drawable.arrow_down);
        this.setTag(STATUS_CLOSE);
    }

    private void openTextView(){
        mContentTv.setMaxLines(OPEN_MAX_LINE);
        mArrowIv.setVisibility(View.VISIBLE);
        mArrowIv.setImageResource(R.drawable.arrow_up);
        this.setTag(STATUS_OPEN);
    }

    @Override
    public void onClick(View v) {
        if (mIsAllowSpread){
            String status = (String) v.getTag();
            if (status == null || status.equals(STATUS_CLOSE)) { //不存在或者关闭：打开它
               openTextView();
            }else if(status.equals(STATUS_OPEN)){//开着，关闭它
                closeTextView();
            }
        }
    }
}
