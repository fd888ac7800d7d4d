/*
 * Decides where a quick-book request leads once the server answers. A non-blank infoId in the
 * reply sends the user to the submitted-request page with that data; otherwise the new-request
 * form opens, and both carry the original keyword. A missing payload or failed request shows a
 * failure toast instead.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.homepage.bean.QuickBookInfoBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class QuickBookCallback implements ResultCallback {
	final HomePageFragment fragment;
	final String keyword;

	QuickBookCallback(HomePageFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void callback(int status, String errMessage, String source, Object object) {
		fragment.loadingGone();
		if (status == 0 && object != null && object instanceof CommonResponse) {
			CommonResponse<QuickBookInfoBean> bean = (CommonResponse<QuickBookInfoBean>) object;
			if (bean != null && bean.getData() != null) {
				QuickBookInfoBean data = bean.getData();
				// A blank or null infoId means nothing was submitted before, so a fresh form
				// opens.
				if (data != null && !StringUtils.isBlankOrNull(data.getInfoId())) {
					// 之前提交过，到派单中插入页面
					JumpHelper.jumpToSubmitFastHosOperate(fragment.context, "HomePageFragment", keyword, data);
				} else {
					JumpHelper.jumpToFastHosOperate(fragment.context, "HomePageFragment", keyword);
				}
			} else {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			}
		} else {
			YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
		}
	}
}
