/*
 * Binds a list of GetDiseaseTagBean search results to list rows and highlights the search keyword
 * in each text it shows. getView inflates a row once and caches its views in a DiseaseSearchHolder
 * stored as the view's tag. It rebinds every field on each call, so a reused row never keeps
 * another item's content. Rows whose type is "4" also show a company line and an image, and all
 * other rows hide them.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.HighlightTextUtil;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DiseaseSearchListAdapter extends BaseAdapter {

    private String logTag = DiseaseSearchListAdapter.class.getSimpleName();

    private Context context;

    private List<GetDiseaseTagBean> beanList;

    /**
     * Keyword passed to HighlightTextUtil for every highlighted field. It is fixed at
     * construction.
     */
    private String keyword;

    public DiseaseSearchListAdapter(Context context, List<GetDiseaseTagBean> beanList, String keyword) {
        this.context = context;
        this.beanList = beanList;
        this.keyword = keyword;
    }

    public GetDiseaseTagBean getBean(int position) {
        // Returns null instead of throwing when the list is null or the position is at or past its
        // end.
        return (null != beanList && position < beanList.size()) ? beanList.get(position) : null;
    }

    @Override
    public int getCount() {
        return null != beanList ? beanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DiseaseSearchHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.disease_keyword_complete_list_item, parent, false);
            holder = new DiseaseSearchHolder(this);
            holder.keywordTv = (TextView) convertView.findViewById(R.id.id_disease_search_keyword_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.id_disease_search_content_tv);
            holder.companyTv = (TextView) convertView.findViewById(R.id.id_disease_search_drug_company_tv);
            holder.drugImage = (ImageView) convertView.findViewById(R.id.id_drug_image);
            convertView.setTag(holder);
        } else {
            holder = (DiseaseSearchHolder) convertView.getTag();
        }

        // Unlike getBean, this reads the list directly, so the position must be in range here.
        GetDiseaseTagBean bean = this.beanList.get(position);
        HighlightTextUtil.setHighlightText(holder.keywordTv, bean.getName(), keyword);

        // A blank or null symptom hides the symptom line instead of showing an empty one. The else
        // branch makes the line visible again, because a recycled row may have had it hidden.
        if (StringUtils.isBlankOrNull(bean.getSymptom())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            HighlightTextUtil.setHighlightText(holder.contentTv, bean.getSymptom(), keyword);
        }

        // equals is called on getType(), so the type must be non-null. Type "4" rows show the
        // company line and the image together.
        if (bean.getType().equals("4")) {
            holder.companyTv.setVisibility(View.VISIBLE);
            holder.drugImage.setVisibility(View.VISIBLE);
            HighlightTextUtil.setHighlightText(holder.companyTv, bean.getCompany(), keyword);
            //设置图片
            String path = bean.getImg();
            // A non-blank image path is handed to the cache manager to load into the row.
            // Otherwise the default drug drawable is set, so the row never shows an image left
            // from a reused view.
            if (!StringUtils.isBlankOrNull(path)) {
                YYCacheMannager.getInstance().loadImage(path, holder.drugImage);
            } else {
                holder.drugImage.setImageResource(R.drawable.drug_defaul_bg);
            }
        } else {
            // 复用的条目可能来自药品条目，需隐藏药品相关控件
            holder.companyTv.setVisibility(View.GONE);
            holder.drugImage.setVisibility(View.GONE);
        }

        return convertView;
    }
}
