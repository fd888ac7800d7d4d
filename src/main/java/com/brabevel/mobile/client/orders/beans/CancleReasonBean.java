/*
 * An empty HTTP model that adds no members to YYHttpBaseModel.
 */
package com.brabevel.mobile.client.orders.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

public class CancleReasonBean extends YYHttpBaseModel{
}
