/*
 * Feeds a list of tag strings into an adapter view, one row per string, inflating
 * hot_tag_list_item rows and caching each row's TextView in a HotTagViewHolder stored as the
 * view's tag. The source string given at construction decides, once per newly inflated row,
 * whether the text gets the disease_tv_tag_selector background.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;

import java.util.ArrayList;

public class HotTagAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> tags;
	private String source;

	public HotTagAdapter(Context context, ArrayList<String> tags,
			String fromSource) {
		this.context = context;
		this.tags = tags;
		this.source = fromSource;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return tags != null ? tags.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tags != null ? Integer.valueOf(tags.size()) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		HotTagViewHolder holder;

		// Recycled rows already carry their holder, so inflation and the background choice only
		// run for new rows.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.hot_tag_list_item, parent, false);
			holder = new HotTagViewHolder(this);
			holder.textView = (TextView) view
					.findViewById(R.id.id_hot_tag_name_tv);
			// Requires a non-null source, since equals is called on it; only the exact value
			// homepage_hottag switches the background.
			if (source.equals("homepage_hottag")) {
				holder.textView
						.setBackgroundResource(R.drawable.disease_tv_tag_selector);
			}
			view.setTag(holder);
		} else {
			holder = (HotTagViewHolder) view.getTag();
		}
		String tag = tags.get(position);
		holder.textView.setText(tag);
		return view;
	}
}
