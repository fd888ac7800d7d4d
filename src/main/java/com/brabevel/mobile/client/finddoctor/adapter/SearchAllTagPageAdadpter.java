/*
 * Pages one SearchFragment per title, all for the same search keyword. getItem builds each
 * fragment with the keyword and its page index as a string, passes both to the constructor and
 * into the argument bundle, and records the fragment in a position map. instantiateItem writes the
 * same two arguments again on whatever fragment the FragmentPagerAdapter returns, including one
 * the FragmentManager already held.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brabevel.mobile.client.finddoctor.fragment.SearchFragment;

import java.util.HashMap;

public class SearchAllTagPageAdadpter extends FragmentPagerAdapter {
    private int currentPosition;
    /**
     * Filled only by getItem, which FragmentPagerAdapter calls only when the manager holds no
     * fragment for that position. Fragments the manager already held are therefore not in this
     * map.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
    private String keyword;
    private String titles[];

    protected SearchAllTagPageAdadpter() {
        super(null);
    }

    public SearchAllTagPageAdadpter(FragmentManager fm, String keyword, String titles[]) {
        super(fm);
        this.keyword = keyword;
        this.titles = titles;
    }

    public int getCount() {
        // The number of pages always equals the number of titles, and getPageTitle indexes the
        // same array.
        return titles.length;
    }

    public Fragment getItem(int i) {
        Fragment fragment = new SearchFragment(keyword, String.valueOf(i));
        Bundle bundle = new Bundle();
        bundle.putString("word", keyword);
        bundle.putString("", String.valueOf(i));
        fragment.setArguments(bundle);
        // Records the most recently created position, not the page currently on screen.
        currentPosition = i;
        fragments.put(Integer.valueOf(i), fragment);
        return fragment;
    }

    public CharSequence getPageTitle(int i) {
        return titles[i];
    }

    /**
     * Rewriting the arguments also covers fragments the manager already held, so they carry this
     * adapter's keyword.
     */
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        Fragment fragment;
        Object obj = super.instantiateItem(viewgroup, i);
        if(obj instanceof Fragment) {
            fragment = (Fragment)obj;
            fragment.getArguments().putString("word", keyword);
            fragment.getArguments().putString("", String.valueOf(i));
        }
        return obj;
    }
}
