/*
 * Binds an array of tag strings to list rows, each row a single TextView found once and cached in
 * a TagViewHolder, and marks the row whose index equals the inherited selectedPosition as selected
 * so its style can change.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;

/**
 * 标签列表，选中项高亮显示
 */
public class DrugStoreTagAdapter extends SelectableAdapter {

    private Context context;
    private String[] tags;

    public DrugStoreTagAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list rather than an exception.
        return tags != null ? tags.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return null != tags ? tags[position] : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TagViewHolder tagViewHolder = null;
        // Inflates only when no recycled row is offered; the holder stored as the view's tag lets
        // later calls skip findViewById.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.layout_drug_store_tag_list_item, viewGroup, false);
            tagViewHolder = new TagViewHolder(this);
            tagViewHolder.tagText = (TextView)view.findViewById(R.id.id_drug_store_tag_tv);
            view.setTag(tagViewHolder);
        }else{
            tagViewHolder = (TagViewHolder)view.getTag();
        }
        tagViewHolder.tagText.setText(StringUtils.insertLineBreaks(tags[i]));
        Logger.debug("wxf", "diseaseTagAdapter:position="+i+"/selePositon="+selectedPosition);
        // Both branches set the state because a recycled row may still carry the selection of the
        // row it showed before.
        if(i == selectedPosition){
            tagViewHolder.tagText.setSelected(true);
        }else{
            tagViewHolder.tagText.setSelected(false);
        }
        return view;
    }
}
