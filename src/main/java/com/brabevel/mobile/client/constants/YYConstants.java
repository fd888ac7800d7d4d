/*
 * Groups base-data types and settings first, then keys for passing data between pages; every
 * constant copies an AppConstants field, so each value is set there.
 */
package com.brabevel.mobile.client.constants;

import com.brabevel.mobile.client.config2.AppConstants;

/**
 * 常量；与AppConstants中含义相同的取其值，页面间传参的key须与接收页读取的一致
 */
public class YYConstants {
	// 基础数据类型（缓存表中的type）
	public static final String BASE_DATA_TYPE_ADDRESS = AppConstants.codeOne;
	/**
	 * Each type string must match the type stored in cached rows, or a lookup by type finds
	 * nothing.
	 */
	public static final String BASE_DATA_TYPE_OFFICE = AppConstants.codeTwo;
	public static final String BASE_DATA_TYPE_HOSPITAL_LEVEL = AppConstants.codeThree;
	public static final String BASE_DATA_TYPE_DOCTOR_LEVEL = AppConstants.codeFour;
	public static final String BASE_DATA_TYPE_REGIST_HOSPITAL = AppConstants.codeFive;
	public static final String BASE_DATA_TYPE_REGIST_OFFICE = AppConstants.codeSix;
	public static final String BASE_DATA_TYPE_REGIST_AREA = AppConstants.codeSeven;
	/**
	 * Keys, named after their AppConstants fields, for the last base-data update time and the app
	 * version.
	 */
	public static final String BASE_DATA_LAST_UPDATE_TIME_KEY = AppConstants.baseDataUpdateTimeKey;
	public static final String BASE_DATA_APP_VERSION_KEY = AppConstants.baseDataAppVersionKey;
	/**
	 * A long, so it can be compared with millisecond timestamps without int overflow.
	 */
	public static final long BASE_DATA_UPDATE_INTERVAL_TIMES = AppConstants.oneDayMillis;
	/**
	 * Integer settings read from AppConstants; DELAY_TIME_500's real value is whatever
	 * intervalMedium holds.
	 */
	public static final int INT_VALUE_0 = AppConstants.zeroInt;
	public static final int DELAY_TIME_500 = AppConstants.intervalMedium;
	/**
	 * The page sizes are String-typed, unlike the int delay above.
	 */
	public static final String PAGE_SIZE_DEFAULT = AppConstants.limitSmall;
	public static final String TAG_PAGE_SIZE_DEFAULT = AppConstants.limitLarge;
	public static final String CLIENT_TYPE = AppConstants.patientRole;
	public static final String FILTER_NULL_VAL = AppConstants.codeMinusOne;
	public static final String COLLECT_RANK = AppConstants.flagTwo;

	// 页面跳转参数
	public static final String INTENT_PARAMS_MAP = AppConstants.intentParamsMapKey;
	/**
	 * INTENT_DOCTOR_ID and EVALUATE_ID come from different AppConstants fields, so a doctor id put
	 * under one is not read under the other.
	 */
	public static final String INTENT_DOCTOR_ID = AppConstants.doctorIdLowerKey;
	public static final String INTENT_DOCTOR_INFO = AppConstants.doctorInfoKey;
	public static final String INTENT_ORDER_ID = AppConstants.orderIdKey;
	public static final String INTENT_KEYWORD = AppConstants.keywordKey;
	public static final String INTENT_OFFICE_ID = AppConstants.officeIdKey;
	/**
	 * INTENT_OFFICE_NAME and EVALUATE_OFFICE likewise use separate fields, officeNameKey and
	 * officeNameTextKey.
	 */
	public static final String INTENT_OFFICE_NAME = AppConstants.officeNameKey;
	public static final String INTENT_DISEASE_HOTTAG_INFO = AppConstants.diseaseHotTagInfoKey;
	public static final String INTENT_DISEASE_HOTTAG = AppConstants.diseaseHotTagKey;
	public static final String RANK_ID = AppConstants.rankIdKey;
	public static final String RANK_NAME = AppConstants.rankNameKey;
	public static final String RANK_TYPE = AppConstants.rankTypeKey;
	public static final String EVALUATE_ID = AppConstants.doctorIdCamelKey;
	public static final String DOCTOR_SPECIAL_LIST = AppConstants.specialListKey;
	/**
	 * EVALUATE_TAG_COUNT takes its value from skillListKey, and EVALUATE_PLEASE from effectKey; go
	 * by the source field, not the name.
	 */
	public static final String EVALUATE_TAG_COUNT = AppConstants.skillListKey;
	public static final String EVALUATE_TAG_NAME = AppConstants.tagNameKey;
	public static final String EVALUATE_IMGURL = AppConstants.imgUrlKey;
	public static final String EVALUATE_NAME = AppConstants.doctorNameKey;
	public static final String EVALUATE_OFFICE = AppConstants.officeNameTextKey;
	public static final String EVALUATE_HOSPITAL = AppConstants.hospitalNameKey;
	public static final String EVALUATE_TAG = AppConstants.illnessNameKey;
	public static final String EVALUATE_PLEASE = AppConstants.effectKey;
	public static final String EVALUATE_START = AppConstants.startKey;
	public static final String EVALUATE_CONTENT = AppConstants.contentKey;
	public static final String ORDER_ISOUTTIME = AppConstants.isTimeOutOneKey;
	public static final String ORDER_TIMES_TIPS = AppConstants.timeOutTipsKey;
	public static final String VOUCHER_NO = AppConstants.voucherNoKey;
	public static final String ORDER_PRICE_DETAIL = AppConstants.voucherPayMoneyKey;
	/**
	 * The only int among the page keys, so it cannot serve as an Intent extra name, which must be
	 * a String.
	 */
	public static final int ORDER_VOUCHER_CODE = AppConstants.modeOne;
	public static final String DISEASE_TYPE = AppConstants.diseaseTypeKey;
	/**
	 * Takes its value from searchAction rather than from a key field.
	 */
	public static final String DISEASE_SEARCH = AppConstants.searchAction;
	public static final String DISEASE_NAME = AppConstants.nameKey;
	public static final String DISEASE_BODYPART_LIST = AppConstants.bodyPartListKey;
	public static final String DISEASE_POSITION = AppConstants.positionKey;
	public static final String DISEASE_TAG_ID = AppConstants.diseaseIdKey;
	public static final String SYMPTOM_ID = AppConstants.symptomIdKey;
	public static final String OPERATE_ID = AppConstants.operationIdKey;
	public static final String CHECK_ID = AppConstants.checkIdKey;
	public static final String DOCTOR_SPECIAL_DISEASE = AppConstants.doctorSpecialDiseaseKey;
	public static final String SPECIAL_DISEASE_NAME = AppConstants.diseaseNameKey;
	public static final String FACULTY_ID = AppConstants.facultyIdKey;
	/**
	 * Generic keys shared by several pages; a receiving page must read the same constant that the
	 * sending page wrote.
	 */
	public static final String ID = AppConstants.idKey;
	public static final String TYPE = AppConstants.typeKey;
}
