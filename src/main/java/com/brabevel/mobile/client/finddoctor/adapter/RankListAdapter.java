/*
 * Shows ranking rows, each with a title, a favorite toggle, a more link and an inner list that
 * switches between a ranking's hospitals and doctors through two radio buttons. getView binds a
 * RankViewHolder per row and tags views so the shared onClick can find its data: the more link and
 * the favorite toggle carry the row position, each radio button carries the inner list, and the
 * inner list carries its RankListBean. onClick uses those tags to open the ranking page, add a
 * favorite or swap the inner adapter. onItemClick opens a detail screen for a tapped inner item,
 * chosen by the item's type.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.finddoctor.widget.Collected;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

/**
 * Description: 排行榜适配器<br>
 */
public class RankListAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

	private List<RankListBean> rankList;

	private Context context;
	private String logTag = "MainRankListAdapter";

	public RankListAdapter(Context context, List<RankListBean> list) {
		this.context = context;
		this.rankList = list;
	}

	@Override
	public int getCount() {
		if (null != rankList) {
			return rankList.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int index) {
		if (null != rankList && index < rankList.size()) {
			return rankList.get(index);
		}

		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder viewHolder;
		// 取得一个Bean
		RankListBean bean = rankList.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false);
			viewHolder = new RankViewHolder(this);
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.rank_faculty_type);
			viewHolder.collectView = (TextView) convertView.findViewById(R.id.id_colecte_rank_rb);
			viewHolder.collectView.setOnClickListener(this);
			viewHolder.collectView.setTag(position);
			viewHolder.moreView = (TextView) convertView.findViewById(R.id.id_rank_more);
			viewHolder.hospitalRadio = (RadioButton) convertView.findViewById(R.id.id_main_rank_hospital_tv);
			viewHolder.doctorRadio = (RadioButton) convertView.findViewById(R.id.id_main_rank_doctor_tv);
			// This happens only for a new row: the first four characters of the doctor tab label
			// get a 14 dip size span, and a recycled row keeps the span it already has.
			String str = viewHolder.doctorRadio.getText().toString();
			SpannableString sb = new SpannableString(str);
			int start = 0;
			int end = 4;
			sb.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 AbsoluteSizeSpan
			viewHolder.doctorRadio.setText(sb);
			viewHolder.moreView.setOnClickListener(this);
			viewHolder.moreView.setTag(position);
			viewHolder.listView = (CustomHeightListView) convertView.findViewById(R.id.id_item_main_rank_lv);
			viewHolder.listView.setOnItemClickListener(this);
			// Both radio buttons point at the inner list, so onClick can reach the list and,
			// through the list's tag, the bean.
			viewHolder.hospitalRadio.setTag(viewHolder.listView);
			viewHolder.doctorRadio.setTag(viewHolder.listView);
			viewHolder.doctorRadio.setOnClickListener(this);
			viewHolder.hospitalRadio.setOnClickListener(this);
			viewHolder.listView.setTag(bean);
			List<SearchItemBean> list = bean.getHospitalList();
			// A new row starts on the hospital tab. Type "2" makes SearchItemAdapter draw hospital
			// rows and stamp that type on each item for onItemClick.
			listAdapter = new SearchItemAdapter(context, list, "2", SearchItemAdapter.MODE_RANKED);
			viewHolder.listView.setAdapter(listAdapter);

			// 设置Tag值
			convertView.setTag(viewHolder);
		} else {
			// 设置ViewHolder
			viewHolder = (RankViewHolder) convertView.getTag();
			// A recycled row may have held another ranking, so the bean tag, the position tags and
			// the inner adapter are reset here, and the listeners are set again.
			viewHolder.listView.setOnItemClickListener(this);
			viewHolder.listView.setTag(bean);
			// Rebind the inner list to this row's bean, keeping the tab the row currently shows.
			if (viewHolder.doctorRadio.isChecked()) {
				listAdapter = new SearchItemAdapter(context, bean.getDoctorList(), "3", SearchItemAdapter.MODE_RANKED);
			} else {
				listAdapter = new SearchItemAdapter(context, bean.getHospitalList(), "2", SearchItemAdapter.MODE_RANKED);
			}
			viewHolder.listView.setAdapter(listAdapter);
			viewHolder.moreView.setTag(position);
			viewHolder.collectView.setOnClickListener(this);
			viewHolder.collectView.setTag(position);
			viewHolder.doctorRadio.setTag(viewHolder.listView);
			viewHolder.hospitalRadio.setTag(viewHolder.listView);
			viewHolder.moreView.setOnClickListener(this);
			viewHolder.hospitalRadio.setOnClickListener(this);
			viewHolder.doctorRadio.setOnClickListener(this);
		}

		// 渲染内容
		viewHolder.typeView.setText(bean.getRankName());
		// A favorite flag of "1" marks the toggle selected and shows the collected text; any other
		// value, including null, shows the prompt to collect.
		if ("1".equals(bean.getIsFavorite())) {
			viewHolder.collectView.setSelected(true);
			viewHolder.collectView.setText(R.string.have_collection_title);
		} else {
			viewHolder.collectView.setSelected(false);
			viewHolder.collectView.setText(R.string.my_page_collection_prompt);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_rank_more:
			// The position tag set in getView picks the ranking whose id, name and type are passed
			// on to the ranking screen.
			int position = (Integer) v.getTag();
			String departmentId = rankList.get(position).getRankId();
			String rankName = rankList.get(position).getRankName();
			String type = rankList.get(position).getRankType();
			JumpHelper.jumpToRankHospitalAndDoctor(context, logTag, departmentId, rankName, type);
			break;

		case R.id.id_colecte_rank_rb:
			int positionc = (Integer) v.getTag();

			// A logged-in user gets a Collected built from the ranking id, AppConstants.flagTwo
			// and the tapped view. Otherwise a toast asks for login and
			// JumpHelper.jumpToRegisterOrFindPsw is called.
			if (LoginModel.isLoggedIn()) {
				TextView tv = (TextView) v;
				new Collected(context, rankList.get(positionc).getRankId(), AppConstants.flagTwo, tv);
			} else {
				YYToast.showNormalShortToast(R.string.my_collection_login_see_prompt);
				JumpHelper.jumpToRegisterOrFindPsw(context, logTag);
			}
			break;

		case R.id.id_main_rank_hospital_tv:
			// Tab switch: the radio's tag gives the inner list, and the list's tag gives the bean.
			// A new ranked adapter over that bean's hospital list then replaces the old one.
			hospitalListView = (CustomHeightListView) v.getTag();
			rankBean = (RankListBean) hospitalListView.getTag();
			listAdapter = new SearchItemAdapter(context, rankBean.getHospitalList(), "2", SearchItemAdapter.MODE_RANKED);
			hospitalListView.setAdapter(listAdapter);
			break;
		case R.id.id_main_rank_doctor_tv:
			hospitalListView = (CustomHeightListView) v.getTag();
			rankBean = (RankListBean) hospitalListView.getTag();
			// Same as the hospital case, but over the doctor list with type "3".
			listAdapter = new SearchItemAdapter(context, rankBean.getDoctorList(), "3", SearchItemAdapter.MODE_RANKED);
			hospitalListView.setAdapter(listAdapter);
			break;
		default:
			break;
		}

	}

	// --------------------------------内部变量-------------------------------------

	// 当前排行数据
	RankListBean rankBean;
	// 排行listview
	CustomHeightListView hospitalListView;
	// 排行适配器
	private SearchItemAdapter listAdapter;
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// SearchItemAdapter.getView set the item's type from the type its adapter was built with,
		// so hospital-tab rows carry "2" and doctor-tab rows carry "3". Values other than 1 to 4
		// fall through and do nothing.
		SearchItemBean userInfo = (SearchItemBean) parent.getAdapter().getItem(position);
		switch (userInfo.getType()) {
		case "1":// 疾病
			JumpHelper.jumpToSearchDisease(context, logTag, userInfo.getId(), userInfo.getName());
			break;
		case "2":// 医院
			JumpHelper.jumpToHospitalMain(context, logTag, userInfo.getHospitalId());
			break;
		case "3":// 医生
			JumpHelper.jumpToDoctorDetail(context, logTag, userInfo.getDoctorId());
			break;
		case "4":// 科室
			JumpHelper.jumpToFacultyMain(context, logTag, userInfo.getFacultyId(), userInfo.getHospitalName(), userInfo.getFacultyName());
			break;
		default:
			break;
		}

	}

}
