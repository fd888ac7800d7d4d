/*
 * Captures CommonListResponse<CommentBean> as a concrete generic type so fastjson can deserialize
 * typed comment lists.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.comment.bean.CommentBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class CommentListTypeReference
		extends TypeReference<CommonListResponse<CommentBean>> {
}
