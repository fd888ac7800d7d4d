/*
 * Adds nothing to YYHttpBaseModel; it carries only what that base class defines.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

public class RecordBean extends YYHttpBaseModel {

}
