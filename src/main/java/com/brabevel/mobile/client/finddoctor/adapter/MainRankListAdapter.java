/*
 * Shows a list of ranking boards, each row holding a title, a collect toggle, a "more" link, a
 * hospital/doctor pair of radio buttons and a nested CustomHeightListView. The adapter is the
 * click listener for every row's controls and the item listener for every nested list, so it finds
 * the tapped row through view tags. The collect and more controls carry the row position, the
 * radio buttons carry their nested list, and that list carries its RankListBean. A tab tap refills
 * the nested list with a new SearchAllListItemAdapter, type "2" for hospitals or "3" for doctors.
 * A nested item tap opens a detail page picked by the item's type.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.finddoctor.widget.Collected;
import com.brabevel.mobile.client.jump.util.PageJumpAppInUtil;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.widget.CustomHeightListView;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

public class MainRankListAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    private String TAG = "MainRankListAdapter";

    private List<RankListBean> rankList;
    private Context mContext;
    /**
     * Points only at the nested adapter created most recently; every row and every tab switch gets
     * its own new instance.
     */
    private SearchAllListItemAdapter mAdapter;
    /**
     * Set by the last hospital or doctor tab tap and kept afterwards; read only inside that same
     * click.
     */
    CustomHeightListView lvTag;
    RankListBean rankBeanTag;

    public MainRankListAdapter(Context context, List<RankListBean> list) {
        mContext = context;
        rankList = list;
    }

    /**
     * Replaces the backing list outright and redraws, so rows and their positional tags refer to
     * the new list from then on.
     */
    public void changeBeanInfoList(List<RankListBean> list) {
        rankList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which also keeps getView from being asked for any
        // position.
        return rankList != null ? rankList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing for a null list or a position past the end.
        return rankList != null && position < rankList.size() ? rankList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Safe to read without a null check because the framework only asks for positions below
        // getCount.
        RankListBean rankBean = rankList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rank, parent, false);
            holder = new ViewHolder();
            holder.mFacultyTypeTv = (TextView) convertView.findViewById(R.id.rank_faculty_type);
            holder.mCollectTv = (TextView) convertView.findViewById(R.id.id_colecte_rank_rb);
            holder.mCollectTv.setOnClickListener(this);
            holder.mCollectTv.setTag(position);
            holder.mMoreTv = (TextView) convertView.findViewById(R.id.id_rank_more);
            holder.mHospitalRb = (RadioButton) convertView.findViewById(R.id.id_main_rank_hospital_tv);
            holder.mDoctorRb = (RadioButton) convertView.findViewById(R.id.id_main_rank_doctor_tv);
            // The doctor label must be at least four characters long, or setSpan throws; this runs
            // only when the row view is first inflated, so the span is applied once per view.
            String strTitle = holder.mDoctorRb.getText().toString();
            //设置字体大小
            SpannableString ss = new SpannableString(strTitle);//定义需要设置的文字
            //设置起始截至是否包含开头结束
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mDoctorRb.setText(ss);
            holder.mMoreTv.setOnClickListener(this);
            holder.mMoreTv.setTag(position);
            holder.mListView = (CustomHeightListView) convertView.findViewById(R.id.id_item_main_rank_lv);
            holder.mListView.setOnItemClickListener(this);
            // The tabs carry the nested list, not the position, so onClick can refill that list
            // directly.
            holder.mHospitalRb.setTag(holder.mListView);
            holder.mDoctorRb.setTag(holder.mListView);
            holder.mDoctorRb.setOnClickListener(this);
            holder.mHospitalRb.setOnClickListener(this);
            // The list's tag holds the bean currently bound, so a tab tap always reloads data for
            // the row now shown.
            holder.mListView.setTag(rankBean);
            List<SearchItemBean> list = rankBean.getHospitalList();
            // A freshly inflated row always starts on the hospital list.
            mAdapter = new SearchAllListItemAdapter(mContext, list, "2", SearchAllListItemAdapter.TYPE_ADAPTER_RANK);
            holder.mListView.setAdapter(mAdapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

            // A recycled view last showed another position, so every tag and listener is set again
            // for this one.
            holder.mListView.setOnItemClickListener(this);
            holder.mListView.setTag(rankBean);
            // The checked tab survives recycling, so the new row opens on the same tab as the
            // view's previous row; e.g. a recycled view left on doctors shows this bean's doctor
            // list.
            if (holder.mDoctorRb.isChecked()) {
                mAdapter = new SearchAllListItemAdapter(mContext, rankBean.getDoctorList(), "3", SearchAllListItemAdapter.TYPE_ADAPTER_RANK);
            } else {
                mAdapter = new SearchAllListItemAdapter(mContext, rankBean.getHospitalList(), "2", SearchAllListItemAdapter.TYPE_ADAPTER_RANK);
            }
            holder.mListView.setAdapter(mAdapter);
            holder.mMoreTv.setTag(position);
            holder.mCollectTv.setOnClickListener(this);
            holder.mCollectTv.setTag(position);
            holder.mDoctorRb.setTag(holder.mListView);
            holder.mHospitalRb.setTag(holder.mListView);
            holder.mMoreTv.setOnClickListener(this);
            holder.mHospitalRb.setOnClickListener(this);
            holder.mDoctorRb.setOnClickListener(this);
        }
        holder.mFacultyTypeTv.setText(rankBean.getRankName());
        // Only the string "1" counts as collected; any other value, null included, shows the
        // uncollected state.
        if ("1".equals(rankBean.getIsFavorite())) {
            holder.mCollectTv.setSelected(true);
            holder.mCollectTv.setText(R.string.have_collection_title);
        } else {
            holder.mCollectTv.setSelected(false);
            holder.mCollectTv.setText(R.string.my_page_collection_prompt);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_colecte_rank_rb:
                // 收藏排行榜
                int position = (Integer) v.getTag();
                if (LoginModel.isLoggedIn()) {
                    TextView tv = (TextView) v;
                    // Passes the tapped TextView along with the rank id and the rank collect type.
                    new Collected(mContext, rankList.get(position).getRankId(), YYConstants.COLLECT_RANK, tv);
                } else {
                    // 跳转到登录页面
                    YYToast.showNormalShortToast(R.string.my_collection_login_see_prompt);
                    PageJumpAppInUtil.jumpLogin(mContext, TAG);
                }
                break;
            case R.id.id_main_rank_hospital_tv:
                // The tab's tag gives the nested list and the list's tag gives its bean, so no row
                // position is needed.
                lvTag = (CustomHeightListView) v.getTag();
                rankBeanTag = (RankListBean) lvTag.getTag();
                mAdapter = new SearchAllListItemAdapter(mContext, rankBeanTag.getHospitalList(), "2", SearchAllListItemAdapter.TYPE_ADAPTER_RANK);
                lvTag.setAdapter(mAdapter);
                break;
            case R.id.id_main_rank_doctor_tv:
                lvTag = (CustomHeightListView) v.getTag();
                rankBeanTag = (RankListBean) lvTag.getTag();
                mAdapter = new SearchAllListItemAdapter(mContext, rankBeanTag.getDoctorList(), "3", SearchAllListItemAdapter.TYPE_ADAPTER_RANK);
                lvTag.setAdapter(mAdapter);
                break;
            case R.id.id_rank_more:
                // 查看更多
                int tag = (Integer) v.getTag();
                String rankId = rankList.get(tag).getRankId();
                String name = rankList.get(tag).getRankName();
                String type = rankList.get(tag).getRankType();
                PageJumpAppInUtil.jumpRankDetail(mContext, TAG, rankId, name, type);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 按条目类型跳转到对应详情页
        SearchItemBean itemBean = (SearchItemBean) parent.getAdapter().getItem(position);
        // Types "1" to "4" open disease, hospital, doctor and faculty pages; any other type does
        // nothing.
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
                PageJumpAppInUtil.jumpFacultyDetail(mContext, TAG, itemBean.getFacultyId(), itemBean.getHospitalName(), itemBean.getFacultyName());
                break;
        }
    }

    class ViewHolder {
        private TextView mFacultyTypeTv;
        private RadioButton mHospitalRb;
        private RadioButton mDoctorRb;
        private TextView mMoreTv;
        private CustomHeightListView mListView;
        private TextView mCollectTv;
    }

}
