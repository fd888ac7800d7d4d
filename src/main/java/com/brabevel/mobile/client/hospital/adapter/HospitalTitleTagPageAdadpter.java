/*
 * Pager adapter behind HospitalMainActivity's faculty tabs. Each position gets a new
 * FaultyTabFragment whose arguments hold that faculty's bean under "facultyList" and the hospital
 * name under "hospitalName", and each tab is titled with the faculty name.
 */
package com.brabevel.mobile.client.hospital.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import com.brabevel.mobile.client.faculty.bean.FacultyMainTypeBean;
import com.brabevel.mobile.client.hospital.fragment.FaultyTabFragment;

import java.util.List;

/**
 * 医院主页tab数据加载
 */
public class HospitalTitleTagPageAdadpter extends FragmentPagerAdapter {

    private List<FacultyMainTypeBean> faculties;

    private String hospitalName;

    @SuppressWarnings("unused")
    private Context context;

    public HospitalTitleTagPageAdadpter(FragmentManager fm, Context context, List<FacultyMainTypeBean> faculties, String hospitalName) {
        super(fm);
        this.context = context;
        this.faculties = faculties;
        this.hospitalName = hospitalName;
    }

    @Override
    public int getCount() {
        // Counts the list passed in, which is held by reference; an empty faculty list gives a
        // pager with no tabs.
        return faculties.size();
    }

    @Override
    public Fragment getItem(int position) {
        FaultyTabFragment fragment = new FaultyTabFragment();
        Bundle bundle = new Bundle();
        FacultyMainTypeBean facultie = faculties.get(position);
        // The whole bean is stored, so FacultyMainTypeBean has to stay Serializable for
        // putSerializable.
        bundle.putSerializable("facultyList", facultie);
        bundle.putString("hospitalName", this.hospitalName);
        fragment.setArguments(bundle);
        return fragment;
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
}
