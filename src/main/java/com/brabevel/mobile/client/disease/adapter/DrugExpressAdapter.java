/*
 * Binds DrugExpressDean drug reviews to rows with three read-only star bars for effect, side
 * effects and price. Each row also shows the review text, the reviewer and the time. Each row's
 * views are cached in a DrugExpressHolder stored as the view's tag, and all fields are rebound on
 * every getView call.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.DrugExpressDean;

import java.util.List;

/**
 * 药品评分适配器
 */
public class DrugExpressAdapter extends BaseAdapter {

    private Context context;

    private List<DrugExpressDean> items;

    public DrugExpressAdapter(Context context, List<DrugExpressDean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return null != this.items ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range index gives null instead of an exception.
        return (null != this.items && position < this.items.size()) ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrugExpressHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drug_express_layout, parent, false);
            holder = new DrugExpressHolder(this);
            holder.effectRb = (RatingBar) convertView.findViewById(R.id.id_drug_express_effect_start_rb);
            holder.sideEffectRb = (RatingBar) convertView.findViewById(R.id.id_drug_express_side_effect_start_rb);
            holder.priceRb = (RatingBar) convertView.findViewById(R.id.id_drug_express_prie_start_rb);
            holder.detailTv = (TextView) convertView.findViewById(R.id.id_drug_evaluate_content_tv);
            holder.userTv = (TextView) convertView.findViewById(R.id.id_drug_express_user_tv);
            holder.evaluateTimeTv = (TextView) convertView.findViewById(R.id.id_drug_express_evaluate_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (DrugExpressHolder) convertView.getTag();
        }

        DrugExpressDean dean = this.items.get(position);

        // Marking the bars as indicators makes them display-only, so touching a row cannot change
        // the scores shown.
        holder.effectRb.setIsIndicator(true);
        holder.sideEffectRb.setIsIndicator(true);
        holder.priceRb.setIsIndicator(true);

        // Star counts arrive as strings and are parsed as whole numbers. A value such as "4" shows
        // four stars, while null or non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        holder.effectRb.setRating(Integer.parseInt(dean.getCurativeEffectStars()));
        holder.sideEffectRb.setRating(Integer.parseInt(dean.getSideffectStars()));
        holder.priceRb.setRating(Integer.parseInt(dean.getPriceStars()));
        holder.detailTv.setText(dean.getDetail());
        // The reviewer name and the source are joined with two spaces. For example, name "A" and
        // source "B" give "A  B", and a null part is printed as "null".
        holder.userTv.setText(dean.getUsername()+"  "+dean.getWhereFrom());
        holder.evaluateTimeTv.setText(dean.getCreateTime());
        return convertView;
    }
}
