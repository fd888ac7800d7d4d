/*
 * Collections screen with three pages in a ViewPager: doctor, disease and ranking at positions 0,
 * 1 and 2. Tapping a tab header moves the pager to that position, and paging slides an indicator
 * under the headers and recolors their labels. The edit button toggles editState and sends a
 * broadcast with a different intent action for each direction; the activity signals edit mode to
 * other components only through these broadcasts. The view binding must run after setContentView
 * in onCreate.
 */
package com.brabevel.mobile.client.mypage;

import android.app.Fragment;
import android.content.Intent;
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
import com.brabevel.mobile.client.mypage.fragment.DiseaseCollectionFragment;
import com.brabevel.mobile.client.mypage.fragment.DoctorCollectionFragment;
import com.brabevel.mobile.client.mypage.fragment.RankCollectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏Activity
 * <p>
 * 分医生收藏、疾病收藏、排行收藏三个列表，可切换编辑状态。
 * </p>
 */
public class MyCollectionActivity extends YYBackActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private ImageView backButton;
	private Button editButton;
	private ViewPager viewPager;
	/**
	 * Package-visible so the adapter can read it. The order of this list fixes the page positions
	 * that the tab handlers and onPageSelected rely on.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	private TextView doctorCollectionText, doctorCollectionNumText, diseaseCollectionText,
			 diseaseCollectionNumText, rankCollectionText, rankCollectionNumText;
	private LinearLayout doctorLayout, diseaseLayout, rankLayout;
	private View indicator;
	private LinearLayout.LayoutParams indicatorParams;
	/**
	 * 1 means not editing and 0 means editing, and the edit button toggles between them. Because
	 * it starts at 1, the first press enters edit mode.
	 */
	private int editState = 1;
	private String compileText = "";
	private MyCollectionActivity$MyPageAdapter pageAdapter;

	/**
	 * Binds the headers, indicator and pager, then builds the three pages. The adapter is set only
	 * after the list is filled, because it reads the list size.
	 */
	private void ensureLoadingDialog() {
		indicator = findViewById(R.id.indicateId);
		// Kept as a field so onPageScrolled can change the margin on this same params object and
		// apply it again.
		indicatorParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
		doctorCollectionText = (TextView) findViewById(R.id.id_my_doctor_collection_tv);
		doctorCollectionNumText = (TextView) findViewById(
				R.id.id_my_doctor_collection_num_tv);
		diseaseCollectionNumText = (TextView) findViewById(
				R.id.id_my_disease_collection_num_tv);
		diseaseCollectionText = (TextView) findViewById(
				R.id.id_my_disease_collection_tv);
		rankCollectionNumText = (TextView) findViewById(
				R.id.id_my_rank_collection_num_tv);
		rankCollectionText = (TextView) findViewById(R.id.id_my_rank_collection_tv);

		rankLayout = (LinearLayout) findViewById(R.id.id_my_rank_collection_layout);
		rankLayout.setOnClickListener(this);

		doctorLayout = (LinearLayout) findViewById(R.id.id_my_doctor_collection_layout);
		doctorLayout.setOnClickListener(this);

		diseaseLayout = (LinearLayout) findViewById(R.id.id_my_disease_collection_layout);
		diseaseLayout.setOnClickListener(this);

		editButton = (Button) findViewById(R.id.id_my_collection_edit_btn);
		editButton.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.id_my_collection_back_itv);
		backButton.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.id_my_collection_viewpager);
		fragments.add(new DoctorCollectionFragment());
		fragments.add(new DiseaseCollectionFragment());
		fragments.add(new RankCollectionFragment());

		pageAdapter = new MyCollectionActivity$MyPageAdapter(MyCollectionActivity.this,
				getFragmentManager());
		viewPager.setAdapter(pageAdapter);
		// The limit equals the page count (3), so the pager keeps every page alive instead of
		// destroying the off-screen ones.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_my_collection_back_itv:
			this.onBackPressed();
			break;
		case R.id.id_my_collection_edit_btn:
			switch (editState) {
			case 0:// 表明当前是编辑状态
				// Leaving edit mode: broadcast the cancel action, restore the first label, and
				// return to state 1.
				Intent intent2 = new Intent("com.brabevel.client.cancle_edit_collection");
				sendBroadcast(intent2);
				editButton.setText("\u7f16\u8f91");
				editState = 1;
				break;
			case 1:
				// Entering edit mode: broadcast the edit action, switch the label, and set state
				// 0.
				Intent intent1 = new Intent("com.brabevel.client.edit_collection");
				sendBroadcast(intent1);
				editButton.setText("\u53d6\u6d88");
				editState = 0;
				break;

			default:
				break;
			}
			break;
		case R.id.id_my_doctor_collection_layout:
			viewPager.setCurrentItem(0);
			break;
		case R.id.id_my_disease_collection_layout:
			viewPager.setCurrentItem(1);
			break;
		case R.id.id_my_rank_collection_layout:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		ensureLoadingDialog();

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// The left margin is (page index + scroll fraction) times the indicator width, so the
		// indicator moves one indicator width per page. Example: index 1, fraction 0.5 and width
		// 200 px give 300 px, halfway from the second slot to the third.
		indicatorParams.leftMargin = (int) ((arg0 + arg1) * indicatorParams.width);
		indicator.setLayoutParams(indicatorParams);
	}

	@Override
	public void onPageSelected(int arg0) {
		// Highlights the selected tab's label and count and greys the other two; any position
		// outside 0..2 changes nothing.
		switch (arg0) {
		case 0:
			doctorCollectionText.setTextColor(Color.parseColor("#46dac0"));
			doctorCollectionNumText.setTextColor(Color.parseColor("#46dac0"));

			diseaseCollectionText.setTextColor(Color.parseColor("#808080"));
			diseaseCollectionNumText.setTextColor(Color.parseColor("#808080"));

			rankCollectionText.setTextColor(Color.parseColor("#808080"));
			rankCollectionNumText.setTextColor(Color.parseColor("#808080"));
			break;
		case 1:
			diseaseCollectionText.setTextColor(Color.parseColor("#46dac0"));
			diseaseCollectionNumText.setTextColor(Color.parseColor("#46dac0"));

			doctorCollectionText.setTextColor(Color.parseColor("#808080"));
			doctorCollectionNumText.setTextColor(Color.parseColor("#808080"));

			rankCollectionText.setTextColor(Color.parseColor("#808080"));
			rankCollectionNumText.setTextColor(Color.parseColor("#808080"));
			break;
		case 2:
			rankCollectionText.setTextColor(Color.parseColor("#46dac0"));
			rankCollectionNumText.setTextColor(Color.parseColor("#46dac0"));

			diseaseCollectionText.setTextColor(Color.parseColor("#808080"));
			diseaseCollectionNumText.setTextColor(Color.parseColor("#808080"));

			doctorCollectionText.setTextColor(Color.parseColor("#808080"));
			doctorCollectionNumText.setTextColor(Color.parseColor("#808080"));
			break;
		default:
			break;
		}
	}
}
