/*
 * Shows the wiki detail for one disease and lets a logged-in user collect it. onCreate registers
 * the collect-state receiver, reads the name and id from the intent, binds views and requests the
 * disease's tags. onDestroy unregisters the receiver, so registration and unregistration come in
 * pairs. The collect button sends a collection request when the user is logged in and otherwise
 * routes to the login flow. onCollectReceiverCallBack sets the button's selected state from a
 * collect state, and tag content is shown as a DiseaseDetailFragment through loadTagFragment.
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
import com.brabevel.mobile.client.disease.fragment.DiseaseDetailFragment;
import com.brabevel.mobile.client.disease.request.TagOfDiseaseRequest;
import com.brabevel.mobile.client.disease.widget.DiseaseTagListLayout;
import com.brabevel.mobile.client.finddoctor.http.GetCollectionRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Disease Detail Wikipedia Activities
 * 
 */
public class DiseaseDetailActivity extends BaseDiseaseActivity implements View.OnClickListener, ItemSwitcher {
    private ImageView backButton;
    private TextView titleView;
    /**
     * Set to this activity in onCreate, before any request or jump uses it.
     */
    Context context;

    private String title;
    String diseaseId, diseaseType;

    DiseaseTagListLayout tagLayout;

    /**
     * Its selected state is set by onCollectReceiverCallBack.
     */
    TextView collectButton;
    private String tag = DiseaseDetailActivity.class.getSimpleName();

    private void ensureLoadingDialog() {
        backButton = (ImageView) findViewById(R.id.id_disease_detail_back_iv);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.id_gdisease_detail_title_tv);
        titleView.setText(String.format(getResources().getString(R.string.disease_wikipedia_disease_title), title));
        tagLayout = (DiseaseTagListLayout) findViewById(R.id.id_disease_tag_layout);
        collectButton = (TextView) findViewById(R.id.id_colecte_disease_rb);
        collectButton.setOnClickListener(this);

    }

    final void loadTagFragment(String symptomId, String tagId) {
        // This is the cache key for BaseDiseaseActivity: symptomId "7" plus tagId "3" gives "73",
        // and the same pair later reuses that fragment.
        String tag = symptomId + tagId;
        Bundle bundle = new Bundle();
        bundle.putString("symptomId", symptomId);
        bundle.putString("tagId", tagId);
        // The first and last flags come from the tag layout's state at the moment the fragment is
        // loaded.
        bundle.putBoolean("isFirstItem", tagLayout.isFirstItem());
        bundle.putBoolean("isLastItem", tagLayout.isLastItem());
        bundle.putString("tagId", tagId);
        loadFragment(R.id.id_disease_tag_frlayout, tag, bundle, DiseaseDetailFragment.class.getName(), this);
    }

    private void readIntentExtras() {
        Serializable data = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (null != data) {
            HashMap<String, String> dataMap = (HashMap<String, String>) data;
            title = dataMap.get(AppConstants.nameKey);
            diseaseId = dataMap.get(AppConstants.diseaseIdKey);
        }
    }

    private void requestDiseaseDetail() {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            TagOfDiseaseRequest request = new TagOfDiseaseRequest(this, new DiseaseDetailLoadCallback(this));
            request.execute2(new CommonDynamicHttpBaseParameter(RequestParams.diseaseParams(diseaseId)).copy());
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    private void requestCollect() {
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            // The request is built with the context field, and its parameters pair the disease id
            // with AppConstants.flagZero; executeCached is called with false.
            GetCollectionRequest collectionDoctorRequest = new GetCollectionRequest(context, new DiseaseCollectCallback(
                    this));
            collectionDoctorRequest.executeCached(new CommonDynamicHttpBaseParameter(RequestParams.typedIdParams(
                    diseaseId, AppConstants.flagZero)).copy(), false);
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    @Override
    public void changeToNextItem() {
        if (tagLayout != null) {
            tagLayout.changeToNextItem();
        }
    }

    @Override
    public void changeToPreItem() {
        if (tagLayout != null) {
            tagLayout.changeToPreItem();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.id_disease_detail_back_iv:
            super.onBackPressed();
            break;
        case R.id.id_colecte_disease_rb:
            // Only a logged-in user can collect. Anyone else gets a prompt toast and is sent to
            // the register or find-password screen, tagged with this class's simple name.
            if (LoginModel.isLoggedIn()) {
                requestCollect();
            } else {
                YYToast.showNormalShortToast(R.string.my_collection_login_see_prompt);
                JumpHelper.jumpToRegisterOrFindPsw(context, tag);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onCollectReceiverCallBack(String collectState) {
        super.onCollectReceiverCallBack(collectState);
        // Only AppConstants.levelOne marks the button selected; any other value, null included,
        // clears the selection.
        if (AppConstants.levelOne.equals(collectState)) {
            collectButton.setSelected(true);
        } else {
            collectButton.setSelected(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = DiseaseDetailActivity.this;
        setContentView(R.layout.activity_disease_detail);
        regiestReceiver();
        readIntentExtras();
        ensureLoadingDialog();
        requestDiseaseDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegiestReceiver();
    }
}
