/*
 * Fills list rows with user evaluations of a drug: three read-only star ratings for effect, side
 * effect and price, plus the review text, the reviewer with their origin, and the review time.
 * Star values arrive as strings on each DrugExpressDean and are parsed to whole numbers when a row
 * is bound. Rows are recycled through a ViewHolder stored as the view tag, so every field is
 * rewritten on each bind.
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

public class DrugExpressListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DrugExpressDean> mDrugExpressBeanList;

    public DrugExpressListAdapter(Context context,
            List<DrugExpressDean> drugExpressBeanList) {
        this.mContext = context;
        this.mDrugExpressBeanList = drugExpressBeanList;
    }

    @Override
    public int getCount() {
        return mDrugExpressBeanList != null ? mDrugExpressBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (mDrugExpressBeanList == null || position >= mDrugExpressBeanList
                .size()) ? null : mDrugExpressBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not ids taken from the records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_drug_express_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mEffectRb = (RatingBar) convertView
                    .findViewById(R.id.id_drug_express_effect_start_rb);
            viewHolder.mSideEffectRb = (RatingBar) convertView
                    .findViewById(R.id.id_drug_express_side_effect_start_rb);
            viewHolder.mPriceRb = (RatingBar) convertView
                    .findViewById(R.id.id_drug_express_prie_start_rb);
            viewHolder.mEvaluateContentTv = (TextView) convertView
                    .findViewById(R.id.id_drug_evaluate_content_tv);
            viewHolder.mUserName = (TextView) convertView
                    .findViewById(R.id.id_drug_express_user_tv);
            viewHolder.mEvaluateTimeTv = (TextView) convertView
                    .findViewById(R.id.id_drug_express_evaluate_time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DrugExpressDean drugExpressDean = mDrugExpressBeanList.get(position);
        // Marking each bar as an indicator makes it display-only, so touches cannot change a
        // rating shown in the list.
        viewHolder.mEffectRb.setIsIndicator(true);
        viewHolder.mSideEffectRb.setIsIndicator(true);
        viewHolder.mPriceRb.setIsIndicator(true);
        // parseInt accepts only whole-number strings: "4" becomes 4 and shows four stars, while a
        // null, empty or decimal string such as "3.5" throws NumberFormatException and aborts the
        // bind.
        viewHolder.mEffectRb.setRating(Integer.parseInt(drugExpressDean
                .getCurativeEffectStars()));
        viewHolder.mSideEffectRb.setRating(Integer.parseInt(drugExpressDean
                .getSideffectStars()));
        viewHolder.mPriceRb.setRating(Integer.parseInt(drugExpressDean
                .getPriceStars()));
        viewHolder.mEvaluateContentTv.setText(drugExpressDean.getDetail());
        // Username and origin share one TextView, separated by two spaces, e.g. "name" and
        // "origin" give "name  origin".
        viewHolder.mUserName.setText(drugExpressDean.getUsername() + "  "
                + drugExpressDean.getWhereFrom());
        viewHolder.mEvaluateTimeTv.setText(drugExpressDean.getCreateTime());
        return convertView;
    }

    class ViewHolder {
        private RatingBar mEffectRb;
        private RatingBar mSideEffectRb;
        private RatingBar mPriceRb;
        private TextView mEvaluateContentTv;
        private TextView mUserName;
        private TextView mEvaluateTimeTv;
    }
}
