/*
 * Binds each collected rank row by passing its ViewCache, the cast RankListBean and its position
 * to RankCollectionFragment.bindItemView. BaseListAdapter holds the context, the layout id and the
 * list, and this class keeps only the fragment reference.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.content.Context;

import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;

import java.util.List;

class RankCollectionAdapter extends BaseListAdapter<RankListBean>
{
    final RankCollectionFragment fragment;
    
    RankCollectionAdapter(final RankCollectionFragment fragment, final Context context, final int itemLayoutId, final List<RankListBean> datas) {
        super(context, itemLayoutId, datas);
        this.fragment = fragment;
    }
    
    public void bindItem(final ViewCache viewCache, final RankListBean data, final int position) {
        this.fragment.bindItemView(viewCache, data, position);
    }
    
    @Override
    public void showData(final ViewCache viewCache, final Object data, final int position) {
        // The cast throws ClassCastException if data is not a RankListBean.
        this.bindItem(viewCache, (RankListBean)data, position);
    }
}
