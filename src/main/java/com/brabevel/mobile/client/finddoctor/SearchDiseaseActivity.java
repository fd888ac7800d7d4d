/*
 * Shows search results for one disease in two swipeable pages, the hospital page first and the
 * doctor page second, under a title with the disease name. onCreate reads the disease code and
 * name from the intent's params map, then builds the views and two SearchFragment pages. The pager
 * adapter reads those pages from the shared fragments list. Tab clicks and swipes move the pager,
 * onPageScrolled slides an indicator bar under the tabs, and onPageSelected recolors the tab text.
 */
package com.brabevel.mobile.client.finddoctor;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.fragment.SearchFragment;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进行检索的页面
 */
public class SearchDiseaseActivity extends YYBackActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private ViewPager viewPager;// 页卡内容
    private SearchDiseaseActivity$MyPageAdapter pageAdapter;
    private TextView hospitalTab;
    private TextView doctorTab;
    private TextView titleView;
    private String diseaseCode;
    private String diseaseName;
    private View indicatorView;
    private Button titleButton;
    private Context context;
    private ImageView backButton;
    private LinearLayout.LayoutParams indicatorParams;
    private String logTag = "SearchDiseaseActivity";
    /**
     * Read by the pager adapter for its count and pages. It is filled before the adapter is
     * created and not changed afterward.
     */
    List<Fragment> fragments = new ArrayList<>();

    // 初始化控件和页卡
    private void ensureLoadingDialog() {
        titleView = (TextView) findViewById(R.id.id_search_disease_title_tv);
        // Depends on readIntentExtras having run; with no params map the title and both fragments
        // get a null name.
        titleView.setText(diseaseName);
        indicatorView = findViewById(R.id.search_disease_indicateId);
        // These params are kept and changed in onPageScrolled to move the indicator.
        indicatorParams = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        hospitalTab = (TextView) findViewById(R.id.id_search_disease_hospital_tv);
        hospitalTab.setOnClickListener(this);
        doctorTab = (TextView) findViewById(R.id.id_search_disease_doctor_tv);
        doctorTab.setOnClickListener(this);
        titleButton = (Button) findViewById(R.id.id_search_disease_title_btn);
        titleButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.id_search_disease_back_itv);
        backButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.id_search_disease_viewpager);

        // Pages get the disease name with type strings "2" and "3". Their order matches the tab
        // clicks, 0 for hospital and 1 for doctor.
        fragments.add(new SearchFragment(diseaseName, "2"));
        fragments.add(new SearchFragment(diseaseName, "3"));

        pageAdapter = new SearchDiseaseActivity$MyPageAdapter(this, getFragmentManager());
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    private void readIntentExtras() {
        // A missing map leaves code and name null. The cast requires a HashMap of strings.
        Serializable serializable = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (serializable != null) {
            Map<String, String> params = (HashMap<String, String>) serializable;
            diseaseCode = params.get(AppConstants.diseaseIdKey);
            diseaseName = params.get(AppConstants.diseaseNameKey);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_search_disease_hospital_tv:
                viewPager.setCurrentItem(0);
                break;
            case R.id.id_search_disease_doctor_tv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.id_search_disease_back_itv:
                onBackPressed();
                break;
            case R.id.id_search_disease_title_btn:// 跳转到病症详情界面
                // Uses the code and name read in readIntentExtras, which are null when the intent
                // had no params map.
                JumpHelper.jumpToDiseaseDetail(context, logTag,
                        diseaseCode, diseaseName, "0");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_search_disease);
        // Extras are read first because ensureLoadingDialog uses diseaseName for the title and the
        // fragments.
        readIntentExtras();
        ensureLoadingDialog();
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // leftMargin = (position + offset) * bar width. With a 180 px bar, position 0 and offset
        // 0.5 give 90 px, and position 1 gives 180 px. The width must be a fixed pixel size, since
        // MATCH_PARENT and WRAP_CONTENT are negative constants.
        indicatorParams.leftMargin = (int) ((position + positionOffset) * indicatorParams.width);
        indicatorView.setLayoutParams(indicatorParams);
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets #46dac0 text and the other gets #808080. Any other position
        // changes nothing.
        switch (position) {
            case 0:
                hospitalTab.setTextColor(Color.parseColor("#46dac0"));
                doctorTab.setTextColor(Color.parseColor("#808080"));
                break;
            case 1:
                doctorTab.setTextColor(Color.parseColor("#46dac0"));
                hospitalTab.setTextColor(Color.parseColor("#808080"));
                break;
            default:
                break;
        }
    }
}
