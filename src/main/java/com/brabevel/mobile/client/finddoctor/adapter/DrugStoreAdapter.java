/*
 * Adapts a list of DrugStoreBean to item_nearby_drugstore rows, recycling views through a
 * DrugStoreViewHolder tag. Each bind sets the name, distance and address, builds a new
 * DrugStoreImageAdapter for the store's tips grid, and shows the mindistance label only at
 * position 0.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.adapter.DrugStoreImageAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreBean;
import com.brabevel.mobile.client.widget.CustomHeightGridView;

import java.util.List;

public class DrugStoreAdapter extends BaseAdapter {

    private Context context;
    private List<DrugStoreBean> drugStores;
    private String TAG = "AttentionAdapter";

    public DrugStoreAdapter(Context context, List<DrugStoreBean> drugStores){
        this.context = context;
        this.drugStores = drugStores;
    }

    @Override
    public int getCount() {
        // With a null list the adapter reports zero rows.
        return drugStores!=null?drugStores.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing.
        return drugStores!=null&&position<drugStores.size()?drugStores.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        DrugStoreViewHolder holder = null;
        String sort ="" + (position+1);
        // A new row is inflated only when no convertView is offered; otherwise the holder saved in
        // its tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_nearby_drugstore, viewgroup, false);
            holder = new DrugStoreViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.id_drugstore_name_tv);
            holder.distanceView = (TextView) view.findViewById(R.id.id_drugstore_distance_tv);
            holder.tipsGrid = (CustomHeightGridView) view.findViewById(R.id.id_drug_store_tips_gv);
            holder.addressView = (TextView) view.findViewById(R.id.id_drugstore_location_tv);
            holder.minDistanceView = (TextView) view.findViewById(R.id.id_drugstore_mindistance_tv);
            // This visibility is set again after binding, because a recycled view may have been
            // inflated for a different position.
            if(position == 0){
                holder.minDistanceView.setVisibility(View.VISIBLE);
            }else{
                holder.minDistanceView.setVisibility(View.GONE);
            }
            view.setTag(holder);
        } else {
            holder = (DrugStoreViewHolder) view.getTag();
        }

        DrugStoreBean drugStore = drugStores.get(position);
        // A new image adapter is created on every bind, so the tips grid always shows the tips of
        // the store at this position.
        DrugStoreImageAdapter imageAdapter = new DrugStoreImageAdapter(context, drugStores.get(position).getTips());
        holder.tipsGrid.setAdapter(imageAdapter);
        // Applied on every bind, not only at inflation, so a view first made for row 0 hides the
        // label when it is reused further down.
        if(position == 0){
            holder.minDistanceView.setVisibility(View.VISIBLE);
        }else{
            holder.minDistanceView.setVisibility(View.GONE);
        }
        holder.nameView.setText(drugStore.getName());
        holder.distanceView.setText(drugStore.getDistance());
        holder.addressView.setText(drugStore.getAddress());

        return view;
    }
}
