/*
 * Applies a header disease tag to FacultyMainActivity. It moves the highlight to the clicked
 * button, sets currentDisease and the search label, and reloads page 1.
 */
package com.brabevel.mobile.client.faculty;

import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.core.util.StringUtils;

class TagClickListener implements View.OnClickListener {

	final FacultyMainActivity facultyMainActivity;
	final TagBean tagBean;

	TagClickListener(FacultyMainActivity facultyMainActivity, TagBean tagBean) {
		this.facultyMainActivity = facultyMainActivity;
		this.tagBean = tagBean;
	}

	@Override
	public void onClick(View v) {
		facultyMainActivity.listView.setOnScrollListener(facultyMainActivity);

		// 点击当前已选标签时只刷新文字颜色
		if (v.isSelected()) {
			((Button) v).setTextColor(facultyMainActivity.getResources().getColor(R.color.yy_text_gree_color_46dac0));
			return;
		}
		facultyMainActivity.listView.setOnScrollListener(facultyMainActivity);
		facultyMainActivity.currentDisease = tagBean.getName();
		facultyMainActivity.searchCheckView.setText(StringUtils.formatString(
				R.string.faculty_disease_doctor, facultyMainActivity.currentDisease, tagBean.getCount()));
		v.setSelected(true);
		((Button) v).setTextColor(facultyMainActivity.getResources().getColor(R.color.yy_text_gree_color_46dac0));
		// Clears the old highlight. selectedTagView may be a button rendered earlier or one picked
		// through the dialog.
		if (facultyMainActivity.selectedTagView != null) {
			facultyMainActivity.selectedTagView.setSelected(false);
			((Button) facultyMainActivity.selectedTagView).setTextColor(facultyMainActivity.getResources().getColor(
					R.drawable.textcolor_evaluate_tag));
		}
		facultyMainActivity.selectedTagView = v;
		// Set before loading, so the reply keeps the existing buttons instead of rebuilding them.
		facultyMainActivity.tagSelectionChanged = true;
		facultyMainActivity.loadFirstPage();
		// The index comes from the tag stored in renderDiseaseTags and tells the filter dialog and
		// later rebuilds which tag is chosen.
		facultyMainActivity.selectedPosition = (Integer) v.getTag();
	}

}
