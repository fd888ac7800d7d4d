/*
 * Type token for CommonResponse<OfficeAllBean>, passed to fastjson when reading officeAllAltType
 * entries.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

final class OfficeAllResponseAltType extends TypeReference<CommonResponse<OfficeAllBean>> {
}
