/*
 * Supplies one SearchListFragment page per name in the disease_search_tag_name string array, each
 * given the search word and its page index as a string id. The page count and titles come from
 * that array, which is loaded once in the constructor. instantiateItem rewrites the word and id
 * into the fragment's arguments, so a fragment the FragmentManager already held gets the same
 * values as one freshly made by getItem.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.fragment.SearchListFragment;

import java.util.HashMap;

public class SearchTitleTagPageAdadpter extends FragmentPagerAdapter
{
    private String[] tagNames;

    private Context context;

    private String word;

    private int currentPosition = 0;

    /**
     * Pages created by getItem, keyed by index; fragments found in the FragmentManager skip
     * getItem and so are not added here.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();

    public SearchTitleTagPageAdadpter(FragmentManager fm, Context context,
            String word)
    {
        super(fm);

        this.context = context;
        this.word = word;
        loadTagNames();
    }

    private void loadTagNames()
    {
        tagNames = context.getResources().getStringArray(
                R.array.disease_search_tag_name);
    }

    @Override
    public int getCount()
    {
        return tagNames.length;
    }

    @Override
    public Fragment getItem(int index)
    {
        Fragment bodyPartFragment = new SearchListFragment();
        Bundle args = new Bundle();
        args.putString("word", this.word);
        // The id is the page index in text form, e.g. "2" for the third tab.
        args.putString("id", String.valueOf(index));
        bodyPartFragment.setArguments(args);
        this.currentPosition = index;
        fragments.put(index, bodyPartFragment);
        return bodyPartFragment;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return tagNames[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object ret = super.instantiateItem(container, position);
        if(ret instanceof Fragment)
        {
            Fragment f = (Fragment)ret;
            Bundle bundle = f.getArguments();
            bundle.putString("word", this.word);
            bundle.putString("id", String.valueOf(position));
        }
        return ret;
    }
}
