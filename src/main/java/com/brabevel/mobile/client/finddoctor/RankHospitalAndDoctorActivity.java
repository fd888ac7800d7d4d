/*
 * Shows one ranking list. The rank id, name and type come from the intent's parameter map; the
 * title shows the name, and a RankFragment built from the id and type fills the content area. The
 * collect button's state arrives by broadcast, handled by a receiver registered in onCreate and
 * unregistered in onDestroy. Tapping collect requires a logged-in user; otherwise a toast appears
 * and the register or login screen opens.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.BaseDiseaseActivity;
import com.brabevel.mobile.client.finddoctor.fragment.RankFragment;
import com.brabevel.mobile.client.finddoctor.widget.Collected;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.HashMap;

/**
 * 排行榜详情：榜单内的医院或医生，可收藏榜单
 */
public class RankHospitalAndDoctorActivity extends YYBackActivity implements View.OnClickListener {
	private final String tag = "RankHospitalAndDoctorActivity";
	TextView collectButton;
	private String rankId;
	private RankCollectionReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank_hospital_doctor);
		String rankName = null, rankType = null;
		HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra(AppConstants.intentParamsMapKey);
		if (params != null) {
			// A missing map leaves rankId, rankName and rankType null, and the fragment and the
			// collect action then receive those nulls.
			rankId = params.get(AppConstants.rankIdKey);
			rankName = params.get(AppConstants.rankNameKey);
			rankType = params.get(AppConstants.rankTypeKey);
		}
		((TextView) findViewById(R.id.id_rank_detail_title_tv)).setText(rankName);
		findViewById(R.id.id_rank_detail_back_iv).setOnClickListener(this);
		collectButton = (TextView) findViewById(R.id.id_colecte_rank_rb);
		collectButton.setOnClickListener(this);
		// 收藏状态由 RankFragment 加载后广播
		receiver = new RankCollectionReceiver(this);
		// This registration must pair with the unregister in onDestroy, which uses this same
		// receiver instance.
		ReceiverController.regiestReceiver(receiver, new IntentFilter(BaseDiseaseActivity.ACTION_COLLECT_STATE));
		getFragmentManager().beginTransaction().replace(R.id.id_rank_detail_frlayout, new RankFragment(rankId, rankType)).commit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_rank_detail_back_iv) {
			super.onBackPressed();
		} else if (LoginModel.isLoggedIn()) {
			// Any view other than back that reaches this listener is the collect button. rankId
			// and AppConstants.flagTwo go to Collected together with the button.
			new Collected(this, rankId, AppConstants.flagTwo, collectButton);
		} else {
			YYToast.showNormalShortToast(R.string.my_collection_login_see_prompt);
			JumpHelper.jumpToRegisterOrFindPsw(this, tag);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ReceiverController.unRegiestReceiver(receiver);
	}
}
