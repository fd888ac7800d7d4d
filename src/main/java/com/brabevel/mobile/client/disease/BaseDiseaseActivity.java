/*
 * Shared base for the disease wiki detail screens. It swaps detail fragments into a container,
 * reusing one fragment per tag, and registers a broadcast receiver for collect-state changes.
 * Subclasses call loadFragment as tags are chosen and pair regiestReceiver with unRegiestReceiver
 * over their lifetime. They override onCollectReceiverCallBack to react to a collect state.
 */
package com.brabevel.mobile.client.disease;

import android.app.FragmentTransaction;
import android.content.IntentFilter;
import android.os.Bundle;

import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;
import com.brabevel.mobile.client.disease.fragment.CheckDetailFragment;
import com.brabevel.mobile.client.disease.fragment.DiseaseDetailFragment;
import com.brabevel.mobile.client.disease.fragment.DrugDetailFragment;
import com.brabevel.mobile.client.disease.fragment.DrugStoreDetailFragment;
import com.brabevel.mobile.client.disease.fragment.OperateDetailFragment;
import com.brabevel.mobile.client.disease.fragment.SymptomDetailFragment;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.core.log.Logger;

import java.util.HashMap;

/**
 * 
 * Base Activity for Disease Detail Activity
 * 
 */
public class BaseDiseaseActivity extends YYBackActivity {

    public static String KEY_COLLECT_STATE = "collectState";

    public static String KEY_RANK_COLLECT_STATE = "rankCollectState";

    public static String ACTION_COLLECT_STATE = "com.yyk.collect.state";

    private DiseaseCollectReceiver collectReceiver;

    private String tag = BaseDiseaseActivity.class.getSimpleName();

    /**
     * Fragments are keyed by the caller's tag string, and an entry stays for the activity's
     * lifetime, so loading the same tag again shows the same instance.
     */
    private HashMap<String, BaseFragment> fragmentCache = new HashMap<String, BaseFragment>();

    public void loadFragment(int idLayout, String tag, Bundle bundle, String fragClassName,
            ItemSwitcher listener) {
        // A cached fragment is shown again as it is. The bundle passed now is applied only when
        // the fragment is first built, so a repeated tag keeps its first arguments.
        BaseFragment fragment = fragmentCache.get(tag);

        Logger.log(this.tag, "getFragment:" + tag);
        if (fragment == null) {
            // The class name picks one of six detail fragment types, and each is constructed with
            // the given ItemSwitcher.
            if (DiseaseDetailFragment.class.getName().equals(fragClassName)) {
                fragment = new DiseaseDetailFragment(listener);
            } else if (SymptomDetailFragment.class.getName().equals(fragClassName)) {
                fragment = new SymptomDetailFragment(listener);
            } else if (CheckDetailFragment.class.getName().equals(fragClassName)) {
                fragment = new CheckDetailFragment(listener);
            } else if (OperateDetailFragment.class.getName().equals(fragClassName)) {
                fragment = new OperateDetailFragment(listener);
            } else if (DrugDetailFragment.class.getName().equals(fragClassName)) {
                fragment = new DrugDetailFragment(listener);
            } else if (DrugStoreDetailFragment.class.getName().equals(fragClassName)) {
                fragment = new DrugStoreDetailFragment(listener);
            }
            fragment.setArguments(bundle);
            fragmentCache.put(tag, fragment);
        }

        FragmentTransaction t = getFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container before adding this one.
        t.replace(idLayout, fragment);
        t.commit();
    }

    /**
     * Empty hook; DiseaseDetailActivity overrides it to set its collect button's state.
     */
    public void onCollectReceiverCallBack(String collectState) {
    }

    public void regiestReceiver() {
        // The receiver is built once and reused on later registrations.
        if (collectReceiver == null) {
            collectReceiver = new DiseaseCollectReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(ACTION_COLLECT_STATE);
        ReceiverController.regiestReceiver(collectReceiver, intentFilter);
    }

    public void unRegiestReceiver() {
        ReceiverController.unRegiestReceiver(collectReceiver);
    }
}
