/*
 * Launches the app's screens from one place. Each public jump method builds a BaseJumpBean holding
 * the target activity class, a from tag and, for most screens, a HashMap of parameters, then hands
 * it to one of two private launchers. startJump starts the activity from the given context. It
 * falls back to ContextHolder's context when that is null and adds FLAG_ACTIVITY_NEW_TASK for
 * non-Activity contexts. startJumpForResult starts the activity for a result from an Activity,
 * with a bottom slide-in animation. Both launchers put the whole map into the Intent under the
 * single key AppConstants.intentParamsMapKey, so target screens read every parameter out of that
 * one map. createOrderDetailIntent builds the same kind of Intent but leaves starting it to the
 * caller, and the class keeps no state between calls.
 */
package com.brabevel.mobile.client.jump.navigation;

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
import com.brabevel.mobile.client.config2.AppConstants;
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
import com.brabevel.mobile.client.faculty.FacultyMainActivity;
import com.brabevel.mobile.client.finddoctor.DoctorDetailActivity;
import com.brabevel.mobile.client.finddoctor.FindDoctorActivity;
import com.brabevel.mobile.client.finddoctor.MainRankActivityNew;
import com.brabevel.mobile.client.finddoctor.MatchDoctorActivity;
import com.brabevel.mobile.client.finddoctor.RankHospitalAndDoctorActivity;
import com.brabevel.mobile.client.finddoctor.RegistDoctorActivity;
import com.brabevel.mobile.client.finddoctor.SearchActivity2;
import com.brabevel.mobile.client.finddoctor.SearchDiseaseActivity;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.bean.SpecialLinkBean;
import com.brabevel.mobile.client.freeregister.FacultySearchActivity;
import com.brabevel.mobile.client.freeregister.FirtRegisterOfOfficeActivity;
import com.brabevel.mobile.client.freeregister.FreeDoctorActivity;
import com.brabevel.mobile.client.freeregister.FreeLoginActivity;
import com.brabevel.mobile.client.freeregister.FreeLogoutActivity;
import com.brabevel.mobile.client.freeregister.FreeOrderDetailActivity;
import com.brabevel.mobile.client.freeregister.FreeRegisterActivity;
import com.brabevel.mobile.client.freeregister.FreeRegisterDetail;
import com.brabevel.mobile.client.freeregister.FreeRegisterMainActivity;
import com.brabevel.mobile.client.freeregister.HospitalSearchActivity;
import com.brabevel.mobile.client.freeregister.MyFreeRegisterActivity;
import com.brabevel.mobile.client.freeregister.SecondRegisterOfOfficeActivity;
import com.brabevel.mobile.client.freeregister.SelectDateActivity;
import com.brabevel.mobile.client.freeregister.SubmitFreeRegisterActivity;
import com.brabevel.mobile.client.freeregister.bean.HosipitalListBean;
import com.brabevel.mobile.client.freeregister.bean.SelectDateListBean;
import com.brabevel.mobile.client.freeregister.bean.SelectDoctorBean;
import com.brabevel.mobile.client.homepage.FastHosOperateActivity;
import com.brabevel.mobile.client.homepage.HomePageActivity;
import com.brabevel.mobile.client.homepage.SeeDoctorNeedActivity;
import com.brabevel.mobile.client.homepage.SubmitFastHosOperateActivity;
import com.brabevel.mobile.client.homepage.bean.QuickBookInfoBean;
import com.brabevel.mobile.client.hospital.HospitalMainActivity;
import com.brabevel.mobile.client.hospital.IntroductionAboutHospOrFac;
import com.brabevel.mobile.client.jump.bean.BaseJumpBean;
import com.brabevel.mobile.client.mypage.ChangePswActivity;
import com.brabevel.mobile.client.mypage.CommonProblemActivity;
import com.brabevel.mobile.client.mypage.GetMoneyActivity;
import com.brabevel.mobile.client.mypage.LoginActivity;
import com.brabevel.mobile.client.mypage.MyCollectionActivity;
import com.brabevel.mobile.client.mypage.RecommendActivity;
import com.brabevel.mobile.client.mypage.RecommendFriendActivity;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.mypage.SendPhoneActivity;
import com.brabevel.mobile.client.mypage.SettingActivity;
import com.brabevel.mobile.client.mypage.UserProtocolActivity;
import com.brabevel.mobile.client.mypage.VoucherActivity;
import com.brabevel.mobile.client.mypage.WithdrawCashActivity;
import com.brabevel.mobile.client.mypage.WithdrawalRecordsActivity;
import com.brabevel.mobile.client.mypage.WithdrawalResultActivity;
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

//统一跳转用具类
public class JumpHelper {

	/*
	 * 我要报销
	 */
	public static void jumpToImgUpload(Activity activity, String from, String imgUploadFileName){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(ImgUploadActivity.class);
		// Only a non-blank file name creates the params map. With a blank or null name the Intent
		// carries no params extra at all, so the upload screen gets nothing under
		// intentParamsMapKey.
		if(!StringUtils.isBlankOrNull(imgUploadFileName)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put("imgUploadFileNameKey", imgUploadFileName);
			jumpBean.setParamsMap(paramsMap);
		}
		// Request code 500 is what the calling Activity's onActivityResult receives when the
		// upload screen returns, so a result handler for this screen must compare against 500.
		startJumpForResult(activity, jumpBean, 500);
	}
	
	/*
	 * 代金券(活动码模块)
	 */
	public static void jumpToVoucherForResult(Activity activity, String from, String vouchShowType,
			String orderId, String voucherNo, String money){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(VoucherActivity.class);
		// vouchShowType gates the whole map. When it is blank, orderId, voucherNo and money are
		// dropped even if they are set. For example vouchShowType "" with orderId "42" opens the
		// voucher screen with no params extra at all.
		if(!StringUtils.isBlankOrNull(vouchShowType)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			// This is a literal key, not an AppConstants field. jumpToVoucher writes the same
			// literal, so the two entry points must be changed together.
			paramsMap.put("vouchShowType", vouchShowType);
			paramsMap.put(AppConstants.orderIdKey, orderId);
			paramsMap.put(AppConstants.voucherNoKey, voucherNo);
			paramsMap.put(AppConstants.voucherPayMoneyKey, money);
			jumpBean.setParamsMap(paramsMap);
		}
		// The request code is AppConstants.modeOne rather than a literal, so a result handler
		// should compare against that constant.
		startJumpForResult(activity, jumpBean, AppConstants.modeOne);
	}
	
	
	/*
	 * 币市场提现
	 */
	public static void jumpToWithdrawCash(Context context, String from, String cashMoney, String allMoney){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(WithdrawCashActivity.class);
		// The map is always built here, so both amounts are sent even when null; HashMap accepts
		// null values.
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.allMoneyKey, allMoney);
		paramsMap.put(AppConstants.cashMoneyKey, cashMoney);
		jumpBean.setParamsMap(paramsMap);
		// This takes a Context, so it may run from a non-Activity context; startJump then adds
		// FLAG_ACTIVITY_NEW_TASK.
		startJump(context, jumpBean);
	}

	
	/*
	 * 币市场提现结果
	 */
	public static void jumpToWithdrawalResult(Context context, String from){
		// There are no parameters: the bean has no params map, so startJump puts no params extra
		// into the Intent.
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(WithdrawalResultActivity.class);
		startJump(context, jumpBean);
	}

	/*
	 * 币市场提现记录
	 */
	public static void jumpToWithdrawalRecords(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(WithdrawalRecordsActivity.class);
		startJump(context, jumpBean);
	}

	/*
	 * 自定义方式启动带result的intent
	 */
	private static void startJumpForResult(Activity activity, BaseJumpBean jumpBean, int requestCode){
		// Only the bean is null-checked. activity is dereferenced unchecked, so callers must pass
		// a live Activity. Every caller in this class passes a freshly built bean, so the toast
		// branch needs a null bean from some new caller.
		if(jumpBean != null) {
			// The component class comes from the bean, so setWhichActivity must have been called
			// before this point.
			Intent intent=new Intent(activity, jumpBean.getWhichActivity());
			if(null!=jumpBean.getParamsMap()) {
				// The whole HashMap goes in as one Serializable extra. Every value placed in it
				// must therefore be Serializable for the Intent to be delivered, and a passed List
				// must be a serializable implementation such as ArrayList.
				intent.putExtra(AppConstants.intentParamsMapKey, jumpBean.getParamsMap());
			}
			// startActivityForResult exists only on Activity, which is why this launcher takes an
			// Activity and has no ContextHolder fallback.
			activity.startActivityForResult(intent, requestCode);
			// This is called right after starting, so the new screen slides in from the bottom. An
			// exit animation of 0 leaves the calling screen without an animation.
			activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
		} else {
			// A null bean shows the jump_activity_fail string as a short toast instead of
			// throwing.
			YYToast.showNormalShortToast(R.string.jump_activity_fail);
		}
	}
	
	/*
	 * 匹配医生页面
	 */
	public static void jumpToMatchDoctor(Activity activity, String from,
			String doctorId, List<SpecialLinkBean> specialList){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(MatchDoctorActivity.class);
		HashMap<String, Object> paramsMap=new HashMap<>();
		// The id is stored under doctorIdCamelKey, a different AppConstants field from the
		// doctorIdLowerKey used by the doctor detail, comment list and evaluate jumps.
		paramsMap.put(AppConstants.doctorIdCamelKey, doctorId);
		// The list reference is stored as given and may be null; when it is not null it must be a
		// Serializable list for the extra to be delivered.
		paramsMap.put(AppConstants.specialListKey, specialList);
		jumpBean.setParamsMap(paramsMap);
		// Request code 6 identifies this screen's result to the calling Activity's
		// onActivityResult.
		startJumpForResult(activity, jumpBean, 6);
	}
	
	/*
	 * 订单详情超时页面
	 */
	public static void jumpToOrderCalcle(Activity activity, String from,
			String orderId, String isTimeOutOne, String timeOutTips){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(OrderCalcleActivity.class);
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.orderIdKey, orderId);
		// isTimeOutOne and timeOutTips are stored unvalidated, and nulls are kept as map entries.
		paramsMap.put(AppConstants.isTimeOutOneKey, isTimeOutOne);
		paramsMap.put(AppConstants.timeOutTipsKey, timeOutTips);
		jumpBean.setParamsMap(paramsMap);
		// This takes an Activity but starts without a result, so it goes through startJump. No
		// slide-in animation is applied, and because an Activity is passed, no NEW_TASK flag is
		// added.
		startJump(activity, jumpBean);
	}
	
	/*
	 * 启动
	 */
	private static void startJump(Context context, BaseJumpBean jumpBean){
		// As in startJumpForResult, only a null bean leads to the toast; every public caller in
		// this class builds a new bean first.
		if(jumpBean != null) {
			Context useContext;
			// A null context falls back to ContextHolder.getContext(), so callers holding no
			// context can still navigate.
			if(context != null) {
				useContext=context;
			} else {
				useContext=ContextHolder.getContext();
			}
			
			// useContext, not context, builds the Intent, so the fallback context also supplies
			// the package for the component.
			Intent intent=new Intent(useContext, jumpBean.getWhichActivity());
			if(null!=jumpBean.getParamsMap()) {
				intent.putExtra(AppConstants.intentParamsMapKey, jumpBean.getParamsMap());
			}
			// This tests the original argument, not useContext. A null context is not an instance
			// of Activity, so the fallback path always adds FLAG_ACTIVITY_NEW_TASK, which Android
			// requires when an activity is started from a non-Activity context. A Service or
			// Application context takes the same branch.
			if(!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			// There is no transition override here, so screens started this way use the default
			// animation, unlike startJumpForResult.
			useContext.startActivity(intent);
		} else {
			YYToast.showNormalShortToast(R.string.jump_activity_fail);
		}
	}
	
	/*
	 * 切换城市
	 */
	public static void jumpToCityList(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(CityListActivity.class);
		// This is a plain launch with no params; a null context still works through the
		// ContextHolder fallback.
		startJump(context, jumpBean);
	}
	
	/*
	 * 首页
	 */
	public static void jumpToHomePage(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(HomePageActivity.class);
		// No params are sent. jumpToHomePageWithParam opens the same activity but adds
		// backToHomeKey.
		startJump(context, jumpBean);
	}
	
	/*
	 * 登录页面
	 */
	public static void jumpToLogin(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(LoginActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 预约挂号
	 */
	public static void jumpToRegistDetail(Context context, String from, DoctorBean doctorInfo){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(RegistDetailActivity.class);
		HashMap<String, Object> paramsMap=new HashMap<>();
		// doctorInfoKey carries a DoctorBean here, while jumpToSubmitFreeRegister stores a
		// SelectDoctorBean under the same key. The value's type under this key therefore depends
		// on which method launched the screen.
		paramsMap.put(AppConstants.doctorInfoKey, doctorInfo);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号，去登录
	 */
	public static void jumpToFreeLogin(Context context, String from,
			HosipitalListBean hospitalBean, String officeName){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FreeLoginActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// hospitalBeanKey holds a HosipitalListBean here and in jumpToSelectDate, but a
		// QuickBookInfoBean in jumpToSubmitFastHosOperate.
		paramsMap.put(AppConstants.hospitalBeanKey, hospitalBean);
		paramsMap.put(AppConstants.officeNameKey, officeName);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 选择号源医生列表
	 */
	public static void jumpToFreeDoctor(Context context, String from, SelectDateListBean dateListBean,
			String hospitalName, String officeName, String hospitalId, String facultyId){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FreeDoctorActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// Despite the key name, doctorListBeanKey holds the SelectDateListBean here.
		// jumpToFreeRegisterDetail puts a SelectDoctorBean under the same key.
		paramsMap.put(AppConstants.doctorListBeanKey, dateListBean);
		paramsMap.put(AppConstants.hospitalNameKey, hospitalName);
		paramsMap.put(AppConstants.officeNameKey, officeName);
		// The hospital and faculty ids are forwarded unchanged so the next step of the
		// free-registration flow can send them on again.
		paramsMap.put(AppConstants.hospitalIdKey, hospitalId);
		paramsMap.put(AppConstants.facultyIdKey, facultyId);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 选号详情
	 */
	public static void jumpToFreeRegisterDetail(Context context, String from, SelectDoctorBean doctorInfo,
			String hospitalName, String officeName, String doctorTime, String hospitalId, String facultyId, 
			String date){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FreeRegisterDetail.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// The SelectDoctorBean goes under doctorListBeanKey here but under doctorInfoKey in
		// jumpToSubmitFreeRegister.
		paramsMap.put(AppConstants.doctorListBeanKey, doctorInfo);
		paramsMap.put(AppConstants.hospitalNameKey, hospitalName);
		paramsMap.put(AppConstants.officeNameKey, officeName);
		// timeKey gets doctorTime here, and the separate date argument goes under the literal key
		// "date".
		paramsMap.put(AppConstants.timeKey, doctorTime);
		paramsMap.put(AppConstants.hospitalIdKey, hospitalId);
		paramsMap.put(AppConstants.facultyIdKey, facultyId);
		// "date" is a literal, not an AppConstants field, and jumpToSubmitFreeRegister writes it
		// too, so renaming it means changing both places.
		paramsMap.put("date", date);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 医生详情
	 */
	public static void jumpToDoctorDetail(Context context, String from, String doctorId){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DoctorDetailActivity.class);
		// A blank doctorId produces no params map, so the detail screen gets no id extra rather
		// than an empty one.
		if(!StringUtils.isBlankOrNull(doctorId)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			// doctorIdLowerKey is shared with jumpToDoctorCommentList, jumpToDoctorEvaluate and
			// jumpToHospitalMain.
			paramsMap.put(AppConstants.doctorIdLowerKey, doctorId);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 快速入院申请
	 */
	public static void jumpToSubmitFastHosOperate(Context context, String from, String type,
			QuickBookInfoBean hospitalBean){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SubmitFastHosOperateActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.typeKey, type);
		// hospitalBeanKey carries a QuickBookInfoBean here, not the HosipitalListBean used by the
		// free-registration jumps.
		paramsMap.put(AppConstants.hospitalBeanKey, hospitalBean);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号，医院搜索页面
	 */
	public static void jumpToHospitalSearch(Context context, String from,
			String type, String officeName){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(HospitalSearchActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// Both entries are always written, so null officeName or type values still appear in the
		// map.
		paramsMap.put(AppConstants.officeNameKey, officeName);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 找医生搜索页面
	 */
	public static void jumpToFindDoctor(Context context, String keyword, String laberId,String hotTag,String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FindDoctorActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// Every entry is stored whether null or not. For example keyword null, laberId "12" and
		// hotTag "x" give a three-entry map whose keyword value is null.
		paramsMap.put(AppConstants.keywordKey, keyword);
		// laberId is stored under officeIdKey and hotTag under officeNameKey, so the search screen
		// receives them as an office id and an office name.
		paramsMap.put(AppConstants.officeIdKey, laberId);
		paramsMap.put(AppConstants.officeNameKey, hotTag);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号，看病填写详情
	 */
	public static void jumpToFreeOrderDetail(Context context, String from,
			String hospitalName, String officeName, String registTime, String registNum){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FreeOrderDetailActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.hospitalNameKey, hospitalName);
		paramsMap.put(AppConstants.officeNameKey, officeName);
		// registTime goes under registerDateKey and registNum under messageKey; the key names
		// differ from the parameter names.
		paramsMap.put(AppConstants.registerDateKey, registTime);
		paramsMap.put(AppConstants.messageKey, registNum);
		
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 确认号源详情页
	 */
	public static void jumpToSubmitFreeRegister(Context context, String from,
			String hospitalName, String officeName, String hospital_id, String facultyId,
			String captchaTime, SelectDoctorBean doctorInfo, String doctorTime){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SubmitFreeRegisterActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// The SelectDoctorBean goes under doctorInfoKey here, the same key that carries a
		// DoctorBean in jumpToRegistDetail.
		paramsMap.put(AppConstants.doctorInfoKey, doctorInfo);
		paramsMap.put(AppConstants.hospitalNameKey, hospitalName);
		paramsMap.put(AppConstants.officeNameKey, officeName);
		// The parameter hospital_id is stored under the same hospitalIdKey the other
		// free-registration jumps use.
		paramsMap.put(AppConstants.hospitalIdKey, hospital_id);
		paramsMap.put(AppConstants.facultyIdKey, facultyId);
		// Compared with jumpToFreeRegisterDetail, the time values sit the other way round:
		// captchaTime goes under timeKey and doctorTime under "date".
		paramsMap.put(AppConstants.timeKey, captchaTime);
		paramsMap.put("date", doctorTime);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 医生评论
	 */
	public static void jumpToDoctorEvaluateDetail(Context context, String from, String imgUrl, 
			String doctorName, String depName, String hosName, String diseaseName, 
			String effect, String star, String content){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DoctorEvaluateDetailActivity.class);
		// content gates the whole map. When content is blank, the image URL, names, effect and
		// star are all dropped, and the screen gets no params extra.
		if(!StringUtils.isBlankOrNull(content)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.imgUrlKey, imgUrl);
			paramsMap.put(AppConstants.doctorNameKey, doctorName);
			// depName is stored under officeNameTextKey, not under the officeNameKey that the
			// registration jumps use.
			paramsMap.put(AppConstants.officeNameTextKey, depName);
			paramsMap.put(AppConstants.hospitalNameKey, hosName);
			paramsMap.put(AppConstants.illnessNameKey, diseaseName);
			paramsMap.put(AppConstants.effectKey, effect);
			// star is stored under startKey.
			paramsMap.put(AppConstants.startKey, star);
			paramsMap.put(AppConstants.contentKey, content);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 所有评论
	 */
	public static void jumpToDoctorCommentList(Context context, String from, String doctorId,
			List<TagBean> skillList, String labelId){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DoctorCommentListActivity.class);
		// doctorId gates the map, so a blank doctorId also drops skillList and labelId, even when
		// they are set.
		if(!StringUtils.isBlankOrNull(doctorId)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.doctorIdLowerKey, doctorId);
			// The skill list must be a Serializable list implementation, or the map extra cannot
			// be delivered.
			paramsMap.put(AppConstants.skillListKey, skillList);
			// labelId is stored under tagNameKey.
			paramsMap.put(AppConstants.tagNameKey, labelId);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 疾病提状
	 */
	public static void jumpToDiseaseSearch(Context context, String from, List<TagBean> diseaseHotTagInfo, String tagName){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DiseaseSearchActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// The hot-tag list and the chosen tag name always travel together; either may be null.
		paramsMap.put(AppConstants.diseaseHotTagInfoKey, diseaseHotTagInfo);
		paramsMap.put(AppConstants.diseaseHotTagKey, tagName);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	/*
	 * 部位细节
	 */
	public static void jumpToBodyPartTag(Context context, String from, List<BodyPartBean> bodyPartList,
			String type, int position, String name, String flag){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(GetBodyPartTagActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.diseaseTypeKey, type);
		paramsMap.put(AppConstants.bodyPartListKey, bodyPartList);
		paramsMap.put(AppConstants.nameKey, name);
		// position is an int, autoboxed to Integer when put in the map, so the reading screen gets
		// an Integer object.
		paramsMap.put(AppConstants.positionKey, position);
		// flag goes under typeKey while type goes under diseaseTypeKey. jumpToDiseaseTag uses the
		// same diseaseTypeKey for type but stores its flag under searchAction.
		paramsMap.put(AppConstants.typeKey, flag);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 启动详情
	 */
	public static void jumpToFirstStart(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FirstStartActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号，医院选择日期
	 */
	public static void jumpToSelectDate(Context context, String from, 
			HosipitalListBean hospitalBean, String depName){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SelectDateActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.hospitalBeanKey, hospitalBean);
		// depName is stored under officeNameKey, the key jumpToFreeLogin uses for officeName.
		paramsMap.put(AppConstants.officeNameKey, depName);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 订单详情
	 */
	public static void jumpToOrderDetail(Context context, String from, String orderId){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(OrderDetailActivity.class);
		// A blank orderId leaves no params extra here. createOrderDetailIntent instead always
		// writes the extra, possibly with a null value.
		if(!StringUtils.isBlankOrNull(orderId)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.orderIdKey, orderId);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}

	/*
	 * 医生评价
	 */
	public static void jumpToDoctorEvaluate(Context context, String from, String doctorId, String orderId){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DoctorEvaluateActivity.class);
		// Only doctorId gates the map: orderId is dropped when doctorId is blank, and stored even
		// when orderId itself is blank.
		if(!StringUtils.isBlankOrNull(doctorId)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.doctorIdLowerKey, doctorId);
			paramsMap.put(AppConstants.orderIdKey, orderId);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 检查详情
	 */
	public static void jumpToCheckDetail(Context context, String from, String id, 
			String title, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(CheckDetailActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// title goes under nameKey and id under checkIdKey. jumpToDrugDetail and
		// jumpToDrugStoreDetail use the same three keys, so these screens share one parameter
		// layout.
		paramsMap.put(AppConstants.nameKey, title);
		paramsMap.put(AppConstants.checkIdKey, id);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	
	/*
	 * 疾病标签
	 */
	public static void jumpToDiseaseTag(Context context, String from, String flag, 
			String type, String title){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(GetDiseaseTagActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.diseaseTypeKey, type);
		// searchAction, an AppConstants field, is used as a map key here and holds flag.
		paramsMap.put(AppConstants.searchAction, flag);
		paramsMap.put(AppConstants.nameKey, title);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	
	/*
	 * 医院或科室简介
	 */
	public static void jumpToIntroduction(Context context, String from, String id, 
			String title, String name, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(IntroductionAboutHospOrFac.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// title goes under hospitalNameKey, name under officeNameTextKey and id under the generic
		// idKey, the same idKey and officeNameTextKey layout as jumpToDrugExquat.
		paramsMap.put(AppConstants.hospitalNameKey, title);
		paramsMap.put(AppConstants.officeNameTextKey, name);
		paramsMap.put(AppConstants.idKey, id);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 排行榜主页面
	 */
	public static void jumpToMainRank(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(MainRankActivityNew.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 搜索页面
	 */
	public static void jumpToSearchWithKeyword(Context context, String from, String keyword){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SearchActivity2.class);
		// The map is built even when keyword is null or blank, so the search screen always gets a
		// params extra here. jumpToSearch opens the same activity with none.
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.keywordKey, keyword);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 热门药品详情列表
	 */
	public static void jumpToDrugDetail(Context context, String from, String diseaseId, 
			String name, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DrugDetailActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.nameKey, name);
		// diseaseId is stored under checkIdKey, not diseaseIdKey, matching jumpToCheckDetail's
		// layout.
		paramsMap.put(AppConstants.checkIdKey, diseaseId);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 疾病详情
	 */
	public static void jumpToDiseaseDetail(Context context, String from, String diseaseId,
			String title, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DiseaseDetailActivity.class);

		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.nameKey, title);
		// Here the id goes under diseaseIdKey, unlike the drug jumps, which use checkIdKey.
		paramsMap.put(AppConstants.diseaseIdKey, diseaseId);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 快速挂号
	 */
	public static void jumpToRegistDoctor(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(RegistDoctorActivity.class);
		// This is a plain launch with no params.
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号主页面
	 */
	public static void jumpToFreeRegisterMain(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FreeRegisterMainActivity.class);
		// No params are sent; jumpToFreeRegister opens a different activity, also with none.
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号
	 */
	public static void jumpToFreeRegister(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FreeRegisterActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号，二次分诊
	 */
	public static void jumpToSecondRegister(Context context, String from, String title){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SecondRegisterOfOfficeActivity.class);
		
		// A blank title produces no params map, so the second-triage screen receives no office
		// name extra.
		if(!StringUtils.isBlankOrNull(title)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.officeNameKey, title);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号，搜索疾病
	 */
	public static void jumpToSearchDisease(Context context, String from, String technologId, 
			String sortId){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SearchDiseaseActivity.class);

		HashMap<String, Object> paramsMap=new HashMap<>();
		// technologId goes under diseaseIdKey and sortId under diseaseNameKey. The parameter names
		// and keys do not line up, so callers must pass values in this order.
		paramsMap.put(AppConstants.diseaseIdKey, technologId);
		paramsMap.put(AppConstants.diseaseNameKey, sortId);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 手术详情
	 */
	public static void jumpToOpperateDetail(Context context, String from, String id,
			String title, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(OpperateDetailActivity.class);

		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.nameKey, title);
		// The operation id has its own operationIdKey, while the title and type share nameKey and
		// typeKey with the other detail jumps.
		paramsMap.put(AppConstants.operationIdKey, id);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号，一次就诊
	 */
	public static void jumpToFirstRegister(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FirtRegisterOfOfficeActivity.class);
		// This is a plain launch with no params.
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号， 科室分类列表
	 */
	public static void jumpToFacultySearch(Context context, String from, String id){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FacultySearchActivity.class);
		// A blank id means no map. Otherwise the id goes under hospitalIdKey.
		if(!StringUtils.isBlankOrNull(id)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.hospitalIdKey, id);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 快速入院申请
	 */
	public static void jumpToFastHosOperate(Context context, String from, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FastHosOperateActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// The map is always created, so type is sent even when null.
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 症状详情
	 */
	public static void jumpToSymptomDetail(Context context, String from, String id, 
			String name, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SymptomDetailActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.nameKey, name);
		// The id goes under symptomIdKey; the name and type keys match the other detail jumps.
		paramsMap.put(AppConstants.symptomIdKey, id);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	//热门药品购买 跳转
	public static void jumpToDrugStoreDetail(Context context, String from, String id, String name, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DrugStoreDetailActivityNew.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		paramsMap.put(AppConstants.nameKey, name);
		// This is the same key layout as jumpToCheckDetail and jumpToDrugDetail: nameKey,
		// checkIdKey and typeKey.
		paramsMap.put(AppConstants.checkIdKey, id);
		paramsMap.put(AppConstants.typeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	//购买药品
	public static void jumpToDrugExquat(Context context, String from, String id, 
			String snackInfo){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(DrugExquatActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// snackInfo goes under officeNameTextKey and id under idKey, the same keys
		// jumpToIntroduction uses for name and id.
		paramsMap.put(AppConstants.officeNameTextKey, snackInfo);
		paramsMap.put(AppConstants.idKey, id);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	//从其他模块跳回首页
	public static void jumpToHomePageWithParam(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(HomePageActivity.class);
		HashMap<String, Object> paramsMap = new HashMap<>();
		// from is also stored as the value of backToHomeKey. The map is what startJump copies into
		// the Intent, so this entry is how the home screen can see the from value.
		paramsMap.put(AppConstants.backToHomeKey, from);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	//医院详情
	public static void jumpToHospitalMain(Context context, String from, String id){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(HospitalMainActivity.class);
		
		if(!StringUtils.isBlankOrNull(id)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			// The hospital id is stored under doctorIdLowerKey, the same key the doctor detail
			// jump uses for a doctor id.
			paramsMap.put(AppConstants.doctorIdLowerKey, id);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	//订单详情,只创建intent,由调用方自己启动
	public static Intent createOrderDetailIntent(Context context, String orderId){
		// paramsMap stays null when orderId is blank.
		HashMap<String, Object> paramsMap=null;
		if(!StringUtils.isBlankOrNull(orderId)) {
			paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.orderIdKey, orderId);
		}
		// Unlike startJump, there is no ContextHolder fallback here, so the caller must supply the
		// context.
		Intent intent=new Intent(context, OrderDetailActivity.class);
		// The extra is written even when paramsMap is null. The declared HashMap type selects the
		// Serializable overload of putExtra, so the reader gets null from getSerializableExtra in
		// that case.
		intent.putExtra(AppConstants.intentParamsMapKey, paramsMap);
		
		// The NEW_TASK flag is added here because this Intent never passes through startJump; the
		// caller launches it later.
		if(!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Nothing is started; the returned Intent is launched by the caller.
		return intent;
	}
	
	//代金券
	public static void jumpToVoucher(Context context, String from, String vouchShowType){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(VoucherActivity.class);
		// This uses the same literal vouchShowType key as jumpToVoucherForResult, but with no
		// order or voucher fields and no request code.
		if(!StringUtils.isBlankOrNull(vouchShowType)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put("vouchShowType", vouchShowType);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 科室详情
	 */
	public static void jumpToFacultyMain(Context context, String from, String id, String name, String facultyName){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FacultyMainActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// name goes under hospitalNameKey, facultyName under officeNameTextKey and id under
		// facultyIdKey.
		paramsMap.put(AppConstants.hospitalNameKey, name);
		paramsMap.put(AppConstants.officeNameTextKey, facultyName);
		paramsMap.put(AppConstants.facultyIdKey, id);
		
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 搜索
	 */
	public static void jumpToSearch(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SearchActivity2.class);
		// This opens the same activity as jumpToSearchWithKeyword, with no params extra.
		startJump(context, jumpBean);
	}
	
	/*
	 * 排行榜与榜单医生，分页
	 */
	public static void jumpToRankHospitalAndDoctor(Context context, String from,
			String id, String name, String type){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(RankHospitalAndDoctorActivity.class);
		
		HashMap<String, Object> paramsMap=new HashMap<>();
		// These rank-specific keys are used by no other jump in this class.
		paramsMap.put(AppConstants.rankIdKey, id);
		paramsMap.put(AppConstants.rankNameKey, name);
		paramsMap.put(AppConstants.rankTypeKey, type);
		jumpBean.setParamsMap(paramsMap);
		startJump(context, jumpBean);
	}
	
	/*
	 * 我的免费号源
	 */
	public static void jumpToMyFreeRegister(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(MyFreeRegisterActivity.class);
		// This is a plain launch with no params.
		startJump(context, jumpBean);
	}
	
	/*
	 * 免费挂号退出登录的提示页面
	 */
	public static void jumpToFreeLogout(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FreeLogoutActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 登录/注册/找回密码
	 */
	public static void jumpToRegisterOrFindPsw(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(RegiestOrFindPswActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 发送验证码
	 */
	public static void jumpToSendPhone(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SendPhoneActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 设置密码
	 */
	public static void jumpToChangePsw(Context context, String from, String phone){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(ChangePswActivity.class);
		
		// A blank phone means no map, so the password screen gets no phone extra.
		if(!StringUtils.isBlankOrNull(phone)) {
			HashMap<String, Object> paramsMap=new HashMap<>();
			paramsMap.put(AppConstants.phoneKey, phone);
			jumpBean.setParamsMap(paramsMap);
		}
		startJump(context, jumpBean);
	}
	
	/*
	 * 寻找医生
	 */
	public static void jumpToSeeDoctorNeed(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SeeDoctorNeedActivity.class);
		// This is a plain launch with no params.
		startJump(context, jumpBean);
	}
	
	/*
	 * 推荐有礼
	 */
	public static void jumpToRecommend(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(RecommendActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 推荐好友
	 */
	public static void jumpToRecommendFriend(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(RecommendFriendActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 意见反馈
	 */
	public static void jumpToFeedBack(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(FeedBackActivity.class);
		// This is a plain launch with no params; a null context still works through the
		// ContextHolder fallback.
		startJump(context, jumpBean);
	}
	
	/*
	 * 用户协议
	 */
	public static void jumpToUserProtocol(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(UserProtocolActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 注册须知
	 */
	public static void jumpToRegisterKnow(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(RegisterKnowActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 关于页面
	 */
	public static void jumpToAboutYYK(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(AboutYYKActivity.class);
		// This is a plain launch with no params.
		startJump(context, jumpBean);
	}
	
	/*
	 * 设置
	 */
	public static void jumpToSetting(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(SettingActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 我的收藏
	 */
	public static void jumpToMyCollection(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(MyCollectionActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 常见问题
	 */
	public static void jumpToCommonProblem(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(CommonProblemActivity.class);
		startJump(context, jumpBean);
	}
	
	/*
	 * 我的代金券
	 */
	public static void jumpToGetMoney(Context context, String from){
		BaseJumpBean jumpBean=new BaseJumpBean();
		jumpBean.setFrom(from);
		jumpBean.setWhichActivity(GetMoneyActivity.class);
		// This is a plain launch with no params; like every startJump path, a non-Activity or null
		// context gets FLAG_ACTIVITY_NEW_TASK.
		startJump(context, jumpBean);
	}
}
