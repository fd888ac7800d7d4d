/*
 * One tag chip inflated from a layout holding a name button plus spread and shrink buttons, which
 * reports clicks through two callback interfaces. setContent stores the bean as the view's tag,
 * shows its name with an optional count, and records the callbacks. onClick routes each button to
 * its callback, passing either this view or the tag's string form. SpreadFlowLayoutDoctor drives
 * selection and the spread button through setTagViewSelected and setShowSpreadBt.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.TagBean;

public class TagView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;

    private Button mTagNameBt;
    private Button mSpreadBt;
    private Button mShrinkBt;

    private TagNameClickCallBack mCallBack;
    private TagSpreadOrShrinkClickCallBack mSpreadOrShrinkCallBack;


    public TagView(Context context) {
        super(context);
        loadXml(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadXml(context);
    }

    private void loadXml(Context context) {
        mContext = context;
        inflate(mContext, R.layout.layout_tag_item, this);
        initViews();
    }

    private void initViews() {
        mTagNameBt = (Button) findViewById(R.id.id_tag_name_bt);
        mTagNameBt.setOnClickListener(this);

        mSpreadBt = (Button) findViewById(R.id.id_tag_spread_bt);
        mSpreadBt.setOnClickListener(this);

        mShrinkBt = (Button) findViewById(R.id.id_tag_shrink_bt);
        mShrinkBt.setOnClickListener(this);

        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Name clicks pass this TagView so the receiver can change its selection. Spread and
        // shrink clicks pass the tag's toString, which throws if no tag was ever set because
        // setContent got a null bean.
        switch (v.getId()) {
            case R.id.id_tag_name_bt:
                if (mCallBack != null) mCallBack.onTagNameClick(this);
                break;

            case R.id.id_tag_spread_bt:
                if (mSpreadOrShrinkCallBack != null)
                    mSpreadOrShrinkCallBack.onSpreadCallBack(this.getTag().toString());
                break;
            case R.id.id_tag_shrink_bt:
                if (mSpreadOrShrinkCallBack != null)
                    mSpreadOrShrinkCallBack.onShrinkCallBack(this.getTag().toString());
                break;

        }
    }

    /**
     * Registers the name-click callback only, so spread and shrink clicks are then ignored.
     */
    public void setContent(TagBean bean, boolean isNeedCount, TagNameClickCallBack callBack) {
        setContent(bean, isNeedCount, callBack, null);

    }

    /**
     * 设置标签内容及点击回调，isNeedCount为true时在名称后显示数量
     */
    public void setContent(TagBean bean, boolean isNeedCount,
                           TagNameClickCallBack callBack, TagSpreadOrShrinkClickCallBack callBack1) {
        this.mCallBack = callBack;
        this.mSpreadOrShrinkCallBack = callBack1;

        // A null bean still stores the callbacks but leaves the tag and the text unchanged.
        if (bean != null) {
            String recipe = bean.getName();
            this.setTag(bean);

            if (isNeedCount) {
                recipe += " " + bean.getCount();
            }

            mTagNameBt.setText(recipe);
        }
    }

    public void setShowShrinkBt(boolean isShow) {
        Log.i("wxfTest", "tagView setShowShrinkBt " + isShow);
    }

    /**
     * Showing the spread button hides the name with INVISIBLE rather than GONE, so the name button
     * keeps its space in the chip; the shrink button stays GONE in both states.
     */
    public void setShowSpreadBt(boolean isShow) {
        Log.i("wxfTest", "tagView setShowSpread " + isShow);
        if (isShow) {
            mTagNameBt.setVisibility(INVISIBLE);
            mSpreadBt.setVisibility(VISIBLE);
            mShrinkBt.setVisibility(GONE);
        } else {
            mTagNameBt.setVisibility(VISIBLE);
            mSpreadBt.setVisibility(INVISIBLE);
            mShrinkBt.setVisibility(GONE);
        }
    }

    /**
     * Toggles the name button's selected state together with its text colour: opaque white when
     * selected, otherwise a colour read from resources.
     */
    public void setTagViewSelected(boolean isSelected) {
        mTagNameBt.setSelected(isSelected);
        if (isSelected) {
            mTagNameBt.setTextColor(0xffffffff);
        } else {
            mTagNameBt.setTextColor(getResources().getColor(R.drawable.textcolor_evaluate_tag));
        }
    }

    /**
     * Implemented by SpreadFlowLayoutDoctor, both to update the selection on a click and to pass
     * the click on to its own caller.
     */
    public interface TagNameClickCallBack {
        void onTagNameClick(View item);
    }

    /**
     * Receives spread and shrink button clicks with the string form of the chip's tag.
     */
    public interface TagSpreadOrShrinkClickCallBack {
        void onShrinkCallBack(String selTagName);

        void onSpreadCallBack(String selTagName);
    }
}
