package com.brabevel.mobile.client.regist;

import android.view.View;

import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

class AgreeClickListener implements View.OnClickListener {

	final RegisterKnowActivity activity;

	AgreeClickListener(RegisterKnowActivity ac) {
		this.activity = ac;
	}

	@Override
	public void onClick(View v) {
		// Same key RegistDetailActivity checks before submitting; afterwards the booking page, a
		// single task, comes back to the front and the null doctor is not read.
		SharedPrefsUtils.putBoolean("readAndAgg", true);
		// 同意后跳到预约挂号页
		JumpHelper.jumpToRegistDetail(activity.context, activity.tag,
				(DoctorBean) null);
	}
}
