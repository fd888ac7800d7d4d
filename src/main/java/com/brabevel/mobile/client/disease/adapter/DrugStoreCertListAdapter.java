/*
 * Binds drug store product records into rows showing name, price, standard, company, a read-only
 * effect rating and a product image. Each row's image comes either from the record's image URL,
 * handed to the shared YYCacheMannager loader, or from a bundled default drawable when
 * StringUtils.equalsNull flags the URL. Rows are reused through a ViewHolder tag, and every view,
 * the image included, is set again on each bind.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.DrugStoreCertBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DrugStoreCertListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DrugStoreCertBean> mCertBean;

    public DrugStoreCertListAdapter(Context context,
            List<DrugStoreCertBean> descList) {
        this.mContext = context;
        this.mCertBean = descList;
    }

    @Override
    public int getCount() {
        return mCertBean != null ? mCertBean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is absent or the position is at or past its size; e.g.
        // position 5 of a 5-item list gives null.
        return (mCertBean == null || position >= mCertBean.size()) ? null
                : mCertBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_drug_stroe_cert_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mNameTv = (TextView) convertView
                    .findViewById(R.id.id_drug_store_name);
            viewHolder.mEffectRb = (RatingBar) convertView
                    .findViewById(R.id.id_drug_store_effect_start_rb);
            viewHolder.mPriceTv = (TextView) convertView
                    .findViewById(R.id.id_drug_store_drug_price_tv);
            viewHolder.mStandTv = (TextView) convertView
                    .findViewById(R.id.id_drug_store_drug_stand_tv);
            viewHolder.mCompanyTv = (TextView) convertView
                    .findViewById(R.id.id_drug_store_drug_company_tv);
            viewHolder.mImageView = (ImageView) convertView
                    .findViewById(R.id.id_drug_store_drug_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DrugStoreCertBean drugStoreCertBean = mCertBean.get(position);
        viewHolder.mNameTv.setText(drugStoreCertBean.getName());
        viewHolder.mPriceTv.setText(drugStoreCertBean.getPrice());
        viewHolder.mStandTv.setText(drugStoreCertBean.getStandard());
        viewHolder.mCompanyTv.setText(drugStoreCertBean.getCompany());
        viewHolder.mEffectRb.setIsIndicator(true);
        // A null appraise value is read as "0", giving zero stars; any other value must still be a
        // whole-number string, since an empty or non-numeric one makes parseInt throw
        // NumberFormatException.
        viewHolder.mEffectRb.setRating(Integer
                .parseInt(drugStoreCertBean.getAppraise() == null ? "0"
                        : drugStoreCertBean.getAppraise()));

        String url = drugStoreCertBean.getImg();
        // The else branch matters for recycled rows: without it, a record with no image URL would
        // leave the image set for whatever record last used that row.
        if (!StringUtils.equalsNull(url)) {
            YYCacheMannager.getInstance().loadImageWithAnimation(url,
                    viewHolder.mImageView);
        } else {
            viewHolder.mImageView
                    .setImageResource(R.drawable.drug_defaul_bg);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView mNameTv;
        private RatingBar mEffectRb;
        private TextView mPriceTv;
        private TextView mStandTv;
        private TextView mCompanyTv;
        private ImageView mImageView;
    }
}
