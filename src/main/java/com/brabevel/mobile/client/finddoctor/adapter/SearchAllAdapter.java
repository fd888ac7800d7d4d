/*
 * Shows grouped search results: each SearchAllBean becomes a row with a title, an optional more
 * link and an inner list drawn by a SearchItemAdapter of the group's type. The context must be an
 * Activity, because the more link looks up a ViewPager in it and moves to the page named by the
 * group's type. Taps on inner items go through onItemClick to a detail screen chosen by the item's
 * type.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.util.NumberUtils;
import com.brabevel.mobile.client.widget.CustomHeightListView;

import java.util.List;

public class SearchAllAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

	private List<SearchAllBean> beans;

	private Context context;

	private String adapterTag = "SearchAllListAdapter";

	/** 类型 */
	private String type;

	private Activity activity;

	public SearchAllAdapter(Context context, List<SearchAllBean> list, String type) {
		this.context = context;
		// The cast throws ClassCastException for any context that isn't an Activity.
		this.activity = (Activity) context;
		this.beans = list;
		this.type = type;
	}

	@Override
	public int getCount() {
		if (null != beans) {
			return beans.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int index) {
		if (null != beans && index < beans.size()) {
			return beans.get(index);
		}

		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchAllViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_all, parent, false);
			viewHolder = new SearchAllViewHolder(this);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.id_search_all_item_title);
			viewHolder.moreView = (TextView) convertView.findViewById(R.id.id_search_all_item_more);
			viewHolder.listView = (CustomHeightListView) convertView.findViewById(R.id.id_search_all_item_lv);
			viewHolder.listView.setOnItemClickListener(this);
			viewHolder.moreView.setTag(position);
			viewHolder.listView.setTag(position + 1);
			viewHolder.moreView.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchAllViewHolder) convertView.getTag();
			// The position tag is refreshed on recycle so the more link points at the group the
			// row now shows.
			viewHolder.moreView.setTag(position);
			viewHolder.moreView.setOnClickListener(this);
		}

		searchAll = beans.get(position);

		// The more link shows only when the group's count is numeric and above 2: a count of "5"
		// shows it, while "2" or a non-numeric value hides it.
		if (NumberUtils.isNumeric(searchAll.getCount()) && Integer.valueOf(searchAll.getCount()) > 2) {
			viewHolder.moreView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.moreView.setVisibility(View.GONE);
		}
		viewHolder.titleView.setText(searchAll.getName());
		viewHolder.moreView.setText(String.format(context.getResources().getString(R.string.search_all_more), searchAll.getName()));
		List<SearchItemBean> list = searchAll.getList();
		String type = searchAll.getType();
		// A new inner adapter is made on every bind with the three-argument constructor, so items
		// draw in simple mode without rank marks; the field keeps only the last one made.
		adapter = new SearchItemAdapter(context, list, type);
		viewHolder.listView.setAdapter(adapter);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_search_all_item_more:
			ViewPager mPager = (ViewPager) activity.findViewById(R.id.id_search_all_viewpager);
			int position = (Integer) v.getTag();
			// The group's type string is parsed as a page index, so type "3" selects page 3; a
			// type that isn't an integer throws NumberFormatException.
			mPager.setCurrentItem(Integer.parseInt(beans.get(position).getType()));
			break;

		default:
			break;
		}

	}

	// ---------------------------------------内部变量-----------------------------------------------------

	// 列表适配器
	private SearchItemAdapter adapter;

	// 临时变量
	private SearchAllBean searchAll;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// SearchItemAdapter.getView stamped this type onto the item, so it equals the type of the
		// group the item belongs to.
		SearchItemBean userInfo = (SearchItemBean) parent.getAdapter().getItem(position);
		switch (userInfo.getType()) {
		case "1":// 疾病
			JumpHelper.jumpToSearchDisease(context, adapterTag, userInfo.getId(), userInfo.getName());
			break;
		case "2":// 医院
			JumpHelper.jumpToHospitalMain(context, adapterTag, userInfo.getHospitalId());
			break;
		case "3":// 医生
			JumpHelper.jumpToDoctorDetail(context, adapterTag, userInfo.getDoctorId());
			break;
		case "4":// 科室
			JumpHelper.jumpToFacultyMain(context, adapterTag, userInfo.getFacultyId(), userInfo.getHospitalName(), userInfo.getFacultyName());
			break;
		default:
			break;
		}
	}

}
