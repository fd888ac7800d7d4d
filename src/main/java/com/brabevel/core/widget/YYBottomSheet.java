/*
 * Builds a dialog in code whose content is one vertical LinearLayout holding, in order, a title
 * bar (title, tail text and arrow), subtitle, body text, a custom-content container, a horizontal
 * progress bar, a check box and a button row. A list or grid, when present, is inserted just above
 * the check box. Sections added through add start hidden and only appear when their getter runs.
 * Each setStyle overload builds a panel by calling those getters plus the private buttons and list
 * helpers. Every button runs its listener and then dismisses the dialog. setItemLimit must be
 * called before a list overload, because the list height is fixed when the list is added.
 */
package com.brabevel.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 底部（或顶部）弹出的面板：标题、副标题、正文、自定义区、进度条、列表/网格、勾选框和一排按钮，
 * 由各 setStyle 组合。getXxx() 取到的部件随即显示；点按钮先回调再关闭面板。
 */
public class YYBottomSheet extends Dialog {
    /**
     * Row count above which a list is capped: with itemLimit on and more than 5 rows, list() gives
     * the list the height of five 48dp rows.
     */
    private static final int ITEM_LIMIT = 5;
    /**
     * root holds every section in display order; btnLayout, unlike the views added through add, is
     * never hidden and shows whatever buttons() puts in it.
     */
    private final LinearLayout root, titleBar, layoutForDiy, btnLayout;
    private final TextView title, subTitle, content, tailText;
    private final ImageView tailImg;
    private final ProgressBar progressBar;
    private final CheckBox checkBox;
    /**
     * Holds the last button that buttons() created, whatever its text; stays null until a button
     * is added.
     */
    private Button btnCancel;
    /**
     * The list or grid and the adapter most recently made by list(); both are null until a list
     * style runs, and a later list call repoints them while the earlier view stays in root.
     */
    private AbsListView listView;
    private ItemAdapter adapter;
    private boolean itemLimit = true, checkIsOn = true, usePressEffect = true;
    /**
     * -1 matches no position, so no row shows a check mark until setCheckPos is called.
     */
    private int checkPos = -1;
    /**
     * Positions of rows that ItemAdapter reports as disabled and draws at 40% alpha.
     */
    private List<Integer> unableItems = new ArrayList<Integer>();

    public YYBottomSheet(Context context) {
        this(context, 0);
    }

    public YYBottomSheet(Context context, int theme) {
        super(context, theme);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        int p = dp(16);
        root.setPadding(p, p, p, p);
        // The order of these addView calls fixes the vertical order of the sections; list() later
        // inserts relative to checkBox.
        titleBar = (LinearLayout) add(new LinearLayout(context));
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextSize(18);
        // Width 0 with weight 1 lets the title take all spare width, which pushes the tail text
        // and arrow to the right edge.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tailText = new TextView(context);
        tailText.setVisibility(View.GONE);
        titleBar.addView(tailText);
        tailImg = new ImageView(context);
        tailImg.setImageResource(android.R.drawable.arrow_down_float);
        tailImg.setVisibility(View.GONE);
        titleBar.addView(tailImg);
        subTitle = (TextView) add(new TextView(context));
        content = (TextView) add(new TextView(context));
        layoutForDiy = (LinearLayout) add(new LinearLayout(context));
        layoutForDiy.setOrientation(LinearLayout.VERTICAL);
        progressBar = (ProgressBar) add(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        checkBox = (CheckBox) add(new CheckBox(context));
        btnLayout = new LinearLayout(context);
        root.addView(btnLayout);
        setContentView(root);
        // The transparent window background leaves root's white as the only fill, and the window
        // spans the full width but is only as tall as its content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom is the default anchor; only setStyleForTopSlideinListView moves the window to the
        // top.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Appends v at full width and hidden, so it shows only once a getter passes it to shown.
     */
    private View add(View v) {
        v.setVisibility(View.GONE);
        root.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Converts dp to pixels and truncates the result; for example, 16dp at density 2.75 is 44px,
     * and 48dp at density 1.5 is 72px.
     */
    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    private static View shown(View v) {
        v.setVisibility(View.VISIBLE);
        return v;
    }

    public void appear() {
        show();
    }

    public TextView getTitle() {
        shown(titleBar);
        return (TextView) shown(title);
    }

    public TextView getSubTitle() {
        return (TextView) shown(subTitle);
    }

    public TextView getContent() {
        return (TextView) shown(content);
    }

    public LinearLayout getLayoutForDiy() {
        return (LinearLayout) shown(layoutForDiy);
    }

    public ProgressBar getProgressBar() {
        return (ProgressBar) shown(progressBar);
    }

    public CheckBox getCheckBox() {
        return (CheckBox) shown(checkBox);
    }

    /**
     * Unlike the other getters, this changes no visibility, and it returns null when no button
     * exists.
     */
    public Button getBtn_cancel() {
        return btnCancel;
    }

    public TextView getListviewTitle_tailText() {
        shown(titleBar);
        return (TextView) shown(tailText);
    }

    public ImageView getListviewTitle_tailImg() {
        shown(titleBar);
        return (ImageView) shown(tailImg);
    }

    /** 自定义内容 */
    public void setStyle(View contentView) {
        // Each call appends another view to the custom container and makes the container visible.
        getLayoutForDiy().addView(contentView);
    }

    /** 按钮面板：style 0 按钮竖排，其他横排 */
    public void setStyle(int style, View.OnClickListener l1, View.OnClickListener l2, String[] btnTexts) {
        setStyle(style, l1, l2, btnTexts, false);
    }

    public void setStyle(int style, View.OnClickListener l1, View.OnClickListener l2, String[] btnTexts, boolean isDiy) {
        // Colour 0 keeps the buttons' default text colour; isDiy only reveals the custom
        // container, which stays empty unless filled through getLayoutForDiy.
        buttons(style, btnTexts, 0, l1, l2);
        if (isDiy) getLayoutForDiy();
    }

    public void setStyle(int style, View.OnClickListener l1, View.OnClickListener l2, View.OnClickListener l3,
                         String[] btnTexts, String titleText, String subTitleText, String contentText, int btnColor,
                         boolean isShowProgress) {
        // A null text leaves its section hidden; l3 is used only when btnTexts has a third entry.
        if (titleText != null) getTitle().setText(titleText);
        if (subTitleText != null) getSubTitle().setText(subTitleText);
        if (contentText != null) getContent().setText(contentText);
        if (isShowProgress) getProgressBar();
        buttons(style, btnTexts, btnColor, l1, l2, l3);
    }

    /** 带图标、标题和勾选框的按钮面板 */
    public void setStyle(View.OnClickListener l1, View.OnClickListener l2, CompoundButton.OnCheckedChangeListener checkedListener,
                         String[] btnTexts, Drawable icon, String titleText) {
        getTitle().setText(titleText);
        // Places the icon above the text and centres both within the title view.
        title.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        title.setGravity(Gravity.CENTER);
        getCheckBox().setOnCheckedChangeListener(checkedListener);
        buttons(1, btnTexts, 0, l1, l2);
    }

    /** 列表面板；listStyle 1 带标题栏 */
    public void setStyle(Context context, List<Map<String, Object>> data, String[] keys,
                         AdapterView.OnItemClickListener itemClickListener, boolean isWithLogo, int listStyle) {
        setStyle(context, data, keys, itemClickListener, isWithLogo, listStyle, false, false);
    }

    /** showTail 为 true 时标题栏右侧显示尾部文字和箭头 */
    public void setStyle(Context context, List<Map<String, Object>> data, String[] keys,
                         AdapterView.OnItemClickListener itemClickListener, boolean isWithLogo, int listStyle,
                         boolean isShowCheck, boolean showTail) {
        list(new ListView(context), data, keys, itemClickListener);
        // Style 1 shows the title bar with an empty title for the caller to fill through getTitle.
        if (listStyle == 1) getTitle();
        if (showTail) {
            getListviewTitle_tailText();
            getListviewTitle_tailImg();
        }
    }

    public void setStyle(Context context, List<Map<String, Object>> data, String[] keys,
                         AdapterView.OnItemClickListener itemClickListener, boolean isWithLogo, int listStyle,
                         boolean isShowCheck, boolean showTail, View.OnClickListener cancelListener) {
        setStyle(context, data, keys, itemClickListener, isWithLogo, listStyle, isShowCheck, showTail);
        // Adds a single cancel button that runs cancelListener and then dismisses.
        buttons(1, new String[]{"取消"}, 0, cancelListener);
    }

    public void setStyle(Context context, List<Map<String, Object>> data, String[] keys,
                         AdapterView.OnItemClickListener itemClickListener, boolean isWithLogo, String titleText,
                         String btnText, boolean isShowBtn, View.OnClickListener btnListener) {
        list(new ListView(context), data, keys, itemClickListener);
        getTitle().setText(titleText);
        // The title is always shown; the button row stays empty unless isShowBtn is true.
        if (isShowBtn) buttons(1, new String[]{btnText}, 0, btnListener);
    }

    /** 网格面板，下方有勾选框和取消按钮 */
    public void setStyle(Context context, List<Map<String, Object>> data, String[] keys,
                         AdapterView.OnItemClickListener itemClickListener, View.OnClickListener cancelListener,
                         CompoundButton.OnCheckedChangeListener checkedListener) {
        GridView grid = new GridView(context);
        // Four columns; ItemAdapter stacks each cell's views vertically and centres them.
        grid.setNumColumns(4);
        list(grid, data, keys, itemClickListener);
        getCheckBox().setOnCheckedChangeListener(checkedListener);
        buttons(1, new String[]{"取消"}, 0, cancelListener);
    }

    /** 顶部滑入的列表面板：titles[0] 为标题，titles[1] 为收起按钮文字 */
    public void setStyleForTopSlideinListView(Context context, List<Map<String, Object>> data, String[] keys,
                                              String[] titles, String btnText, View.OnClickListener btnListener,
                                              View.OnClickListener exitListener,
                                              AdapterView.OnItemClickListener itemClickListener,
                                              int btnColor, int titleColor, int exitColor) {
        // Moves the window to the top; titles needs at least two entries, because both index 0 and
        // index 1 are read.
        getWindow().setGravity(Gravity.TOP);
        getTitle().setText(titles[0]);
        title.setTextColor(titleColor);
        list(new ListView(context), data, keys, itemClickListener);
        buttons(1, new String[]{btnText}, btnColor, btnListener);
        // Both calls append to the same horizontal row, so the exit button sits to the right of
        // the action button and ends up as btnCancel.
        buttons(1, new String[]{titles[1]}, exitColor, exitListener);
    }

    public void setItemLimit(boolean itemLimit) {
        // Read only inside list(), so it has no effect on a list that already exists.
        this.itemLimit = itemLimit;
    }

    public void setCheckIsOn(boolean checkIsOn) {
        // Read in getView but not followed by a refresh, so the change shows only when the rows
        // are next rebuilt.
        this.checkIsOn = checkIsOn;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
        // Refreshing the adapter rebuilds the rows, so the check mark moves at once.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setUnableItemIndex(ArrayList<Integer> unable) {
        // Keeps the passed list itself, which must not be null because isEnabled calls contains on
        // it.
        this.unableItems = unable;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setUsePressEffect(boolean usePressEffect) {
        this.usePressEffect = usePressEffect;
        // Turning the effect off also clears the selector of an existing list; turning it back on
        // does not restore that selector.
        if (listView != null && !usePressEffect) listView.setSelector(new ColorDrawable(0));
    }

    /**
     * Sets the row orientation for all buttons in the row, then adds one button per text, pairing
     * texts[i] with listeners[i]. With texts {A, B, C} and listeners l1 and l2, button C only
     * dismisses. A null texts array adds nothing.
     */
    private void buttons(int style, String[] texts, int color, View.OnClickListener... listeners) {
        btnLayout.setOrientation(style == 0 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (int i = 0; texts != null && i < texts.length; i++) {
            final View.OnClickListener l = i < listeners.length ? listeners[i] : null;
            Button b = new Button(getContext());
            b.setText(texts[i]);
            if (color != 0) b.setTextColor(color);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (l != null) l.onClick(v);
                    dismiss();
                }
            });
            // Vertical buttons span the full width; horizontal ones get width 0 and weight 1, so
            // they share the row equally.
            btnLayout.addView(b, style == 0 ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Overwritten on each iteration, so only the last button created stays referenced.
            btnCancel = b;
        }
    }

    private void list(AbsListView view, List<Map<String, Object>> data, String[] keys, AdapterView.OnItemClickListener l) {
        listView = view;
        // data must not be null; the adapter keeps this list and reads it whenever rows are built.
        adapter = new ItemAdapter(data, keys, view instanceof GridView);
        view.setAdapter(adapter);
        view.setOnItemClickListener(l);
        if (!usePressEffect) view.setSelector(new ColorDrawable(0));
        // With itemLimit on and more than 5 rows, the height is 5 × dp(48), e.g. 480px at density
        // 2, which fits five rows at their minimum height; otherwise the list wraps its content.
        int height = itemLimit && data.size() > ITEM_LIMIT ? dp(48) * ITEM_LIMIT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Inserting at checkBox's index places the list below the progress bar and above the check
        // box and buttons.
        root.addView(view, root.indexOfChild(checkBox), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** 每行按 keys 的顺序显示 Map 中的值：Drawable 显示为图片，其他显示为文字；checkPos 那行打勾，不可用的行变灰 */
    private class ItemAdapter extends BaseAdapter {
        private final List<Map<String, Object>> data;
        private final String[] keys;
        private final boolean grid;

        ItemAdapter(List<Map<String, Object>> data, String[] keys, boolean grid) {
            this.data = data;
            this.keys = keys;
            this.grid = grid;
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * AbsListView ignores clicks on disabled rows; unableItems holds Integer positions, which
         * are matched by value.
         */
        @Override
        public boolean isEnabled(int position) {
            return !unableItems.contains(position);
        }

        /**
         * Builds a new row on every call without using convertView.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(grid ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            // Grid cells stack vertically and centre horizontally; list rows run left to right and
            // centre vertically.
            row.setGravity(Gravity.CENTER_VERTICAL | (grid ? Gravity.CENTER_HORIZONTAL : 0));
            row.setMinimumHeight(dp(48));
            // Keys missing from the map, or mapped to null, add nothing; a Drawable becomes a 40dp
            // square image and any other value becomes its toString text.
            for (String key : keys) {
                Object value = data.get(position).get(key);
                if (value instanceof Drawable) {
                    ImageView iv = new ImageView(context);
                    iv.setImageDrawable((Drawable) value);
                    row.addView(iv, new LinearLayout.LayoutParams(dp(40), dp(40)));
                } else if (value != null) {
                    TextView tv = new TextView(context);
                    tv.setText(value.toString());
                    tv.setPadding(dp(8), 0, dp(8), 0);
                    row.addView(tv);
                }
            }
            // The check mark is appended last, and only when checkIsOn is set and this row is
            // checkPos.
            if (checkIsOn && position == checkPos) {
                TextView check = new TextView(context);
                check.setText("\u2713");
                row.addView(check);
            }
            // Reuses isEnabled, so disabled rows fade to 40% alpha.
            row.setAlpha(isEnabled(position) ? 1f : 0.4f);
            return row;
        }
    }
}
