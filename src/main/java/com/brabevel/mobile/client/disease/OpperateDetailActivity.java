/*
 * Displays an operation's detail as a row of tags, with one fragment per selected tag. onCreate
 * reads the intent map, binds the views and requests the tag list for operateId; the response goes
 * to OpperateDetailActivityCallback. loadTagFragment builds the arguments for an
 * OperateDetailFragment and passes them to loadFragment together with this activity. The
 * ItemSwitcher methods forward next and previous requests to the tag layout.
 */
package com.brabevel.mobile.client.disease;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.fragment.OperateDetailFragment;
import com.brabevel.mobile.client.disease.request.TagOfCheckListRequest;
import com.brabevel.mobile.client.disease.widget.OperateTagListLayout;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

public class OpperateDetailActivity extends BaseDiseaseActivity implements View.OnClickListener, ItemSwitcher {
    private Context context;
    private ImageView backImageView;
    private TextView titleTextView;
    private String title;
    /**
     * Read from the operationIdKey extra and sent as the only request parameter in
     * loadOperateDetail.
     */
    String operateId;
    OperateTagListLayout tagListLayout;
    /**
     * Read from the typeKey extra; loadTagFragment uses its own type argument instead.
     */
    String type;
    private final String logTag = OpperateDetailActivity.class.getSimpleName();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_operate_detail_back_iv:
                super.onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before ensureLoadingDialog, which formats the title, and
        // before loadOperateDetail, which needs operateId.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_operate_detail);
        readIntentExtras();
        ensureLoadingDialog();
        loadOperateDetail();
    }

    /**
     * 初始化视图
     */
    private void ensureLoadingDialog() {
        backImageView = (ImageView) findViewById(R.id.id_operate_detail_back_iv);
        backImageView.setOnClickListener(this);
        titleTextView = (TextView) findViewById(R.id.id_operate_detail_title_tv);
        // The title is the operate title resource used as a format string, filled with the title
        // read from the extras.
        titleTextView.setText(String.format(getResources().getString(R.string.disease_wikipedia_operate_title), title));
        tagListLayout = (OperateTagListLayout)findViewById(R.id.id_operate_tag_layout);
    }

    /**
     * 读取传递参数
     */
    private void readIntentExtras() {
        Serializable serializable = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (serializable != null) {
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) serializable;
            title = (String) paramsMap.get(AppConstants.nameKey);
            operateId = (String) paramsMap.get(AppConstants.operationIdKey);
            type = (String) paramsMap.get(AppConstants.typeKey);
        }
    }



    /**
     * 加载所选标签的详情页
     */
    final void loadTagFragment(String symptomId, String tagId, String type) {
        // The fragment tag joins the two ids with no separator, so "12" and "3" give "123". The
        // same pair always yields the same tag.
        String fragmentTag = symptomId + tagId;
        Bundle bundle = new Bundle();
        bundle.putString("symptomId", symptomId);
        bundle.putString("tagId", tagId);
        bundle.putString("type", type);
        // The first and last flags are read from the tag layout when this method runs and travel
        // to the fragment in its arguments bundle.
        bundle.putBoolean("isFirstItem",tagListLayout.isFirstItem());
        bundle.putBoolean("isLastItem",tagListLayout.isLastItem());
        // This activity is passed as the last argument to loadFragment, together with the
        // container id, tag, bundle and fragment class name.
        loadFragment(R.id.id_operate_tag_frlayout, fragmentTag, bundle, OperateDetailFragment.class.getName(), this);
    }


    /**
     * 加载手术详情
     */
    private void loadOperateDetail() {
        // Without network only a toast appears; the loading indicator is never shown and no
        // callback runs.
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            // The response is handled by OpperateDetailActivityCallback, which receives this
            // activity.
            OpperateDetailActivityCallback callback = new OpperateDetailActivityCallback(this);
            TagOfCheckListRequest request = new TagOfCheckListRequest(this, callback);
            HashMap<String, String> paramsMap = RequestParams.operationParams(operateId);
            CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(paramsMap);
            request.execute2(parameter.copy());
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    @Override
    public void changeToNextItem() {
        // Delegates to the tag layout; while tagListLayout is null the call is dropped.
        if(tagListLayout!=null){
            tagListLayout.changeToNextItem();
        }
    }

    @Override
    public void changeToPreItem() {
        if(tagListLayout!=null){
            tagListLayout.changeToPreItem();
        }
    }
}
