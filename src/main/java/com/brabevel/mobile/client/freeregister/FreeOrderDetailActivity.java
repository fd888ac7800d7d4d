/*
 * Shows the details of a registration: the hospital, faculty, date and message come from the
 * intent's map, and the ID card and phone come from preferences. onCreate reads the parameters,
 * then initViews binds the text views, reads the two preference values and fills everything once.
 * Nothing is sent over the network, and only the back icon leaves the screen.
 */
package com.brabevel.mobile.client.freeregister;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.core.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;

public class FreeOrderDetailActivity extends YYBackActivity implements View.OnClickListener {
    private Context context;
    private ImageView backButton;
    private TextView titleTv, hospitalTv, facultyTv, timeTv,
            dataTv, phoneTv, cardTv,messageTv;
    private final String className = "OrderDetailActivity";
    private String hospitalName, facultyName;
    private String registerDate,phone,idCard,message;

    @SuppressWarnings("unchecked")
    private void ensureLoadingDialog() {
        Serializable params = getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
        if (params != null) {
            // All four values are strings; a missing key leaves its field null, and that null is
            // later set as the text.
            HashMap<String, String> paramsMap = (HashMap<String, String>)params;
            hospitalName = paramsMap.get(AppConstants.hospitalNameKey);
            facultyName = paramsMap.get(AppConstants.officeNameKey);
            registerDate = paramsMap.get(AppConstants.registerDateKey);
            message = paramsMap.get(AppConstants.messageKey);
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.id_about_yyk_back_iv);
        backButton.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.id_hospital_title_tv);
        hospitalTv = (TextView) findViewById(R.id.id_hospital_tv);
        facultyTv = (TextView) findViewById(R.id.id_faculty_tv);
        timeTv = (TextView) findViewById(R.id.id_time_tv);
        dataTv = (TextView) findViewById(R.id.id_data_tv);
        phoneTv = (TextView) findViewById(R.id.id_phone_tv);
        phoneTv.setOnClickListener(this);
        messageTv = (TextView) findViewById(R.id.id_message_tv);
        cardTv = (TextView) findViewById(R.id.id_card_tv);
        // Read with "" as the default, so a missing preference shows its label with an empty
        // value.
        idCard = (String)PreferenceUtil.getPreference(context, "free_register_idcard", "");
        phone = (String)PreferenceUtil.getPreference(context, "free_register_phone", "");
        fillViews();
    }
    private void fillViews() {
        // The title and time labels take the raw values, while the other fields pair their value
        // with a string resource through StringUtils.formatString.
        titleTv.setText(hospitalName);
        timeTv.setText(registerDate);
        hospitalTv.setText(StringUtils.formatString(R.string.hospital_name, hospitalName));
        facultyTv.setText(StringUtils.formatString(R.string.faculty_name, facultyName));
        dataTv.setText(StringUtils.formatString(R.string.register_data, registerDate));
        phoneTv.setText(StringUtils.formatString(R.string.telt_phone, phone));
        cardTv.setText(StringUtils.formatString(R.string.card_number, idCard));
        messageTv.setText(message);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_about_yyk_back_iv:
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_free_order_detail);
        // 获取输入参数
        ensureLoadingDialog();
        initViews();
    }

}
