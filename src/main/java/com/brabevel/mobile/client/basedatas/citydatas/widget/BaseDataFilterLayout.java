/*
 * A bar of up to four filter tabs whose titles and click actions depend on a mode value chosen at
 * construction. Tapping a tab opens a new FilterPopWindow list for that tab's filter kind, passing
 * the tab's current selection id and the caller's SelectCallback. The caller then reports the
 * choice through setSelFilterId, which stores the id, relabels the tab and, in the registration
 * filters, resets the tabs that depend on it. During setup, a cached current address in shared
 * preferences supplies the area name for the first tab in find-doctor mode.
 */
package com.brabevel.mobile.client.basedatas.citydatas.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.RegistDataCache;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

public class BaseDataFilterLayout extends LinearLayout implements View.OnClickListener {
	public static String TAG = "BaseDataFilterLayout";

	public static int TYPE_FILTER_NEARBY_DOCTOR = 1;// 医生附近
	public static int TYPE_FILTER_FIND_DOCTOR = 2;// 医生查询
	public static int TYPE_FILTER_FIND_REGIST_DOCTOR = 3;// 挂号医生查询

	private LinearLayout mFilterLayout1, mFilterLayout2, mFilterLayout3, mFilterLayout4;
	private TextView mFilterTv1, mFilterTv2, mFilterTv3, mFilterTv4;
	/**
	 * Each tab's current selection id is handed to the popup on click. It starts as codeMinusOne,
	 * the same value setSelFilterId restores when an upstream choice changes.
	 */
	private String mFilterSelId1 = AppConstants.codeMinusOne;
	private String mFilterSelId2 = AppConstants.codeMinusOne;
	private String mFilterSelId3 = AppConstants.codeMinusOne;
	private String mFilterSelId4 = AppConstants.codeMinusOne;
	private SelectCallback mCallBack;

	/**
	 * Must be set before loadXml runs, because initViews reads it to pick titles. The one-argument
	 * and attribute constructors keep this default and leave mCallBack null.
	 */
	private int mType = TYPE_FILTER_FIND_DOCTOR;
	/**
	 * Filled only from the cached address in loadXml and read only in find-doctor mode for tab 1's
	 * title.
	 */
	private String mAreaName;

	private Context mContext;

	public BaseDataFilterLayout(Context context) {
		super(context);

		loadXml(context);
	}

	public BaseDataFilterLayout(Context context, int type, SelectCallback selectCallback) {
		super(context);

		// Assigned before loadXml because initViews and later clicks branch on the mode.
		mType = type;
		mCallBack = selectCallback;
		loadXml(context);
	}

	public BaseDataFilterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		loadXml(context);
	}

	/**
	 * @param v
	 *            目标视图
	 * @param typeName
	 *            筛选的类型
	 * @param selId
	 *            筛选项id
	 * @param callBack
	 *            回调
	 */
	private void ShowFilterLayout(View v, String typeName, String selId, SelectCallback callBack) {
		TextView showView = (TextView) v;
		// A new popup is created on every click, so it keeps no state between taps beyond the id
		// passed in.
		FilterPopWindow mFliterPopWindow = new FilterPopWindow();
		mFliterPopWindow.showListLayoutByType(showView, typeName, selId, callBack);
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {
		mFilterLayout1 = (LinearLayout) findViewById(R.id.id_filter_layout1);
		mFilterTv1 = (TextView) findViewById(R.id.id_filter_tv1);
		mFilterTv1.setOnClickListener(this);

		mFilterLayout2 = (LinearLayout) findViewById(R.id.id_filter_layout2);
		mFilterTv2 = (TextView) findViewById(R.id.id_filter_tv2);
		mFilterTv2.setOnClickListener(this);

		mFilterLayout3 = (LinearLayout) findViewById(R.id.id_filter_layout3);
		mFilterTv3 = (TextView) findViewById(R.id.id_filter_tv3);
		mFilterTv3.setOnClickListener(this);

		mFilterLayout4 = (LinearLayout) findViewById(R.id.id_filter_layout4);
		mFilterTv4 = (TextView) findViewById(R.id.id_filter_tv4);
		mFilterTv4.setOnClickListener(this);

		Logger.log(TAG, "mType:" + mType);

		if (mType == TYPE_FILTER_NEARBY_DOCTOR) {
			String[] titles = mContext.getResources().getStringArray(R.array.filter_nearby_doctor_title);
			// Titles are applied only when the array has exactly four entries; otherwise the tabs
			// keep their layout text.
			if (titles != null && titles.length == 4) {
				mFilterTv1.setText(titles[0]);
				mFilterTv2.setText(titles[1]);
				mFilterTv3.setText(titles[2]);
				mFilterTv4.setText(titles[3]);
			}

		} else if (mType == TYPE_FILTER_FIND_DOCTOR) {
			String[] titles = mContext.getResources().getStringArray(R.array.filter_find_doctor_title);
			if (titles != null && titles.length == 4) {
				// A known area name replaces the generic first title, so tab 1 shows the located
				// area by default.
				if (!StringUtils.isBlankOrNull(mAreaName)) {
					mFilterTv1.setText(mAreaName);
				} else {
					mFilterTv1.setText(titles[0]);
				}

				mFilterTv2.setText(titles[1]);
				mFilterTv3.setText(titles[2]);
				mFilterTv4.setText(titles[3]);
			}
		} else if (mType == TYPE_FILTER_FIND_REGIST_DOCTOR) {
			String[] titles = mContext.getResources().getStringArray(R.array.filter_regist_doctor_title);
			mFilterTv1.setText(titles[0]);
			mFilterTv2.setText(titles[1]);
			mFilterTv3.setText(titles[2]);

			// Registration mode uses three tabs, so the fourth is hidden and its click branch
			// cannot be reached in this mode.
			mFilterLayout4.setVisibility(GONE);
		}

	}

	/**
	 * 加载布局
	 */
	private void loadXml(Context context) {
		mContext = context;
		// Inflating attaches the layout to this view, which findViewById in initViews depends on,
		// so it must come first.
		inflate(mContext, R.layout.layout_base_data_filter, this);

		// 获取定位城市
		final String addressJson = SharedPrefsUtils.getString("currentAddr", "");
		try {
			if (!TextUtils.isEmpty(addressJson)) {
				// A parse failure is caught below, leaving mAreaName null so tab 1 falls back to
				// the resource title.
				AddressBean currentAddress = JSON.parseObject(addressJson, new TypeReference<AddressBean>() {
				});
				if (currentAddress != null) {
					mAreaName = currentAddress.getAreaName();
					Logger.log("ceshichengshi", "1" + currentAddress.getAreaName() + "2" + currentAddress.getAreaId());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each case maps the tab and mode to a filter kind code; for example, tab 1 opens codeOne
		// in both doctor modes but codeSeven in registration mode.
		case R.id.id_filter_tv1:
			if (mType == TYPE_FILTER_NEARBY_DOCTOR) {
				ShowFilterLayout(v, AppConstants.codeOne, mFilterSelId1, mCallBack);

			} else if (mType == TYPE_FILTER_FIND_DOCTOR) {
				ShowFilterLayout(v, AppConstants.codeOne, mFilterSelId1, mCallBack);
			} else if (mType == TYPE_FILTER_FIND_REGIST_DOCTOR) {
				ShowFilterLayout(v, AppConstants.codeSeven, mFilterSelId1, mCallBack);
			}

			break;
		// Nearby mode has no branch here, so tapping tab 2 there does nothing.
		case R.id.id_filter_tv2:
			if (mType == TYPE_FILTER_FIND_DOCTOR) {
				ShowFilterLayout(v, AppConstants.codeTwo, mFilterSelId2, mCallBack);
			} else if (mType == TYPE_FILTER_FIND_REGIST_DOCTOR) {
				ShowFilterLayout(v, AppConstants.codeFive, mFilterSelId2, mCallBack);
			}

			break;
		case R.id.id_filter_tv3:
			if (mType == TYPE_FILTER_NEARBY_DOCTOR) {
				ShowFilterLayout(v, AppConstants.codeThree, mFilterSelId3, mCallBack);

			} else if (mType == TYPE_FILTER_FIND_DOCTOR) {
				ShowFilterLayout(v, AppConstants.codeThree, mFilterSelId3, mCallBack);
			} else if (mType == TYPE_FILTER_FIND_REGIST_DOCTOR) {
				// In registration mode the third filter depends on a chosen hospital. While the
				// cache still holds the default value, a toast is shown and no popup opens.
				if (RegistDataCache.defaultHospitalValue.equals(RegistDataCache.getInstance().getRegistHospital())) {
					YYToast.showNormalShortToast(R.string.doctor_filter_no_select_hospital);
					return;
				}
				ShowFilterLayout(v, AppConstants.codeSix, mFilterSelId3, mCallBack);
			}

			break;
		case R.id.id_filter_tv4:
			// Uses codeFour in every mode, since the tab is hidden in registration mode.
			ShowFilterLayout(v, AppConstants.codeFour, mFilterSelId4, mCallBack);
			break;

		default:
			break;
		}
	}

	// 设置选中的筛选项
	public void setSelFilterId(String selId, String selName, String typeName) {

		// A blank or null id is ignored entirely. typeName must be non-null, since equals is
		// called on it.
		if (!StringUtils.isBlankOrNull(selId)) {
			if (typeName.equals(AppConstants.codeOne)) {
				mFilterSelId1 = selId;
				mFilterTv1.setText(selName);
			} else if (typeName.equals(AppConstants.codeSeven)) {
				mFilterSelId1 = selId;
				mFilterTv1.setText(selName);

				mFilterSelId2 = AppConstants.codeMinusOne;
				mFilterTv2.setText(ContextHolder.getContext().getString(R.string.filter_no_hospital_filter));
				mFilterSelId3 = AppConstants.codeMinusOne;
				mFilterTv3.setText(ContextHolder.getContext().getString(R.string.filter_no_office_filter));
			} else if (typeName.equals(AppConstants.codeFive)) {
				mFilterSelId2 = selId;
				mFilterTv2.setText(selName);

				mFilterSelId3 = AppConstants.codeMinusOne;
				mFilterTv3.setText(ContextHolder.getContext().getString(R.string.filter_no_office_filter));
			} else if (typeName.equals(AppConstants.codeTwo)) {
				mFilterSelId2 = selId;
				// Here a blank name keeps the previous label while the id still updates.
				if (!StringUtils.isBlankOrNull(selName)) {
					mFilterTv2.setText(selName);
				}
			} else if (typeName.equals(AppConstants.codeSix)) {
				mFilterSelId3 = selId;
				mFilterTv3.setText(selName);
			} else if (typeName.equals(AppConstants.codeThree)) {
				mFilterSelId3 = selId;
				mFilterTv3.setText(selName);
			} else if (typeName.equals(AppConstants.codeFour)) {
				mFilterSelId4 = selId;
				mFilterTv4.setText(selName);
			}

		}

	}

}
