package com.brabevel.mobile.client.config2;

/**
 * Shared constant values. None are final, so any code can reassign one at runtime and every reader
 * sees the new value. String codes are compared with equals, so constants with the same text match
 * each other.
 */
public class AppConstants {
	/**
	 * defaults start
	 */
	//APP Package Name
	public static String appPackage = "com.brabevel.mobile.client";
	//默认角色：患者或住院专员
	public static String patientRole = "patient";	
	public static String inhouseRole = "inhouse";
	//callback 默认值
	public static String emptyValue = null; //null
	//默认间隔模式，数字
	public static int intervalShort = 300;
	public static int intervalMedium = 500;
	public static int intervalLong = 800;
	//默认间隔模式字符串模式
	public static String zeroCode = "0";
	//默认每页请求条数，小
	public static String limitSmall = "25";
	//默认每页请求条数，大
	public static String limitLarge = "100";
	//默认index
	public static int indexOne = 1;
	public static int indexTwo = 2;
	//默认mode
	public static int modeOne = 1;
	//默认使能启用true or false
	public static boolean flagEnabled = true;
	//默认显示启用true or false
	public static boolean flagVisible = true;
	/**
	 * defaults end
	 * 
	 */



	/**
	 * common constant start
	 */
	//url checksum字段固定值
	public static String checksumSeed = "YOUR_CHECKSUM_KEY";
	//basedata 更新返回数据后保存的key名称
	public static String baseDataUpdateTimeKey = "baseDataUpdateMillTime";
	//basedata 更新版本号
	public static String baseDataAppVersionKey = "baseDataAppVersion";
	//basedata 更新的间隔毫秒时间
	public static long oneDayMillis = 24*60*60*1000L;	
	/**
	 * common constant end
	 */




	/**
	 * network constant start
	 */
	public static String codeOne = "1";
	/**
	 * Region and data type codes are strings because they are compared with equals, e.g.
	 * codeSix.equals(countMode) in OfficeListAdapter.
	 */
	public static String codeTwo = "2"; //省级数据
	public static String codeThree = "3"; //地级 Lv2
	public static String codeFour = "4"; //区县级 Lv3
	/**
	 * Deprecated, but RegistDataCache.clearCache still passes it to JsonStrDatabase.deleteByType,
	 * so it cannot be removed while that call stays.
	 */
	@Deprecated
	public static String codeFive = "5"; //医院 Hospital
	/**
	 * Deprecated, but clearCache still passes it to deleteByType. It is also the only countMode
	 * for which OfficeListAdapter shows doctor counts.
	 */
	@Deprecated
	public static String codeSix = "6"; //科室 Office
	public static String codeSeven = "7"; //疾病信息
	/**
	 * Stands for no selection. RegistDataCache returns it when no hospital is stored, and the
	 * hospital, level and office adapters use it as their field default.
	 */
	public static String codeMinusOne = "-1";
	// 基础数据缓存的类型，即上面对应的code
	public static String addressAllType = codeOne;
	public static String officeAllType = codeTwo;
	public static String levelListType = codeThree;
	public static String levelListAltType = codeFour;
	public static String hospitalAllType = codeFive;
	public static String officeAllAltType = codeSix;
	public static String addressListType = codeSeven;

	public static String loginAction = "login"; // 登录接口
	public static String intentParamsMapKey = "intent_params_map"; // 传递map类型参数值的intent的key名
	public static String doctorIdLowerKey = "doctorid"; // 小写的doctorid
	public static String hospitalIdKey = "hospitalId"; // hospitalId
	public static String messageKey = "message"; // message
	public static String registerDateKey = "registerDate"; // registerDate
	public static String hospitalBeanKey = "hospitalBean"; // hospitalBean
	public static String doctorListBeanKey = "doctorListBean"; // doctorListBean
	public static String cashMoneyKey = "cashMoney"; // cashMoney
	public static String allMoneyKey = "allMoney"; // allMoney
	public static String upgradeIdKey = "upgradeid"; // upgradeid

	public static String keywordKey = "keyword"; // keyword key常量
	public static String officeIdKey = "officeId"; // officeId key常量
	public static String rankIdKey = "rankId"; // rankId key常量
	public static String rankNameKey = "rankName"; // rankName key常量

	public static String rankTypeKey = "rankType"; // rankType key常量
	public static String rankTypeZhuan = "0"; // 专科排行榜类型

	/**
	 * zeroValue, zeroCode, flagZero and choiceZero all hold "0". Any of them matches the same
	 * text, but changing one leaves the others as they are.
	 */
	public static String zeroValue = "0";

	public static String oneValue = "1"; // 1

	public static String twoValue = "2"; // 2

	public static String isFavoriteKey = "isFavorite"; // isFavorite

	public static String cardBankKey = "card_bank"; // 银行卡资料银行新建选项（第一项，银行名称码值）

	public static String cardAddressKey = "card_address"; // 银行卡资料银行新建选项（第二项，开户地省市码值）

	public static String cardNumberKey = "card_number"; // 银行卡号（第三项，银行卡号码）

	public static String cardNameKey = "card_name"; // 账户姓名（第四项，账户姓名）

	public static String idKey = "id"; // id

	public static String officeNameKey = "officeName"; // officeName

	public static String doctorInfoKey = "doctorInfo"; // doctorInfo

	public static String timeKey = "time"; // time

	public static String orderInfoKey = "orderInfo";

	public static String orderIdKey = "orderId";

	public static String countdownKey = "daojishi"; // 倒计时key

	public static String backToHomeKey = "backtohomepage"; // 回到首页key

	public static String isTimeOutOneKey = "isTimeOutOne"; // isTimeOutOne

	public static String timeOutTipsKey = "timeOutTips"; // timeOutTips

	public static String voucherNoKey = "voucherNo"; // voucherNo

	public static String voucherPayMoneyKey = "voucherPayMoney"; // voucherPayMoney
	public static String diseaseHotTagInfoKey = "diseaseHotTagInfo";
	public static String diseaseHotTagKey = "diseaseHotTag";
	public static String doctorSpecialDiseaseKey = "doctorSpecialDisease";// 疾病查询doctorSpecialDisease
																			// key
	public static String diseaseNameKey = "diseaseName"; // 疾病查询diseaseName
															// key
	public static String diseaseTypeKey = "disease_type"; // 疾病查询disease_type
															// key
	public static String groupKey = "group"; // 疾病查询group key
	public static String partKey = "part"; // 疾病查询part key
	public static String symptomKey = "symptom"; // 疾病查询symptom key
	public static String tjysKey = "tjys"; // 疾病查询tjys key
	public static String xgjbKey = "xgjb"; // 疾病查询xgjb key
	public static String xgzzKey = "xgzz"; // 疾病查询xgzz key
	public static String flagOne = "1";
	public static String flagZero = "0";
	public static String flagTwo = "2";
	public static String levelOne = "1";
	public static String searchAction = "search"; // search
	public static String nameKey = "name"; // name
	public static String bodyPartListKey = "bodyPartList"; // bodyPartList
	public static String diseaseIdKey = "diseaseId"; // diseaseId
	public static String typeKey = "type"; // type
	public static String symptomIdKey = "symptomId "; // symptomId
	public static String operationIdKey = "operationId "; // operationId
	public static String checkIdKey = "checkId "; // checkId
	public static String positionKey = "position"; // position
	public static String skillListKey = "skillList"; // skillList
	public static String tagNameKey = "tagName"; // tagName
	public static String imgUrlKey = "imgUrl"; // imgUrl
	/**
	 * This differs from doctorIdLowerKey only in case. Keys are case sensitive, so each must match
	 * the name the other side uses.
	 */
	public static String doctorIdCamelKey = "doctorId"; // doctorId
	public static String specialListKey = "specialList"; // specialList
	public static String doctorNameKey = "doctorName"; // doctorName
	/**
	 * This has the same text as officeNameKey. Both name one entry, so they cannot hold separate
	 * values in the same map.
	 */
	public static String officeNameTextKey = "officeName"; // officeName
	public static String hospitalNameKey = "hospitalName"; // hospitalName
	public static String facultyIdKey = "facultyId"; // facultyId
	public static String illnessNameKey = "illnessName"; // illnessName
	public static String effectKey = "effect"; // effect
	public static String startKey = "start"; // start
	public static String contentKey = "content"; // content
	public static String phoneKey = "phone";
	public static String choiceOne = "1"; // 医生列表是否选择该医生1表示已经选择，0表示未选择
	public static String choiceTwo = "2";
	public static String choiceZero = "0";
	public static String choiceOneB = "1";
	public static int zeroInt = 0;
	/**
	 * These are plain ints with no unit attached. Each use site decides what unit they stand for.
	 */
	public static int sixtySeconds = 60;
	public static int thousand = 1000;
	public static int twoThousand = 2000;
	public static int threeThousand = 3000;

	/**
	 * network constant end
	 */
}
