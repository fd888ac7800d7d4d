/*
 * A clickable layout that shows a body-part entry's name, plus an icon when the entry is flagged
 * as hot. A click anywhere on it opens the disease detail page for that entry through JumpHelper.
 * setContent must run before the first click, because onClick reads fields of the stored bean.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/**
 * @description 疾病里的热点按钮
 */
public class HotTagButton extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private ImageView mHotIv;
    private Button mButton;
    /**
     * Passed to JumpHelper as the caller tag.
     */
    private String TAG = "HotTagButton";
    private SubBoayPartsBean mSubbean;

    public HotTagButton(Context context) {
        super(context);
        loadXml(context);
    }

    public HotTagButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadXml(context);
    }

    public HotTagButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadXml(context);
    }


    private void initViews() {

        mHotIv = (ImageView) findViewById(R.id.id_hot_iv);
        mButton = (Button) findViewById(R.id.id_hot_tag_bt);

        // The listener is set on the whole layout rather than on the inner Button.
        setOnClickListener(this);
    }

    /**
     * Every constructor ends here, so the child views exist as soon as construction finishes.
     */
    private void loadXml(Context context) {
        mContext = context;
        inflate(mContext, R.layout.layout_button_hot, this);
        initViews();
    }


    @Override
    public void onClick(View v) {
        // Throws if no bean was set, since mSubbean is dereferenced without a check.
        JumpHelper.jumpToDiseaseDetail(mContext, TAG, mSubbean.getId(), mSubbean.getName(), mSubbean.getType());
    }

    public void setContent(SubBoayPartsBean subbean) {
        mSubbean = subbean;
        // Only the exact string "1" shows the icon; any other value, including null, hides it.
        if("1".equals(subbean.getIsHot())) {
            mHotIv.setVisibility(VISIBLE);
        } else {
            mHotIv.setVisibility(GONE);
        }
        mButton.setText(subbean.getName());
    }
}
