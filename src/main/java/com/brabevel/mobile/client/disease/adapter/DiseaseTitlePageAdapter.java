/*
 * Supplies one BodyPartFragment page per SubBoayPartsBean, titled with the bean's name and given
 * the bean id plus the type and body type strings fixed at construction. FragmentPagerAdapter
 * first looks for an existing fragment in the FragmentManager and calls getItem only when none is
 * found. instantiateItem then rewrites the arguments, so a reused fragment carries the same values
 * as a new one. Returning POSITION_NONE makes the pager drop and re-create every page on
 * notifyDataSetChanged.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.client.disease.fragment.BodyPartFragment;
import com.brabevel.mobile.core.log.Logger;

import java.util.List;

public class DiseaseTitlePageAdapter extends FragmentPagerAdapter
{

    private String logTag = "wxfAdapter";

    private List<SubBoayPartsBean> parts;

    private FragmentManager fragmentManager;

    private String bodyType;

    private String type;

    /**
     * When false, pages leaving the pager are not detached and stay in the FragmentManager.
     */
    private boolean enableDestroy = false;

    public DiseaseTitlePageAdapter(FragmentManager fm,
            List<SubBoayPartsBean> parts, String type, String bodyType,
            boolean enableDestroy)
    {
        super(fm);
        this.parts = parts;
        this.fragmentManager = fm;
        this.type = type;
        this.bodyType = bodyType;
        this.enableDestroy = enableDestroy;
        Logger.debug(logTag, "title adapter .......fm:" + fm.hashCode());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        if(enableDestroy == true)
        {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount()
    {
        // A null list throws here, so the constructor must be given a list, possibly an empty one.
        return parts.size();
    }

    @Override
    public Fragment getItem(int index)
    {
        Fragment bodyPartFragment = new BodyPartFragment();
        Bundle args = new Bundle();
        args.putString("id", parts.get(index).getId());
        args.putString("type", this.type);
        args.putString("bodytype", this.bodyType);
        bodyPartFragment.setArguments(args);
        return bodyPartFragment;
    }

    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return parts.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object ret = super.instantiateItem(container, position);
        Logger.debug(logTag, "instantiateItem....position:" + position);
        if(ret instanceof Fragment)
        {
            Fragment f = (Fragment)ret;
            Bundle bundle = f.getArguments();
            // Edits the fragment's existing Bundle instead of calling setArguments, which the
            // framework rejects once a fragment is active.
            bundle.putString("id", parts.get(position).getId());
            bundle.putString("type", this.type);
            bundle.putString("bodytype", this.bodyType);
        }
        return ret;
    }

}
