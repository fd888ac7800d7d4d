/*
 * Fills a department grid, pairing each cell with the icon at the same index in
 * R.array.home_page_office_imgs, which is loaded once per adapter. TYPE_ALL_NUM, the default,
 * shows every entry, while TYPE_CUSTOM_NUM caps the count at CUSTOM_ITEM_NUM and turns cells
 * beyond index 4 into a "更多" label.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.OfficeBean;

import java.util.List;

/**
 * 科室的Adapter
 */
public class OfficeGridAdapter extends BaseAdapter {
    /**
     * Cap for TYPE_CUSTOM_NUM: 10 offices give 6 cells, 3 offices give 3.
     */
    public int CUSTOM_ITEM_NUM = 6;  //默认显示个数
    // 图片id列表
    private int[] mIdArr;
    public static int TYPE_CUSTOM_NUM = 1;
    public static int TYPE_ALL_NUM = 2;
    private int mType = TYPE_ALL_NUM;
    private Context mContext;
    private List<OfficeBean> mOfficeList;

    /**
     * Defaults to TYPE_ALL_NUM, so every office gets a cell.
     */
    public OfficeGridAdapter(Context context, List<OfficeBean> officeList) {
        mContext = context;
        mOfficeList = officeList;
        initIdArr();
    }

    public OfficeGridAdapter(Context context, List<OfficeBean> officeList, int type) {
        mContext = context;
        mOfficeList = officeList;
        mType = type;
        initIdArr();
    }

    /**
     * Desc: 装载数组
     */
    private void initIdArr() {
        // The TypedArray is read into a plain int array and recycled right away, so it is not held
        // past construction.
        TypedArray ar = mContext.getResources().obtainTypedArray(R.array.home_page_office_imgs);
        mIdArr = new int[ar.length()];
        for (int i = 0; i < ar.length(); i++) {
            // An entry that is not a resource yields 0.
            int resId = ar.getResourceId(i, 0);
            mIdArr[i] = resId;
        }
        ar.recycle();
    }

    @Override
    public int getCount() {
        if (mOfficeList != null) {
            // Any type other than the two constants gives zero cells.
            if (mType == TYPE_ALL_NUM) {
                return mOfficeList.size();
            } else if (mType == TYPE_CUSTOM_NUM) {
                return mOfficeList.size() > CUSTOM_ITEM_NUM ? CUSTOM_ITEM_NUM : mOfficeList.size();
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mOfficeList != null && position < mOfficeList.size() ? mOfficeList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.office_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mOfficeIv = (ImageView) convertView.findViewById(R.id.id_office_img_tv);
            viewHolder.mName = (TextView) convertView.findViewById(R.id.id_office_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OfficeBean officeBean = mOfficeList.get(position);
        // The icon array must have at least as many entries as there are cells, or this index
        // throws.
        viewHolder.mOfficeIv.setImageResource(mIdArr[position]);
        // Cells 0 to 3 show the first two characters of their name, which needs at least 2
        // characters. In custom mode cell 4 shows the full name of item 5, or of item 4 when there
        // are five, and later cells show "更多": with the cap of 6, that gives four short names,
        // item 5's name, and "更多". In full mode later cells show their own full names.
        if (position < 4) {
            viewHolder.mName.setText(officeBean.getFacultyName().substring(0, 2));
        } else if (position == 4) {
            viewHolder.mName.setText(mOfficeList.get(mType == TYPE_CUSTOM_NUM && mOfficeList.size() > 5 ? 5 : 4).getFacultyName());
        } else if (mType == TYPE_CUSTOM_NUM) {
            viewHolder.mName.setText("更多");
        } else {
            viewHolder.mName.setText(officeBean.getFacultyName());
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView mOfficeIv;
        private TextView mName;
    }

}
