/*
 * Builds the string-keyed maps used as request parameters for the app's HTTP calls, with one
 * static builder per kind of request. Each call returns a new HashMap, so changing one map never
 * touches another. Paged builders turn a page of zero or below into "1" and add a count from
 * AppConstants. Several filters replace a blank or null value with "-1" or "1". Four builders read
 * shared state when the map is built: RegistDataCache for the registered hospital and area, and
 * the clock for the captcha and schedule maps.
 */
package com.brabevel.mobile.client.http;

import com.brabevel.mobile.client.basedatas.RegistDataCache;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.utils.DateFormateUtils;
import com.brabevel.mobile.core.utils.TimeUtils;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.HashMap;

/**
 * Has no fields; every method is static and builds its map from its arguments, AppConstants and,
 * in four cases, a cache or the clock.
 */
public class RequestParams {
    /**
     * Yields only page and count: basePageParams does the work and putAll copies its entries into
     * a new map. Page 0 or -5 gives "1"; page 4 gives "4".
     */
    public static HashMap<String, String> pagedParams(int page) {
        HashMap<String, String> params = new HashMap<>();

        params.putAll(basePageParams(page));
        return params;
    }

    /**
     * Produces the same page and count entries as pagedParams, by the same route through
     * basePageParams.
     */
    public static HashMap<String, String> pagedCountParams(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(basePageParams(page));

        return params;
    }

    /**
     * Reads the registered hospital from the RegistDataCache singleton on each call, so a later
     * change to that cache shows up in maps built afterwards.
     */
    public static HashMap<String, String> currentHospitalParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalId", RegistDataCache.getInstance().getRegistHospital());

        return params;
    }

    /**
     * Same pattern as currentHospitalParams, but stores the registered area under areaId.
     */
    public static HashMap<String, String> areaParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaId", RegistDataCache.getInstance().getRegistArea());
        return params;
    }

    /**
     * 获取医院列表参数
     *
     * @param facultyId 科室Id
     */
    public static HashMap<String, String> hospitalFilterParams(
            int page, String cityId,
            String tag, String facultyId) {
        HashMap<String, String> params = new HashMap<>();

        // Pages are 1-based: anything at or below zero is sent as "1", so page -2 and page 1 ask
        // for the same page.
        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        // Blank or null filters fall back to defaults: cityId becomes "1", and tag and facultyId
        // become "-1". The tag value is sent under the hospitalId key, so tag "" with facultyId
        // "12" gives hospitalId "-1" and facultyId "12".
        params.put("areaId", StringUtils.isBlankOrNull(cityId) ? "1" : cityId);
        params.put("hospitalId", StringUtils.isBlankOrNull(tag) ? "-1" : tag);
        params.put("facultyId", StringUtils.isBlankOrNull(facultyId) ? "-1" : facultyId);

        params.put("count", String.valueOf(AppConstants.limitSmall));

        return params;
    }

    /**
     * 获取请求距离内医院的参数
     */
    public static HashMap<String, String> distanceParams(int page,
                                                         String distance, double lng,
                                                         double lat) {
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        // Coordinates go out in Java's decimal text form of the doubles, so 116.4 becomes "116.4".
        // distance is passed through as given, with no default.
        params.put("addressLng", String.valueOf(lng));
        params.put("addressLat", String.valueOf(lat));
        params.put("distance", distance);
        params.put("count", String.valueOf(AppConstants.limitSmall));

        return params;
    }

    /**
     * 请求某类型评论的参数
     */
    public static HashMap<String, String> idTypeParams(String id, int page,
                                                       String type) {
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        // Uses the larger page size limitLarge, unlike most paged builders here, which use
        // limitSmall.
        params.put("count", AppConstants.limitLarge);
        params.put("id", id);
        params.put("type", type);

        return params;
    }

    /**
     * Follows the same page rule as idTypeParams and also uses limitLarge; the query goes under
     * the search key.
     */
    public static HashMap<String, String> typeSearchParams(String type, String query, int page) {
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        params.put("count", AppConstants.limitLarge);
        params.put("type", type);
        params.put("search", query);

        return params;
    }

    /**
     * 请求疾病列表的参数
     */
    public static HashMap<String, String> searchParams(String query, int page,
                                                       String title, String type) {
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        // Uses limitSmall as the page size and keys the query as search, with the same clamp to
        // "1" for non-positive pages.
        params.put("count", AppConstants.limitSmall);
        params.put("search", query);
        params.put("type", type);

        return params;
    }

    /**
     * diseaseParams and diseaseIdParams both build a single diseaseId entry from the given id.
     */
    public static HashMap<String, String> diseaseParams(String diseaseId) {
        HashMap<String, String> params = new HashMap<>();

        params.put("diseaseId", diseaseId);

        return params;
    }

    public static HashMap<String, String> diseaseIdParams(String diseaseId) {
        HashMap<String, String> params = new HashMap<>();

        params.put("diseaseId", diseaseId);

        return params;
    }

    /**
     * 请求某疾病关联医院列表的参数
     */
    public static HashMap<String, String> diseaseLocationParams(
            String disease_id, String lng, String lat) {
        // Coordinates arrive as strings here and are stored unchanged, unlike distanceParams,
        // which formats doubles.
        HashMap<String, String> params = new HashMap<>();

        params.put("diseaseId", disease_id);
        params.put("addressLng", lng);
        params.put("addressLat", lat);

        return params;
    }

    /**
     * 获取地区内疾病列表的参数
     */
    public static HashMap<String, String> areaSearchParams(String query,
                                                           int page, String title, String type, String areaName) {
        // Builds the same entries as searchParams, plus areaName taken straight from the argument.
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        params.put("count", AppConstants.limitSmall);
        params.put("search", query);
        params.put("type", type);
        params.put("areaName", areaName);

        return params;
    }

    /**
     * 获取科室下专业列表参数
     */
    public static HashMap<String, String> specializeParams(String facultyId,
                                                           String specialize, int page) {
        // A paged list keyed by facultyId and specialize, with limitSmall as count and the usual
        // clamp of non-positive pages to "1".
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        params.put("count", AppConstants.limitSmall);
        params.put("facultyId", facultyId);
        params.put("specialize", specialize);

        return params;
    }

    public static HashMap<String, String> facultyParams(String facultyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("facultyId", facultyId);

        return params;
    }

    /**
     * 获取空的参数
     */
    public static HashMap<String, String> emptyParams() {
        // Returns a new mutable map, so a caller may add entries to it without affecting any other
        // request's map.
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * 获取我的医院参数
     */
    public static HashMap<String, String> pageCountParams(int mPage) {
        // For the same page this gives the same output as pagedParams, but builds the map inline
        // instead of going through basePageParams.
        HashMap<String, String> params = new HashMap<>();

        if (mPage <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(mPage));
        }

        params.put("count", AppConstants.limitSmall);

        return params;
    }

    /**
     * 医院详情参数
     */
    public static HashMap<String, String> hospitalDetailParams(String hospitalId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);

        return params;
    }

    /**
     * 获取我的订单
     */
    public static HashMap<String, String> orderListParams(int page, String orderType) {
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        // orderType is stored under orderStatus. The page rule and the limitSmall count match the
        // other paged builders.
        params.put("orderStatus", orderType);

        params.put("count", String.valueOf(AppConstants.limitSmall));

        return params;
    }

    /**
     * orderQueryParams, orderDetailParams and orderCancelParams each build the same single orderId
     * entry.
     */
    public static HashMap<String, String> orderQueryParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();

        params.put("orderId", orderId);
        return params;
    }

    public static HashMap<String, String> orderDetailParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        return params;
    }

    /**
     * star arrives as a string and is stored unchecked; info is sent under the content key.
     */
    public static HashMap<String, String> orderCommentParams(String orderId, String star, String tag, String info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("star", star);
        params.put("tag", tag);
        params.put("content", info);

        return params;
    }

    /**
     * 订单相关医生
     */
    public static HashMap<String, String> orderIdParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null orderId into the text "null" rather than a null value,
        // unlike the other order builders.
        params.put("orderId", String.valueOf(orderId));
        return params;
    }

    /**
     * orderVoucherParams and orderVoucherNoParams build identical maps, with voucher stored under
     * voucherNo.
     */
    public static HashMap<String, String> orderVoucherParams(String orderId, String voucher) {
        HashMap<String, String> params = new HashMap<>();

        params.put("orderId", orderId);
        params.put("voucherNo", voucher);
        return params;
    }

    public static HashMap<String, String> orderVoucherNoParams(String orderId, String voucher) {
        HashMap<String, String> params = new HashMap<>();

        params.put("orderId", orderId);
        params.put("voucherNo", voucher);
        return params;
    }

    /**
     * Pairs the order id with a free-text remark, both stored as given.
     */
    public static HashMap<String, String> orderRemarkParams(String orderId, String remark) {
        HashMap<String, String> params = new HashMap<>();

        params.put("orderId", orderId);
        params.put("remark", remark);
        return params;
    }

    public static HashMap<String, String> appointmentParams(String userId, String hospitalName,
                                                            String subFaculty, String phone, String idCard,
                                                            String remark, String date) {
        // Several arguments map to differently named keys: subFaculty goes to facultyName, idCard
        // to idNumber and phone to tel.
        HashMap<String, String> params = new HashMap<>();
        params.put("facultyName", subFaculty);
        params.put("hospitalName", hospitalName);
        params.put("idNumber", idCard);
        params.put("remark", remark);
        params.put("tel", phone);
        params.put("userId", userId);
        params.put("date", date);

        return params;
    }

    public static HashMap<String, String> doctorBookingParams(
            String doctorId, String hospitalId, String facultyId,
            String bookingTime, String dtype, String type,
            String patientName, String patientPhone, String remark) {
        HashMap<String, String> params = new HashMap<>();
        // Keys follow the argument names. The scheduling type goes under type, beside the separate
        // dtype entry.
        params.put("doctorId", doctorId);
        params.put("bookingTime", bookingTime);
        params.put("dtype", dtype);

//        排班类型
        params.put("type", type);
        params.put("hospitalId", hospitalId);
        params.put("facultyId", facultyId);
        params.put("patientName", patientName);
        params.put("patientPhone", patientPhone);
        params.put("remark", remark);

        return params;
    }

    /**
     * 在线咨询
     */
    public static HashMap<String, String> consultParams(String token,
                                                        String type,
                                                        String hospitalName,
                                                        String patientName,
                                                        String content,
                                                        String patientTel) {
        HashMap<String, String> params = new HashMap<>();

        // The token is an ordinary entry in the map. patientName and patientTel are sent as
        // contactName and mobile.
        params.put("token", token);
        params.put("type", type);
        params.put("hospitalName", hospitalName);
        params.put("contactName", patientName);
        params.put("content", content);
        params.put("mobile", patientTel);
        return params;
    }

    /**
     * 获取附近医生信息参数
     */
    public static HashMap<String, String> nearbyDoctorParams(int page, double currentLng, double currentLat, String faculty, String hospitalLevel, String doctorLevel) {
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        params.put("addressLng", String.valueOf(currentLng));
        params.put("addressLat", String.valueOf(currentLat));
        // Blank or null filters become "-1", and the hospital level goes under the key
        // hospitaLevelId. Coordinates use the same double formatting as distanceParams.
        params.put("facultyId", StringUtils.isBlankOrNull(faculty) ? "-1" : faculty);
        params.put("hospitaLevelId", StringUtils.isBlankOrNull(hospitalLevel) ? "-1" : hospitalLevel);
        params.put("doctorLevelId", StringUtils.isBlankOrNull(doctorLevel) ? "-1" : doctorLevel);
        params.put("count", String.valueOf(AppConstants.limitSmall));

        return params;
    }

    /**
     * 意见建议参数
     */
    public static HashMap<String, String> feedbackContactParams(String content,
                                                                String tel) {
        HashMap<String, String> params = new HashMap<>();

        // clientType is fixed to AppConstants.patientRole for every call; tel goes under
        // feederTel.
        params.put("clientType", AppConstants.patientRole);
        params.put("content", content);
        params.put("feederTel", tel);

        return params;
    }

    /**
     * Unlike feedbackContactParams, carries a token and no clientType, and sends the phone number
     * under mobile.
     */
    public static HashMap<String, String> feedbackParams(String token, String content, String mobile) {
        HashMap<String, String> params = new HashMap<>();

        params.put("token", token);
        params.put("content", content);
        params.put("mobile", mobile);

        return params;
    }

    /**
     * checkParams, symptomParams, operationParams, hospitalParams and infoParams each wrap one id
     * under its own key, with no blank or null check.
     */
    public static HashMap<String, String> checkParams(String check_id) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("checkId", check_id);

        return params;
    }

    public static HashMap<String, String> symptomParams(String symptomId) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("symptomId", symptomId);

        return params;
    }

    public static HashMap<String, String> operationParams(String operationId) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("operationId", operationId);

        return params;
    }

    public static HashMap<String, String> hospitalParams(String hospitalId) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("hospitalId", hospitalId);

        return params;
    }

    public static HashMap<String, String> infoParams(String infoId) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("infoId", infoId);

        return params;
    }

    /**
     * 我的问答参数
     */
    public static HashMap<String, String> idParams(String askId) {
        HashMap<String, String> params = new HashMap<>();

        // askId is stored under the generic id key.
        params.put("id", askId);

        return params;
    }
    /**
     * 请求疾病与其它内容的关联项参数
     */
    public static HashMap<String, String> idTypeOnlyParams(String diseaseId, String type) {
        // idTypeOnlyParams, idTypePairParams and typedIdParams all produce the same two keys, id
        // and type, differing only in argument names and put order.
        HashMap<String, String> params = new HashMap<>();

        params.put("id", diseaseId);
        params.put("type", type);

        return params;
    }

    /**
     * 用户id和type参数
     */
    public static HashMap<String, String> idTypePairParams(String userId, String type) {
        HashMap<String, String> params = new HashMap<>();

        params.put("id", userId);
        params.put("type", type);

        return params;
    }

    /**
     * 提现申请信息参数
     */
    public static HashMap<String, String> withdrawParams(String cardUser, String cardNo,
                                                         String bankName, String bankAdd, int money) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("cardUser", cardUser);
        params.put("cardNo", cardNo);
        params.put("bankName", bankName);
        params.put("bankAdd", bankAdd);
        // money is an int, so only whole amounts can be sent; 250 becomes "250".
        params.put("money", String.valueOf(money) + "");

        return params;
    }

    /**
     * 图片参数
     */
    public static HashMap<String, String> imageParams(String path) {
        HashMap<String, String> params = new HashMap<>();

        // The path is sent as text under img; no file is read here.
        params.put("img", path);

        return params;
    }

    public static HashMap<String, String> codeParams(String phoneNum) {
        HashMap<String, String> params = new HashMap<>();

        // phoneNum goes under codeStr, the same key that captchaParams fills with the current
        // date.
        params.put("codeStr", phoneNum);

        return params;
    }

    public static HashMap<String, String> doctorDiseaseParams(String doctorId, String searchTitle) {
        HashMap<String, String> params = new HashMap<>();

        // searchTitle is sent under the diseases key beside doctorId.
        params.put("doctorId", doctorId);
        params.put("diseases", searchTitle);
        return params;
    }


    public static HashMap<String, String> captchaParams() {
        HashMap<String, String> params = new HashMap<>();

        // codeStr takes the value of DateFormateUtils.fromatCurDate() when the map is built, so maps built at
        // different times can differ.
        String today = DateFormateUtils.fromatCurDate();
        params.put("codeStr", today);
        return params;
    }

    public static HashMap<String, String> typedIdParams(String id, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        return params;
    }

    public static HashMap<String, String> doctorScheduleParams(String doctorId, String facultyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("facultyId", facultyId);

        // TimeProvider.getCurrentMillisecondTime() is turned into text before TimeUtils.millionToDate formats it. datetime
        // is fixed when the map is built, not when the request is sent.
        String stringDate = String.valueOf(TimeProvider.getCurrentMillisecondTime());
        stringDate = TimeUtils.millionToDate(stringDate);
        params.put("datetime", stringDate);
        return params;
    }

    public static HashMap<String, String> tokenTypeParams(String token, String type) {
        HashMap<String, String> params = new HashMap<>();

        // token and type are the only entries, both stored as given.
        params.put("token", token);
        params.put("type", type);

        return params;
    }

    /**
     * 用户列表参数
     */
    public static HashMap<String, String> pagedUserParams(String page, String name, String tel) {
        HashMap<String, String> params = new HashMap<>();

        // page is a string here and is stored as given, with no clamp, so "0" stays "0". name is
        // sent under the userId key.
        params.put("page", page);
        params.put("count", AppConstants.limitSmall);
        params.put("userId", name);
        params.put("tel", tel);

        return params;
    }

    public static HashMap<String, String> orderCancelParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return params;
    }

    public static HashMap<String, String> rankParams(String facultyId) {
        HashMap<String, String> params = new HashMap<>();

        // The facultyId argument is stored under rankId.
        params.put("rankId", facultyId);

        return params;
    }

    /**
     * Shared by pagedParams and pagedCountParams. Its map is copied into theirs with putAll, so it
     * never reaches a caller directly.
     */
    private static HashMap<String, String> basePageParams(int page) {
        HashMap<String, String> params = new HashMap<>();

        if (page <= 0) {
            params.put("page", "1");
        } else {
            params.put("page", String.valueOf(page));
        }

        params.put("count", AppConstants.limitSmall);

        return params;
    }

    /**
     * 检查项目下的标签
     */
    public static HashMap<String, String> checkTagParams(String checkId, String tagId) {
        // checkTagParams, diseaseTagParams, symptomTagParams and operationTagParams each pair a
        // subject id with tagId. Each uses its own key for the first argument, which is named
        // checkId in all four.
        HashMap<String, String> params = new HashMap<>();

        params.put("checkId", checkId);
        params.put("tagId", tagId);

        return params;
    }

    /**
     * 疾病下的标签
     */
    public static HashMap<String, String> diseaseTagParams(String checkId, String tagId) {
        HashMap<String, String> params = new HashMap<>();

        params.put("diseaseId", checkId);
        params.put("tagId", tagId);

        return params;
    }

    /**
     * 症状下的标签
     */
    public static HashMap<String, String> symptomTagParams(String checkId, String tagId) {
        HashMap<String, String> params = new HashMap<>();

        params.put("symptomId", checkId);
        params.put("tagId", tagId);

        return params;
    }

    /**
     * 手术下的标签
     */
    public static HashMap<String, String> operationTagParams(String checkId, String tagId) {
        HashMap<String, String> params = new HashMap<>();

        params.put("operationId", checkId);
        params.put("tagId", tagId);

        return params;
    }
}
