/*
 * Turns an HTTP response into a YYBaseBean holding a model type and supplies backup domains for
 * retries. parseResponse calls the subclass hook parseResponse2, then checkBean, and turns a
 * failed check into a plain Exception. Domain switching is on only when HttpConfig enables it, and
 * the domain list is the shared DomainCache entry for the request's original URL.
 */
package com.brabevel.mobile.http.request2;

import android.content.Context;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.HttpConfig;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.utils.DomainCache;
import com.brabevel.mobile.http.utils.DomainList;

/**
 * 直接解析数据成为Model实体
 */
public abstract class ModelRequest<T extends YYHttpBaseModel> extends TimeoutRequest {
	
	public ModelRequest(Context context, final ResultCallback cb)
	{
		super(context, cb);
	}

	/**
	 * 解析响应数据，子类重写<br/>
	 */
	protected YYBaseBean<T> parseResponse2(String response) {
		// The default null fails checkBean, so a subclass that does not override this makes every
		// parse throw.
		return null;
	}

	private boolean isBeanValid(YYBaseBean<T> bean) {
		// A null bean is rejected, a failed result passes as is, and a success passes only if its
		// data is valid.
		return (bean != null && (!bean.isSuccess() || bean.isDataValid()));
	}

	@Override
	protected YYBaseBean<T> parseResponse(String response) throws Exception {
		YYBaseBean<T> bean = parseResponse2(response);
		if (!checkBean(bean)) {
			throw new Exception("check data and data is invalid");
		}
		return bean;
	}

	/**
	 * 校验解析后的数据。<br/>
	 *
	 * 子类可重写
	 * 
	 * @param bean
	 * @return true则校验通过
	 */
	protected boolean checkBean(YYBaseBean<T> bean) {
		return isBeanValid(bean);
	}

	@Override
	protected DomainList getDomainList(BaseRequest request) {
		return null == request ? null
				: DomainCache.getInstance().getOrCreateDomainList(
						request.getOriginalUrl(), HttpConfig.getBackupDomains());
	}

	@Override
	protected boolean shouldUseDomainSwitch() {
		return HttpConfig.isDomainSwitchEnabled();
	}

}
