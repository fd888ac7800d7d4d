/*
 * Keeps the app's base reference data cached on the device: two address lists, the office list,
 * hospital levels and doctor levels. requestBaseData chooses between a full refresh and a per-type
 * refill. isOutOfTime compares an app version and timestamp saved in shared preferences, and
 * hasCache asks JsonStrDatabase whether a type code has an entry. Each request helper builds a
 * request object whose callback has an empty body. The request classes save non-blank response
 * JSON under the same type codes. The two deprecated methods fetch registration hospital and
 * office lists only when the registered area or hospital differs from the default value.
 */
package com.brabevel.mobile.client.basedatas.citydatas.loader;

import com.brabevel.mobile.client.basedatas.RegistDataCache;
import com.brabevel.mobile.client.basedatas.citydatas.request.BaseOfficeListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.request.CityListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.request.DoctorLevelListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.request.HospitalAllRequest;
import com.brabevel.mobile.client.basedatas.citydatas.request.HospitalLevelListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.request.RegisOfficeListRequest;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonStrDatabase;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

/**
 * 基础数据请求类
 */
public class BaseDataLoader {

    /**
     * Sends at most five requests: all five when the data is stale, otherwise only those whose
     * type code has no cached entry.
     */
    public static void requestBaseData() {
        if(isOutOfTime()) {
            Logger.log(logTag, "out time new requestBaseData");
            // The timestamp and version are saved before any response arrives, so a request that
            // fails does not reopen the stale window; the else branch covers that case by
            // re-requesting any type still missing from the cache.
            SharedPrefsUtils.putLong(AppConstants.baseDataUpdateTimeKey, TimeProvider.getCurrentMillisecondTime());
            SharedPrefsUtils.putString(AppConstants.baseDataAppVersionKey, DeviceUtils.getVersionName(ContextHolder.getContext()));
            requestAddressData(AppConstants.codeOne);
            requestOfficeList();
            requestHospitalLevelList();
            requestDoctorLevelList();
            requestAddressData(AppConstants.codeSeven);
        } else {
            // Within the window each type is checked on its own: codeOne and codeSeven for the two
            // address lists, codeTwo for offices, codeThree for hospital levels, codeFour for
            // doctor levels.
            Logger.log(logTag, "not out time no need requestBaseData");
            if (!hasCache(AppConstants.codeOne)) {
                Logger.log(logTag, "no cache ok " + "BASE_DATA_TYPE_ADDRESS" + " and second request ");
                requestAddressData(AppConstants.codeOne);
            }
            if (!hasCache(AppConstants.codeTwo)) {
                Logger.log(logTag, "no cache ok " + "BASE_DATA_TYPE_OFFICE" + " and second request ");
                requestOfficeList();
            }
            if (!hasCache(AppConstants.codeThree)) {
                Logger.log(logTag, "no cache ok " + "BASE_DATA_TYPE_HOSPITAL_LEVEL" + " and second request ");
                requestHospitalLevelList();
            }
            if (!hasCache(AppConstants.codeFour)) {
                Logger.log(logTag, "no cache ok " + "BASE_DATA_TYPE_DOCTOR_LEVEL" + " and second request ");
                requestDoctorLevelList();
            }
            if (!hasCache(AppConstants.codeSeven)) {
                Logger.log(logTag, "no cache ok " + "BASE_DATA_TYPE_ADDRESS" + " and second request ");
                requestAddressData(AppConstants.codeSeven);
            }
        }
    }


    private static String logTag = "BaseDataRequest";

    /**
     * 地址信息请求
     *
     * @param type 基础数据类型
     */
    private static void requestAddressData(String type) {
        // cityType picks the endpoint inside CityListRequest and is also the key the response is
        // saved under; only codeOne and codeSeven map to a path.
        CityListRequest request = new CityListRequest(ContextHolder.getContext(), type, new AddressCallback());
        request.executeCached(new DynamicHttpBaseParameter().copy(), false);
    }

    private static boolean hasCache(String type) {
        // The key is the same type code the request classes pass to JsonDataStore.saveJson when a
        // non-blank response comes back.
        return JsonStrDatabase.getInstance().exists(type);
    }

    /**
     * 医院信息请求
     */
    @Deprecated
    public static void requestHospitalList() {

        // Runs only when the registered area differs from RegistDataCache's default value; it
        // sends the area parameters through execute2 rather than executeCached, and
        // HospitalAllRequest saves the response under codeFive.
        if(!RegistDataCache.defaultHospitalValue.equals(RegistDataCache.getInstance().getRegistArea())) {
            HospitalAllRequest request = new HospitalAllRequest(ContextHolder.getContext(), new HospitalCallback());
            request.execute2(new CommonDynamicHttpBaseParameter(RequestParams.areaParams()).copy());
        }
    }


    /**
     * 科室信息请求
     */
    @Deprecated
    public static void requestRegisOfficeList() {

        // Same guard, applied to the registered hospital; the current hospital's parameters go to
        // RegisOfficeListRequest, which saves under codeSix. requestBaseData calls neither
        // deprecated method.
        if(!RegistDataCache.defaultHospitalValue.equals(RegistDataCache.getInstance().getRegistHospital())) {
            RegisOfficeListRequest request = new RegisOfficeListRequest(ContextHolder.getContext(), new RegisOfficeCallback());
            request.executeCached(new CommonDynamicHttpBaseParameter(RequestParams.currentHospitalParams()).copy(), false);
        }

    }

    private static void requestOfficeList() {
        // BaseOfficeListRequest saves under codeTwo, the key hasCache checks for the office list.
        BaseOfficeListRequest request = new BaseOfficeListRequest(ContextHolder.getContext(), new OfficeCallback());
        request.executeCached(new DynamicHttpBaseParameter().copy(), false);
    }

    private static void requestHospitalLevelList() {
        // HospitalLevelListRequest saves under codeThree.
        HospitalLevelListRequest request = new HospitalLevelListRequest(ContextHolder.getContext(), new HospitalLevelCallback());
        request.executeCached(new DynamicHttpBaseParameter().copy(), false);
    }

    private static void requestDoctorLevelList() {
        // DoctorLevelListRequest saves under codeFour.
        DoctorLevelListRequest request = new DoctorLevelListRequest(ContextHolder.getContext(), new DoctorLevelCallback());
        request.executeCached(new DynamicHttpBaseParameter().copy(), false);
    }

    /**
     * 基础数据是否超时（应用版本变化、从未请求或超过有效期）。
     */
    private static boolean isOutOfTime() {
        // Starts as stale, and only a matching app version can make it fresh; a version never
        // stored reads back as the default "null", so the result stays stale unless the version
        // name equals that text.
        boolean isOutTime = true;
        String baseDataAppVersion = SharedPrefsUtils.getString(AppConstants.baseDataAppVersionKey, "null");
        if (DeviceUtils.getVersionName(ContextHolder.getContext()).equals(baseDataAppVersion)) {
            long baseDataTime = SharedPrefsUtils.getLong(AppConstants.baseDataUpdateTimeKey, 0L);
            // Zero means no timestamp was saved. Example: data saved at T and checked at T +
            // oneDayMillis gives a difference equal to the limit, not greater, so it is still
            // fresh; one millisecond later it is stale.
            if (AppConstants.zeroInt == baseDataTime || TimeProvider.getCurrentMillisecondTime() - baseDataTime > AppConstants.oneDayMillis) {
                isOutTime = true;
            } else {
                isOutTime = false;
            }
        }
        return isOutTime;
    }
}
