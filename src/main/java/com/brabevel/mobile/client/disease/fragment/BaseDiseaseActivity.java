/*
 * Shows one detail fragment at a time in a container, creating each lazily from its class name and
 * caching it by tag so later loads with that tag reuse the same instance. loadFragment swaps the
 * container only when the requested fragment is not already shown.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.widget.OnScrollChangedListener;
import com.brabevel.mobile.core.log.Logger;

import java.util.HashMap;

public class BaseDiseaseActivity extends YYBackActivity  {
    
    private String TAG = "BaseDiseaseActivity";
    private BaseFragment mCurFragment;
    /**
     * Cached fragments keep the arguments they were created with.
     */
    private HashMap<String ,BaseFragment> mFragmentMap = new HashMap<String ,BaseFragment>();
    
    public void loadFragment(int resId,String tag, Bundle args, String className,OnScrollChangedListener listener){
        BaseFragment fragment = mFragmentMap.get(tag);
        Logger.i(TAG, "getFragment:"+tag);
        if(fragment == null){
            if(DiseaseDetailFragment.class.getName().equals(className)){//diseasedetail
                fragment = new DiseaseDetailFragment();
            }else if(SymptomDetailFragment.class.getName().equals(className)){//symptomdetail
                fragment = new SymptomDetailFragment();
            }else if(CheckDetailFragment.class.getName().equals(className)){//checkdetail
                // Only this fragment type receives the scroll listener.
                fragment = new CheckDetailFragment(listener);
            }else if(OperateDetailFragment.class.getName().equals(className)){//operatedetail
                fragment = new OperateDetailFragment();
            }
            mFragmentMap.put(tag, fragment);
            // Applied only on first creation, so later calls with the same tag ignore new args.
            fragment.setArguments(args);
        }
        
        // Skipping an identical fragment avoids re-running a replace transaction on the shown
        // instance.
        if(fragment!=mCurFragment){
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(resId, fragment);
            // Lets the swap happen even after the activity state is saved.
            ft.commitAllowingStateLoss();
            mCurFragment = fragment;
        }
        
    }
}
