/*
 * Shows the sub-parts of one body part or category as coloured tag buttons that load page by page,
 * plus a hot-tag section for body parts. onCreateView reads the id, type and bodytype arguments,
 * requests hot diseases when bodytype equals AppConstants.partKey, sets the header text by type
 * and requests page 1; onScrollBottom asks for the next page. Responses go to listener objects
 * built with this fragment. ensureLoadingDialog and showSubBodyParts render hotTags and
 * subBodyParts, and neither is called from this class.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.client.disease.request.HotDiseaseRequest;
import com.brabevel.mobile.client.disease.request.SymptomByPartRequest;
import com.brabevel.mobile.client.disease.widget.HotTagButton;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.FlowLayout;
import com.brabevel.mobile.client.widget.MyScrollView;
import com.brabevel.mobile.client.widget.OnScrollChangedListener;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;

import java.util.List;

public class BodyPartFragment  extends BaseFragment implements OnScrollChangedListener{
	List<SubBoayPartsBean> subBodyParts;
	private MyScrollView scrollView;
	private PublicPromptLayout promptLayout;
	String logTag = BodyPartFragment.class.getSimpleName();
	FlowLayout allTagLayout;
	private FlowLayout normalTagLayout;
	Context activity;
	/**
	 * Page last requested, starting at 1; stepped back when a request cannot be sent.
	 */
	int page = 1;
	private boolean hasMore = true;
	/**
	 * Set when a page request is sent and not cleared in this class; while true, onScrollBottom
	 * sends nothing.
	 */
	boolean loadingTags;
	List<SubBoayPartsBean> hotTags;
	private String id;
	private String type;
	private String bodyType;
	LinearLayout hotLayout;
	TextView operateText;

	/**
	 * Hides the tag list to show a prompt; promptLayout is normally found in onCreateView, so the
	 * existing layout is usually reused and switched to the given type.
	 */
	final void showPrompt(String type) {
		scrollView.setVisibility(View.GONE);
		if (promptLayout == null) {
			promptLayout = PublicPromptLayout.getPublicPrompViewByType(activity, type);
			promptLayout.setVisibility(View.VISIBLE);
		} else {
			promptLayout.setVisibility(View.VISIBLE);
			promptLayout.showContentByType(type);
		}
	}

    /**
     * Offline, the hot section is just hidden, with no prompt; online, a loading indicator is
     * shown and id with bodyType goes to HotDiseaseRequest.
     */
    private void loadBodyParts(String id, String bodyType) {
        if (!NetworkMonitor.isNetworkAvailable()) {
            hotLayout.setVisibility(View.GONE);
        } else {
            loadingShow();
            HotDiseaseRequest request = new HotDiseaseRequest(activity, new HotDiseaseListener(this));
            CommonDynamicHttpBaseParameter params = new CommonDynamicHttpBaseParameter(RequestParams.idTypePairParams(id, bodyType));
            request.execute(params.build());
        }
    }

	/**
	 * Rebuilds the hot-tag area from hotTags: clears normalTagLayout, then adds one HotTagButton
	 * per entry with 10-pixel margins. A null or empty list leaves the area as it was.
	 */
	final void ensureLoadingDialog() {
		if (hotTags != null && hotTags.size() > 0) {
			if(normalTagLayout != null){
				normalTagLayout.removeAllViews();
			}
			
			for (int i = 0; i < hotTags.size(); i++) {
				HotTagButton hotTagButton = new HotTagButton(activity);
				ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(10, 10, 10, 10);
				hotTagButton.setContent(hotTags.get(i));
				normalTagLayout.addView(hotTagButton, layoutParams);
			}
          
		}
	}

	/**
	 * Appends one button per sub-part to allTagLayout without clearing it, so successive pages
	 * accumulate.
	 */
	final void showSubBodyParts() {
		try {
			if (subBodyParts != null && subBodyParts.size() > 0) {
				for (int i = 0; i < subBodyParts.size(); i++) {
					Button textView = new Button(activity);
					String subType  = subBodyParts.get(i).getType();
					textView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.yy_color_666666));
					// Type picks the background: "0" disease blue, "1" pink, "2" yellow, "3"
					// operation blue, anything else disease blue.
					switch (subType) {
					case "0":
						textView.setBackgroundResource(R.drawable.disease_tv_tag_blue_selector);
						break;
					case "1":
						textView.setBackgroundResource(R.drawable.symptom_tv_tag_pink_selector);
						break;
					case "2":
						textView.setBackgroundResource(R.drawable.check_tv_tag_yellow_selector);
						break;
					case "3":
						textView.setBackgroundResource(R.drawable.operate_tv_tag_blue_selector);
						break;
					default:
						textView.setBackgroundResource(R.drawable.disease_tv_tag_blue_selector);
						break;
					}
				
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(14, 14, 14, 14);
					textView.setSingleLine(true);
					textView.setText(subBodyParts.get(i).getName());
					final String id = subBodyParts.get(i).getId();
					final String type = subBodyParts.get(i).getType();
						allTagLayout.addView(textView, layoutParams);
					
					// Each button's listener gets its own item's type and id.
					textView.setOnClickListener(new SubBodyPartClickListener(this, type, id, textView));
				}
			} else {
				// no more data: the empty prompt only when the first page is empty
				hasMore = false;
				if (page == 1) {
					showPrompt("5.1");
				}
			}
		} catch (Exception e) {
			// Any exception ends the loop, leaving later items unrendered, and is only printed.
			e.printStackTrace();
		}

	}

	/**
	 * page starts at 1. Offline, the header text is hidden, prompt "0" is shown and the page
	 * counter steps back.
	 */
	public void getDiseaseTag(final String id, final int page, final String type) {
		if (!NetworkMonitor.isNetworkAvailable()) {
			operateText.setVisibility(View.GONE);
			showPrompt("0");
			// Undoes the increment from onScrollBottom. For example, a failed page 3 sets page
			// back to 2, so the next bottom scroll retries page 3; page 1 is never lowered.
			if (this.page > 1) {
				this.page--;
			}
		} else {
			loadingShow();
			// Blocks onScrollBottom from sending another page while this one is pending.
			loadingTags = true;
			SymptomByPartRequest request = new SymptomByPartRequest(activity, new SymptomByPartListener(this));
			// Uses the page parameter, which shadows the field of the same name.
			CommonDynamicHttpBaseParameter params = new CommonDynamicHttpBaseParameter(RequestParams.idTypeParams(id, page, type));
			request.execute(params.build());
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.disease_body_part_tag, container, false);
		allTagLayout = (FlowLayout) view.findViewById(R.id.id_disease_getpart_tag_all_flayout);
		normalTagLayout = (FlowLayout)view.findViewById(R.id.id_disease_getpart_tag_normal_flayout);
		promptLayout = (PublicPromptLayout) view.findViewById(R.id.id_disease_getpart_tag_layout);
		scrollView = (MyScrollView) view.findViewById(R.id.id_disease_body_part_sv);
		hotLayout = (LinearLayout)view.findViewById(R.id.id_hot_layout);
		operateText = (TextView)view.findViewById(R.id.id_all_diseae_check_operate_tv);
		// Bottom-of-scroll events drive paging through onScrollBottom.
		scrollView.setOnScrollChangedListener(this);
		// Cached before any load, since requests and prompts are built with it.
		activity = getActivity();
		Bundle bundle = getArguments();
		// Arguments must be present and type must be non-null, since the switch below throws on a
		// null string.
		id = bundle.getString("id");
		type = bundle.getString("type");
		bodyType = bundle.getString("bodytype");
		// Calling equals on the constant keeps a null bodytype from throwing; the hot section is
		// shown only for this key.
		if(AppConstants.partKey.equals(bodyType)){
			hotLayout.setVisibility(View.VISIBLE);
			loadBodyParts(id, bodyType);
		}
		// "0", "1" and "2" choose the header text; other values keep the layout's text.
		switch (type) {
		case "0":
			operateText.setText(R.string.all_disease_and_sympotom);
			break;
		case "1":
			operateText.setText(R.string.all_check);
			break;
		case "2":
			operateText.setText(R.string.all_operate);
			break;

		default:
			break;
		}
		// Requests the first page once the views exist, also when the pager reuses this fragment for
		// another part. Later pages come from onScrollBottom.
		page = 1;
		hasMore = true;
		getDiseaseTag(id,page, type);

		return view;
	}

	@Override
	public void onScrollBottom() {
		// Page advances only while hasMore is true and no page is loading. hasMore is cleared when
		// a page comes back empty, so scrolling past the end sends no more requests.
		if (hasMore && !loadingTags) {
			page += 1;
			
			getDiseaseTag(id,page,type);
		}

	}

	/**
	 * Empty: top-of-scroll and plain scroll changes are not used.
	 */
	@Override
	public void onScrollTop() {

	}

	@Override
	public void onScrollChanged(int dx, int dy, int oldx, int oldy) {

	}
}
