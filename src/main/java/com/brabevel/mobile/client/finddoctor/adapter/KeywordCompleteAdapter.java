/*
 * Shows keyword-completion suggestions, one text row per KeywordCompleteBean, recycled through a
 * KeywordViewHolder tag. HighlightTextUtil marks the adapter's keyword inside each suggestion's
 * name.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.HighlightTextUtil;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;

import java.util.List;

public class KeywordCompleteAdapter extends BaseAdapter {

	private Context context;
	private List<KeywordCompleteBean> keywords;
	private String keyword;
	private String TAG = "KeywordCompleteAdapter";
    public KeywordCompleteAdapter(Context context, List<KeywordCompleteBean> keywords,String keyword){
		this.context = context;
		this.keywords = keywords;
		// The keyword can only be set here, so a newly typed keyword needs a new adapter before
		// the highlight follows it.
		this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // With a null list the adapter reports zero rows.
        return keywords!=null?keywords.size():0;
    }

    @Override
    public Object getItem(int position) {
        return keywords!=null&&position<keywords.size()?keywords.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
    	KeywordViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.keyword_complete_list_item, viewgroup, false);
            holder = new KeywordViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.id_keyword_tv);
            view.setTag(holder);
        } else {
            holder = (KeywordViewHolder) view.getTag();
        }

        KeywordCompleteBean keywordComplete = keywords.get(position);
        // The whole highlighted text is set on every bind, replacing whatever a recycled row
        // showed before.
        HighlightTextUtil.setHighlightText(holder.nameView, keywordComplete.getName(), this.keyword);
        return view;
    }
}
