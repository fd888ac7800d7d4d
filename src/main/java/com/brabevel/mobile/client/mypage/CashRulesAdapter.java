/*
 * List adapter that fills each invite-rule row with the rule's text and image. BaseListAdapter
 * hands each item to showData, which casts it to RulesBean and delegates to bindRule.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;
import com.brabevel.mobile.client.mypage.bean.RulesBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;

import java.util.List;

/**
 * 邀请规则的适配器
 */
class CashRulesAdapter extends BaseListAdapter<RulesBean> {

    final InviteDataCallback callback;

    CashRulesAdapter(InviteDataCallback callback, Context context, int id2,
                     List list2) {

        super(context, id2, list2);

        this.callback = callback;
    }

    /**
     * Looks up the row's image and text views through the ViewCache and sets the text directly. It
     * then asks the shared image cache to load the rule's image URL into the image view.
     */
    public void bindRule(ViewCache viewCache, RulesBean bean, int position) {

        ImageView imageView = (ImageView) viewCache.findView(R.id.cash_rules_iv);

        TextView textView = (TextView) viewCache.findView(R.id.cash_rules_tv);

        textView.setText(bean.getText());
        YYCacheMannager.getInstance()
                .loadImage(bean.getImg(), imageView);

    }

    @Override
    public void showData(ViewCache viewCache, Object obj, int position) {

        bindRule(viewCache, (RulesBean) obj, position);
    }
}
