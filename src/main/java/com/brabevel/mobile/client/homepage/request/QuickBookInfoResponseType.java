/*
 * Captures CommonResponse<QuickBookInfoBean> as a concrete type so that fastjson can fill the bean
 * fields of the info response.
 */
package com.brabevel.mobile.client.homepage.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.homepage.bean.QuickBookInfoBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class QuickBookInfoResponseType extends
        TypeReference<CommonResponse<QuickBookInfoBean>> {

}
