/*
 * Runs on the handler's looper and turns a status bean posted by BaseHttpCallback into feedback
 * for the user. It shows a short toast with the server message, or a bundled prompt when that
 * message is blank or null. For status 403 it also logs out through LoginModel. A message whose
 * obj is null is ignored, and any other status shows nothing.
 */
package com.brabevel.mobile.client.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.YYBaseBean;

/**
 * 通用错误处理
 */
class CallbackHandler extends Handler {
    final BaseHttpCallback callback;
    final Context context;

    CallbackHandler(BaseHttpCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        // The cast relies on each message coming from BaseHttpCallback.checkBean, which only sets
        // obj to a YYBaseBean.
        YYBaseBean bean = (YYBaseBean) msg.obj;
        if (bean != null) {
            String statusCode = bean.getStatus();
            String statusMsg = bean.getMsg();

            if ("403".equals(statusCode)) {
                // token过期
                YYToast.showNormalShortToast(StringUtils
                        .isBlankOrNull(statusMsg) ? (context
                        .getString(R.string.token_expire_prompt)) : statusMsg);

                if (LoginModel.getInstance() != null) {
                    LoginModel.getInstance().logout();
                }
            } else if ("234".equals(statusCode)) {
                // 强制升级
                YYToast.showNormalShortToast(StringUtils
                        .isBlankOrNull(statusMsg) ? (context
                        .getString(R.string.app_force_upgrade_prompt))
                        : statusMsg);
            }
        }
    }
}
