/*
 * Builds the withdrawal notice text from a list returned by the server. It starts from the
 * cash_should_know string and appends each list entry followed by a newline, then shows the result
 * in warningText. Any other outcome leaves the text unchanged.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.http.bean.YYBaseBean;

import java.util.ArrayList;

class WithdrawHotTagCallback implements ResultCallback {
	@Override
	public void callback(int code, String messageCode, String descreption, Object rbj) {
		if(code == 0) {//success
			if(rbj != null && rbj instanceof YYBaseBean) {
				HotTagBean bean = (HotTagBean) rbj;
				ArrayList list=bean.getData();
				String info=activity.getApplicationContext().getResources().getString(R.string.cash_should_know);
				// For a header H and entries "a" and "b", the text becomes "H" + "a\n" + "b\n".
				// The entries are cast to String, so a non-string entry would throw here.
				for (int i=0;i<list.size();i++){
					String reminder=(String) list.get(i);
					info=info+reminder+"\n";
				}
				activity.warningText.setText(info);

			}
		}
	}
	
	final WithdrawCashActivity activity;
	
	WithdrawHotTagCallback(WithdrawCashActivity activity){
		this.activity = activity;
	}
}
