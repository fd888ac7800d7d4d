/*
 * Draws search result items of one kind, fixed per adapter by the type string: "1" disease, "2"
 * hospital, "3" doctor, "4" faculty, each with its own layout. getView stamps that type onto every
 * bean it draws, and the click handlers in SearchAllAdapter and RankListAdapter read it to choose
 * a detail screen. The mode decides whether hospital and doctor rows show rank marks; for
 * hospitals it also decides which of city, featured faculty and register button appear. Because
 * the type is fixed for the adapter, every row it inflates uses one layout and one set of holder
 * fields.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

/**
 * Description: 找医生模块中搜索结果列表<br>
 */
public class SearchItemAdapter extends BaseAdapter {

	/** 简单模式 不显示排行标志 */
	public static int MODE_SIMPLE = 1;

	/** 全部模式 拥有排行标志 */
	public static int MODE_RANKED = 2;

	/** 当前模式 */
	private int mode = MODE_SIMPLE;

	/*** 日志标志 */
	private String logTag = "SearchAllListItemAdapter";

	private List<SearchItemBean> items;

	private Context context;

	/** 类型 */
	private String type;

	/**
	 * Leaves mode at MODE_SIMPLE.
	 */
	public SearchItemAdapter(Context context, List<SearchItemBean> list, String type) {
		this.context = context;
		this.items = list;
		this.type = type;
	}

	public SearchItemAdapter(Context context, List<SearchItemBean> list, String type, int mode) {
		this.context = context;
		this.items = list;
		this.type = type;
		this.mode = mode;
	}

	/** 显示或隐藏排行标识 */
	private void applyRankVisibility(SearchItemViewHolder viewHolder) {
		// A null holder is ignored, and a mode other than the two constants leaves the visibility
		// as it is. Only the hospital branch calls this; the doctor branch repeats the check
		// inline but hides with INVISIBLE instead of GONE.
		if (viewHolder != null) {
			if (mode == MODE_RANKED) {
				viewHolder.rankLayout.setVisibility(View.VISIBLE);
			} else if (mode == MODE_SIMPLE) {
				viewHolder.rankLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getCount() {
		if (null != items) {
			return items.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int index) {
		if (null != items && index < items.size()) {
			return items.get(index);
		}

		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItemViewHolder viewHolder;
		// One-based rank shown to the user: position 0 becomes rank 1.
		int index = position + 1;
		SearchItemBean bean = items.get(position);
		// Stamps the adapter's type onto the bean, which the outer adapters' onItemClick reads. A
		// null type makes the switch below throw NullPointerException.
		bean.setType(type);
		switch (type) {
		case "1":// 疾病
			if (convertView == null) {
				viewHolder = new SearchItemViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_search_disease, parent, false);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_disease_name_tv);
				viewHolder.hospitalCountView = (TextView) convertView.findViewById(R.id.id_disease_hospital_num_tv);
				viewHolder.doctorCountView = (TextView) convertView.findViewById(R.id.id_disease_doctor_num_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SearchItemViewHolder) convertView.getTag();
			}
			viewHolder.nameView.setText(bean.getName());
			viewHolder.hospitalCountView.setText(String.format(context.getResources().getString(R.string.search_disease_hospital_num), bean.getHospitalCount()));
			viewHolder.doctorCountView.setText(String.format(context.getResources().getString(R.string.search_disease_doctor_num), bean.getDoctorCount()));
			break;
		case "2":// 医院
			if (null == convertView) {
				viewHolder = new SearchItemViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_search_disease_goodhospital, parent, false);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_hospital_name_tv);
				viewHolder.gradeView = (TextView) convertView.findViewById(R.id.id_hospital_grade_tv);
				viewHolder.doctorCountView = (TextView) convertView.findViewById(R.id.id_hospital_doctornum_tv);
				viewHolder.satisfactionView = (TextView) convertView.findViewById(R.id.id_hospital_manyidu_tv);
				viewHolder.cityView = (TextView) convertView.findViewById(R.id.id_hospital_location_tv);
				viewHolder.specialView = (TextView) convertView.findViewById(R.id.id_special_faculty_tv);
				// Hospital rows also bind the rank views and the register button, which the rank
				// and mode checks below show or hide.
				viewHolder.rankLayout = (LinearLayout) convertView.findViewById(R.id.id_doctor_rank_layout);
				viewHolder.rankIconView = (ImageView) convertView.findViewById(R.id.id_doctor_rank_iv);
				viewHolder.rankView = (TextView) convertView.findViewById(R.id.id_doctor_rank_tv);
				viewHolder.registButton = (TextView) convertView.findViewById(R.id.id_search_hospital_item_can_regist_bt);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SearchItemViewHolder) convertView.getTag();
			}
			// 设置是否显示科室和排行榜
			applyRankVisibility(viewHolder);
			// 前三名显示图标
			if (index <= 3) {
				viewHolder.rankIconView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.rankIconView.setVisibility(View.GONE);
			}
			// 有医院特色科室显示科室
			if (StringUtils.isBlankOrNull(bean.getFeatureFaculty())) {
				// INVISIBLE keeps the space, but the mode block below may change this visibility
				// again.
				viewHolder.specialView.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.specialView.setVisibility(View.VISIBLE);
				viewHolder.specialView.setText(String.format(context.getResources().getString(R.string.special_faculty), index));
			}
			// 排行从1开始
			viewHolder.rankView.setText(String.format(context.getResources().getString(R.string.rank_no), index));

			viewHolder.nameView.setText(bean.getHospitalName());
			viewHolder.gradeView.setText(bean.getGrade());
			viewHolder.doctorCountView.setText(String.format(context.getResources().getString(R.string.search_faculty_doctor_num), bean.getDoctorCount()));
			viewHolder.satisfactionView.setText(bean.getStatisfaction());
			viewHolder.cityView.setText(bean.getCity());
			// The mode overrides the visibility set above. Ranked rows keep the featured-faculty
			// text when the bean has one, hide the city and show the register button. Simple rows
			// hide the featured faculty and the button and show the city.
			if (mode == MODE_RANKED) {
				viewHolder.specialView.setVisibility(StringUtils.isBlankOrNull(bean.getFeatureFaculty()) ? View.INVISIBLE : View.VISIBLE);
				viewHolder.cityView.setVisibility(View.GONE);
				viewHolder.registButton.setVisibility(View.VISIBLE);
			} else if (mode == MODE_SIMPLE) {
				viewHolder.specialView.setVisibility(View.GONE);
				viewHolder.cityView.setVisibility(View.VISIBLE);
				viewHolder.registButton.setVisibility(View.GONE);
			}
			break;
		case "3":// 医生
			if (convertView == null) {
				viewHolder = new SearchItemViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_search_disease_doctor, parent, false);
				// Doctor rows bind avatar, grade, faculty, specialty, register button and rank
				// views; rankIconView is never bound or used in this branch.
				viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.id_search_doctor_item_img_iv);
				viewHolder.satisfactionView = (TextView) convertView.findViewById(R.id.id_search_doctor_stasif_item_tv);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_search_doctor_item_name_tv);
				viewHolder.fullGradeView = (TextView) convertView.findViewById(R.id.id_search_doctor_item_grade_tv);
				viewHolder.registButton = (TextView) convertView.findViewById(R.id.id_search_doctor_item_regist_bt);
				viewHolder.gradeView = (TextView) convertView.findViewById(R.id.id_doctor_list_item_hospital_tv);
				viewHolder.facultyView = (TextView) convertView.findViewById(R.id.id_doctor_list_item_faculty_tv);
				viewHolder.specialView = (TextView) convertView.findViewById(R.id.id_doctor_list_item_special_tv);
				viewHolder.rankLayout = (LinearLayout) convertView.findViewById(R.id.id_doctor_rank_layout);
				viewHolder.rankView = (TextView) convertView.findViewById(R.id.id_doctor_rank_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SearchItemViewHolder) convertView.getTag();
			}

			// 设置是否显示科室和排行榜
			if (viewHolder != null) {
				// Simple mode uses INVISIBLE here, so the rank area still takes its space in the
				// doctor row.
				if (mode == MODE_RANKED) {
					viewHolder.rankLayout.setVisibility(View.VISIBLE);
				} else if (mode == MODE_SIMPLE) {
					viewHolder.rankLayout.setVisibility(View.INVISIBLE);
				}
			}

			// 设置底部显示效果
			if (index == 1) {
				// Rank 1 gets its own background; every other rank, including 2 and 3, uses the
				// common one.
				viewHolder.rankView.setBackgroundResource(R.drawable.rank_doctor_tip_first);
			} else {
				viewHolder.rankView.setBackgroundResource(R.drawable.rank_doctor_tip);
			}

			// Shows the bare rank number, for example "4" for position 3.
			viewHolder.rankView.setText("" + index);
			String url = bean.getAvatar();
			if (!StringUtils.isBlankOrNull(url)) {
				// Loaded through the app's image cache. A blank url clears the image, so a
				// recycled row doesn't keep the previous doctor's avatar.
				YYCacheMannager.getInstance().loadImage(url, viewHolder.avatarView);
			} else {
				viewHolder.avatarView.setImageDrawable(null);
			}
			viewHolder.satisfactionView.setText(bean.getStatisfaction());
			viewHolder.nameView.setText(bean.getName());
			if (StringUtils.isBlankOrNull(bean.getSpecialize())) {
				viewHolder.specialView.setVisibility(View.GONE);
			} else {
				viewHolder.specialView.setVisibility(View.VISIBLE);
				// The specialize text goes through the gravity format string, and the view
				// collapses when there is no text.
				viewHolder.specialView.setText(String.format(context.getResources().getString(R.string.gravity), bean.getSpecialize()));
			}
			viewHolder.fullGradeView.setText(bean.getFullGrade());
			viewHolder.gradeView.setText(bean.getHospitalName());
			viewHolder.facultyView.setText(bean.getFacultyName());
			// 是否可预约挂号
			if (StringUtils.isBlankOrNull(bean.getIsBookable()) || !bean.getIsBookable().equals("1")) {
				viewHolder.registButton.setVisibility(View.GONE);
			} else {
				viewHolder.registButton.setVisibility(View.VISIBLE);
			}

			break;
		case "4":// 科室
			if (convertView == null) {
				viewHolder = new SearchItemViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_search_disease_faculty, parent, false);
				// Faculty rows bind only the name, doctor count, specialty and city views.
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_disease_faculty_name_tv);
				viewHolder.doctorCountView = (TextView) convertView.findViewById(R.id.id_disease_doctor_num_tv);
				viewHolder.specialView = (TextView) convertView.findViewById(R.id.id_disease_faculty_detail_tv);
				viewHolder.cityView = (TextView) convertView.findViewById(R.id.id_hospital_location_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SearchItemViewHolder) convertView.getTag();
			}
			viewHolder.nameView.setText(bean.getHospitalName());
			// The name finally shown is the hospital and faculty names put through the
			// search_faculty_hospital_num format.
			viewHolder.nameView.setText(String.format(context.getResources().getString(R.string.search_faculty_hospital_num), bean.getHospitalName(), bean.getFacultyName()));
			viewHolder.doctorCountView.setText(String.format(context.getResources().getString(R.string.search_faculty_doctor_num), bean.getDoctorCount()));
			viewHolder.specialView.setText(bean.getSpecialize());
			viewHolder.cityView.setText(bean.getCity());
			break;
		default:
			break;
		}

		// For a type outside 1 to 4 the switch does nothing, so convertView is returned exactly as
		// it was passed in.
		return convertView;
	}
}
