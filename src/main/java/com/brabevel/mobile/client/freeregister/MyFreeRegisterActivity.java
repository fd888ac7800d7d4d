/*
 * Shows the free-registration bookings of the logged-in account. onCreate builds a request URL
 * from the stored login token, fetches it on a background thread, and passes the raw response text
 * to loadHandler. The handler parses it as a JSON array of RegisterDetail and shows the list, an
 * empty-state toast or a failure toast. Any click goes back.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.adapter.RegisterDetailAdapter;
import com.brabevel.mobile.client.freeregister.bean.RegisterDetail;
import com.brabevel.mobile.client.freeregister.request.HttpRequester;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

/**
 * 我的免费挂号：按登录 token 取挂号服务器上的预约列表。
 */
public class MyFreeRegisterActivity extends YYBackActivity implements View.OnClickListener {
    private ListView listView;
    /**
     * Bound to the main thread when the activity is created, so the adapter is set on the UI
     * thread.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingGone();
            List<RegisterDetail> list = null;
            try {
                // fastjson parses the raw body into RegisterDetail objects.
                list = JSON.parseArray((String) msg.obj, RegisterDetail.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list == null) {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            } else if (list.size() == 0) {
                YYToast.showNormalShortToast(R.string.public_info_no_order_prompt);
            } else {
                listView.setAdapter(new RegisterDetailAdapter(MyFreeRegisterActivity.this, list));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_free_register);
        findViewById(R.id.id_about_yyk_back_iv).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.id_lv);
        loadingShow();
        // The stored token is appended as is; with no token stored, an empty value is sent.
        final String url = "http://gh.114menhu.com/guahao-web/order/list?loginToken="
                + PreferenceUtil.getPreference(this, "free_register_token", "");
        // The request runs off the main thread, since Android forbids network calls there.
        new Thread() {
            @Override
            public void run() {
                // The response text is passed on as msg.obj; the handler does all the parsing.
                loadHandler.sendMessage(loadHandler.obtainMessage(0, HttpRequester.httpGet(url)));
            }
        }.start();
    }

    @Override
    public void onClick(View arg0) {
        // Only the back icon has this listener, so any click simply goes back.
        super.onBackPressed();
    }
}
