/*
 * Binds DrugStoreCertBean entries to rows that show a drug's name, price, standard, company, a
 * read-only rating and an image. Views are cached per row in a DrugStoreCertHolder kept as the
 * view's tag. Every field, including the image, is reset on each getView call, so recycled rows
 * show only the current item.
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

public class DrugStoreCertAdapter extends BaseAdapter {

    private Context context;

    private List<DrugStoreCertBean> certs;

    public DrugStoreCertAdapter(Context context, List<DrugStoreCertBean> certs) {
        this.context = context;
        this.certs = certs;
    }

    @Override
    public int getCount() {
        return null != this.certs ? this.certs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position gives null.
        return (null != this.certs && position < this.certs.size()) ? this.certs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrugStoreCertHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drug_stroe_cert_layout, parent, false);
            holder = new DrugStoreCertHolder(this);
            holder.nameTv = (TextView) convertView.findViewById(R.id.id_drug_store_name);
            holder.effectRb = (RatingBar) convertView.findViewById(R.id.id_drug_store_effect_start_rb);
            holder.priceTv = (TextView) convertView.findViewById(R.id.id_drug_store_drug_price_tv);
            holder.standardTv = (TextView) convertView.findViewById(R.id.id_drug_store_drug_stand_tv);
            holder.companyTv = (TextView) convertView.findViewById(R.id.id_drug_store_drug_company_tv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.id_drug_store_drug_image);
            convertView.setTag(holder);
        } else {
            holder = (DrugStoreCertHolder) convertView.getTag();
        }

        // Reads straight from the list, so the position must be in range.
        DrugStoreCertBean bean = this.certs.get(position);
        holder.nameTv.setText(bean.getName());
        holder.priceTv.setText(bean.getPrice());
        holder.standardTv.setText(bean.getStandard());
        holder.companyTv.setText(bean.getCompany());
        // Indicator mode makes the rating bar display-only.
        holder.effectRb.setIsIndicator(true);
        // A null appraisal counts as "0", which gives zero stars. Any other value must be integer
        // text, so "3" gives three stars; otherwise parseInt throws.
        holder.effectRb.setRating(Integer.parseInt(null == bean.getAppraise() ? "0" : bean.getAppraise()));
        //设置图片
        String path = bean.getImg();
        // Non-blank paths are passed to the cache manager. Blank or null paths set the default
        // drug drawable, which replaces any image left from a recycled row.
        if (!StringUtils.isBlankOrNull(path)) {
            YYCacheMannager.getInstance().loadImage(path, holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.drug_defaul_bg);
        }

        return convertView;
    }
}
