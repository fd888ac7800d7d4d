/*
 * Shows keyword suggestions in a drop-down under a target view, through one shared instance. The
 * first getInstance call builds the PopupWindow, held in a static field, and inflates the list
 * layout using the context from ContextHolder. showListLayout records the keyword, callback and
 * target view, then attaches the content to the popup and shows it below the target. After that it
 * fills the list through KeywordCompleteAdapter and sizes it to at most MAX_ITEM_COUNT rows.
 * Tapping a row passes that suggestion's name to the callback as its third argument.
 */
package com.brabevel.mobile.client.finddoctor.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.finddoctor.adapter.KeywordCompleteAdapter;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.List;

/**
 * 搜索提示框PopWindow
 * 
 */
public class KeywordCompletePopWindow {
    private static KeywordCompletePopWindow mInstance;
    /**
     * Static, so one PopupWindow is shared beyond this instance; initPopWindow creates it only
     * while the field is null.
     */
    public static PopupWindow mPopupWindow;
    private ListView mCompleteLv;
    private LinearLayout mContentView;
    private View mTargetView;
    // 回调跳转
    SelectCallback mCallBack;
    private String searchWord;

    private KeywordCompletePopWindow() {
        initPopWindow();
        initContentView();
    }

    /**
     * 获取单例的实例
     */
    public static KeywordCompletePopWindow getInstance() {
        // Created on the first call and reused afterwards, so every caller shares the same popup
        // and list, along with the callback most recently passed to showListLayout.
        if (mInstance == null) {
            mInstance = new KeywordCompletePopWindow();
        }
        return mInstance;
    }

    /**
     * 初始化内容区域
     */
    private void initContentView() {
        if (mContentView == null) {
            // Inflated with a null root, so mContentView has no layout params until the popup
            // attaches it when shown.
            mContentView = (LinearLayout) LayoutInflater.from(ContextHolder.getContext()).inflate(
                    R.layout.keyword_complete_pop_window, null);
            mCompleteLv = (ListView) mContentView.findViewById(R.id.id_keyword_complete_lv);
        }
    }

    /**
     * 初始化列表数据
     */
    private void initListData(final List<KeywordCompleteBean> list) {
        // A null or empty list leaves the previous adapter and listener in place; showListLayout
        // already returns before this for those cases.
        if (list != null && list.size() > 0) {
            KeywordCompleteAdapter adapter = new KeywordCompleteAdapter(
                    ContextHolder.getContext(), list, searchWord);
            mCompleteLv.setAdapter(adapter);

            mCompleteLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Reads list, the final parameter captured by this listener, so position
                    // indexes the same list the adapter was built from. The first two callback
                    // arguments are always null.
                    mCallBack.onSelCalBack(null, null, list.get(position).getName());

                }
            });
            setPopWindowHeight(list.size());
        }
    }

    /**
     * 初始化PopWindow
     */
    private void initPopWindow() {
        if (mPopupWindow == null) {
            // 获得PopWindow
            mPopupWindow = new PopupWindow(ContextHolder.getContext());
            // 设置 窗口的宽高
            mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置点击背景时，要隐藏窗口 当点击外部时！！ 不设置的话不会隐藏
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(ContextHolder.getContext().getResources()
                    .getDrawable(R.drawable.yy_drawable_ffffffff));
            // Not focusable, so showing the popup does not take input focus from the window below.
            // setOutsideTouchable together with the background drawable set above lets a touch
            // outside dismiss it.
            mPopupWindow.setFocusable(false);
        }
    }

    /**
     * 设置PopWindow的显示位置
     */
    private void setLocation(View view) {
        if (mPopupWindow != null && mContentView != null) {
            // The content view is attached on every show because popup and content are built
            // separately. showAsDropDown places the popup directly below the anchor view.
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * 根据条目的个数，设置高度
     */
    private void setPopWindowHeight(int size) {
        // 获取固定item的高度
        float itemheight = ContextHolder.getContext().getResources()
                .getDimension(R.dimen.yy_dimens_31);

        // Caps the rows at MAX_ITEM_COUNT: 4 suggestions give 4 rows, and 25 give 10, so the
        // height fits 10 items and the list scrolls.
        int rowNum = size > MAX_ITEM_COUNT ? MAX_ITEM_COUNT : size;

        // 获取内容区域的参数，然后根据值进行设置
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        // The cast truncates; for example, an item height of 31.5 px times 3 rows gives 94.5,
        // stored as 94.
        params.height = (int) (itemheight * rowNum);

        mContentView.setLayoutParams(params);
        // Lays the content out at once between the target's left and right edges and keeps its
        // current top and bottom; mTargetView is set by showListLayout before this runs.
        mContentView.layout(mTargetView.getLeft(), mContentView.getTop(), mTargetView.getRight(),
                mContentView.getBottom());
    }

    /**
     * An instance constant, so it is already set by the time setPopWindowHeight runs after
     * construction.
     */
    private final int MAX_ITEM_COUNT = 10;

    /**
     * 显示建议列表布局
     * 
     * @param view 目标view (用于设置弹出框显示的位置)
     * @param list 建议列表
     */
    public void showListLayout(View view, final List<KeywordCompleteBean> list,
            String keyword, SelectCallback callback) {
        // A null or empty list hides only the content view. The popup itself is not dismissed
        // here, and the keyword, callback and target from the previous call are kept.
        if (list == null || list.size() == 0) {
            mContentView.setVisibility(View.GONE);
            return;
        }
        mContentView.setVisibility(View.VISIBLE);
        // Order matters here. searchWord must be set before initListData builds the adapter, and
        // mTargetView and setLocation must run before setPopWindowHeight reads the target's edges
        // and the content's layout params.
        searchWord = keyword;
        mCallBack = callback;
        mTargetView = view;
        setLocation(view);
        initListData(list);

    }

}
