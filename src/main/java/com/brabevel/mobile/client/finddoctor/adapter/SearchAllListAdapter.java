/*
 * Lists search results grouped by category: each row shows the group name, an optional "more"
 * link, and a nested CustomHeightListView of that group's items. The group's type string does two
 * jobs: it is passed to the nested SearchAllListItemAdapter, and after parsing it is used as a
 * page index. Tapping "more" switches the activity's ViewPager to the page whose index equals the
 * group's type. Tapping a nested item opens a detail page chosen by the item's own type.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.jump.util.PageJumpAppInUtil;
import com.brabevel.mobile.client.widget.CustomHeightListView;

import java.util.List;

/**
 * 搜索页面 ListView的Adapter.
 */
public class SearchAllListAdapter extends BaseAdapter implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private String TAG = "SearchAllListAdapter";

    private List<SearchAllBean> mBeanList;
    private Context mContext;
    private Activity mActivity;
    /**
     * Overwritten on each getView, so it holds whichever group was bound last.
     */
    private SearchAllBean bean;
    private SearchAllListItemAdapter mSearchAdapter;
    private String mType;

    public SearchAllListAdapter(Context context, List<SearchAllBean> diseaseTagBeanList, String type) {
        mContext = context;
        // The context must be an Activity, or construction fails with ClassCastException; onClick
        // needs it to find the ViewPager.
        mActivity = (Activity) context;
        mBeanList = diseaseTagBeanList;
        mType = type;
    }


    @Override
    public int getCount() {
        return mBeanList != null ? mBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mBeanList != null && position < mBeanList.size() ? mBeanList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_all, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTitleName = (TextView) convertView.findViewById(R.id.id_search_all_item_title);
            viewHolder.mMoreTv = (TextView) convertView.findViewById(R.id.id_search_all_item_more);
            viewHolder.mListView = (CustomHeightListView) convertView.findViewById(R.id.id_search_all_item_lv);
            viewHolder.mListView.setOnItemClickListener(this);
            viewHolder.mMoreTv.setTag(position);
            viewHolder.mListView.setTag(position + 1);
            viewHolder.mMoreTv.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

            // A recycled view is re-tagged with the current position so onClick reads the right
            // group.
            viewHolder.mMoreTv.setTag(position);
            viewHolder.mMoreTv.setOnClickListener(this);
        }

        bean = mBeanList.get(position);
        // The count arrives as a string; the link shows only above 2, so "3" shows it and "2"
        // hides it, and a non-numeric value throws NumberFormatException.
        if (Integer.valueOf(bean.getCount()) > 2) {
            viewHolder.mMoreTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mMoreTv.setVisibility(View.GONE);
        }
        viewHolder.mTitleName.setText(bean.getName());
        // The group name is put into the search_all_more format string, so each link names its own
        // category.
        viewHolder.mMoreTv.setText(String.format(mContext.getResources().getString(R.string.search_all_more), bean.getName()));
        List<SearchItemBean> searchList = bean.getList();
        String type = bean.getType();

        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // group's items.
        mSearchAdapter = new SearchAllListItemAdapter(mContext, searchList, type);
        viewHolder.mListView.setAdapter(mSearchAdapter);
        return convertView;
    }

    class ViewHolder {
        private TextView mTitleName;
        private TextView mMoreTv;
        private CustomHeightListView mListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 按条目类型跳转到对应详情页
        SearchItemBean itemBean = (SearchItemBean) parent.getAdapter().getItem(position);
        // Same mapping as the nested items in the rank list: types "1" to "4" open disease,
        // hospital, doctor and faculty pages, and other types are ignored.
        switch (itemBean.getType()) {
            case "1":
                PageJumpAppInUtil.jumpSearchDisease(mContext, TAG, itemBean.getId(), itemBean.getName());
                break;
            case "2":
                PageJumpAppInUtil.jumpHospital(mContext, TAG, itemBean.getHospitalId());
                break;
            case "3":
                PageJumpAppInUtil.jumpDoctorDetail(mContext, TAG, itemBean.getDoctorId());
                break;
            case "4":
                PageJumpAppInUtil.jumpFacultyDetail(mContext, TAG, itemBean.getFacultyId(),itemBean.getHospitalName(),itemBean.getFacultyName());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_search_all_item_more:
                // Looked up in the activity on each tap.
                ViewPager mViewPager = (ViewPager) mActivity.findViewById(R.id.id_search_all_viewpager);
                // The group's type becomes the page index, e.g. type "2" selects page 2, so each
                // type must parse as an int and match a page position.
                int type = Integer.parseInt(mBeanList.get((Integer) v.getTag()).getType());
                mViewPager.setCurrentItem(type);
                break;
        }
    }
}
