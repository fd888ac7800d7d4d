/*
 * Collects feedback text and a contact phone number and sends them to the server. onCreate
 * inflates the layout and binds the views, pre-fills the phone field from LoginModel and attaches
 * a CharCountWatcher to the content field. Pressing submit checks the content locally, shows a
 * loading indicator and fires a FeedBackRequest. Its FeedBackCallback then hides the indicator and
 * closes the activity on success. A failed check or a missing network only shows a toast and sends
 * nothing.
 */
package com.brabevel.mobile.client.about;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.about.request.FeedBackRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

public class FeedBackActivity extends YYBackActivity implements View.OnClickListener {
    private EditText contentEt;
    private ImageView backIv;
    private Button submitBt;
    /**
     * Assigned in onCreate before ensureLoadingDialog, which reads string resources through it.
     */
    Context context;
    private EditText telEt;
    TextView charNumTv;
    private String tag = "FeedBackActivity";

    private void ensureLoadingDialog() {
        contentEt = (EditText) findViewById(R.id.id_feed_back_content_et);
        backIv = (ImageView) findViewById(R.id.id_feed_back_back_iv);
        backIv.setOnClickListener(this);
        telEt = (EditText) findViewById(R.id.id_feed_back_tel_et);
        telEt.setText(LoginModel.getPhone());
        
        charNumTv = (TextView) findViewById(R.id.id_feed_back_char_num_tv);
        submitBt = (Button) findViewById(R.id.id_feed_back_submit_bt);
        submitBt.setOnClickListener(this);
        // Fills the counter once, for whatever text the field holds at this point. The watcher
        // added next is given this activity for later changes.
        charNumTv.setText(String.format(context.getResources().getString(R.string.feed_back_char_num) ,contentEt.getText().toString().length()));
        contentEt.addTextChangedListener(new CharCountWatcher(this));
    }

    /**
     * The checks run in order: blank, too long, too short. Content passes only when it is 5 to 200
     * characters inclusive, so 4 characters is rejected while 5 or 200 go through. The tel value
     * is sent as typed, with no check.
     */
    private void submitFeedBack(String content, String tel) {
    	if (StringUtils.isBlankOrNull(content)) {
            YYToast.showNormalShortToast(R.string.feed_back_content_null);
            return;
        }
        if (content.length() > 200) {
            YYToast.showNormalShortToast(R.string.feed_back_content_too_long);
            return;
        }
        if (content.length() < 5) {
            YYToast.showNormalShortToast(R.string.feed_back_content_too_short);
            return;
        }
        // The loading indicator is shown only when a request is actually sent, so it pairs with
        // the loadingGone call in FeedBackCallback.
        if (NetworkMonitor.isNetworkAvailable()) {
            loadingShow();
            FeedBackRequest request = new FeedBackRequest(context, new FeedBackCallback(this));
            // RequestParams.feedbackContactParams turns the content and phone into request
            // parameters, and CommonDynamicHttpBaseParameter builds the parameter object passed to
            // execute.
            CommonDynamicHttpBaseParameter basePar = new CommonDynamicHttpBaseParameter(RequestParams.feedbackContactParams(content, tel));
            request.execute(basePar.build(), false);
        }else{
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_feed_back_back_iv:
            onBackPressed();
            break;
        case R.id.id_feed_back_submit_bt:
            submitFeedBack(contentEt.getText().toString(), telEt.getText().toString());
            // The keyboard is hidden on every submit press, whether or not the checks passed.
            DeviceUtils.hideKeyboard(submitBt);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_feed_back);
        ensureLoadingDialog();
    }

}
