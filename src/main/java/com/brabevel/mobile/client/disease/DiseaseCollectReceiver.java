/*
 * Forwards collect-state broadcasts to a BaseDiseaseActivity. For ACTION_COLLECT_STATE intents it
 * reads the KEY_COLLECT_STATE string extra and passes it to onCollectReceiverCallBack. The extra
 * is null when absent, and other actions are ignored.
 */
package com.brabevel.mobile.client.disease;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收藏状态广播
 */
class DiseaseCollectReceiver extends BroadcastReceiver {
    final BaseDiseaseActivity activity;

    DiseaseCollectReceiver(BaseDiseaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BaseDiseaseActivity.ACTION_COLLECT_STATE.equals(action)) {
            String isCollect = intent.getStringExtra(BaseDiseaseActivity.KEY_COLLECT_STATE);
            activity.onCollectReceiverCallBack(isCollect);
        }
    }
}
