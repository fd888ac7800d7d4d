/*
 * Holds the server path strings that request classes pass to DynamicUrlBuilder together with their
 * parameters. For example, the search request uses PATH_BOOKING_GETSEARCH, and the introduction
 * request picks PATH_HOSPITAL_INTRODUCATION or PATH_FACULTY_INTRODUCATION by its type string. Most
 * values are relative paths grouped by a first segment such as user, disease, booking, hospital,
 * doctor or consult. A few begin with a slash: PATH_IMAGE_CHANGE, PATH_SEARH_HOT_WORD and
 * PATH_CHECK_VERSION; PATH_SEARH_HOT_WORD and PATH_HOT_TAG_SEARCH differ only by that slash.
 * PATH_QI_NIU_IMG_PATH, PATH_YYK_BOOK_KNOW and PATH_USER_PROTOCOL are full addresses rather than
 * relative paths. Every field is a public static final String set from a literal, so javac copies
 * its value into each class that reads it, and those classes must be recompiled after a value
 * changes.
 */
package com.brabevel.mobile.client.http;

/**
 * @ClassName: GlobalHttpPathConfig
 * @Description: 应用程序使用到的请求路径配置类
 */
public final class GlobalHttpPathConfig {
	// 用户登录
	public static final String PATH_LOGIN = "user/login";
	// 用户注册
	public static final String PATH_REGIEST = "user/register";
	// 重置密码
	public static final String PATH_RESET_PSW = "user/FindPassword";
	// 获取验证码
	public static final String PATH_VERIFY_CODE = "user/getmsgcode";
	// 获取专题列表
	public static final String PATH_GET_TOPIC = "topic/getList";

	// 获取疾病分类
	public static final String PATH_DISEASE = "disease/index";
	// 获取 疾病症状tag
	public static final String PATH_GET_SYMPTOM_TAGS = "disease/getSymptomTags";
	// 获取操作方式tag
	public static final String PATH_GET_OPERATE_TAGS = "disease/getOperationTags";
	// 获取检测手段tag
	public static final String PATH_GET_CHECK_TAGS = "disease/getCheckTags";
	// 获取 疾病一级分类tag
	public static final String PATH_GET_DISEASE_TAGS = "disease/getTags";

	// 获取 疾病症状详情
	public static final String PATH_GET_SYMPTOM_TAG_DETAIL = "disease/getSymptomTagContent";
	// 获取 疾病操作方式详情
	public static final String PATH_GET_OPERATION_TAG_DETAIL = "disease/getOperationTagContent";
	// 获取 疾病检测手段详情
	public static final String PATH_GET_CHECK_TAG_DETAIL = "disease/getCheckTagContent";
	// 获取 疾病一级分类详情
	public static final String PATH_GET_DISEASE_TAG_DETAIL = "disease/getTagContent";

	// 获取 疾病一级分类列表（下面的疾病列表）
	public static final String PATH_GET_DISEASE_TAG = "disease/getDiseaseList";

	// 获取疾病热门搜索词
	public static final String PATH_GET_HOT_KEYWORD = "disease/getCommonDisease";
	// 获取疾病关联症状
	public static final String PATH_GET_RELATED_SYMPTOM = "disease/getRelatedSymptom";
	// 获取疾病关联疾病
	public static final String PATH_GET_RELATED_DISEASE = "disease/getRelatedDisease";
	// 获取疾病关联医生
	public static final String PATH_GET_RELATED_DOCTOR = "disease/getRelatedDoctor";
	// 根据身体部位获取症状
	public static final String PATH_GET_SYMPOTOM_BYPART = "disease/getSymptomByPart";
	// 根据搜到的 疾病关键字 获取 疾病列表
	public static final String PATH_GET_KEYWORD_SEARCH_DISEASE_LIST = "disease/reSearch";
	// 根据搜到的 疾病关键字 获取 疾病关键字 实现自动补全
	public static final String PATH_GET_DISEASE_KEYWORD_COMPLETE = "disease/search";

	// 我的挂号列表
	public static final String PATH_GET_MY_ORDER = "booking/bookingList";
	// 取消挂号
	public static final String PATH_CANCEL_ORDER = "booking/cancel";
	/**
	 * ORDER_BOOK_CANCLE lacks the PATH_ prefix that most booking entries carry, so a search for
	 * PATH_ names misses it. Its value is a relative path under booking, like PATH_CANCEL_ORDER
	 * above, and as a compile-time constant a changed value reaches the classes that read it only
	 * after they are recompiled.
	 */
	public static final String ORDER_BOOK_CANCLE = "booking/bookingCancelExcuse";
	// 挂号评价
	public static final String PATH_COMMENT = "booking/addComment";
	// 挂号投诉
	public static final String PATH_COMPLAIN = "booking/addComplain";
	// 提交挂号单
	public static final String PATH_SUB_REGIST_ORDER = "booking/submit";
	// 获取微信支付信息
	public static final String PATH_GET_WX_PAY_INFO = "booking/pay";
	// 支付宝支付
	public static final String PAY_ALIPAY = "booking/aliPay";
	// 确认完成付款
	public static final String PATH_SUB_COMPLET_ORDER = "booking/confirmPay";

	// 获取所有省份
	public static final String PATH_GET_CITIES = "area/provice";

	// 获取可挂号城市
	public static final String PATH_REGIST_AREA = "area/getBookingCity";

	// 获取挂号医生列表
	public static final String PATH_GET_REGIST_DOCTOR_LIST = "booking/doctorList";

	// 获取可挂医院
	public static final String PATH_REGIST_HOSPITAL = "booking/hospitalList";

	// 获取可挂部门
	public static final String PATH_REGIST_OFFICE = "booking/facultyList";

	// 获取挂号订单详情
	public static final String PATH_GET_ORDER_DETAIL = "booking/orderDetail";
	// 获取挂号订单详情
	public static final String PATH_GET_DOCTOR_BOOK_DETAIL = "booking/detail";

	/**
	 * This line and the next two hold user entries with no comment of their own. Each is a
	 * relative path under user, written in the same form as PATH_LOGIN. The string is passed on
	 * exactly as written, spelling included, so renaming PATH_USER_INVITE_CODE in Java leaves the
	 * requested path unchanged.
	 */
	public static final String PATH_USER_INVITE_CODE = "user/getUserIntiveCode";
	/**
	 * Relative path under user for the recommendation list. Renaming the field leaves the string,
	 * and so the requested path, unchanged.
	 */
	public static final String PATH_RECOMMEND_FRIEND = "user/myRecommend";
	/**
	 * Relative path under user whose name pairs with PATH_USER_INVITE_CODE. The constant only
	 * names the path; the parameters that go with it come from whichever request class builds the
	 * URL, as each request shown here passes its own LetvBaseParameter.
	 */
	public static final String PATH_ADD_RECOMMEND_CODE = "user/addRecommend";

	// 获取七牛上传token
	public static final String PATH_GET_UPLOAD_TOKEN = "upload/qiniuToken";
	// 七牛图片存储路径
	public static final String PATH_QI_NIU_IMG_PATH = "http://images.clinic-app.example/";
	// 添加用户头像
	public static final String PATH_UPLOAD_AVATAR = "user/uploadAvatar";

	/************** 首页 ************************************/
	// 图片轮播
	public static final String PATH_IMAGE_CHANGE = "/area/banner";
	// 获取热门搜索
	public static final String PATH_SEARH_HOT_WORD = "/doctor/hottag";
	// 热门标签搜索
	public static final String PATH_HOT_TAG_SEARCH = "doctor/hottag";
	// 医院简介
	public static final String PATH_HOSPITAL_INTRODUCATION = "hospital/introduction";
	// 科室详情
	public static final String PATH_FACULTY_DETAIL = "hospital/faculty";
	// 获取科室列表
	public static final String PATH_GET_OFFICE_LIST = "faculty/getBaseFaculty";
	
	
	/************** 医院 ************************************/
    // 获取基础信息
    public static final String PATH_GET_HOSPITAL = "hospital/baseInfo";
    // 搜索列表
    public static final String PATH_BOOKING_GETSEARCH = "booking/getSearch";
    //获取附近的的医院列表
    public static final String PATH_GET_NEARBY_HOSPITAL_LIST = "hospital/getHospitalNearBy";
    /************** 科室简介 ************************************/
    // 科室简介
    public static final String PATH_FACULTY_INTRODUCATION = "faculty/introduction";
    
    
    
    /************** 医生 ************************************/
    //获取附近的医生列表
    public static final String PATH_GET_NEARBY_DOCTOR_LIST = "hospital_addr/getDoctorNearby";

    /************** 药店 ************************************/
    //获取附近的药店列表
    public static final String PATH_GET_NEARBY_DRUGSTORE_LIST = "drug/getDrugStoreNearBy";


    /************** 版本更新 ************************************/
    //检查版本更新
    public static final String PATH_CHECK_VERSION = "/user/upgrade";

	/************** 医生详情 ************************************/
    //医生详情
    public static final String PATH_GET_DOCTOR_DETAIL = "doctor/detail";
    //医生评论
    public static final String PATH_GET_DOCTOR_COMMENT_LIST = "doctor/comment";
    //收藏医生
    public static final String PATH_COLLECT_DOCTOR_DISEASE = "user/collect";
    // 查找医生
    public static final String PATH_GET_DOCTOR_FIND_LIST = "doctor/search";
    // 医生排行
    public static final String PATH_GET_DOCTOR_RANK_LIST = "doctor/ranking";
    // 收藏列表
    public static final String PATH_COLLECTE_DOCTOR = "user/collectList";
	// 获取药品简介
	public static final String PATH_GET_DRUG_BRIEF = "disease/getDrugBrief";
	// 获取入口
	public static final String PATH_DOCTOR_MATCH = "doctor/match";

    //获取科室排行榜    
    public static final String PATH_RANK_CATEGORY = "rank/getRankCategory";
    // 获取科室排行榜详情
    public static final String PATH_RANK_LIST_DETAIL = "rank/ranklistDetail";
    // 获取科室排行
    public static final String PATH_RANK_LIST = "rank/ranklist";

    // 反馈
    public static final String PATH_FEED_BACK_COMMIT = "doctor/feedback";
    
    // 医院级别对应的医院列表
    public static final String PATH_GET_HOSPITAL_LEVEL_LIST = "hospital/level";
    // 医生级别对应的医生列表
    public static final String PATH_GET_DOCTOR_LEVEL_LIST = "doctor/level";

    //关键词联想查询
    public static final String PATH_GET_KEYWORD_COMPLETE_LIET = "doctor/reSearch";
    
    // 挂号说明信息
    public static final String PATH_YYK_BOOK_KNOW = "http://api.clinic-app.example/info/reservation.html";
    // 用户协议
    public static final String PATH_USER_PROTOCOL = "http://api.clinic-app.example/info/protocol.html";
    // 检验指标详情
    public static final String PATH_GET_DRUG_DESC = "disease/getDrugDesc";
	
	// 获取疾病\疾病关联症状\疾病关联疾病\疾病关联医生\药店药品详情的疾病\可挂号疾病
	public static final String PATH_GET_DRUG_CONSULATION = "disease/getDrugConsultation";

	// 获取药店简介
	public static final String PATH_GET_DRUG_STORE_BRIEF = "disease/getStoreBrief";
	// 获取药企简介
	public static final String PATH_GET_DRUG_EXP = "disease/getDrugExp";
	// 获取药店医保定点信息
	public static final String PATH_GET_DRUG_STORE_CERT = "disease/getStoreDrugList";
	// 获取药店执业许可信息
	public static final String PATH_GET_DRUG_STORE_EXEQUATURE = "disease/getStoreCert";

	// 查看附近基本信息
	public static final String PATH_GET_RELATED_DOCTOR_NEARBY = "disease/getRelatedDoctorNearBy";

	// 使用优惠券
	public static final String PATH_USE_COUCHER = "booking/getPrice";
	//领取注册优惠券
	public static final String PATH_VOUCHER_CODE = "user/getVouchersList";

	// 获取用户信息
	public static final String PATH_GET_USER_INFO = "user/getUserInfo";
	// 邀请好友活动信息
	public static final String PATH_GET_INVITE_INFO = "user/getInviteInfo";
	// 微信授权
	public static final String PATH_WX_AUTH = "user/wxAuth";
	// 提现
	public static final String PATH_WITHDRAW = "user/withdraw";
	// 提现须知
	public static final String PATH_WITHDRAW_NOTICE = "user/withdrawNotice";
	// 提现记录
	public static final String PATH_WITHDRAW_RECORDS = "user/withdrawRecords";

	/************** 快速预约 ************************************/
	// 预约信息
	public static final String PATH_CONSULT_INFO = "consult/info";
	// 提交预约
	public static final String PATH_CONSULT_SUBMIT = "consult/submit";
	// 取消预约
	public static final String PATH_CONSULT_CANCEL = "consult/cancel";
	// 就医需求
	public static final String PATH_CONSULT_NEED = "consult/need";

	/**
	 * Because the constructor is private, outside code cannot write new GlobalHttpPathConfig(),
	 * and the final modifier already blocks subclassing. The fields are therefore only read
	 * statically, as GlobalHttpPathConfig.PATH_GET_HOSPITAL is in the hospital request.
	 */
	private GlobalHttpPathConfig() {}
	
}
