/*
 * Binds each disease collection row by handing its cached views, the cast bean and its position to
 * DiseaseCollectionFragment.bindCollectionItem. The row layout logic stays in the fragment, while
 * BaseListAdapter keeps the context, the layout id and the list.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.content.Context;

import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;
import com.brabevel.mobile.client.mypage.bean.DiseaseCollectionBean;

import java.util.List;

class DiseaseCollectionAdapter extends BaseListAdapter<DiseaseCollectionBean>
{
    final DiseaseCollectionFragment fragment;
    
    DiseaseCollectionAdapter(final DiseaseCollectionFragment fragment, final Context context, final int itemLayoutId, final List<DiseaseCollectionBean> datas) {
        super(context, itemLayoutId, datas);
        this.fragment = fragment;
    }
    
    public void bindItem(final ViewCache viewCache, final DiseaseCollectionBean data, final int position) {
        this.fragment.bindCollectionItem(viewCache, data, position);
    }
    
    @Override
    public void showData(final ViewCache viewCache, final Object data, final int position) {
        // The cast throws ClassCastException if data is anything but a DiseaseCollectionBean,
        // before the fragment sees it.
        this.bindItem(viewCache, (DiseaseCollectionBean)data, position);
    }
}
