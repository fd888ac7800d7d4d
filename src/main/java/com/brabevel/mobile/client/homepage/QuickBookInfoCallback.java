/*
 * Handles the booking-info reply that follows a successful quick-booking submit: it hides the
 * loading dialog, and if the response data is a QuickBookInfoBean with a non-blank info id it
 * opens the confirmation screen with that bean and the item id, then finishes the form. Every
 * other outcome shows the same data-failure toast and leaves the form open.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.bean.QuickBookInfoBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

	class QuickBookInfoCallback implements ResultCallback {

		final FastHosOperateActivity activity;
		final String itemId;
		QuickBookInfoCallback(FastHosOperateActivity activity,String itemId) {
			this.activity = activity;
			this.itemId = itemId;
		}

		@Override
		public void callback(int bizCode, String message, String cookie, Object data) {
			activity.loadingGone();
			if (bizCode == 0 && data != null && data instanceof CommonResponse) {
				CommonResponse commonResponse = (CommonResponse) data;
				if(commonResponse != null && commonResponse.getData() != null){
					// The data object is cast without a type check, so the request must place a
					// QuickBookInfoBean in the response.
					QuickBookInfoBean bookInfoBean = (QuickBookInfoBean )commonResponse.getData();
					if(bookInfoBean!= null && !StringUtils.isBlankOrNull(bookInfoBean.getInfoId())){
						JumpHelper.jumpToSubmitFastHosOperate(activity.context, activity.tag, itemId, bookInfoBean);
						// Finishing the form means back from the confirmation screen does not
						// return to it.
						activity.finish();
					}else{
						YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
					}
				}else{
					YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
				}
			}else {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			}
		}

	}
