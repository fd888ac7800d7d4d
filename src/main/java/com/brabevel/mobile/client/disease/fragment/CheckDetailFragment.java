/*
 * Detail page for a check item. initViews picks one of three loads from the "tagId" argument:
 * related diseases (AppConstants.xgjbKey) or related symptoms (AppConstants.xgzzKey), both shown
 * as tag buttons in a FlowLayout, or, for any other tag, content shown in a WebView. Responses go
 * to listener objects built with this fragment. addBlueTags and ensureLoadingDialog turn the tags
 * list into blue or pink buttons, and neither is called from this class. Because initViews assigns
 * the inherited scrollView during onCreateView, the base class's pull-to-refresh setup finds it.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.request.CheckTagContentRequest;
import com.brabevel.mobile.client.disease.request.RelatedDiseaseRequest;
import com.brabevel.mobile.client.disease.request.RelatedSymptomRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.FlowLayout;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

public class CheckDetailFragment extends BaseDetailFragment {
	/**
	 * Visible only when a plain tag's detail is loaded.
	 */
	WebView contentWebView;
	String logTag = CheckDetailFragment.class.getSimpleName();
	Context activity;
	/**
	 * Filled outside this class; the two render methods read it.
	 */
	List<GetDiseaseTagBean> tags;
	private FlowLayout flowLayout;
	private PublicPromptLayout promptLayout;

	public CheckDetailFragment() {

	}

	/**
	 * Passes the switcher to the base class; the no-argument constructor leaves it null.
	 */
	public CheckDetailFragment(ItemSwitcher itemSwitcher) {
		super(itemSwitcher);
	}

	private void initViews(View view) {
		scrollView = (PullToRefreshScrollView) view.findViewById(R.id.id_disease_scrollView);
		contentWebView = (WebView) view.findViewById(R.id.id_disease_detail_content_webview);
		flowLayout = (FlowLayout) view.findViewById(R.id.id_disease_detail_flow_layout);
		promptLayout = (PublicPromptLayout) view.findViewById(R.id.id_disease_detail_pp_layout);
		// Reads symptomId, tagId and type from the arguments, which must be present.
		Bundle bundle = getArguments();
		String id = bundle.getString("symptomId");
		String tagId = bundle.getString("tagId");
      String type =  bundle.getString("type");
		// Calling equals on the constants lets a null tagId fall through to loadTagDetail.
		if (AppConstants.xgjbKey.equals(tagId)) {
			loadSymptomContent(id, type);
			contentWebView.setVisibility(View.GONE);
			flowLayout.setVisibility(View.VISIBLE);
		} else if (AppConstants.xgzzKey.equals(tagId)) {
			loadSymptomDetail(id, type);
			contentWebView.setVisibility(View.GONE);
			flowLayout.setVisibility(View.VISIBLE);
		} else {
			loadTagDetail(id, tagId);
			contentWebView.setVisibility(View.VISIBLE);
			flowLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * A prompt layout is created only when none was found; it is then added to the scroll view and
	 * the WebView is hidden. A reused prompt is just shown and switched to the type, with the
	 * WebView left as it was.
	 */
	private void showPrompt(String type) {
		if (promptLayout == null) {
			promptLayout = PublicPromptLayout.getPublicPrompViewByType(activity, type);
			promptLayout.setVisibility(View.VISIBLE);
			contentWebView.setVisibility(View.GONE);
			scrollView.addView(promptLayout);
		} else {
			promptLayout.setVisibility(View.VISIBLE);
			promptLayout.showContentByType(type);
		}
	}

	// 加载标签详情内容
	private void loadTagDetail(String symptomId, String tagId) {
		// Offline, this load only shows a toast, while the two related-item loads show prompt "0".
		if (!NetworkMonitor.isNetworkAvailable()) {
			YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
		} else {
			loadingShow();
			// getActivity here returns the same object as the cached activity, since onCreateView
			// sets the cache just before initViews.
			CheckTagContentRequest request = new CheckTagContentRequest(getActivity(), new CheckTagContentListener(this));
			CommonDynamicHttpBaseParameter params = new CommonDynamicHttpBaseParameter(RequestParams.checkTagParams(
							symptomId, tagId));
			request.execute(params.build());
		}
	}

	/**
	 * Appends a pink button with a PinkTagClickListener for each tag, without clearing flowLayout,
	 * so repeated calls add to earlier buttons; a null or empty list shows the prompt instead.
	 */
	final void ensureLoadingDialog() {
		if (tags != null && tags.size() > 0) {
			for (int i = 0; i < tags.size(); i++) {
				Button textView = new Button(activity);
				textView.setBackgroundResource(R.drawable.symptom_tv_tag_pink_selector);
				textView.setTextColor(getResources().getColor(R.color.yy_color_666666));
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(14, 14, 14, 14);
				textView.setText(tags.get(i).getName());
				final String id = tags.get(i).getId();
				final String type = tags.get(i).getType();
				flowLayout.addView(textView, layoutParams);

				textView.setOnClickListener(new PinkTagClickListener(this, id, textView, type));
			}

		} else {
			showPrompt("5.1");
		}
	}

	// 相关疾病内容
	private void loadSymptomContent(String symptomId, String type) {
		Logger.debug(logTag, "----------------相关疾病内容--------------" + type);
		if (!NetworkMonitor.isNetworkAvailable()) {
			showPrompt("0");
		} else {
			loadingShow();
			RelatedDiseaseRequest request = new RelatedDiseaseRequest(getActivity(), new RelatedDiseaseListener(this));
			CommonDynamicHttpBaseParameter params = new CommonDynamicHttpBaseParameter(
					RequestParams.idTypeOnlyParams(symptomId, type));
			request.execute(params.build());
		}
	}

	/**
	 * Same layout as ensureLoadingDialog but blue, with BlueTagClickListener; only a missing
	 * resource is caught, so other exceptions reach the caller.
	 */
	final void addBlueTags() {
		try {
			if (tags != null && tags.size() > 0) {
				for (int i = 0; i < tags.size(); i++) {
					Button textView = new Button(activity);
					textView.setBackgroundResource(R.drawable.disease_tv_tag_blue_selector);
					textView.setTextColor(getResources().getColor(R.color.yy_color_666666));
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(14, 14, 14, 14);
					textView.setText(tags.get(i).getName());
					final String id = tags.get(i).getId();
					final String type = tags.get(i).getType();
					flowLayout.addView(textView, layoutParams);
					textView.setOnClickListener(new BlueTagClickListener(this, id, textView, type));
				}
			} else {
				showPrompt("5.1");
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	// 相关症状内容
	private void loadSymptomDetail(String symptomId, String type) {
		Logger.debug(logTag, "-------------相关症状内容-------------" + type);
		if (!NetworkMonitor.isNetworkAvailable()) {
			showPrompt("0");

		} else {
			loadingShow();
			// Same request shape as loadSymptomContent, but for related symptoms.
			RelatedSymptomRequest request = new RelatedSymptomRequest(getActivity(), new RelatedSymptomListener(this));
			CommonDynamicHttpBaseParameter params = new CommonDynamicHttpBaseParameter(
					RequestParams.idTypeOnlyParams(symptomId, type));
			request.execute(params.build());
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Caches the activity before initViews, since showPrompt builds a new prompt layout with
		// it.
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_detail, container, false);
		initViews(view);
		return view;
	}
}
