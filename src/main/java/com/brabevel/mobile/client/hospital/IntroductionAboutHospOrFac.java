/*
 * Introduction page for a hospital, a faculty or a drugstore, chosen by the type value in the
 * intent's parameter map. onCreate first reads title, subtitle, item id and type, then initViews
 * picks the matching layout and binds its views. Types "1" and "2" request the text with
 * IntroductionRequest and HospitalIntroCallback or FacultyIntroCallback, while type "3" shows the
 * passed subtitle directly without any request. The callbacks write the package-private intro and
 * contentText fields and fall back to showPrompt on failure; with any other type no layout is set.
 */
package com.brabevel.mobile.client.hospital;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.hospital.http.IntroductionRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 医院或者科室介绍
 */
public class IntroductionAboutHospOrFac extends YYBackActivity implements View.OnClickListener {

    private String TAG = "IntroductionAboutHospOrFac";

    private Context context;

    private String title;

    private String type;

    private String itemId;

    private String subtitle;

    private ImageView backButton;

    private TextView titleText,
            subtitleText;

    /**
     * Written by the two introduction callbacks; showPrompt and the offline branches treat a blank
     * value as nothing shown yet.
     */
    String intro;

    TextView contentText;

    private PublicPromptLayout promptLayout;

    /**
     * 展示获取数据失败，或者没有网络的提示界面
     * 
     * @param promptType
     *            0:没有网络
     */
    final void showPrompt(String promptType) {
        // The prompt replaces the content only while no intro text is held, so a later failure
        // does not hide text already shown.
        if (StringUtils.isBlankOrNull(intro)) {
            contentText.setVisibility(View.GONE);
            promptLayout.setVisibility(View.VISIBLE);
            // The callbacks pass an empty type and the offline paths pass "0"; PublicPromptLayout
            // picks what to display from that value.
            promptLayout.showContentByType(promptType);
        }
    }

    /**
     * 读取页面传入的参数
     */
    @SuppressWarnings("unchecked")
    private void ensureLoadingDialog() {
        Serializable params = this.getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            HashMap<String, String> data = (HashMap<String, String>) params;
            // 医院标题
            this.title = data.get(AppConstants.hospitalNameKey);
            this.subtitle = data.get(AppConstants.officeNameTextKey);
            // Each value is null when its key is missing from the map, and a null type makes
            // initViews set no layout at all.
            this.itemId = data.get(AppConstants.idKey);
            this.type = data.get(AppConstants.typeKey);
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // 界面类型：医院(1)，科室(2)和药店（3）
        if ("1".equals(this.type)) {
            // Each branch calls setContentView itself, so the findViewById calls only work inside
            // a branch; onCreate sets no layout of its own.
            this.setContentView(R.layout.activity_introud_hospital);
            titleText = (TextView) this.findViewById(R.id.id_introud_title_tv);
            contentText = (TextView) this.findViewById(R.id.id_introud_content_tv);
            backButton = (ImageView) this.findViewById(R.id.id_introud_back_iv);
            promptLayout = (PublicPromptLayout) this.findViewById(R.id.id_search_list_layout);
            backButton.setOnClickListener(this);
            // 取得页面标题
            titleText.setText(title);
            // Called after the views are bound because the callback writes into contentText and
            // may show promptLayout.
            loadHospitalIntro();
        } else if ("2".equals(this.type)) {
            this.setContentView(R.layout.activity_introud_faculty);
            titleText = (TextView) this.findViewById(R.id.id_introud_title_tv);
            subtitleText = (TextView) this.findViewById(R.id.id_introud_fu_title_tv);
            contentText = (TextView) this.findViewById(R.id.id_introud_content_tv);
            backButton = (ImageView) this.findViewById(R.id.id_introud_back_iv);
            promptLayout = (PublicPromptLayout) this.findViewById(R.id.id_search_list_layout);
            backButton.setOnClickListener(this);
            // 取得页面标题
            this.titleText.setText(subtitle);
            this.subtitleText.setText(title);
            loadFacultyIntro();
        } else if ("3".equals(this.type)) {
            this.setContentView(R.layout.activity_introud_drugstore);
            titleText = (TextView) this.findViewById(R.id.id_introud_title_tv);
            contentText = (TextView) this.findViewById(R.id.id_introud_content_tv);
            backButton = (ImageView) this.findViewById(R.id.id_introud_back_iv);
            promptLayout = (PublicPromptLayout) this.findViewById(R.id.id_search_list_layout);
            backButton.setOnClickListener(this);
            titleText.setText(title);
            // No request is made for a drugstore: the subtitle passed in is the content, and the
            // concatenation turns a missing subtitle into the text "null".
            contentText.setText("" + subtitle);
        }
    }

    /**
     * 加载医院介绍信息
     */
    private void loadHospitalIntro() {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            ResultCallback resultCallback = new HospitalIntroCallback(this);
            // The "1" here matches the hospital page type, just as loadFacultyIntro passes "2" for
            // faculties.
            IntroductionRequest request = new IntroductionRequest(this, "1", resultCallback);
            request.execute2((new CommonDynamicHttpBaseParameter(RequestParams.hospitalDetailParams(itemId))).copy());
        } else {
            // When offline with no text yet, the full no-network prompt appears; if text is
            // already held it stays and only a toast is shown.
            if (StringUtils.isBlankOrNull(intro)) {
                this.showPrompt("0");
            } else {
                YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
            }
        }
    }

    /**
     * 加载科室介绍信息
     */
    private void loadFacultyIntro() {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            ResultCallback resultCallback = new FacultyIntroCallback(this);
            IntroductionRequest request = new IntroductionRequest(this, "2", resultCallback);
            // Same flow as loadHospitalIntro, but with faculty parameters, request type "2" and
            // FacultyIntroCallback.
            request.execute2(new CommonDynamicHttpBaseParameter(RequestParams.facultyParams(itemId)).copy());
        } else {
            if (StringUtils.isBlankOrNull(intro)) {
                this.showPrompt("0");
            } else {
                YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
        // 返回
        case R.id.id_introud_back_iv:
            super.onBackPressed();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must precede initViews, because the type it reads decides which layout is inflated.
        ensureLoadingDialog();
        initViews();
    }
}
