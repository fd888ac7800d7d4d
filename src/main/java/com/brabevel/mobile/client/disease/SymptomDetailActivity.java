/*
 * Displays a symptom's detail as a row of tags, with one fragment per selected tag. onCreate reads
 * the intent map, binds the views and requests the tag list for symptomId; the response goes to
 * SymptomDetailActivityCallback. loadTagFragment builds the arguments for a SymptomDetailFragment
 * and passes them to loadFragment together with this activity. The ItemSwitcher methods forward
 * next and previous requests to the tag layout.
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
import com.brabevel.mobile.client.disease.fragment.SymptomDetailFragment;
import com.brabevel.mobile.client.disease.request.TagOfSymptomRequest;
import com.brabevel.mobile.client.disease.widget.SymptomTagListLayout;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

public class SymptomDetailActivity extends BaseDiseaseActivity implements View.OnClickListener, ItemSwitcher {
    private ImageView backImageView;
    private TextView titleTextView;
    private String title;

    Context context;
    /**
     * Read from the symptomIdKey extra and sent as the request parameter in loadSymptomDetail.
     */
    String symptomId;
    /**
     * Read from the typeKey extra; loadTagFragment uses its own type argument instead.
     */
    String type;

    SymptomTagListLayout tagListLayout;

    private final String logTag = SymptomDetailActivity.class.getSimpleName();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_symptom_detail_back_iv:
                super.onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before ensureLoadingDialog, which formats the title, and
        // before loadSymptomDetail, which needs symptomId.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_symptom_detail);
        readIntentExtras();
        ensureLoadingDialog();
        loadSymptomDetail();
    }

    /**
     * 初始化视图
     */
    private void ensureLoadingDialog() {
        backImageView = (ImageView) findViewById(R.id.id_symptom_detail_back_iv);
        backImageView.setOnClickListener(this);
        titleTextView = (TextView) findViewById(R.id.id_symptom_detail_title_tv);
        // The title is the symptom title resource used as a format string, filled with the title
        // read from the extras.
        titleTextView.setText(String.format(getResources().getString(R.string.disease_wikipedia_sympotom_title), title));
        tagListLayout = (SymptomTagListLayout)findViewById(R.id.id_symptom_tag_layout);
    }

    /**
     * 读取传递参数
     */
    private void readIntentExtras() {
        Serializable serializable = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (serializable != null) {
            HashMap<String, Object> paramsMap = (HashMap<String, Object>) serializable;
            title = (String) paramsMap.get(AppConstants.nameKey);
            symptomId = (String) paramsMap.get(AppConstants.symptomIdKey);
            type = (String) paramsMap.get(AppConstants.typeKey);
        }
    }

    /**
     * 加载所选标签的详情页
     */
    final void loadTagFragment(String symptomId, String tagId, String type) {
        // The fragment tag concatenates the two ids with no separator, so "7" and "45" give "745".
        // The same pair always yields the same tag.
        String fragmentTag = symptomId + tagId;
        Bundle bundle = new Bundle();
        bundle.putString("symptomId", symptomId);
        bundle.putString("tagId", tagId);
        bundle.putString("type", type);
        // The first and last flags come from the tag layout at call time and travel to the
        // fragment in its arguments bundle.
        bundle.putBoolean("isFirstItem",tagListLayout.isFirstItem());
        bundle.putBoolean("isLastItem",tagListLayout.isLastItem());
        // This activity is passed as the last argument to loadFragment, together with the
        // container id, tag, bundle and fragment class name.
        loadFragment(R.id.id_symptom_tag_frlayout, fragmentTag, bundle, SymptomDetailFragment.class.getName(), this);
    }

    /**
     * 加载症状详情
     */
    private void loadSymptomDetail() {
        // Without network only a toast appears; the loading indicator is never shown and no
        // callback runs.
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            // The response is handled by SymptomDetailActivityCallback, which receives this
            // activity.
            SymptomDetailActivityCallback callback = new SymptomDetailActivityCallback(this);
            TagOfSymptomRequest request = new TagOfSymptomRequest(this, callback);
            HashMap<String, String> paramsMap = RequestParams.symptomParams(symptomId);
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
