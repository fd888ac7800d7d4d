/*
 * Pager adapter with one FaultyTabFragment per faculty, titled by faculty name, each carrying its
 * faculty id in its arguments bundle. Because getItemPosition always returns POSITION_NONE, a data
 * change makes the pager re-instantiate every page. FragmentPagerAdapter then hands back the
 * fragment already kept for that position, and instantiateItem rewrites its id to match the
 * faculty now at that position.
 */
package com.brabevel.mobile.client.hospital.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brabevel.mobile.client.faculty.bean.FacultyMainTypeBean;
import com.brabevel.mobile.client.hospital.fragment.FaultyTabFragment;
import com.brabevel.mobile.core.log.Logger;

import java.util.List;

/**
 * 医院科室tab
 */
public class FacultyTitlePageAdapter extends FragmentPagerAdapter {

    private List<FacultyMainTypeBean> faculties;

    private String tag;

    @Override
    public int getCount() {
        // The list is held by reference, so the page count follows its current size; an empty list
        // gives no pages.
        return faculties.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FaultyTabFragment();
        Bundle bundle = new Bundle();
        // Uses the same key that instantiateItem later rewrites.
        bundle.putString("", faculties.get(position).getFacultyId());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 返回POSITION_NONE，使页面在数据刷新时重建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 设置标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        notifyDataSetChanged();
        return faculties.get(position).getFacultyName();
    }

    /**
     * 更新数据
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        Logger.log(tag, "instantiateItem....position:" + position);
        if (object instanceof Fragment) {
            Bundle bundle = ((Fragment) object).getArguments();
            // Reused fragments were built by getItem with a bundle, so their existing arguments
            // are edited in place.
            bundle.putString("", faculties.get(position).getFacultyId());
        }
        return object;
    }

    protected FacultyTitlePageAdapter() {
        super(null);
    }

    public FacultyTitlePageAdapter(FragmentManager fm, List<FacultyMainTypeBean> faculties) {
        super(fm);
        this.faculties = faculties;
    }
}
