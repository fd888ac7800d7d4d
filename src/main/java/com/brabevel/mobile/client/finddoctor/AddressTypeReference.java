/*
 * Subclassing fastjson's TypeReference fixes AddressBean as the target type read from the
 * subclass's generic signature. The constructor also keeps the rank activity.
 */
package com.brabevel.mobile.client.finddoctor;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;

class AddressTypeReference extends TypeReference<AddressBean> {
    final MainRankActivityNew rankActivity;

    AddressTypeReference(MainRankActivityNew mainrankactivitynew) {
        rankActivity = mainrankactivitynew;
    }
}
