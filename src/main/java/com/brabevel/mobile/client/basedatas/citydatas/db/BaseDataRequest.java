/*
 * Refreshes five sets of base data over HTTP: ordinary addresses, registration areas, the full
 * office list, hospital levels and doctor levels. initBaseDataByRequest decides what to fetch. If
 * the saved app version differs from the running one, or the saved update time is missing or too
 * old, it saves the new time and version and then requests all five sets. Otherwise it re-requests
 * only the sets that JsonStrDBManager reports as absent from the database. Every callback passed
 * to a request is empty, so nothing here reacts to results or failures. Two deprecated methods
 * fetch hospitals or offices for the area or hospital currently chosen in FilterSelectModel. The
 * only state this code reads and writes is held in SharedPrefsUtils and the database.
 */
package com.brabevel.mobile.client.basedatas.citydatas.db;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.basedatas.FilterSelectModel;
import com.brabevel.mobile.client.basedatas.citydatas.http.GetBaseOfficeListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.http.GetCityListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.http.GetDoctorLevelListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.http.GetHospitalLevelListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.http.GetRegisOfficeListRequest;
import com.brabevel.mobile.client.basedatas.citydatas.http.GetRegistHospitalListRequest;
import com.brabevel.mobile.client.basedatas.jsondatas.db.JsonStrDBManager;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.HttpParamUtils;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.utils.DeviceUtils;

public class BaseDataRequest {
    private static String TAG = "BaseDataRequest";

    /**
     * The time and version are saved before the requests are sent, not after they succeed. So if a
     * refresh fails, the next call takes the else branch until the interval passes again, and only
     * the per-set database checks below will re-fetch what is missing.
     */
    public static void initBaseDataByRequest() {
        if (isOutIntervalTime()) {
            Logger.i(TAG, "out time new requestBaseData");
            SharedPrefsUtils.putLong(YYConstants.BASE_DATA_LAST_UPDATE_TIME_KEY,
                    TimeProvider.getCurrentMillisecondTime());
            SharedPrefsUtils.putString(YYConstants.BASE_DATA_APP_VERSION_KEY,
                    DeviceUtils.getVersionName(ContextHolder.getContext()));
            initAddressByType(YYConstants.BASE_DATA_TYPE_ADDRESS);
            initOffice();
            initHospitalLevel();
            initDoctorLevel();
            initAddressByType(YYConstants.BASE_DATA_TYPE_REGIST_AREA);
        } else {
            Logger.i(TAG, "not out time no need requestBaseData");
            // 只有到缓存查找数据不到 才会去请求数据
            if (!isBaseDataCacheOk(YYConstants.BASE_DATA_TYPE_ADDRESS)) {
                Logger.i(TAG, "no cache ok BASE_DATA_TYPE_ADDRESS and second request ");
                initAddressByType(YYConstants.BASE_DATA_TYPE_ADDRESS);
            }
            if (!isBaseDataCacheOk(YYConstants.BASE_DATA_TYPE_OFFICE)) {
                Logger.i(TAG, "no cache ok BASE_DATA_TYPE_OFFICE and second request ");
                initOffice();
            }
            if (!isBaseDataCacheOk(YYConstants.BASE_DATA_TYPE_HOSPITAL_LEVEL)) {
                Logger.i(TAG, "no cache ok BASE_DATA_TYPE_HOSPITAL_LEVEL and second request ");
                initHospitalLevel();
            }
            if (!isBaseDataCacheOk(YYConstants.BASE_DATA_TYPE_DOCTOR_LEVEL)) {
                Logger.i(TAG, "no cache ok BASE_DATA_TYPE_DOCTOR_LEVEL and second request ");
                initDoctorLevel();
            }
            if (!isBaseDataCacheOk(YYConstants.BASE_DATA_TYPE_REGIST_AREA)) {
                Logger.i(TAG, "no cache ok BASE_DATA_TYPE_ADDRESS and second request ");
                initAddressByType(YYConstants.BASE_DATA_TYPE_REGIST_AREA);
            }
        }
    }

    /**
     * 获得地址数据
     */
    private static void initAddressByType(String areaType) {
        GetCityListRequest httpRequest = new GetCityListRequest(ContextHolder.getContext(),
                areaType, new TaskCallBack() {
            @Override
            public void callback(int status, String message, String errorCode, Object result) {
            }
        });
        // The request body is the dynamic base parameters combined into JSON, with no set-specific
        // parameters added.
        DynamicHttpBaseParameter param = new DynamicHttpBaseParameter();
        httpRequest.execute(param.combineParamsInJson(), false);
    }

    /**
     * 获得全科室数据
     */
    private static void initOffice() {
        GetBaseOfficeListRequest httpRequest = new GetBaseOfficeListRequest(
                ContextHolder.getContext(), new TaskCallBack() {
            @Override
            public void callback(int status, String message, String errorCode, Object result) {
            }
        });
        DynamicHttpBaseParameter param = new DynamicHttpBaseParameter();
        httpRequest.execute(param.combineParamsInJson(), false);
    }

    /**
     * 获得全部的医院等级数据
     */
    private static void initHospitalLevel() {
        GetHospitalLevelListRequest httpRequest = new GetHospitalLevelListRequest(
                ContextHolder.getContext(), new TaskCallBack() {
            @Override
            public void callback(int status, String message, String errorCode, Object result) {
            }
        });
        DynamicHttpBaseParameter param = new DynamicHttpBaseParameter();
        httpRequest.execute(param.combineParamsInJson(), false);
    }

    /**
     * 获得所有医生等级
     */
    private static void initDoctorLevel() {
        GetDoctorLevelListRequest httpRequest = new GetDoctorLevelListRequest(
                ContextHolder.getContext(), new TaskCallBack() {
            @Override
            public void callback(int status, String message, String errorCode, Object result) {
            }
        });
        DynamicHttpBaseParameter param = new DynamicHttpBaseParameter();
        httpRequest.execute(param.combineParamsInJson(), false);
    }

    /**
     * 获得地区下的医院
     */
    @Deprecated
    public static void initRegistHospital() {
        // Sends nothing until an area has been chosen, meaning the area id differs from
        // FilterSelectModel.DEFAULT_VAL. Unlike the other requests, execute here takes only the
        // JSON built from HttpParamUtils.getRegistHospitalParamMap.
        if (!FilterSelectModel.DEFAULT_VAL.equals(FilterSelectModel
                .getInstance().getAreaId())) {
            GetRegistHospitalListRequest httpRequest = new GetRegistHospitalListRequest(ContextHolder.
                    getContext(), new TaskCallBack() {
                @Override
                public void callback(int status, String message, String errorCode, Object result) {
                }
            });
            httpRequest.execute(new CommonDynamicHttpBaseParameter(
                    HttpParamUtils.getRegistHospitalParamMap()).combineParamsInJson());
        }
    }

    /**
     * 獲取科室
     */
    @Deprecated
    public static void initRegistOffice() {
        // Needs a chosen hospital, so it is skipped while the hospital id still equals
        // DEFAULT_VAL. The parameters come from HttpParamUtils.getRegistOfficeParamMap.
        if (!FilterSelectModel.DEFAULT_VAL.equals(FilterSelectModel
                .getInstance().getHospitalId())) {
            GetRegisOfficeListRequest httpRequest = new GetRegisOfficeListRequest(ContextHolder.getContext(), new TaskCallBack() {
                @Override
                public void callback(int status, String message, String errorCode, Object result) {
                }
            });
            httpRequest
                    .execute(new CommonDynamicHttpBaseParameter(
                            HttpParamUtils.getRegistOfficeParamMap())
                            .combineParamsInJson(), false);
        }
    }

    /**
     * 根据缓存时间 和 新旧版本号来 判断是否是在时间上需要重新刷新数据
     */
    private static boolean isOutIntervalTime() {
        boolean isOutTime = false;
        // When no version has been stored, the literal string "null" is returned. It then gets
        // compared with the current version name, so a first run is treated as a version change
        // unless the version name is literally "null".
        String lastVersion = SharedPrefsUtils.getString(YYConstants.BASE_DATA_APP_VERSION_KEY, "null");
        if (!DeviceUtils.getVersionName(ContextHolder.getContext()).equals(lastVersion)) {
            // 程序刚安装或者版本更新  版本不一致也要重新刷新一把数据
            isOutTime = true;
        } else {
            long lastUpTime = SharedPrefsUtils.getLong(YYConstants.BASE_DATA_LAST_UPDATE_TIME_KEY, 0L);
            // A stored time of 0 is the default for a key never written, so a missing timestamp
            // forces a refresh.
            if (YYConstants.INT_VALUE_0 == lastUpTime) {
                isOutTime = true;
            } else {
                long curMill = TimeProvider.getCurrentMillisecondTime();
                // The comparison is strictly greater, so an elapsed time exactly equal to the
                // interval does not refresh. If the clock is set back, the difference is negative
                // and no refresh happens until enough time passes again.
                if (curMill - lastUpTime > YYConstants.BASE_DATA_UPDATE_INTERVAL_TIMES) {
                    isOutTime = true;
                }
            }
        }
        return isOutTime;
    }

    /**
     * 判断的是是否DB get操作可以取得到数据
     */
    private static boolean isBaseDataCacheOk(String baseDataKey) {
        // True when the database holds an entry under this base-data key, which is the same type
        // constant passed to the matching request.
        return JsonStrDBManager.getInstance().isBaseDataInDB(baseDataKey);
    }
}
