/*
 * Shows the sub-parts of one body part as pager tabs, with a drop-down grid for switching to
 * another body part. readIntentExtras reads the section, name, part list, selected position and
 * type from the intent's serialized map, then puts each parent part at the front of its own
 * sub-part list. An intent flag makes sure this insertion happens only once per intent, and
 * setupPager then builds the tabs for the selected part. Tapping the title toggles the grid and
 * flips the arrow, with clickCount parity tracking whether the grid is open. Picking a different
 * part in the grid closes it, updates the title and rebuilds the pager.
 */
package com.brabevel.mobile.client.disease;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.adapter.DiseaseTitlePageAdapter;
import com.brabevel.mobile.client.disease.adapter.HotTagAdapter;
import com.brabevel.mobile.client.disease.beans.BodyPartBean;
import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.core.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetBodyPartTagActivity extends YYBackActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    Context context;
    private TextView titleView; // 标题
    private ImageView backView;
    private String sectionId;
    private String bodyPartName; // 标题显示的人体部位名称
    private String typeId; // 类型
    private List<BodyPartBean> bodyParts; // 人体部位列表
    private LinearLayout contentLayout; // 内容布局
    private GridView gridView; // 位置列表
    private HotTagAdapter gridAdapter; // 人体位置列表适配器
    private TabPageIndicator tabIndicator; // 人体位置条目
    private ViewPager viewPager; // 人体位置显示内容
    private DiseaseTitlePageAdapter pagerAdapter; // 位置页面填充数据

    private LinearLayout titleLayout;
    private ImageView arrowView;
    private LinearLayout dropdownLayout;
    private TextView titleClickView;

    private String tag = "GetBodyPartTagActivityWXF";

    private static final String SUB_PARTS_PREPENDED_KEY = "subPartsPrepended";

    /**
     * Index into bodyParts of the part whose sub-parts are shown.
     */
    private int position; // 当前选中的部位
    /**
     * Even means the drop-down is closed and odd means it is open; every toggle and every grid
     * pick adds one.
     */
    private int clickCount = 0; // 切换次数
    /**
     * Start angle of the next arrow animation, either 0 or 180.
     */
    private int rotation = 0; // 旋转角度
    private boolean selected = false; // 是否选中

    private void ensureLoadingDialog() {
        titleClickView = (TextView) findViewById(R.id.id_getpart_tag_title_view);
        titleClickView.setOnClickListener(this);
        dropdownLayout = (LinearLayout) findViewById(R.id.id_title_layout);

        backView = (ImageView) findViewById(R.id.id_getpart_tag_back_iv);
        backView.setOnClickListener(this);

        arrowView = (ImageView) findViewById(R.id.id_getpart_tag_title_right_iv);

        titleLayout = (LinearLayout) findViewById(R.id.id_getpart_tag_title_layout);
        titleLayout.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.id_getpart_tag_title_tv);
        contentLayout = (LinearLayout) findViewById(R.id.id_getpart_tag_content_layout);

        gridView = (GridView) findViewById(R.id.id_getpart_tag_title_lv);
        tabIndicator = (TabPageIndicator) findViewById(R.id.id_getpart_page_indicator);
        viewPager = (ViewPager) findViewById(R.id.id_getpart_page_viewpager);

        gridView.setOnItemClickListener(this);
        // Runs after the views are bound, because setupPager uses viewPager and tabIndicator; the
        // title is set afterwards from the name it reads.
        readIntentExtras();
        titleView.setText(bodyPartName);
    }

    /**
     * 获取传过来参数
     */
    private void readIntentExtras() {
        Serializable serializable = getIntent().getSerializableExtra(
                AppConstants.intentParamsMapKey);
        if (serializable != null) {
            HashMap<String, Object> params = (HashMap<String, Object>) serializable;
            sectionId = (String) params.get(AppConstants.diseaseTypeKey);
            bodyPartName = (String) params.get(AppConstants.nameKey);
            bodyParts = (List<BodyPartBean>) params
                    .get(AppConstants.bodyPartListKey);
            // Unboxing the Integer throws a NullPointerException if the map has no position value.
            position = (Integer) params.get(AppConstants.positionKey);
            typeId = (String) params.get(AppConstants.typeKey);
        }
        // Runs whether or not extras came in, prepending only once per intent; setupPager then
        // needs bodyParts and a valid position.
        if (!getIntent().getBooleanExtra(SUB_PARTS_PREPENDED_KEY, false)) {
            // Without the flag, a second run with the same intent would add another copy of each
            // parent to its sub-part list.
            addSelfToSubParts();
            getIntent().putExtra(SUB_PARTS_PREPENDED_KEY, true);
        }
        // Needs bodyParts to be non-null and position to be a valid index, or it throws.
        setupPager();
    }

    private void addSelfToSubParts() {

        /* 把所有父部位也加入到分类列表中 */
        if (bodyParts != null && bodyParts.size() > 0) {
            // Each parent is copied into a new sub-part bean with its own id and name and put
            // first, e.g. a part "Head" with [Eye, Ear] becomes [Head, Eye, Ear]; a null list
            // becomes [Head].
            for (int i = 0; i < bodyParts.size(); i++) {
                List<SubBoayPartsBean> subBodyPartList = bodyParts.get(i)
                        .getSubBodyParts();
                SubBoayPartsBean bean = new SubBoayPartsBean();
                bean.setId(bodyParts.get(i).getId());
                bean.setName(bodyParts.get(i).getName());
                if (subBodyPartList == null) {
                    List<SubBoayPartsBean> newList = new ArrayList<SubBoayPartsBean>();
                    newList.add(bean);
                    bodyParts.get(i).setSubBodyParts(newList);
                } else {
                    subBodyPartList.add(0, bean);
                }
            }
        }
    }

    /**
     * 填充部位数据
     */
    private void setupPager() {
        Logger.debug(tag, "getPageChange mposition:" + position);
        // A new adapter is built each time. Its pages are destroyed when it is replaced, so the
        // pages of the next part picked are built afresh instead of staying blank.
        pagerAdapter = new DiseaseTitlePageAdapter(getFragmentManager(),
                bodyParts.get(position).getSubBodyParts(), typeId, sectionId,
                true);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        // The indicator is reset to the first tab each time the pager is rebuilt.
        tabIndicator.setViewPager(viewPager, 0);
        tabIndicator.notifyDataSetChanged();
        tabIndicator.setOnPageChangeListener(new BodyPartPageChangeListener(this));
    }

    /**
     * 旋转箭头
     */
    private void rotateArrow() {
        // The arrow turns about its centre, from rotation to rotation + 180: 0 to 180 and then 180
        // to 360. Because fillAfter is set, the arrow stays at the end angle.
        float pivotX = arrowView.getWidth() / 2f;
        float pivotY = arrowView.getHeight() / 2f;
        // 初始化旋转动画
        RotateAnimation animation = new RotateAnimation(rotation, rotation
                + 180, pivotX, pivotY);
        animation.setDuration(300); // 设置动画持续时间
        animation.setFillAfter(true);
        arrowView.startAnimation(animation);
        rotation = rotation + 180;
        // After reaching 360 the angle is reset to 0, so the arrow alternates between pointing
        // down and pointing up.
        if (rotation >= 360) {
            rotation = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_getpart_tag_back_iv:
            super.onBackPressed();
            break;

        case R.id.id_getpart_tag_title_view:
            // A tap on the title text is forwarded to the title layout, so both toggle the
            // drop-down.
            titleLayout.performClick();
            break;
        case R.id.id_getpart_tag_title_layout:
            rotateArrow();
            // Opening rebuilds the grid adapter from the part list and the current position each
            // time.
            if (clickCount % 2 == 0) {
                clickCount++;
                dropdownLayout.setVisibility(View.VISIBLE);
                gridAdapter = new HotTagAdapter(context, bodyParts, position);
                gridView.setAdapter(gridAdapter);
            } else {
                clickCount++;
                dropdownLayout.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_getboaypart_tag);
        ensureLoadingDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // A pick also counts as a toggle, so the parity stays correct now that the grid is closed
        // here and the arrow flips back.
        clickCount++;
        rotateArrow();
        MobclickAgent.onEvent(context, "bk_bodypart_navmenu"); // 友盟统计-身体部位分类
        contentLayout.setVisibility(View.VISIBLE);
        dropdownLayout.setVisibility(View.GONE);

        // Picking the part already shown only closes the grid; a different part updates the name,
        // position and title, then rebuilds the pager.
        if (this.position != position && bodyParts != null
                && bodyParts.size() > 0) {
            bodyPartName = bodyParts.get(position).getName();
            this.position = position;
            titleView.setText(bodyPartName);
            selected = true;
            setupPager();
        }
    }

}
