/*
 * Adapts the flat list built by LoadCitiesTask, in which pinned AddressBean rows are section
 * headings and the others are cities. On construction and on each setCities, rebuildSections
 * records every pinned row and, for each LETTERS character, the first pinned row filed under it.
 * The pinned-header list and the index scroller read these positions. getView chooses one of two
 * layouts by the pinned flag.
 */
package com.brabevel.mobile.client.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.citylist.widget.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer,
		PinnedSectionListAdapter {
	public static String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";// 字母 顺序
	private List<AddressBean> cities; // 城市列表
	private int headerCount; // Header个数
	private int[] sectionStarts; // 每段 开始的位置
	/**
	 * Indices of pinned rows in ascending order, because the scan walks the list from front to
	 * back.
	 */
	private ArrayList<Integer> pinnedPositions;
	/**
	 * The last position returned for a letter that had a section. It starts at 0.
	 */
	private int lastSectionPosition;

	public CityListAdapter(Context context, List<AddressBean> citiesA,
			int headerCount) {
		cities = citiesA;

		this.headerCount = headerCount;
		sectionStarts = new int[LETTERS.length()];
		pinnedPositions = new ArrayList<Integer>();
		// -100 marks a letter that has no section yet.
		Arrays.fill(sectionStarts, -100);
		rebuildSections();
	}

	/**
	 * Does nothing for a null list. Section 0 is forced to row 0, so '#' maps to the top header. A
	 * pinned row's pyFirst must be non-empty, because charAt(0) is read. Example: pinned rows 0, 2
	 * and 4 with pyFirst '#', '#' and 'A' give pinnedPositions [0,2,4] and sectionStarts[1]=4.
	 */
	private void rebuildSections() {
		if (cities == null) {
			return;
		}

		pinnedPositions.clear();
		sectionStarts[0] = 0;

		for (int i = 0; i < cities.size(); i++) {
			AddressBean bean = cities.get(i);

			if (bean.isPinned()) {
				pinnedPositions.add(i);

				String str = bean.getPyFirst();

				char firstchar = str.charAt(0);
				int idx = indexOfLetter(firstchar);
				if (idx != -100 && sectionStarts[idx] == -100) {
					sectionStarts[idx] = i;
				}
			}
		}
	}

	/**
	 * Upper-cases c first, so 'a' maps to 1 just as 'A' does. A character outside LETTERS gives
	 * -100, which the caller skips.
	 */
	private int indexOfLetter(char c) {
		for (int i = 0; i < LETTERS.length(); i++) {
			if (Character.toUpperCase(c) == LETTERS.charAt(i)) {
				return i;
			}
		}

		return -100;
	}

	public AddressBean getCity(int position) {
		return cities.get(position);
	}

	public void setCities(List<AddressBean> cities) {
		this.cities = cities;
		rebuildSections();
	}

	@Override
	public int getCount() {
		return cities != null ? cities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the pinned heading layout and type 1 is the city row. getView and
		// isItemViewTypePinned depend on these values.
		return getCity(position).isPinned() ? 0 : 1;
	}

	@Override
	public int getNextSectionPosition(int position) {
		if (pinnedPositions != null && pinnedPositions.size() > 0) {
			for (Integer pinnedPos : pinnedPositions) {
				if (position < pinnedPos) {
					return pinnedPos;
				}
			}
		}

		return -1;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// A letter with no section reuses the last position returned, or 0 before any. Otherwise
		// headerCount is added to turn adapter rows into list positions.
		int pos = sectionStarts[sectionIndex];
		if (pos == -100) {
			pos = lastSectionPosition;
		} else {
			pos += headerCount;
			lastSectionPosition = pos;
		}

		return pos;
	}

	@Override
	public int getSectionForPosition(int pos) {
		return 0;
	}

	// 取Section对应位置
	@Override
	public int getSectionPosition(int pos) {
		// Walks pinned positions from the end and returns the nearest one at or before pos, or -1
		// if pos comes before all of them. With [0,2,4], pos 3 gives 2.
		if (pinnedPositions != null) {
			for (int i = pinnedPositions.size() - 1; i >= 0; i--) {
				if (pinnedPositions.get(i) <= pos) {
					return pinnedPositions.get(i);
				}
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		// Returns one single-letter label per LETTERS character, so a section index matches its
		// sectionStarts slot.
		String[] sections = new String[LETTERS.length()];
		for (int i = 0; i < LETTERS.length(); i++) {
			sections[i] = String.valueOf(LETTERS.charAt(i));
		}

		return sections;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		AddressBean bean = getCity(position);
		View v = null;
		if (viewType == 0) {
			v = inflatePinnedView(bean, convertView, parent, viewType);
		} else {
			v = inflateCityView(bean, convertView, parent, viewType);
		}

		return v;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 0;
	}

	/**
	 * The fourth argument carries the view type from getView. A recycled view tagged with the
	 * other type is dropped, and a fresh city row is inflated and tagged with type 1.
	 */
	private View inflateCityView(AddressBean bean, View convertView,
			ViewGroup parent, int position) {
		CityItemViewHolder holder = null;
		if (convertView != null && convertView.getTag() != null) {
			holder = (CityItemViewHolder) convertView.getTag();
			if (holder.viewType != position) {
				convertView = null;
				holder = null;
			}
		}
		if (holder == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_item_city, parent, false);

			holder = new CityItemViewHolder();
			holder.viewType = 1;
			holder.label = (TextView) convertView.findViewById(R.id.tv_city_name);
			convertView.setTag(holder);
		}

		holder.label.setText(bean.getAreaName());
		return convertView;
	}

	/**
	 * Works like inflateCityView but for headings: a recycled view is reused only if its holder
	 * type is 0.
	 */
	private View inflatePinnedView(AddressBean bean, View convertView,
			ViewGroup parent, int position) {
		CityItemViewHolder holder = null;
		if (convertView != null && convertView.getTag() != null) {
			holder = (CityItemViewHolder) convertView.getTag();
			if (holder.viewType != position) {
				convertView = null;
				holder = null;
			}
		}

		if (holder == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_item_city_pinned, parent, false);

			holder = new CityItemViewHolder();
			holder.viewType = 0;
			holder.label = (TextView) convertView
					.findViewById(R.id.tv_section);
			convertView.setTag(holder);
		}

		holder.label.setText(bean.getAreaName());
		return convertView;
	}
}
