/*
 * Receives location updates for the home page. Each update is stored in the shared LocationManager
 * and applied to the fragment, and it triggers a fresh first-page request for whichever nearby
 * list is active. The city of a non-null update is also saved as JSON under "locAddr".
 */
package com.brabevel.mobile.client.homepage;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.brabevel.location.LocationManager;
import com.brabevel.location.UniqueLocationListener;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

class HomePageLocationListener implements UniqueLocationListener {
    final HomePageFragment fragment;

    HomePageLocationListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getUniqueId() {
        return "HomePageFragment";
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LocationManager.getInstance().updateLocation(location);

        fragment.applyLocation(location);

        // 清空列表数据
        fragment.drugStoreList.clear();
        // Both lists are emptied so neither keeps rows from the previous location, and load mode 0
        // then asks for page one.
        fragment.hospitalList.clear();
        // 显示对应模式的数据
        switch (fragment.nearbyMode) {
            // 附近医院
            case 0:
                fragment.requestNearbyHospitals(0);
                break;
            // 附近药店
            case 1:
                fragment.requestNearbyDrugStores(0);
                break;
        }

        // The request above runs even for a null update; only the saved city needs a location.
        if (location != null) {
            AddressBean addressBean = new AddressBean();
            addressBean.setAreaName(location.getCity());
            SharedPrefsUtils.putString("locAddr", JSON.toJSONString(addressBean));
        }
    }
}
