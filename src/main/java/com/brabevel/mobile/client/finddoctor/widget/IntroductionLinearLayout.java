/*
 * A titled block of text rows that folds down to its first rows. Each constructor inflates
 * intro_model_layout into this view and looks up the title, the arrow icon and the content
 * container. Callers add rows through the addOneColumn, addOneColumnMulParams and addTwoColumn
 * families, which skip blank text and may format through a string resource, and then call
 * onCompleteAdd. When more than SHOW_NUM_LINE rows exist, that call shows the arrow, turns on
 * click handling and folds the block. Later clicks toggle between open and closed, and this view's
 * own tag records which state it is in.
 */
package com.brabevel.mobile.client.finddoctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;

/**
 * 将介绍模块抽取出来
 */
public class IntroductionLinearLayout extends LinearLayout implements View.OnClickListener {

    private TextView mTitleTv;
    private LinearLayout mContentLayout;
    private ImageView mOpenCloseIv;
    private Context mContext;
    /**
     * Number of rows that stay visible while folded. Rows at index SHOW_NUM_LINE and above are
     * hidden, so with 5 rows, indexes 3 and 4 become GONE.
     */
    private int SHOW_NUM_LINE = 3;   //行数
    /**
     * Values stored in this view's own tag to record the fold state; onClick reads the tag back
     * and runs the opposite action.
     */
    private String TAG_OPEN = "open";
    private String TAG_CLOSE = "close";

    public IntroductionLinearLayout(Context context) {
        super(context);
        // loadXml must run before initViews, because the child views looked up there exist only
        // after the layout has been inflated into this view.
        loadXml(context);
        initViews();
    }

    public IntroductionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadXml(context);
        initViews();
    }

    public IntroductionLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadXml(context);
        initViews();
    }

    /**
     * 内容区域收缩
     */
    private void closeLayout() {
        // Does nothing unless there are more than SHOW_NUM_LINE rows, so for short blocks the tag
        // is never set and clicks match neither fold state.
        if (mContentLayout != null) {
            int count = mContentLayout.getChildCount();
            if (count > SHOW_NUM_LINE) {
                this.setTag(TAG_CLOSE);
                // The loop starts at SHOW_NUM_LINE, so the first rows keep their visibility; with
                // 7 rows, rows 3 to 6 are hidden.
                for (int i = SHOW_NUM_LINE; i < mContentLayout.getChildCount(); i++) {
                    View childView = mContentLayout.getChildAt(i);
                    childView.setVisibility(View.GONE);
                }
                mOpenCloseIv.setImageResource(R.drawable.arrow_down);
            }
        }

    }

    private void initViews() {
        mTitleTv = (TextView) findViewById(R.id.id_intro_model_title_tv);
        mOpenCloseIv = (ImageView) findViewById(R.id.id_intro_model_open_close_iv);
        mContentLayout = (LinearLayout) findViewById(R.id.id_intro_detail_layout);
    }

    private void loadXml(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout, which is where initViews' findViewById calls look.
        inflate(mContext, R.layout.intro_model_layout, this);
    }

    /**
     * 内容区域展开
     */
    private void openLayout() {
        if (mContentLayout != null) {
            int count = mContentLayout.getChildCount();
            if (count > SHOW_NUM_LINE) {
                // Mirror of closeLayout: it shows again the rows from index SHOW_NUM_LINE on and
                // swaps the arrow to point up. The row-count guard is the same, so a block with
                // SHOW_NUM_LINE rows or fewer is left untouched.
                this.setTag(TAG_OPEN);
                for (int i = SHOW_NUM_LINE; i < mContentLayout.getChildCount(); i++) {
                    View childView = mContentLayout.getChildAt(i);
                    childView.setVisibility(View.VISIBLE);
                }
                mOpenCloseIv.setImageResource(R.drawable.arrow_up);
            }
        }
    }

    /**
     * 添加一个字段到内容区域
     * 
     * @param contentID 内容信息占位符的id
     * @param content 内容信息
     *
     */
    public void addOneColumn(int contentID, String content) {
        addOneColumn(contentID, content, null);
    }

    /**
     * 添加一个字段到内容区域  (可以为指定的字段设置一个tag)
     * 
     * @param contentID 内容信息占位符的id
     * @param content 内容信息
     * @param tag 设置的tag
     */
    public void addOneColumn(int contentID, String content, String tag) {
        // Blank or null content adds nothing, so a missing value never yields a row that holds
        // only the resource's fixed text.
        if (StringUtils.isBlankOrNull(content)) {
            return;
        }
        // The resource string is used as a format pattern; for example, a pattern "Dept: %s" with
        // content "Heart" gives the row text "Dept: Heart".
        String value = String.format(getResources().getString(contentID), content);
        addOneColumn(value, tag);
    }

    /**
     * 添加一个字段到内容区域
     * 
     * @param content 内容信息
     */
    public void addOneColumn(String content) {
        addOneColumn(content, null);
    }

    /**
     * 添加一个字段到内容区域  (可以为指定的字段设置一个tag)
     * 
     * @param content 内容信息
     * @param tag 设置的tag
     */
    public void addOneColumn(String content, String tag) {
        if (StringUtils.isBlankOrNull(content)) {
            return;
        }
        // Inflated with a null root, so the row's XML root layout attributes are not applied and
        // addView gives it the container's default params.
        View view = inflate(mContext, R.layout.intro_one_column_layout, null);
        // The tag set here is what changeContentByTag searches for later; a null tag is stored as
        // is.
        view.setTag(tag);
        ((TextView) view.findViewById(R.id.id_intro_one_column_first_tv)).setText(content);
        // If the container was not found in the inflated layout, the row is built but never added.
        if (mContentLayout != null) {
            mContentLayout.addView(view);
        }
    }

    /**
     * 添加一个字段到内容区域 --用于要拼接的字符串
     * 
     * @param contentID 内容信息占位符的id
     * @param tag 设置的tag
     * @param params 变长参数
     */
    public void addOneColumnMulParams(int contentID, String tag, Object... params) {
        // Only a null array stops here. A call with no extra arguments passes an empty array,
        // which gets through this check and is then caught by the emptiness test below.
        if (params == null) {
            return;
        }
        // The row is added when at least one argument is non-null and not blank. With params ("",
        // null, "5"), the "5" is enough, and the null still goes to String.format, where %s
        // renders it as "null".
        boolean isContentEmpty = true;
        for (Object param : params) {
            if (param != null && !StringUtils.isBlankOrNull(param.toString())) {
                isContentEmpty = false;
            }
        }
        if (isContentEmpty) {
            return;
        }
        String value = String.format(getResources().getString(contentID), params);
        addOneColumn(value, tag);
    }

    /**
     * 添加一个字段到内容区域 --用于要拼接的字符串
     * 
     * @param contentID 内容信息占位符的id
     * @param params 变长参数
     */
    public void addOneColumnMulParams(int contentID, Object... params) {
        // Java picks the tag overload whenever the first extra argument has static type String, so
        // a call like (id, "a", "b") makes "a" the tag. This overload is reached with a non-String
        // first argument or with an explicit Object array.
        addOneColumnMulParams(contentID, null, params);
    }

    /**
     * 添加二个字段到内容区域
     * 
     * @param contentID1 第一个字段。内容信息占位符的id
     * @param content1 第一个字段的内容
     * @param contentID2 第二个字段，内容信息占位符的id
     * @param content2 第二个字段的内容
     */

    public void addTwoColumn(int contentID1, String content1, int contentID2, String content2) {
        addTwoColumn(contentID1, content1, contentID2, content2, null);
    }

    /**
     * 添加二个字段到内容区域(可以为指定的字段设置一个tag)
     * 
     * @param contentID1 第一个字段。内容信息占位符的id
     * @param content1 第一个字段的内容
     * @param contentID2 第二个字段，内容信息占位符的id
     * @param content2 第二个字段的内容
     * @param tag 设置指定字段的tag
     */

    public void addTwoColumn(int contentID1, String content1, int contentID2, String content2,
            String tag) {
        String value1;
        String value2;
        // Each side is formatted only when its content is non-blank. A blank side becomes null,
        // and the String overload treats null the same as blank.
        if (!StringUtils.isBlankOrNull(content1)) {
            value1 = String.format(getResources().getString(contentID1), content1);
        } else {
            value1 = null;
        }
        if (!StringUtils.isBlankOrNull(content2)) {
            value2 = String.format(getResources().getString(contentID2), content2);
        } else {
            value2 = null;
        }
        addTwoColumn(value1, value2, tag);
    }

    /**
     * 添加二个字段到内容区域
     * 
     * @param content1 第一个字段的内容
     * @param content2 第二个字段的内容
     */

    public void addTwoColumn(String content1, String content2) {
        addTwoColumn(content1, content2, null);
    }

    /**
     * 添加二个字段到内容区域(可以为指定的字段设置一个tag)
     * 
     * @param content1 第一个字段的内容
     * @param content2 第二个字段的内容
     * @param tag 设置指定字段的tag
     */

    public void addTwoColumn(String content1, String content2, String tag) {
        View view;
        // isNorNull records whether the first field was filled, and that decides the slot for the
        // second. With content1 blank and content2 "B", "B" goes into the first text view and the
        // second stays empty.
        boolean isNorNull = false;
        view = inflate(mContext, R.layout.intro_two_column_layout, null);
        view.setTag(tag);
        if (!StringUtils.isBlankOrNull(content1)) {
            ((TextView) view.findViewById(R.id.id_intro_two_column_first_tv))
                    .setText(content1);
            isNorNull = true;
        }
        if (!StringUtils.isBlankOrNull(content2)) {
            if (isNorNull) {
                ((TextView) view.findViewById(R.id.id_intro_two_column_second_tv))
                        .setText(content2);
            } else {
                ((TextView) view.findViewById(R.id.id_intro_two_column_first_tv))
                        .setText(content2);
            }
        }
        if (mContentLayout != null) {
            // The row is inflated and filled before this test, but when both fields are blank it
            // is discarded instead of added.
            if (StringUtils.isBlankOrNull(content1) && StringUtils.isBlankOrNull(content2)) {
                return;
            }
            mContentLayout.addView(view);
        }
    }

    /**
     * 改变mContentLayout内容区域指定tag的内容
     * 
     * @param tag 指定tag的字段
     * @param changeContent 改变的内容
     */
    public void changeContentByTag(String changeContent, String tag) {
        if (mContentLayout != null) {
            // findViewWithTag returns the first view in the container's subtree whose tag equals
            // tag, which is a row root tagged by one of the add methods. The cast expects that
            // root to be a TextView, and a blank changeContent leaves the old text in place.
            TextView changeContentTv = (TextView) mContentLayout.findViewWithTag(tag);
            if (changeContentTv != null && !StringUtils.isBlankOrNull(changeContent)) {

                changeContentTv.setText(changeContent);
            }
        }
    }

    /**
     * 校验内容是否为空；
     */
    public boolean checkContentIsEmpty() {
        // Reports empty when the views were not found, or when the title text is blank and no rows
        // were added. A blank title with rows, or a title with no rows, counts as not empty.
        if (mTitleTv == null || mContentLayout == null) {
            return true;
        } else if (StringUtils.isBlankOrNull(mTitleTv.getText().toString())
                && mContentLayout.getChildCount() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空内容区域
     */
    public void clearContenView() {
        if (mContentLayout != null) {
            // Removes only the rows. The fold tag, the arrow visibility and the click listener set
            // by onCompleteAdd stay as they were until onCompleteAdd runs again.
            mContentLayout.removeAllViews();
        }
    }

    @Override
    public void onClick(View v) {

        // The listener is registered on this layout by onCompleteAdd, so v is this view and its
        // tag is the fold state set by openLayout or closeLayout. Any other tag, including none,
        // is ignored.
        String tag = (String) v.getTag();
        if (TAG_CLOSE.equals(tag)) {
            openLayout();
        } else if (TAG_OPEN.equals(tag)) {
            closeLayout();
        }
    }

    /**
     * 数据添加完之后的回调
     */
    public void onCompleteAdd() {
        if (mContentLayout != null) {
            // Call this after the last add, because the choice rests on the row count at that
            // moment. With 4 rows it shows the arrow, enables clicks and folds the block to 3;
            // with 3 or fewer rows it hides the arrow and removes the click listener.
            if ((mContentLayout.getChildCount()) > SHOW_NUM_LINE) {
                mOpenCloseIv.setVisibility(View.VISIBLE);
                this.setOnClickListener(this);
                closeLayout();
            } else {
                mOpenCloseIv.setVisibility(View.GONE);
                this.setOnClickListener(null);
            }
        }

    }

    /**
     * 设置模块的title
     * 
     * @param modelName 模块的title
     */
    public void setModelName(String modelName) {
        // The title view must have been found by initViews. A blank or null name hides the title
        // instead of leaving an empty line.
        mTitleTv.setText(modelName);
        if (!StringUtils.isBlankOrNull(modelName)) {
            mTitleTv.setVisibility(View.VISIBLE);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
    }
}
