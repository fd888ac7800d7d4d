/*
 * Shows one category's disease tags as buttons in a flow layout, plus a second flow layout of
 * body-part tags, and pages in more tags as the user reaches the bottom. onCreate binds the views,
 * reads the intent map and starts two requests. Their results come back through
 * TagListLoadCallback and HotTagLoadCallback, which store tagList or subBodyParts here and call
 * showTags or showHotTags. page, hasMore and loadingTags are shared with TagListLoadCallback, so
 * scrolling cannot start a second tag request while one is pending, and a failed page is rolled
 * back.
 */
package com.brabevel.mobile.client.disease;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.client.disease.request.DiseaseTagRequest;
import com.brabevel.mobile.client.disease.request.HotDiseaseRequest;
import com.brabevel.mobile.client.disease.widget.HotTagButton;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.FlowLayout;
import com.brabevel.mobile.client.widget.MyScrollView;
import com.brabevel.mobile.client.widget.OnScrollChangedListener;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class GetDiseaseTagActivity extends YYBackActivity implements View.OnClickListener, OnScrollChangedListener {
    private ImageView backImageView;
    private TextView titleTextView;
    private FlowLayout tagFlowLayout;
    private FlowLayout hotTagFlowLayout;
    Context context;
    private String categoryId;
    private String title;
    private String parentId;
    /**
     * One-based page number sent with the tag request. onScrollBottom increments it, and it is
     * decremented again when that load fails or there is no network.
     */
    int page = 1;
    /**
     * Cleared by showTags when a page comes back empty, which stops all further paging.
     */
    private boolean hasMore = true;
    /**
     * True from the start of a tag request until TagListLoadCallback runs; onScrollBottom skips
     * paging while it is set.
     */
    boolean loadingTags;
    private MyScrollView scrollView;
    LinearLayout normalLayout;
    /**
     * Set by HotTagLoadCallback just before it calls showHotTags.
     */
    List<SubBoayPartsBean> subBodyParts;
    /**
     * Holds only the most recent page, set by TagListLoadCallback just before it calls showTags.
     */
    List<GetDiseaseTagBean> tagList;
    /**
     * Used as the debug log tag and passed as the source tag when a tag button opens the disease
     * detail screen.
     */
    String logTag = GetDiseaseTagActivity.class.getSimpleName();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_getdisease_tag_back_iv:
                super.onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ensureLoadingDialog, whose findViewById calls need the
        // inflated layout.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_getdisease_tag);
        ensureLoadingDialog();
    }

    /**
     * 初始化视图
     */
    private void ensureLoadingDialog() {
        backImageView = (ImageView) findViewById(R.id.id_getdisease_tag_back_iv);
        backImageView.setOnClickListener(this);
        titleTextView = (TextView) findViewById(R.id.id_getdisease_tag_title_tv);
        tagFlowLayout = (FlowLayout) findViewById(R.id.id_getdisease_tag_flayout);
        hotTagFlowLayout = (FlowLayout) findViewById(R.id.id_disease_getdisease_tag_hot_flayout);
        scrollView = (MyScrollView) findViewById(R.id.myscrollview);
        normalLayout = (LinearLayout) findViewById(R.id.id_getdisease_normal_layout);
        scrollView.setOnScrollChangedListener(this);
        // Extras are read after the views are bound but before the title is set and the requests
        // start, since all three use categoryId, parentId or title.
        readIntentExtras();
        titleTextView.setText(title);
        loadDiseaseTags();
        loadBodyParts();
    }

    /**
     * 读取传递参数
     */
    private void readIntentExtras() {
        // All extras arrive as one serialized HashMap. Without it, categoryId, parentId and title
        // stay null, and the requests and title still use them.
        Serializable serializable = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (serializable != null) {
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) serializable;
            // categoryId comes from the searchAction key and parentId from the diseaseTypeKey
            // entry.
            categoryId = (String) paramsMap.get(AppConstants.searchAction);
            parentId = (String) paramsMap.get(AppConstants.diseaseTypeKey);
            title = (String) paramsMap.get(AppConstants.nameKey);
        }

    }

    /**
     * 加载标签
     */
    private void loadDiseaseTags() {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            // Raised before the request is sent, so onScrollBottom cannot start another page until
            // the callback clears it.
            loadingTags = true;
            TagListLoadCallback callback = new TagListLoadCallback(this);
            DiseaseTagRequest request = new DiseaseTagRequest(context, callback);
            HashMap<String, String> paramsMap = RequestParams.typeSearchParams(parentId, categoryId,page);
            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(paramsMap);
            request.execute2(parameter.copy());
        } else {
            // Undoes the increment made by onScrollBottom. For example, page 3 returns to 2, so
            // the next bottom scroll asks for 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    /**
     * 加载人体部位症状
     */
    private void loadBodyParts() {
        // Without network this returns silently; the no-network toast comes only from
        // loadDiseaseTags, which runs just before it.
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            HotTagLoadCallback callback = new HotTagLoadCallback(this);
            HotDiseaseRequest request = new HotDiseaseRequest(context, callback);
            HashMap<String, String> paramsMap = RequestParams.idTypePairParams(categoryId, parentId);
            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(paramsMap);
            request.execute2(parameter.copy());
        }
    }

    /**
     * Called by HotTagLoadCallback once subBodyParts is set. Each body part becomes a HotTagButton
     * with 10 px margins on every side, appended to hotTagFlowLayout. An empty list hides
     * normalLayout instead.
     */
    final void showHotTags() {
        if (subBodyParts.size() > 0) {
            for (int i = 0; i < subBodyParts.size(); i++) {
                HotTagButton button = new HotTagButton(context);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 10, 10);
                button.setContent(subBodyParts.get(i));
                hotTagFlowLayout.addView(button, layoutParams);
            }
        } else {
            normalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one button per tag of the current page, so pages accumulate in tagFlowLayout rather
     * than replacing it. Each button carries the tag's id and type to its own
     * TagButtonClickListener. An empty page sets hasMore false, which ends paging; tagList must be
     * non-null here.
     */
    final void showTags() {
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                Button button = new Button(context);
                button.setBackgroundResource(R.drawable.disease_tv_tag_blue_selector);
                button.setTextColor(getResources().getColor(R.color.yy_color_666666));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 14 on each side.
                layoutParams.setMargins(14, 14, 14, 14);
                button.setText(tagList.get(i).getName());
                String itemId = tagList.get(i).getId();
                String type = tagList.get(i).getType();
                button.setSingleLine(true);
                tagFlowLayout.addView(button, layoutParams);
                button.setOnClickListener(new TagButtonClickListener(this, itemId, button,type));
            }
        } else {
            hasMore=false;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onScrollTop() {

    }

    /**
     * Example: with page 1 loaded and no request pending, reaching the bottom sets page to 2 and
     * requests it. Further bottom events are ignored until TagListLoadCallback clears loadingTags,
     * and none page after hasMore turns false.
     */
    @Override
    public void onScrollBottom() {
        if(hasMore && !loadingTags){
            page++;
            loadDiseaseTags();
        }
    }


}
