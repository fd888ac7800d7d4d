/*
 * Feeds office beans into list rows that each show an image and a name, listing all of them or
 * only a preview count. The constructor loads image resource ids once from a typed array. getView
 * reuses an OfficeViewHolder stored as the row view's tag, so recycled rows skip inflating and
 * looking up views. getView picks each image by row position and relies on getCount keeping
 * positions within both the office list and the image array.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.OfficeBean;

import java.util.List;

/**
 * Description: 科室适配器<br>
 */
public class OfficeListAdapter extends BaseAdapter {
	/*** 预览模式 */
	public static int MODE_PREVIEW = 1;

	/*** 完整模式 */
	public static int MODE_FULL = 2;

	/**
	 * Cap used only in preview mode: with 8 offices getCount returns 6, with 4 offices it returns
	 * 4.
	 */
	public int maxPreviewCount = 6;

	private Context context;
	private List<OfficeBean> offices;

	/**
	 * Resource ids in typed-array order, indexed by row position; an entry that isn't a resource
	 * is stored as 0.
	 */
	private int[] imageIds;

	private int mode = MODE_FULL;

	public OfficeListAdapter(Context context, List<OfficeBean> offices, int mode) {
		this.context = context;
		this.offices = offices;
		this.mode = mode;
		loadImageIds();
	}

	/** 加载图片Id */
	private void loadImageIds() {
		// The typed array is read once here and recycled right after the ids are copied, so later
		// binds only index the int array.
		TypedArray arrays = context.getResources().obtainTypedArray(R.array.home_page_office_imgs);
		imageIds = new int[arrays.length()];
		for (int idx = 0; idx < arrays.length(); idx++) {
			imageIds[idx] = arrays.getResourceId(idx, 0);
		}
		// recycle取得ID的程序
		arrays.recycle();
	}

	@Override
	public int getCount() {
		// 是否有数据
		if (null != offices) {
			// 完整模式
			if (mode == MODE_FULL) {
				// 完整模式全部列出
				return offices.size();
			} else if (mode == MODE_PREVIEW) {
				// 列表模式
				if (offices.size() > maxPreviewCount) {
					return maxPreviewCount;
				} else {
					return offices.size();
				}
			}
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (null != offices && position < offices.size()) {
			return offices.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OfficeViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.office_list_item, parent, false);
			viewHolder = new OfficeViewHolder(this);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.id_office_img_tv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_office_name_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfficeViewHolder) convertView.getTag();
		}

		final OfficeBean bean = offices.get(position);
		// The image comes from imageIds at the same position. For the name, positions 0 to 3 show
		// the first two characters. Position 4 shows entry 5's name when there are more than five
		// offices and entry 4's otherwise. Later positions show a fixed label.
		viewHolder.imageView.setImageResource(imageIds[position]);
		// 设置名字
		if (position < 4) {
			viewHolder.nameView.setText(bean.getFacultyName().substring(0, 2));
		} else if (position == 4) {
			viewHolder.nameView.setText(offices.get(offices.size() > 5 ? 5 : 4).getFacultyName());
		} else {
			viewHolder.nameView.setText("更多");
		}
		return convertView;
	}
}
