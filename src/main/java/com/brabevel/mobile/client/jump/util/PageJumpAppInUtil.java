/*
 * Opens the app's screens. Each public method fills a BaseJumpBean with a statistics tag from the
 * caller, the target Activity class and, for many targets, a HashMap of arguments. It then passes
 * the bean to one of two private launchers. jump starts the screen from any Context: it falls back
 * to ContextHolder's context when given null, and it adds a new-task flag when the context is not
 * an Activity. jumpForResult needs an Activity, starts the screen for a result under a fixed
 * request code and plays a slide-in animation. The whole map travels as one Intent extra under
 * YYConstants.INTENT_PARAMS_MAP, so a receiving screen reads its arguments from that map by the
 * same keys used here; the class holds no fields, so calls share no state and need no order.
 */
package com.brabevel.mobile.client.jump.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.brabevel.mobile.client.FirstStartActivity;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.about.AboutYYKActivity;
import com.brabevel.mobile.client.about.FeedBackActivity;
import com.brabevel.mobile.client.citylist.CityListActivity;
import com.brabevel.mobile.client.comment.DoctorCommentListActivity;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.disease.CheckDetailActivity;
import com.brabevel.mobile.client.disease.DiseaseDetailActivity;
import com.brabevel.mobile.client.disease.DiseaseSearchActivity;
import com.brabevel.mobile.client.disease.DrugDetailActivity;
import com.brabevel.mobile.client.disease.DrugExquatActivity;
import com.brabevel.mobile.client.disease.DrugStoreDetailActivityNew;
import com.brabevel.mobile.client.disease.GetBodyPartTagActivity;
import com.brabevel.mobile.client.disease.GetDiseaseTagActivity;
import com.brabevel.mobile.client.disease.OpperateDetailActivity;
import com.brabevel.mobile.client.disease.SymptomDetailActivity;
import com.brabevel.mobile.client.disease.beans.BodyPartBean;
import com.brabevel.mobile.client.faculty.ChoiseSpecilaDisease;
import com.brabevel.mobile.client.faculty.FacultyMainActivity;
import com.brabevel.mobile.client.finddoctor.DoctorDetailActivity;
import com.brabevel.mobile.client.finddoctor.FindDoctorActivity;
import com.brabevel.mobile.client.finddoctor.MainRankActivity;
import com.brabevel.mobile.client.finddoctor.MainRankActivityNew;
import com.brabevel.mobile.client.finddoctor.MatchDoctorActivity;
import com.brabevel.mobile.client.finddoctor.NearByDoctorActivity;
import com.brabevel.mobile.client.finddoctor.NearByHospitalActivity;
import com.brabevel.mobile.client.finddoctor.RankHospitalAndDoctorActivity;
import com.brabevel.mobile.client.finddoctor.RegistDoctorActivity;
import com.brabevel.mobile.client.finddoctor.SearchActivity2;
import com.brabevel.mobile.client.finddoctor.SearchDiseaseActivity;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.bean.SpecialLinkBean;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.hospital.HospitalMainActivity;
import com.brabevel.mobile.client.hospital.IntroductionAboutHospOrFac;
import com.brabevel.mobile.client.jump.bean.BaseJumpBean;
import com.brabevel.mobile.client.mypage.LoginActivity;
import com.brabevel.mobile.client.mypage.MyCollectionActivity;
import com.brabevel.mobile.client.mypage.RecommendActivity;
import com.brabevel.mobile.client.mypage.RecommendFriendActivity;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.mypage.UserProtocolActivity;
import com.brabevel.mobile.client.mypage.VoucherActivity;
import com.brabevel.mobile.client.orders.DoctorEvaluateActivity;
import com.brabevel.mobile.client.orders.DoctorEvaluateDetailActivity;
import com.brabevel.mobile.client.orders.OrderCalcleActivity;
import com.brabevel.mobile.client.orders.OrderDetailActivity;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.qiniuupload.ImgUploadActivity;
import com.brabevel.mobile.client.regist.RegistDetailActivity;
import com.brabevel.mobile.client.regist.RegisterKnowActivity;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.HashMap;
import java.util.List;

public class PageJumpAppInUtil
{
	
	/**
	 * Sets no params map on the bean. Whether an extra is attached then depends only on what
	 * getParamsMap returns, because jump skips the extra when it is null.
	 */
	public static void jumpMainPage(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(HomePageActivity.class);
		jump(context,baseBean);
	}
	/**
	 * Same shape as jumpMainPage but targets FirstStartActivity. With a null context, jump
	 * substitutes ContextHolder's context and adds FLAG_ACTIVITY_NEW_TASK unless that context is
	 * an Activity.
	 */
	public static void jumpOnePage(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(FirstStartActivity.class);
		jump(context,baseBean);
	}
	/**
	 * 点击推荐的医生跳到医生详情
	 * @param context
	 * @param doctorId
	 */
	public static void jumpDoctorDetail(Context context,String fromStatis,String doctorId)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DoctorDetailActivity.class);
		// When StringUtils.equalsNull reports the id as absent, no map is set.
		// DoctorDetailActivity then starts without any params extra and must cope with the missing
		// doctor id.
		if(!StringUtils.equalsNull(doctorId))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put(YYConstants.INTENT_DOCTOR_ID, doctorId);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	
	/**
	 * 点击排行跳到排行
	 * @param context
	 */
	public static void jumpDoctorRank(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		// Opens MainRankActivityNew with no arguments. jumpMainRank below opens MainRankActivity
		// and passes a rank id.
		baseBean.setWhichActivity(MainRankActivityNew.class);
		jump(context,baseBean);
	}
	
	/**
	 * 某个科室排行跳到排行
	 * @param context
	 */
	public static void jumpMainRank(Context context,String fromStatis,String rankId)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(MainRankActivity.class);
		// The map is built whatever rankId holds, so a null rankId still arrives as a null value
		// under RANK_ID.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.RANK_ID, rankId);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 查找医生
	 * @param context
	 * @param keyword
	 * @param officeId
	 * @param officeName
	 */
	public static void jumpDoctorFind(Context context,String keyword,String officeId,String officeName,String fromStatis)
	{
		// Takes fromStatis as its last argument, unlike most jumps here. All three search values
		// go in without checks, so a null keyword, office id or office name arrives as a null map
		// entry.
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(FindDoctorActivity.class);
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.INTENT_KEYWORD, keyword);
		paramsMap.put(YYConstants.INTENT_OFFICE_ID, officeId);
		paramsMap.put(YYConstants.INTENT_OFFICE_NAME, officeName);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 附近的医生
	 */
	public static void jumpDoctorNearBy(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(NearByDoctorActivity.class);
		jump(context,baseBean);
	}
	/**
	 * 附近的医院
	 */
	public static void jumpHospitalNearBy(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(NearByHospitalActivity.class);
		jump(context,baseBean);
	}
	
	/**
	 * 预约挂号
	 */
	public static void jumpRegistDoctor(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(RegistDoctorActivity.class);
		jump(context,baseBean);
	}

	/**
	 * 预约详情
	 */
	public static void jumpRegistDetail(Context context,String fromStatis,DoctorBean doctorInfo)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(RegistDetailActivity.class);
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// The DoctorBean object itself goes into the map, and the map is marshalled with the
		// Intent. The bean therefore has to survive serialization for the start to succeed.
		paramsMap.put(YYConstants.INTENT_DOCTOR_INFO, doctorInfo);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}

	/**
	 * 点击订单
	 */
	public static void jumpOrderDetail(Context context,String from,String orderId)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(from);
		baseBean.setWhichActivity(OrderDetailActivity.class);
		// With no usable order id, no map is attached and OrderDetailActivity sees no params extra
		// at all.
		if(!StringUtils.equalsNull(orderId))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put(YYConstants.INTENT_ORDER_ID, orderId);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	
	/**
	 * Builds the same order-detail Intent that jumpOrderDetail would start, but returns it
	 * unstarted and carries no statistics tag. The caller decides when to launch it.
	 */
	public static Intent getOrderDetailIntent(Context context, String orderId)
	{
		// Stays null when the order id is absent. The extra is still written below with that null,
		// so the receiver finds the key present but no map behind it.
		HashMap<String, String> paramsMap = null;
		if (!StringUtils.equalsNull(orderId))
		{
			paramsMap = new HashMap<String, String>();
			paramsMap.put(YYConstants.INTENT_ORDER_ID, orderId);
		}
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra(YYConstants.INTENT_PARAMS_MAP, paramsMap);

		// Android refuses to start an activity from a non-Activity context unless the Intent
		// carries FLAG_ACTIVITY_NEW_TASK, so the flag is added here before the Intent is handed
		// back.
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}
	
	/**
	 * 搜索
	 */
	public static void jumpSearch(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(SearchActivity2.class);
		jump(context,baseBean);
	}
	/**
	 * 按关键字搜索
	 */
	public static void jumpSearch(Context context,String fromStatis,String keyWord)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(SearchActivity2.class);
		// Unlike the overload above, this always attaches a map, so a null keyWord travels as a
		// null INTENT_KEYWORD entry.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.INTENT_KEYWORD, keyWord);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}

	/**
	 * 医生点评
	 */
	public static void jumpDoctorComment(Context context,String fromStatis,String doctorId,List<TagBean> skillBean,String countTag)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DoctorCommentListActivity.class);
		// A non-empty doctor id is what brings the map; without it, the tag list and countTag are
		// dropped too. The tag list goes under EVALUATE_TAG_COUNT and countTag under
		// EVALUATE_TAG_NAME, so DoctorCommentListActivity must read them by those keys.
		if(!StringUtils.equalsNull(doctorId))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put(YYConstants.INTENT_DOCTOR_ID, doctorId);
			paramsMap.put(YYConstants.EVALUATE_TAG_COUNT, skillBean);
			paramsMap.put(YYConstants.EVALUATE_TAG_NAME, countTag);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	
	public static void jumpHospital(Context context,String fromStatis,String hospitalId)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(HospitalMainActivity.class);
		if(!StringUtils.equalsNull(hospitalId))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			// The hospital id is stored under INTENT_DOCTOR_ID, so HospitalMainActivity has to
			// read it back with that same key.
			paramsMap.put(YYConstants.INTENT_DOCTOR_ID, hospitalId);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	

	
	/**
	 * 评价详情
	 */
	public static void jumpDoctorCommentShow(Context context,String fromStatis,String imgUrl,String doctorName,String OfficeName,String hospitalName,String tag,String effect,String start,String content)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DoctorEvaluateDetailActivity.class);
		// The check looks at content alone. An empty content drops every field, including the
		// image URL and names, even when they were supplied.
		if(!StringUtils.equalsNull(content))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put(YYConstants.EVALUATE_IMGURL, imgUrl);
			paramsMap.put(YYConstants.EVALUATE_NAME, doctorName);
			paramsMap.put(YYConstants.EVALUATE_OFFICE, OfficeName);
			paramsMap.put(YYConstants.EVALUATE_HOSPITAL, hospitalName);
			paramsMap.put(YYConstants.EVALUATE_TAG, tag);
			paramsMap.put(YYConstants.EVALUATE_PLEASE, effect);
			paramsMap.put(YYConstants.EVALUATE_START, start);
			paramsMap.put(YYConstants.EVALUATE_CONTENT, content);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	
	/**
	 * 匹配医生科室,
	 */
	public static void jumpMatchDoctor(Activity activity,String fromStatis,String doctorId
			,List<SpecialLinkBean> listSpecial)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(MatchDoctorActivity.class);
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// The doctor id travels under EVALUATE_ID and the link list under DOCTOR_SPECIAL_LIST.
		paramsMap.put(YYConstants.EVALUATE_ID, doctorId);
		paramsMap.put(YYConstants.DOCTOR_SPECIAL_LIST, listSpecial);
		baseBean.setParamsMap(paramsMap);
		// The calling Activity's onActivityResult must compare against request code 6 to pick up
		// what MatchDoctorActivity returns.
		jumpForResult(activity, baseBean, 6);
		
		
	}
	
	/**
	 * 注册或找回密码
	 */
	public static void jumpRegiestOrFindPsw(Context context,String fromStatis,String rgeiestOrFind)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(RegiestOrFindPswActivity.class);
		if(!StringUtils.equalsNull(rgeiestOrFind))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			// The key is the literal string rgeiestOrFind rather than a YYConstants entry, so the
			// receiving screen must spell it exactly the same way.
			paramsMap.put("rgeiestOrFind", rgeiestOrFind);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到登录界面
	 */
	public static void jumpLogin(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(LoginActivity.class);
		jump(context, baseBean);
	}
	
	/**
	 * 跳到代金券界面
	 */
	public static void jumpVoucher(Context context,String fromStatis,String rgeiestOrFind)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(VoucherActivity.class);
		if(!StringUtils.equalsNull(rgeiestOrFind))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			// The argument named rgeiestOrFind is stored under the literal key vouchShowType.
			// jumpVoucherForResult uses the same key, so VoucherActivity reads the mode from one
			// place in both cases.
			paramsMap.put("vouchShowType", rgeiestOrFind);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到取消订单界面界面
	 */
	public static void jumpOrderCancle(Activity activity,String fromStatis,String id,String outTime,String outTimes)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(OrderCalcleActivity.class);
			// Built unconditionally, so null order id, timeout flag or tips text each arrive as
			// null entries.
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put(YYConstants.INTENT_ORDER_ID, id);
			paramsMap.put(YYConstants.ORDER_ISOUTTIME, outTime);
			paramsMap.put(YYConstants.ORDER_TIMES_TIPS, outTimes);
			baseBean.setParamsMap(paramsMap);
		// Goes through jump, not jumpForResult, even though an Activity is passed. No result
		// returns to the caller, no slide animation plays, and no new-task flag is added because
		// the context is an Activity.
		jump(activity,baseBean);
	}
	

	
	/***
	 *  订单使用代金券
	 * @param activity
	 * @param fromStatis
	 * @param vouchShowType
	 * @param orderId
	 * @param voucherNo
	 * @param price
	 */
	public static void jumpVoucherForResult(Activity activity,String fromStatis,String vouchShowType,String orderId,String voucherNo,String price)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(VoucherActivity.class);
		// The order id, voucher number and price are sent only alongside a non-empty
		// vouchShowType. Either way the screen starts for a result, and the caller must match
		// ORDER_VOUCHER_CODE in onActivityResult.
		if(!StringUtils.equalsNull(vouchShowType))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("vouchShowType", vouchShowType);
			paramsMap.put(YYConstants.INTENT_ORDER_ID, orderId);
			paramsMap.put(YYConstants.VOUCHER_NO, voucherNo);
			paramsMap.put(YYConstants.ORDER_PRICE_DETAIL, price);
			baseBean.setParamsMap(paramsMap);
		}
		jumpForResult(activity, baseBean, YYConstants.ORDER_VOUCHER_CODE);
	}
	
	
	
	
	/**
	 * 跳转到图片上传
	 */
	public static void jumpImgUpload(Activity activity,String fromStatis,String rgeiestOrFind)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(ImgUploadActivity.class);
		if(!StringUtils.equalsNull(rgeiestOrFind))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			// The value passed as rgeiestOrFind is stored under the literal key
			// imgUploadFileNameKey, which ImgUploadActivity must read by that exact string.
			paramsMap.put("imgUploadFileNameKey", rgeiestOrFind);
			baseBean.setParamsMap(paramsMap);
		}
		// Request code 500 is the value the calling Activity must check for when the upload screen
		// returns.
		jumpForResult(activity, baseBean,500);
	}
	
	/**
	 * This method and the six below it differ only in their target Activity. None of them passes
	 * arguments, so each target receives just the statistics tag held in the bean.
	 */
	public static void jumpRecommend(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(RecommendActivity.class);
		jump(context, baseBean);
	}
	public static void jumpRecommendFriend(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(RecommendFriendActivity.class);
		jump(context, baseBean);
	}
	public static void jumpFeedBack(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(FeedBackActivity.class);
		jump(context, baseBean);
	}
	public static void jumpUserProtocol(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(UserProtocolActivity.class);
		jump(context, baseBean);
	}
	public static void jumpRegisterKnow(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(RegisterKnowActivity.class);
		jump(context, baseBean);
	}
	public static void jumpAboutYYK(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(AboutYYKActivity.class);
		jump(context, baseBean);
	}
	public static void jumpMyCollection(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(MyCollectionActivity.class);
		jump(context, baseBean);
	}
	
	/**
	 * 跳转到评价页面,
	 */
	public static void jumpDoctorEvaluate(Context context,String fromStatis,String doctorId,String orderId)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DoctorEvaluateActivity.class);
		// Only a non-empty doctor id brings the map. The order id rides along with it and is
		// dropped whenever the doctor id is absent.
		if(!StringUtils.equalsNull(doctorId))
		{
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put(YYConstants.INTENT_DOCTOR_ID, doctorId);
			paramsMap.put(YYConstants.INTENT_ORDER_ID, orderId);
			baseBean.setParamsMap(paramsMap);
		}
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到城市列表页面,
	 */
	public static void jumpCityList(Context context,String fromStatis)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(CityListActivity.class);
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到疾病搜索页面,
	 */
	public static void jumpDiseaseSearch(Context context,String fromStatis,List<TagBean> listhotTagBeans,String hotTagDisease)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DiseaseSearchActivity.class);
		
		// Both hot-tag values are always sent. A null list or tag arrives as a null entry, and a
		// list that is present has to be serializable along with the map.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.INTENT_DISEASE_HOTTAG_INFO,listhotTagBeans);
		paramsMap.put(YYConstants.INTENT_DISEASE_HOTTAG, hotTagDisease);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到疾病分类页面,
	 */
	public static void jumpDiseaseList(Context context,String fromStatis,String search,String type,String name)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(GetDiseaseTagActivity.class);
		
		// The values go in without checks under DISEASE_TYPE, DISEASE_SEARCH and DISEASE_NAME.
		// GetDiseaseTagActivity receives exactly what the caller passed, nulls included.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.DISEASE_TYPE, type);
		paramsMap.put(YYConstants.DISEASE_SEARCH, search);
		paramsMap.put(YYConstants.DISEASE_NAME, name);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	/**
	 * 跳转到疾病关键字分类页面,
	 */
	public static void jumpDiseasePartList(Context context,String fromStatis,List<BodyPartBean> list,String type,int postion,String mainName,String mType)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(GetBodyPartTagActivity.class);
	
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// Two separate type values are sent: type under DISEASE_TYPE and mType under TYPE. The int
		// postion is boxed to an Integer under DISEASE_POSITION, so the receiver reads it as an
		// Integer from the map.
		paramsMap.put(YYConstants.DISEASE_TYPE, type);
		paramsMap.put(YYConstants.DISEASE_BODYPART_LIST, list);
		paramsMap.put(YYConstants.DISEASE_NAME, mainName);
		paramsMap.put(YYConstants.DISEASE_POSITION, postion);
		paramsMap.put(YYConstants.TYPE, mType);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到疾病详情,
	 */
	public static void jumpDiseaseDetail(Context context,String fromStatis,String id,String name,String type)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DiseaseDetailActivity.class);
	
		// The detail jumps below share one layout: the name under DISEASE_NAME, the id under a key
		// chosen per screen, and the type under TYPE. Here the id uses DISEASE_TAG_ID, the same
		// key jumpSearchDisease uses.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.DISEASE_NAME, name);
		paramsMap.put(YYConstants.DISEASE_TAG_ID, id);
		paramsMap.put(YYConstants.TYPE, type);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	/**
	 * 跳转到症状详情,
	 */
	public static void jumpSymptomTag(Context context,String fromStatis,String id,String name,String type)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(SymptomDetailActivity.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.DISEASE_NAME, name);
		// The symptom screen takes its id from SYMPTOM_ID.
		paramsMap.put(YYConstants.SYMPTOM_ID, id);
		paramsMap.put(YYConstants.TYPE, type);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到手术详情,
	 */
	public static void jumpOperateTag(Context context,String fromStatis,String id,String name,String type)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(OpperateDetailActivity.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.DISEASE_NAME, name);
		// The operation screen takes its id from OPERATE_ID.
		paramsMap.put(YYConstants.OPERATE_ID, id);
		paramsMap.put(YYConstants.TYPE, type);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	/**
	 * 跳转到检查详情,
	 */
	public static void jumpCheckTag(Context context,String fromStatis,String id,String name,String type)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(CheckDetailActivity.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.DISEASE_NAME, name);
		// The check screen takes its id from CHECK_ID, a key that the drug and drug-store jumps
		// below reuse.
		paramsMap.put(YYConstants.CHECK_ID, id);
		paramsMap.put(YYConstants.TYPE, type);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	/**
	 * 跳转到药物详情,
	 */
	public static void jumpDrugTag(Context context,String fromStatis,String id,String name,String type)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DrugDetailActivity.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.DISEASE_NAME, name);
		// The drug id is stored under CHECK_ID, so DrugDetailActivity reads it with the same key
		// the check screen uses.
		paramsMap.put(YYConstants.CHECK_ID, id);
		paramsMap.put(YYConstants.TYPE, type);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到药房详情,
	 */
	public static void jumpDrugStoreTag(Context context,String fromStatis,String id,String name,String type)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DrugStoreDetailActivityNew.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.DISEASE_NAME, name);
		// The drug-store id is also stored under CHECK_ID, read by DrugStoreDetailActivityNew.
		paramsMap.put(YYConstants.CHECK_ID, id);
		paramsMap.put(YYConstants.TYPE, type);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到医院,科室介绍,
	 */
	public static void jumpIntroduction(Context context,String fromStatis,String id,String hospName,String facultyName,String type)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(IntroductionAboutHospOrFac.class);
		
		// The hospital and faculty names reuse the EVALUATE_HOSPITAL and EVALUATE_OFFICE keys from
		// the evaluation screens, while the id goes under the generic ID key.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put(YYConstants.EVALUATE_HOSPITAL, hospName);
		paramsMap.put(YYConstants.EVALUATE_OFFICE, facultyName);
		paramsMap.put(YYConstants.ID, id);
		paramsMap.put(YYConstants.TYPE, type);
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 跳转到药品说明书,
	 */
	public static void jumpDrugExquat(Context context,String fromStatis,String id,String drugstoreName)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(DrugExquatActivity.class);
	
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// The drug-store name is stored under EVALUATE_OFFICE and the id under ID, the same keys
		// jumpIntroduction uses.
		paramsMap.put(YYConstants.EVALUATE_OFFICE, drugstoreName);
		paramsMap.put(YYConstants.ID, id);

		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}


	
	/**
	 * 设置专病
	 * @param activity
	 */
	public static void jumpDoctorSpecialDisease(Activity activity,String fromStatis,List<TagBean> welcomeTagList,String name)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(ChoiseSpecilaDisease.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// The tag list goes under DOCTOR_SPECIAL_DISEASE and the name under SPECIAL_DISEASE_NAME.
		paramsMap.put(YYConstants.DOCTOR_SPECIAL_DISEASE, welcomeTagList);
		paramsMap.put(YYConstants.SPECIAL_DISEASE_NAME, name);
		
		baseBean.setParamsMap(paramsMap);
		// The caller's onActivityResult must match request code 5 to receive the chosen special
		// disease.
		jumpForResult(activity, baseBean, 5);
	}
	/**
	 * 科室疾病页面
	 * @param context
	 * @param facultyId
	 */
	public static void jumpFacultyDetail(Context context,String fromStatis,String facultyId,String hospitalName,String facultyName)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(FacultyMainActivity.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// FacultyMainActivity gets the names under the evaluation keys and the faculty id under
		// FACULTY_ID.
		paramsMap.put(YYConstants.EVALUATE_HOSPITAL, hospitalName);
		paramsMap.put(YYConstants.EVALUATE_OFFICE, facultyName);
		paramsMap.put(YYConstants.FACULTY_ID, facultyId);
		
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	/**
	 * 医生搜索专病
	 * @param context
	 * @param diseaseId
	 */
	public static void jumpSearchDisease(Context context,String fromStatis,String diseaseId,String name)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(SearchDiseaseActivity.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// DISEASE_TAG_ID is the key jumpDiseaseDetail also uses for its id.
		paramsMap.put(YYConstants.DISEASE_TAG_ID, diseaseId);
		paramsMap.put(YYConstants.SPECIAL_DISEASE_NAME, name);
		
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	/**
	 * 排行详情
	 * @param context
	 * @param rankId
	 */
	public static void jumpRankDetail(Context context,String fromStatis,String rankId,String rankTitle,String rankType)
	{
		BaseJumpBean baseBean = new BaseJumpBean();
		baseBean.setFrom(fromStatis);
		baseBean.setWhichActivity(RankHospitalAndDoctorActivity.class);
		
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// The id, title and type go under RANK_ID, RANK_NAME and RANK_TYPE, without checks, so
		// nulls pass through.
		paramsMap.put(YYConstants.RANK_ID, rankId);
		paramsMap.put(YYConstants.RANK_NAME, rankTitle);
		paramsMap.put(YYConstants.RANK_TYPE, rankType);
		
		baseBean.setParamsMap(paramsMap);
		jump(context,baseBean);
	}
	
	
	/**
	 * Starts the screen that jumpBean describes. A null bean starts nothing and only shows a short
	 * failure toast.
	 */
	private static void jump(Context context, BaseJumpBean jumpBean)
	{
		Intent intent = null;
		if (jumpBean != null)
		{
			if (context == null)
			{
				// The substitute context is fetched before the Intent is built, because the Intent
				// constructor needs a non-null context to resolve the target component.
				context = ContextHolder.getContext();
			}
			intent = new Intent(context, jumpBean.getWhichActivity());
			// A null map adds no extra at all. That is why the public methods that skip the map
			// deliver an Intent without the INTENT_PARAMS_MAP key.
			if (jumpBean.getParamsMap() != null)
			{
				intent.putExtra(YYConstants.INTENT_PARAMS_MAP, jumpBean.getParamsMap());
			}
			// a non-Activity context needs a new task to start an activity
			if (!(context instanceof Activity))
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		} else
		{
			YYToast.showShortToast(R.string.jump_activity_fail);
		}
	}

	/**
	 * Only an Activity can receive results. Unlike jump, there is no fallback here, so activity
	 * must be non-null before this is called.
	 */
	private static void jumpForResult(Activity activity, BaseJumpBean jumpBean,
			int requestCode)
	{
		Intent intent = null;
		if (jumpBean != null)
		{
			// No new-task flag is needed, since the context is always an Activity here.
			intent = new Intent(activity, jumpBean.getWhichActivity());
			if (jumpBean.getParamsMap() != null)
			{
				intent.putExtra(YYConstants.INTENT_PARAMS_MAP,
						jumpBean.getParamsMap());
			}
			activity.startActivityForResult(intent, requestCode);
			// Must run right after the start call so that it applies to this transition. The new
			// screen slides in from the bottom, and the 0 gives the caller no exit animation.
			activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
		} else
		{
			// A null bean only produces the failure toast, so the caller's onActivityResult is
			// never triggered for this request code.
			YYToast.showShortToast(R.string.jump_activity_fail);
		}
	}


}
