/*
 * Click listener bound to one special-group icon. On click, it asks the shared
 * DrugTipsMessagePopWindow instance to show the bean's tips anchored at the clicked view.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.view.View;

import com.brabevel.mobile.client.disease.beans.BaseBean;
import com.brabevel.mobile.client.disease.widget.DrugTipsMessagePopWindow;

/**
 * 点击特殊群体图片时弹出对应的提示
 */
class DrugTipsClickListener implements View.OnClickListener{

    final DrugMixedAdapter owner;

    final BaseBean bean;

    DrugTipsClickListener(DrugMixedAdapter owner, BaseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        DrugTipsMessagePopWindow.getInstance().showListLayout(v, bean,null);
    }
}
