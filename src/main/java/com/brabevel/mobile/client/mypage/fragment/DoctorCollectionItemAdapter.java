/*
 * Feeds DoctorBean rows through BaseListAdapter and hands each row's ViewCache, bean and position
 * to the fragment's bindItemView. The fragment reference set in the constructor is the only added
 * state.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.content.Context;

import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;

import java.util.List;

class DoctorCollectionItemAdapter extends BaseListAdapter<DoctorBean>
{
    final DoctorCollectionFragment fragment;
    
    DoctorCollectionItemAdapter(final DoctorCollectionFragment fragment, final Context context, final int itemLayoutId, final List<DoctorBean> datas) {
        super(context, itemLayoutId, datas);
        this.fragment = fragment;
    }
    
    public void bindItem(final ViewCache viewCache, final DoctorBean data, final int position) {
        this.fragment.bindItemView(viewCache, data, position);
    }
    
    @Override
    public void showData(final ViewCache viewCache, final Object data, final int position) {
        // The cast fails with ClassCastException for a value that is not a DoctorBean, before the
        // fragment is reached.
        this.bindItem(viewCache, (DoctorBean)data, position);
    }
}
