/*
 * Builds the query parameters for each client HTTP call as a fresh HashMap from parameter name to
 * string value, with one public static method per request. Paged requests share one rule: a page
 * index of zero or below is sent as "1", and the page size comes from a YYConstants default. Some
 * methods fill missing filter ids with fixed fallbacks, and two read the current selections from
 * the FilterSelectModel singleton, so that state must be set before they are called. The private
 * nested classes hold the wire names of the parameters; several repeat the same strings, such as
 * "page" and "count", so maps built with different holders still use identical names.
 */
package com.brabevel.mobile.client.http;

import com.brabevel.mobile.client.basedatas.FilterSelectModel;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.utils.DateFormateUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.utils.TimeUtils;

import java.util.HashMap;

public class HttpParamUtils {
    
    /**
     * Nearby-doctor search: the page is clamped to at least 1, coordinates are sent as their Java
     * double text, and each filter id that StringUtils.equalsNull reports as unset is sent as
     * "-1". Example: page 0, longitude 116.4 and no faculty give page=1, addressLng=116.4 and
     * facultyId=-1.
     */
    public static HashMap<String, String> getNearByDoctorParamMap(int curPageIndex,
            double longitude, double latitude,String facultyId,String hospitalLevelId, String doctorLevelId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        // Pages are 1-based: 0 and any negative index both become "1", while 3 is sent as "3".
        if (curPageIndex <= 0) {
            urlParams.put(FindDoctorParamKey.PAGE, "1");
        } else {
            urlParams.put(FindDoctorParamKey.PAGE, String.valueOf(curPageIndex));
        }
        // String.valueOf(double) switches to scientific notation for magnitudes below 0.001, so a
        // longitude of 0.0001 is sent as "1.0E-4".
        urlParams.put(FindDoctorParamKey.LNG, String.valueOf(longitude));
        urlParams.put(FindDoctorParamKey.LAT, String.valueOf(latitude));
        // All three filter ids follow the same fallback, so a request with no filters at all sends
        // "-1" for each of them.
        urlParams.put(FindDoctorParamKey.FACULTY_ID,  StringUtils.equalsNull(facultyId)? "-1" : facultyId);
        urlParams.put(FindDoctorParamKey.HOSPITAL_LEVEL_ID, StringUtils.equalsNull(hospitalLevelId)? "-1" : hospitalLevelId);
        urlParams.put(FindDoctorParamKey.DOCTOR_LEVEL_ID, StringUtils.equalsNull(doctorLevelId)? "-1" : doctorLevelId);
        // The count is the same fixed page size for every page, so the server can derive offsets
        // from page times count.
        urlParams.put(FindDoctorParamKey.COUNT, String.valueOf(YYConstants.PAGE_SIZE_DEFAULT));
        return urlParams;
    }
    
    /**
     * Nearby hospitals use the same page rule and coordinate formatting as the doctor search,
     * while distance is passed through unchanged, null included.
     */
    public static HashMap<String, String> getNearByHospitalParamMap(int curPageIndex,String distance,double longitude,double latitude) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (curPageIndex <= 0) {
            urlParams.put(FindDoctorParamKey.PAGE, "1");
        } else {
            urlParams.put(FindDoctorParamKey.PAGE, String.valueOf(curPageIndex));
        }
        urlParams.put(FindDoctorParamKey.LNG, String.valueOf(longitude));
        urlParams.put(FindDoctorParamKey.LAT, String.valueOf(latitude));
        urlParams.put(FindDoctorParamKey.DISTANCE, distance);
        urlParams.put(FindDoctorParamKey.COUNT, String.valueOf(YYConstants.PAGE_SIZE_DEFAULT));
        return urlParams;
    }
    
    /**
     * With a String argument, String.valueOf resolves to valueOf(Object), so a null orderId is
     * sent as the text "null" here, whereas getOrderDetailParamMap stores the null itself.
     */
    public static HashMap<String, String> getPayInfoParamMap(String orderId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, String.valueOf(orderId));
        return urlParams;
    }
    
    /**
     * The fallbacks differ by field: an unset area becomes "1", while an unset hospital or faculty
     * id becomes "-1". Page and count use the FindDoctorParamKey names, which hold the same "page"
     * and "count" strings as the other holders.
     */
    public static HashMap<String, String> getRegistDoctorParamMap(int curPageIndex, String areaId, String hospitalId, String facultyId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (curPageIndex <= 0) {
            urlParams.put(FindDoctorParamKey.PAGE, "1");
        } else {
            urlParams.put(FindDoctorParamKey.PAGE, String.valueOf(curPageIndex));
        }
        urlParams.put(RegistParamKey.AREA_ID, StringUtils.equalsNull(areaId)? "1" : areaId);
        urlParams.put(RegistParamKey.HOSPITAL_ID, StringUtils.equalsNull(hospitalId)? "-1" : hospitalId);
        urlParams.put(RegistParamKey.FACULTY_ID, StringUtils.equalsNull(facultyId)? "-1" : facultyId);
        urlParams.put(FindDoctorParamKey.COUNT, String.valueOf(YYConstants.PAGE_SIZE_DEFAULT));
        return urlParams;
    }
    
    /**
     * Takes the area id from the FilterSelectModel singleton, so it sends whatever area was last
     * stored there, and no argument can override it.
     */
    public static HashMap<String, String> getRegistHospitalParamMap() {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(RegistParamKey.AREA_ID, FilterSelectModel.getInstance().getAreaId());
        return urlParams;
    }
    
    /**
     * Reads the hospital id from the same singleton, so a hospital has to be stored there before
     * this is called, or its current value is sent.
     */
    public static HashMap<String, String> getRegistOfficeParamMap() {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(RegistParamKey.HOSPITAL_ID, FilterSelectModel.getInstance().getHospitalId());
        return urlParams;
    }
    
    public static HashMap<String, String> getRegistDetailParamMap(String doctorId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(RegistDetailParamKey.DOCTOR_ID, doctorId);
        // The datetime value is the current time in milliseconds from TimeProvider, turned into a
        // string and then formatted by TimeUtils.millionToDate, so each call stamps the moment it
        // runs.
        urlParams.put(RegistDetailParamKey.DATE_TIME, TimeUtils.millionToDate(String.valueOf(TimeProvider.getCurrentMillisecondTime())));
        return urlParams;
    }
    
    public static HashMap<String, String> getOrderDetailParamMap(String orderId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, orderId);
        return urlParams;
    }
    
    /**
     * Carries only the order id, the same single entry that getOrderDetailParamMap builds.
     */
    public static HashMap<String, String> getCompalinParamMap(String orderId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, orderId);
        return urlParams;
    }
    
    /**
     * The id is stored under GetDiseaseTagParamKey.PARTID, whose wire name is the plain "id", next
     * to the order-style "type".
     */
    public static HashMap<String, String> getCollectedParamMap(String id,String type) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.TYPE, type);
        urlParams.put(GetDiseaseTagParamKey.PARTID, id);
        return urlParams;
    }
    
    /**
     * Order lists follow the same paging rule, with orderStatus passed through exactly as given.
     */
    public static HashMap<String, String> getOrderListParamMap(int curPageIndex, String orderStatus) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (curPageIndex <= 0) {
            urlParams.put(OrderParamKey.PAGE, "1");
        } else {
            urlParams.put(OrderParamKey.PAGE, String.valueOf(curPageIndex));
        }
        urlParams.put(OrderParamKey.ORDER_STATUS, orderStatus);
        urlParams.put(OrderParamKey.COUNT, String.valueOf(YYConstants.PAGE_SIZE_DEFAULT));
        return urlParams;
    }
    
    /**
     * All eight values are passed through with no defaulting, so a null argument stays a null
     * entry; the date argument goes out under "bookingTime".
     */
    public static HashMap<String, String> getSubRegistParamMap(String doctorId, String hospitalId,
            String facultyId, String date, String dtype, String type, String name, String phone) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.DOCTOR_ID, doctorId);
        urlParams.put(OrderParamKey.BOOKING_TIME, date);
        urlParams.put(OrderParamKey.DTYPE, dtype);
        urlParams.put(OrderParamKey.TYPE, type);
        urlParams.put(OrderParamKey.HOSPITAL_ID, hospitalId);
        urlParams.put(OrderParamKey.FACULTY_ID, facultyId);
        urlParams.put(OrderParamKey.PATIENT_NAME, name);
        urlParams.put(OrderParamKey.PATIENT_PHONE, phone);
        return urlParams;
    }
    
    /**
     * clientType always comes from YYConstants.CLIENT_TYPE; only the content and the phone number
     * come from the caller.
     */
    public static HashMap<String, String> getFeedBackParamMap(String content, String feederTel) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(FeedBackParamKey.CLIENT_TYPE, YYConstants.CLIENT_TYPE);
        urlParams.put(FeedBackParamKey.FEED_CONTENT, content);
        urlParams.put(FeedBackParamKey.FEEDER_TEL, feederTel);
        return urlParams;
    }
    
    /**
     * The reamrk argument is stored under the wire name "remark".
     */
    public static HashMap<String, String> getCancelOrderParamMap(String orderId, String reamrk) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, orderId);
        urlParams.put(OrderParamKey.REAMRK, reamrk);
        return urlParams;
    }
    
    public static HashMap<String, String> getCompleteOrderParamMap(String orderId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, orderId);
        return urlParams;
    }
    
    /**
     * The voucherId argument is sent as "voucherNo", the same name getVoucherInfoParamMap uses for
     * its voucher number.
     */
    public static HashMap<String, String> getWXPayInfoParamMap(String orderId, String voucherId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, orderId);
        urlParams.put(OrderParamKey.VOUCHER_NO, voucherId);
        return urlParams;
    }
    
    public static HashMap<String, String> getVoucherInfoParamMap(String orderId, String voucherNo) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, orderId);
        urlParams.put(OrderParamKey.VOUCHER_NO, voucherNo);
        return urlParams;
    }
    
    /**
     * The star rating goes out under the short name "star", with the tag and text under "tag" and
     * "content".
     */
    public static HashMap<String, String> getEvaluateInfoParamMap(String orderId, String starnumber, String tag, String content) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.ORDER_ID, orderId);
        urlParams.put(OrderParamKey.EVALUATE_START_NUMBER, starnumber);
        urlParams.put(OrderParamKey.EVALUATE_TAG, tag);
        urlParams.put(OrderParamKey.EVALUATE_SCONTENT, content);
        return urlParams;
    }
    
    /**
     * Copies the shared paging map into a new map, so the result holds exactly page and count.
     */
    public static HashMap<String, String> getMyVoucherParams(int curPageIndex) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.putAll(getCommonPageParam(curPageIndex));
        return urlParams;
    }
    
    public static HashMap<String, String> getRecommendFriendParams(int curPageIndex) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.putAll(getCommonPageParam(curPageIndex));
        return urlParams;
    }
    
    /**
     * Tag lists take their count from YYConstants.TAG_PAGE_SIZE_DEFAULT, a page size separate from
     * the general default.
     */
    public static HashMap<String, String> getDiseaseTagParams(String type, String search, int page) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (page <= 0) {
            urlParams.put(GetDiseaseTagParamKey.PAGE, "1");
        } else {
            urlParams.put(GetDiseaseTagParamKey.PAGE, String.valueOf(page));
        }
        urlParams.put(GetDiseaseTagParamKey.COUNT, YYConstants.TAG_PAGE_SIZE_DEFAULT);
        urlParams.put(GetDiseaseTagParamKey.TYPE, type);
        urlParams.put(GetDiseaseTagParamKey.SEARCH, search);
        return urlParams;
    }
    
    /**
     * Same paging and tag page size as getDiseaseTagParams, with the part id sent under the plain
     * name "id".
     */
    public static HashMap<String, String> gettSymptomByPartParams(String id, int page, String type) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (page <= 0) {
            urlParams.put(GetDiseaseTagParamKey.PAGE, "1");
        } else {
            urlParams.put(GetDiseaseTagParamKey.PAGE, String.valueOf(page));
        }
        urlParams.put(GetDiseaseTagParamKey.COUNT, YYConstants.TAG_PAGE_SIZE_DEFAULT);
        urlParams.put(GetDiseaseTagParamKey.PARTID, id);
        urlParams.put(GetDiseaseTagParamKey.TYPE, type);
        return urlParams;
    }
    /**
     * Unpaged variant: only "id" and "type" are sent.
     */
    public static HashMap<String, String> geHotDiseaseParams(String id, String type) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.PARTID, id);
        urlParams.put(GetDiseaseTagParamKey.TYPE, type);
        return urlParams;
    }
    
    /**
     * Count comes from the general YYConstants.PAGE_SIZE_DEFAULT, not the tag page size that
     * getDiseaseTagParams uses.
     */
    public static HashMap<String, String> getDiseaseSearchParams(String search, int page, String count, String type) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (page <= 0) {
            urlParams.put(GetDiseaseTagParamKey.PAGE, "1");
        } else {
            urlParams.put(GetDiseaseTagParamKey.PAGE, String.valueOf(page));
        }
        urlParams.put(GetDiseaseTagParamKey.COUNT, YYConstants.PAGE_SIZE_DEFAULT);
        urlParams.put(GetDiseaseTagParamKey.SEARCH, search);
        urlParams.put(GetDiseaseTagParamKey.TYPE, type);
        return urlParams;
    }
    
    /**
     * Returns an empty map, for a request that carries no query parameters.
     */
    public static HashMap<String, String> getMainRankParams() {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        return urlParams;
    }
    
    public static HashMap<String, String> getTagParams(String diseaseId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.DISEASEID, diseaseId);
        return urlParams;
    }
    
    public static HashMap<String, String> getSymptomTagParams(String symptomId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.SYMPTOMID, symptomId);
        return urlParams;
    }
    
    /**
     * The argument is sent as "checkId", whatever the parameter is called.
     */
    public static HashMap<String, String> getCheckTagParams(String symptomId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.CHECKID, symptomId);
        return urlParams;
    }
    
    /**
     * The argument is sent as "operationId".
     */
    public static HashMap<String, String> getOperateParams(String symptomId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.OPERATE, symptomId);
        return urlParams;
    }
    
    public static HashMap<String, String> getTagContentParams(String diseaseId, String tagId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.DISEASEID, diseaseId);
        urlParams.put(GetDiseaseTagParamKey.TAGID, tagId);
        return urlParams;
    }
    
    public static HashMap<String, String> getRelatedDoctorParams(String diseaseId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.DISEASEID, diseaseId);
        return urlParams;
    }
    
    /**
     * Overload of the one-argument form that adds coordinates; here they arrive as strings and are
     * passed through unformatted, unlike the double values in getNearByDoctorParamMap.
     */
    public static HashMap<String, String> getRelatedDoctorParams(String diseaseId, String longitude, String latitude) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.DISEASEID, diseaseId);
        urlParams.put(FindDoctorParamKey.LNG, longitude);
        urlParams.put(FindDoctorParamKey.LAT, latitude);
        return urlParams;
    }
    
    /**
     * The diseaseId argument goes out under the plain "id" name.
     */
    public static HashMap<String, String> getRelatedDiseaseParams(String diseaseId, String type) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.PARTID, diseaseId);
        urlParams.put(GetDiseaseTagParamKey.TYPE, type);
        return urlParams;
    }
    
    /**
     * The first argument goes under "checkId" and is paired with "tagId"; the operate and symptom
     * variants below differ only in that first key.
     */
    public static HashMap<String, String> getCheckTagContentParams(String diseaseId, String tagId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.CHECKID, diseaseId);
        urlParams.put(GetDiseaseTagParamKey.TAGID, tagId);
        return urlParams;
    }
    
    public static HashMap<String, String> getOperateTagContentParams(String diseaseId, String tagId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.OPERATE, diseaseId);
        urlParams.put(GetDiseaseTagParamKey.TAGID, tagId);
        return urlParams;
    }
    
    public static HashMap<String, String> getSymptomTagContentParams(String diseaseId, String tagId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.SYMPTOMID, diseaseId);
        urlParams.put(GetDiseaseTagParamKey.TAGID, tagId);
        return urlParams;
    }
    
    /**
     * The single argument is sent under the plain "id" name.
     */
    public static HashMap<String, String> getDrugTagContentParams( String diseaseId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(GetDiseaseTagParamKey.PARTID, diseaseId);
        return urlParams;
    }
    
    /**
     * The argument is sent as "hospitalId".
     */
    public static HashMap<String, String> getHospitalDetailParams(String diseaseId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.HOSPITAL_ID, diseaseId);
        return urlParams;
    }
    
    /**
     * Collection lists: page clamped to at least 1, the general page size, and the caller's type.
     */
    public static HashMap<String, String> getCollectDoctorParams(String type, int page) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (page <= 0) {
            urlParams.put(OrderParamKey.PAGE, "1");
        } else {
            urlParams.put(OrderParamKey.PAGE, String.valueOf(page));
        }
        urlParams.put(OrderParamKey.COUNT, YYConstants.PAGE_SIZE_DEFAULT);
        urlParams.put(OrderParamKey.TYPE, type);
        return urlParams;
    }
    
    public static HashMap<String, String> getHospitalIntroducteParams(String diseaseId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.HOSPITAL_ID, diseaseId);
        return urlParams;
    }
    
    /**
     * The argument is sent as "facultyId".
     */
    public static HashMap<String, String> getFacultyIntroducteParams(String diseaseId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.FACULTY_ID, diseaseId);
        return urlParams;
    }
    
    /**
     * Faculty detail paging with the same clamp and general page size, plus the faculty id and a
     * "specialize" value.
     */
    public static HashMap<String, String> getFacultyDetailParams(String facultyId, String specialize,int page) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        
        if (page <= 0) {
            urlParams.put(FindDoctorParamKey.PAGE, "1");
        } else {
            urlParams.put(FindDoctorParamKey.PAGE, String.valueOf(page));
        }
        urlParams.put(FindDoctorParamKey.COUNT, YYConstants.PAGE_SIZE_DEFAULT);
        
        urlParams.put(FindDoctorParamKey.FACULTY_ID, facultyId);
        urlParams.put(FindDoctorParamKey.SPCIALLIZE, specialize);
        return urlParams;
    }
    
    /**
     * Uses the literal name "codeStr", which none of the key holders defines.
     */
    public static HashMap<String, String> getAddRecommendCodeParams(String addRecommendCode) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("codeStr", addRecommendCode);
        return urlParams;
    }
    
    public static HashMap<String, String> getRankDetailDetailParams(String rankId) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(FindDoctorParamKey.RANK_ID, rankId);
        return urlParams;
    }
    
    /**
     * Mixes holders: doctorId comes from OrderParamKey and diseases from RegistDetailParamKey.
     */
    public static HashMap<String, String> getMatchDoctorParams(String doctorId, String diseases) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put(OrderParamKey.DOCTOR_ID, doctorId);
        urlParams.put(RegistDetailParamKey.DISEASES, diseases);
        return urlParams;
    }
    
    /**
     * Reuses the "codeStr" name, filled with the current date as formatted by
     * DateFormateUtils.fromatCurDate, so the value depends on when the call runs.
     */
    public static HashMap<String, String> getQiNiuUploadTokenParams() {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("codeStr", DateFormateUtils.fromatCurDate());
        return urlParams;
    }
    
    /**
     * Sends the file name key under the literal name "img".
     */
    public static HashMap<String, String> getUploadAvatarParams(String fileNameKey) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("img", fileNameKey);
        return urlParams;
    }
    
    /**
     * Shared paging map behind getMyVoucherParams and getRecommendFriendParams: the page is
     * clamped to at least 1 and the count is the general page size.
     */
    private static HashMap<String, String> getCommonPageParam(int curPageIndex) {
        HashMap<String, String> urlParams = new HashMap<String, String>();
        if (curPageIndex <= 0) {
            urlParams.put(CommonPageParamKey.PAGE, "1");
        } else {
            urlParams.put(CommonPageParamKey.PAGE, String.valueOf(curPageIndex));
        }
        urlParams.put(CommonPageParamKey.COUNT, YYConstants.PAGE_SIZE_DEFAULT);
        return urlParams;
    }
    
    /**
     * Wire names for registration lookups; changing a string here changes the parameter the server
     * receives from every builder that uses it.
     */
    private class RegistParamKey {
        public static final String AREA_ID = "areaId";
        public static final String HOSPITAL_ID = "hospitalId";
        public static final String FACULTY_ID = "facultyId";
    }
    
    private class RegistDetailParamKey {
        public static final String DOCTOR_ID = "doctorId";
        public static final String DATE_TIME = "datetime";
        public static final String DISEASES = "diseases";
    }
    
    /**
     * Order and booking names; the private members can still be read by the enclosing class, which
     * uses them for the voucher and evaluation maps.
     */
    private class OrderParamKey {
        public static final String PAGE = "page";
        public static final String COUNT = "count";
        public static final String ORDER_STATUS = "orderStatus";
        public static final String TYPE = "type";
        public static final String DOCTOR_ID = "doctorId";
        public static final String BOOKING_TIME = "bookingTime";
        public static final String DTYPE = "dtype";
        public static final String HOSPITAL_ID = "hospitalId";
        public static final String FACULTY_ID = "facultyId";
        public static final String PATIENT_NAME = "patientName";
        public static final String PATIENT_PHONE = "patientPhone";
        public static final String ORDER_ID = "orderId";
        public static final String REAMRK = "remark";
        private static final String VOUCHER_NO = "voucherNo";
        private static final String EVALUATE_START_NUMBER = "star";
        private static final String EVALUATE_TAG = "tag";
        private static final String EVALUATE_SCONTENT = "content";
        private static final String COMPLAIN_CONTENT = "compcontent";
    }
    
    private class FeedBackParamKey {
        public static final String CLIENT_TYPE = "clientType";
        public static final String FEED_CONTENT = "content";
        public static final String FEEDER_TEL = "feederTel";
    }
    
    
    /**
     * Search names; addressLng and addressLat are shared by the nearby-doctor search and the
     * related-doctor lookup with coordinates.
     */
    private class FindDoctorParamKey {
        public static final String PAGE = "page";
        public static final String LNG = "addressLng";
        public static final String LAT = "addressLat";
        public static final String FACULTY_ID = "facultyId";
        public static final String HOSPITAL_LEVEL_ID = "hospitaLevelId";
        public static final String DOCTOR_LEVEL_ID = "doctorLevelId";
        public static final String COUNT = "count";
        public static final String AREA_ID = "areaId";
        public static final String HOSPITAL_ID = "hospitalId";
        public static final String DISTANCE = "distance";
        public static final String SPCIALLIZE = "specialize";
        public static final String RANK_ID = "rankId";
    }
    
    /**
     * PARTID maps to the plain "id", which several builders use for parts, diseases and collected
     * items.
     */
    private class GetDiseaseTagParamKey {
        public static final String COUNT = "count";
        public static final String TYPE = "type";
        public static final String SYMPTOMID = "symptomId";
        public static final String DISEASEID = "diseaseId";
        public static final String SEARCH = "search";
        public static final String TAGID = "tagId";
        public static final String OPERATE = "operationId";
        public static final String CHECKID = "checkId";
        public static final String PAGE = "page";
        public static final String PARTID = "id";
    }
    
    /**
     * Paging names used only by getCommonPageParam.
     */
    private class CommonPageParamKey {
        public static final String PAGE = "page";
        public static final String COUNT = "count";
    }
    
}
