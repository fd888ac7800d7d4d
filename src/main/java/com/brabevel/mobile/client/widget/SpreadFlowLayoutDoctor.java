/*
 * Arranges a list of tag chips in left-to-right rows that wrap at the available width, and can
 * fold the rows down to the first two with a spread button. initView builds one TagView per
 * TagBean, optionally prefixed by a summary entry, and registers this layout as both of each
 * chip's click callbacks. onMeasure and onLayout then break the children into lines with the same
 * width test, and onLayout caches each line's views and height in mAllChildView and mLinesHeight.
 * shrinkFlowLayout and spreadFlowLayout read those caches and resize the layout by rewriting its
 * own height, which triggers another layout pass, so mIsNeedSpreadOrShrink decides whether that
 * pass folds again. Tag-name clicks move the single selection and are forwarded to the caller's
 * callback.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.TagView.TagNameClickCallBack;
import com.brabevel.mobile.client.widget.TagView.TagSpreadOrShrinkClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class SpreadFlowLayoutDoctor extends ViewGroup implements TagNameClickCallBack, TagSpreadOrShrinkClickCallBack {

    private String TAG = "wxfTest";
    private Context mContext;
    /**
     * Rebuilt on every onLayout as one list of child views per visual line, in child order; index
     * i matches mLinesHeight.get(i), which is that line's tallest child plus its vertical margins.
     */
    private List<List<View>> mAllChildView = new ArrayList<List<View>>();
    private List<Integer> mLinesHeight = new ArrayList<Integer>();
    private List<TagBean> mTagList;
    private String mSelTagName;
    private TagView mSelView;

    private boolean mIsShowAllBt = false;
    private boolean mIsShowNum;
    /**
     * When true, each layout pass with more than SHRINK_LIMIT_LINE lines folds the layout; the
     * spread callback clears it before expanding so that the relayout caused by the new height
     * does not fold again.
     */
    private boolean mIsNeedSpreadOrShrink;
    private TagNameClickCallBack mCallBack;

    /**
     * Number of lines left visible when folded; the spread button goes on the last view of this
     * line.
     */
    private int SHRINK_LIMIT_LINE = 2;

    public SpreadFlowLayoutDoctor(Context context) {
        this(context, null);
        mContext = context;
    }

    public SpreadFlowLayoutDoctor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public SpreadFlowLayoutDoctor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Returning MarginLayoutParams for children inflated from XML keeps the MarginLayoutParams
     * casts in onMeasure and onLayout valid.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        Log.i(TAG, "FlowLayout generateLayoutParams.....");
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Replaces all children with one TagView per bean, which the normal layout passes later
     * measure and wrap. With isShowAllBt a summary bean is inserted at index 0 of the caller's own
     * list, holding the prompt string and the sum of all counts, e.g. counts "3" and "5" give "8";
     * each count must parse as an int or Integer.valueOf throws. Beans whose name equals
     * selTagName are marked selected and the last match becomes mSelView; a null bean name throws
     * at equals.
     */
    public void initView(List<TagBean> tagList, String selTagName,
                         boolean isShowAllBt, boolean isShowNum, boolean isNeedSpreadOrShrink,
                         TagNameClickCallBack callBack) {
        this.removeAllViews();
        this.mTagList = tagList;
        this.mIsShowAllBt = isShowAllBt;
        this.mSelTagName = selTagName;
        this.mIsShowNum = isShowNum;
        this.mCallBack = callBack;
        this.mIsNeedSpreadOrShrink = isNeedSpreadOrShrink;

        // A null or empty list leaves the layout with no children, since removeAllViews already
        // ran.
        if (mTagList == null || mTagList.size() <= 0)
            return;

        if (mIsShowAllBt) {
            TagBean all = new TagBean();
            all.setName(mContext.getString(R.string.tag_all_prompt));
            int count = 0;
            for (int i = 0; i < mTagList.size(); i++) {
                int c = Integer.valueOf(mTagList.get(i).getCount());
                count += c;
            }
            all.setCount(String.valueOf(count));
            mTagList.add(0, all);
        }

        for (int i = 0; i < mTagList.size(); i++) {
            TagView view = new TagView(mContext);
            // Every chip gets 10-pixel margins on each side, which both layout passes add to its
            // size when packing lines.
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);

            // This layout is passed as both callbacks, so name clicks reach onTagNameClick and
            // spread or shrink clicks reach onSpreadCallBack or onShrinkCallBack here.
            view.setContent(mTagList.get(i), mIsShowNum, this, this);

            if (mTagList.get(i).getName().equals(mSelTagName)) { //选中指定的标签
                mSelView = view;
                view.setTagViewSelected(true);
            }
            this.addView(view, params);
        }
    }

    /**
     * Packs children into lines in child order, then positions them. A child starts a new line
     * when its width plus horizontal margins no longer fits in the width minus padding: with a
     * 300-pixel inner width and children 100 wide with 10-pixel margins, each takes 120, so two
     * fit (240) and the third (360) wraps. Children marked GONE still count toward line breaking
     * but are not positioned.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllChildView.clear();
        mLinesHeight.clear();

        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList<View>();

        int cCount = getChildCount();
        Log.i(TAG, "on layout childCount:" + cCount);
        for (int i = 0; i < cCount; i++) {
            // 获取当前的view及LayoutParams
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // 累加当前行的width,如果超过屏幕width, 换行且开辟新的line数组存储,并换行
            if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // reInit for new line
                mLinesHeight.add(lineHeight);
                mAllChildView.add(lineViews);
                lineWidth = 0; // 换行，需要设置为0
                // The wrapping child opens the new line, so its height seeds the line height; it
                // is added to lineViews below.
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;// 重新获取当前行的最大高度tag设置
                lineViews = new ArrayList<View>();//reset lineView
            }

            // reinit，当前的高度属于该view所在行的最大高度
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);

            // 将view保存在当前行的lineView中
            lineViews.add(child);
        }

        //补充最后一行view
        mAllChildView.add(lineViews);
        // A line is only stored when a later child overflows it, so the line still open at the end
        // is stored here; with no children this adds one empty line of height 0.
        mLinesHeight.add(lineHeight);

        // 设定子View的位置,遍历所有line 和view
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Each line is placed at the running top, and within a line left advances by each child's
        // width plus both horizontal margins.
        for (int i = 0, lineSize = mAllChildView.size(); i < lineSize; i++) {
            lineViews = mAllChildView.get(i);
            lineHeight = mLinesHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                //GONE 的view不重新布局
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int rc = top + lp.topMargin;
                int rc1 = lc + child.getMeasuredWidth();
                int rc2 = rc + child.getMeasuredHeight();
                Log.i(TAG, "----onLyout child  width:" + child.getMeasuredWidth());
                child.layout(lc, rc, rc1, rc2);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            //换行
            left = getPaddingLeft();
            // Line heights already include the vertical margins, so lines stack with no gap beyond
            // those margins.
            top += lineHeight;
        }

        //默认折叠
        if (mIsNeedSpreadOrShrink)
            if (mAllChildView.size() > SHRINK_LIMIT_LINE)
                shrinkFlowLayout();
    }

    /**
     * Measures each child against this layout's own specs and totals the lines with the same fit
     * test as onLayout: the widest line gives the width and the sum of line heights gives the
     * height, each plus padding, unless the spec is EXACTLY. For example, children taking 120 and
     * 200 in a 300 inner width wrap (320 > 300), giving width 200 and the two line heights added.
     * With no children both totals stay 0, so only padding is reported.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 布局宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 布局宽度测量模式
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // 布局高度
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 布局高度测量模式
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 当前行的宽高及累计的总宽高
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;

        int cCount = getChildCount();
        Log.i(TAG, "on onMeasure childCount:" + cCount);
        //ie. for each child
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 换行：记录最大宽度，累加上一行的高度
            if (lineWidth + cWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // On a wrap the finished line's width and height go into the totals, and the
                // current child starts the next line.
                width = Math.max(width, lineWidth);
                lineWidth = cWidth;
                height += lineHeight;
                lineHeight = cHeight;
            } else { // 否则累加宽度，取最大高度
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }

            // 处理最后一个子View
            if (i == cCount - 1) {
                // The last child's line is never closed by a wrap, so it is added to the totals
                // here.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // 非EXACTLY模式时使用计算出的尺寸
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth :
                        width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight :
                        height + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Called from onLayout after children are placed, when folding is enabled and more than
     * SHRINK_LIMIT_LINE lines exist, and from onShrinkCallBack. It turns the last view of the last
     * visible line into the spread button and sets this layout's height to the sum of the visible
     * lines' heights, e.g. lines of 60 and 60 give 120; setLayoutParams then requests another
     * layout pass.
     */
    private void shrinkFlowLayout() {
        //折叠时，在第SHRINK_LIMIT_LINE行末尾显示展开按钮，layout的总高度为前SHRINK_LIMIT_LINE行的高度之和
        Log.i(TAG, "shrinkFlowLaout.....");
        if (mAllChildView != null && mAllChildView.size()>SHRINK_LIMIT_LINE) {
            List<View> views = mAllChildView.get(SHRINK_LIMIT_LINE-1);
            if (views != null && views.size() > 0) {
                View view = views.get(views.size() - 1);
                if (view instanceof TagView) {
                    ((TagView) view).setShowSpreadBt(true);
                }
            }

            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.height = 0;
            for (int i=0;i<SHRINK_LIMIT_LINE;i++) {
                params.height += mLinesHeight.get(i);
            }
            this.setLayoutParams(params);
        }
    }

    /**
     * Runs from onSpreadCallBack after folding has been disabled. It restores the name button on
     * the folded line's last view, asks the very last view to show its shrink button, and sets the
     * height to the first line's height times the line count, e.g. 3 lines with a first line of 60
     * give 180.
     */
    private void spreadFlowLayout() {
        Log.i(TAG, "spreadFlowLayout.....");
        //展开时，折叠按钮移除，且layout高度为第一行高度乘以行数
        if (mAllChildView != null && mAllChildView.size()>SHRINK_LIMIT_LINE) {
            Log.i("wxfTest", "spreadFlowLayout childLineSize()" + mAllChildView.size());
            //隐藏折叠行末尾的展开按钮
            List<View> views = mAllChildView.get(SHRINK_LIMIT_LINE-1);
            if (views != null && views.size() > 0) {
                View view = views.get(views.size() - 1); //最后一个
                if (view instanceof TagView) {
                    Log.i("wxfTest", "tagView show SpreadBt...");
                    ((TagView) view).setShowSpreadBt(false);
                }
            }

            //获取所有的view的最后一行：
            views = mAllChildView.get(mAllChildView.size()-1);
            Log.i("wxfTest", "spreadFlowLayout lastLineViews" + views.size());
            if (views != null && views.size() > 0) {
                View view = views.get(views.size() - 1);//last view
                if (view instanceof TagView) {
                    Log.i("wxfTest", "tagView show ShrinkBt...");
                    ((TagView) view).setShowShrinkBt(true);
                }
            }

            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.height = mLinesHeight.get(0)*mAllChildView.size();
            Log.i("wxfTest", "spreadFlowLayout param spread Height:"+params.height);
            this.setLayoutParams(params);


        }
    }

    @Override
    public void onSpreadCallBack(String name) {
        Log.i("wxfTest", "spreadFlowLayout,onSpreadCallBack:"+name);
        // Cleared before spreading, because the new height triggers onLayout, which would
        // otherwise fold the lines again.
        mIsNeedSpreadOrShrink = false;
        spreadFlowLayout();
    }

    @Override
    public void onShrinkCallBack(String name) {
        Log.i("wxfTest", "spreadFlowLayout,onShrinkCallBack:" + name);
        // Set so that later layout passes keep the lines folded.
        mIsNeedSpreadOrShrink = true;
        shrinkFlowLayout();
    }

    /**
     * Moves the single selection highlight from the previous view to the clicked one, then
     * forwards the click to the callback given to initView. v must be a TagView, and its tag must
     * be non-null for the log line.
     */
    @Override
    public void onTagNameClick(View v) {
        Log.i("wxfTest", "spreadFlowLayout,tagNameCallBack:" + v.getTag().toString());
        // invoke color change
        TagView tagView = (TagView) v;
        if (mSelView != null) {
            mSelView.setTagViewSelected(false);
        }
        tagView.setTagViewSelected(true);
        mSelView = tagView;

        if (mCallBack != null) {
            mCallBack.onTagNameClick(v);
        }
    }
}
