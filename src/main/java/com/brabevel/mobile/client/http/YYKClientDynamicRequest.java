/*
 * Base for client requests that screens each response bean for two reserved status codes before
 * the normal check runs. checkData rejects those responses and posts the bean to a Handler, which
 * shows the server's message or a stored fallback text as a toast and, for "403", logs the user
 * out.
 */
package com.brabevel.mobile.client.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.request.LetvHttpDynamicRequest;

public abstract class YYKClientDynamicRequest<T extends YYHttpBaseModel> extends
        LetvHttpDynamicRequest {
    
    private final Handler mHandler;
    
    public YYKClientDynamicRequest(Context context, TaskCallBack callBack) {
        super(context, callBack);
        // The no-argument Handler constructor binds it to the Looper of the thread that builds the
        // request, so requests must be created on a thread that has one, such as the main thread.
        mHandler = new Handler() {
          @Override
          public void handleMessage(Message msg) {
              super.handleMessage(msg);
              YYBaseBean bean = (YYBaseBean) msg.obj;
              if (bean != null) {
                  String status = bean.getStatus();
                  String prompt = bean.getMsg();
                  // "403": token expired, "234": forced app upgrade
                  if ("403".equals(status)) {
                      if (StringUtils.equalsNull(prompt)) {
                          // An empty server message falls back to a string resource, so a toast is
                          // always shown.
                          prompt = context.getString(R.string.token_expire_prompt);
                      }
                      YYToast.showNormalShortToast(prompt);
                      // Logout happens only when the LoginModel singleton exists.
                      if (LoginModel.getInstance() != null) {
                          LoginModel.getInstance().logout();
                      }
                  } else if ("234".equals(status)) {
                      if (StringUtils.equalsNull(prompt)) {
                          prompt = context.getString(R.string.app_force_upgrade_prompt);
                      }
                      YYToast.showNormalShortToast(prompt);
                  }
              }
          }
        };
    }
    
    @Override
    protected boolean checkData(YYBaseBean bean) {
        // A null bean fails the check without posting anything.
        if (bean == null) {
            return false;
        } else if ("403".equals(bean.getStatus())) {
            // For "403" the toast and logout run only while the app is in the foreground, yet
            // false is returned either way, so the response is rejected even in the background.
            if (DeviceUtils.isAppInForeground()) {
                Message msg = new Message();
                msg.obj = bean;
                mHandler.sendMessage(msg);
            }
          return false;
        } else if ("234".equals(bean.getStatus())) {
            Message msg = new Message();
            msg.obj = bean;
            mHandler.sendMessage(msg);
            return false;
        }
        // Any other status goes to the parent's check.
        return super.checkData(bean);
    }
}
