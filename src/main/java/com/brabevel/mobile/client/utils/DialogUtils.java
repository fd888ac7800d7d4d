/*
 * Creates, wires and shows the app's dialogs from static methods that mostly follow one pattern:
 * inflate a layout or build a filter view, wrap it in a Dialog themed R.style.dialog, hook buttons
 * to dismiss and often report back, size and place the window, show it and return it. Choices
 * reach the caller as a string through ConfirmCallBackInf, or through ConShareWXCallBackInf for
 * one share item. Every button close wired here goes through dimissDialog. setDialogInBottom and
 * setDialogMatchParentWidth stretch windows to screen width. Dialogs must be built on the UI
 * thread; only the match dialog adds a background thread.
 */
package com.brabevel.mobile.client.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.adapter.PhoneDialogAdapter;
import com.brabevel.mobile.client.faculty.widget.FacultDiseaseFilterView;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.bean.MatchBean;
import com.brabevel.mobile.client.homepage.widget.SelectHospitalDistanceFilterView;
import com.brabevel.mobile.client.hospital.adapter.PhoneAdapter;
import com.brabevel.mobile.client.hospital.bean.PhoneBean;
import com.brabevel.mobile.client.jump.util.PageJumpAppInUtil;
import com.brabevel.mobile.client.jump.util.PageJumpAppOutUtil;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.utils.DeviceUtils;

import java.util.List;

public class DialogUtils {
	
	
	/**
	 * Replaced on each showAllPhoneDialog call and kept after that dialog is dismissed, so it
	 * refers to the adapter of the latest phone list shown.
	 */
	private static PhoneAdapter mAdaper;
	
	/**
	 * Same lifetime rule as mAdaper, but replaced by each showDrudstorePhoneDialog call.
	 */
	private static PhoneDialogAdapter drugstorePhoneAdapter;

	/**
	 * 添加推荐码对话框
	 * @param pContext
	 * @param pConfirmCallBackInf
	 * @return
	 */
	public static Dialog showAddInviteCodeDialog(Context pContext,final ConfirmCallBackInf pConfirmCallBackInf){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating with a null root and attachToRoot false gives a detached view whose root
		// layout size in the XML is not applied, which is why the window size is set explicitly
		// further down.
		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_add_invite_code_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);

		final EditText aPwdEt=(EditText)aDialogView.findViewById(R.id.id_add_recommend_code_et);

		Button okBt=(Button)aDialogView.findViewById(R.id.id_add_recommend_confirm_bt);
		okBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Dismisses and hides the keyboard bound to the EditText first, then reads its
				// text; the view keeps its text after dismissal, so an empty field reaches the
				// callback as "".
				dimissDialog(aDialog,aPwdEt);
				if (pConfirmCallBackInf!=null) {
					pConfirmCallBackInf.onConfirmClick(aPwdEt.getText().toString());
				}
			}
		});

		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_add_recommend_cancel_bt);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only closes and hides the keyboard; the callback is not told.
				dimissDialog(aDialog,aPwdEt);
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		Window dialogWindow = aDialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);

		// Fixed window size from two dimension resources, centered; the edited attributes take
		// effect only once setAttributes hands them back to the window.
		lp.width =pContext.getResources().getDimensionPixelSize(R.dimen.yy_dimens_208);
		lp.height =pContext.getResources().getDimensionPixelSize(R.dimen.yy_dimens_205);

		dialogWindow.setAttributes(lp);
		aDialog.show();

		return aDialog;
	}

	/**
	 * 通用确认对话框，当前未实现，返回 null
	 */
	public static Dialog showCommonConfirmDialog(Context pContext,String title,String centent,final ConfirmCallBackInf pConfirmCallBackInf){
		return null;
	}
	
	
	/**
	 * 健康宝典疾病筛选对话框
	 * @param pContext
	 * @param pTagBeanList
	 * @param selTagPosition 当前选择项
	 * @return
	 */
	public static Dialog showFucultDiseaseFilterDialog(Activity pContext,List<TagBean> pTagBeanList, int selTagPosition,final FacultDiseaseFilterView.DiseaseSelCallBackInf pCallFilterInf){

		// The view receives the dialog itself along with the tag list, the selected index and the
		// callback, so its own selection handling has the dialog at hand.
		FacultDiseaseFilterView aRegionFilterView=new FacultDiseaseFilterView(pContext);
		
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aRegionFilterView);

		aRegionFilterView.setData(pTagBeanList,selTagPosition, aDialog, pCallFilterInf);

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		Window dialogWindow = aDialog.getWindow();
		
        // Reads the default display's pixel metrics so the window can span the full screen width;
        // on a 1080-pixel-wide display lp.width becomes 1080.
        DisplayMetrics dm = new DisplayMetrics();         
        WindowManager mWm = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);

		
		LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.width = dm.widthPixels;
		// Height is a fixed dimension, and BOTTOM gravity pins the full-width window to the bottom
		// edge.
		lp.height = pContext.getResources().getDimensionPixelSize(R.dimen.yy_dimens_280);

		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.BOTTOM);
		aDialog.show();
		
		return aDialog;
	}
	
	/**
	 * 设置dialog 宽度全屏
	 * @param pContext
	 * @param pDialog
	 */
	public static void setDialogMatchParentWidth(Activity pContext,Dialog pDialog){
		// Only the width changes; height and gravity keep whatever the window already has.
		Window dialogWindow = pDialog.getWindow();
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager mWm = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
		mWm.getDefaultDisplay().getMetrics(dm);
		
		LayoutParams lp = dialogWindow.getAttributes(); 
		lp.width = dm.widthPixels;
		dialogWindow.setAttributes(lp);
	}
	
	/**
	 * 找一家好医院
	 * @param pContext
	 * @param pTagBeanList 
	 * @param selTagPosition 当前选择项
	 * @param pCallFilterInf 回调
	 * @return
	 */
	public static Dialog showHospitalNearByDialog(Activity pContext,List<TagBean> pTagBeanList, int selTagPosition,final SelectHospitalDistanceFilterView.DiseaseSelCallBackInf pCallFilterInf){

		SelectHospitalDistanceFilterView aRegionFilterView=new SelectHospitalDistanceFilterView(pContext);
		
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aRegionFilterView);

		aRegionFilterView.setData(pTagBeanList,selTagPosition, aDialog, pCallFilterInf);

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		Window dialogWindow = aDialog.getWindow();
		// Same full-width bottom setup as the disease filter dialog, plus enter and exit
		// animations taken from the dialogWindowAnim style.
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
		DisplayMetrics dm = new DisplayMetrics();         
		WindowManager mWm = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
		mWm.getDefaultDisplay().getMetrics(dm);

		LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.width = dm.widthPixels;
		lp.height = pContext.getResources().getDimensionPixelSize(R.dimen.yy_dimens_280);
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.BOTTOM);
		aDialog.show();
		
		return aDialog;
	}
	
	/**
	 * 选择图片方式
	 */
	public static Dialog showSelImgWaysDialog(final Fragment pFragment, final ConfirmCallBackInf pConfirmCallBackInf, final String picName){
		// The fragment must be attached when this is called, since getActivity returns null
		// otherwise and the next call would fail; the fragment, not the activity, is what the
		// camera and album launches receive.
		final Context pContext=pFragment.getActivity();
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_add_img_way_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);

		Button cameraBt=(Button)aDialogView.findViewById(R.id.id_sle_img_camera_bt);
		cameraBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Passing null skips keyboard hiding because this dialog has no text field.
				dimissDialog(aDialog,null);
				// Only the camera launch gets picName; it uses code 201 while the album uses 200,
				// so the returned result can be told apart by code.
				PageJumpAppOutUtil.jumpCamera(pFragment, 201, picName);
			}
		});
		
		Button photoAlbumBt=(Button)aDialogView.findViewById(R.id.id_sle_img_photo_album_bt);
		photoAlbumBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dimissDialog(aDialog,null);
				PageJumpAppOutUtil.jumpPhotoAlbum(pFragment, 200);
			}
		});

		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_sle_img_cancel_bt);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		Window dialogWindow = aDialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);		

		lp.width =pContext.getResources().getDimensionPixelSize(R.dimen.yy_dimens_208);
		lp.height =pContext.getResources().getDimensionPixelSize(R.dimen.yy_dimens_205);

		dialogWindow.setAttributes(lp);
		aDialog.show();
		return aDialog;
	
	}
	
	

	
	/**
	 * 支付须知对话框
	 * @param pContext
	 * @param pConfirmCallBackInf
	 * @return
	 */
	public static Dialog showPayAtationDialog(Context pContext,final ConfirmCallBackInf pConfirmCallBackInf){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_pay_attation, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);

		Button okBt=(Button)aDialogView.findViewById(R.id.id_pay_attation_know);
		okBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both buttons report "" to the callback, so the callback alone cannot tell which
				// one was pressed.
				dimissDialog(aDialog,null);
				if (pConfirmCallBackInf!=null) {
					pConfirmCallBackInf.onConfirmClick("");
				}
			}
		});

		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_pay_attation_not_again);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
				// Stores true under isPayAttationDialogShow before notifying, so a caller that
				// checks this flag can skip the dialog next time.
				SharedPrefsUtils.putBoolean("isPayAttationDialogShow", true);
				if (pConfirmCallBackInf!=null) {
					pConfirmCallBackInf.onConfirmClick("");
				}
			}
		});

		// No window sizing is applied here, so the dialog takes the size its theme and layout give
		// it.
		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		aDialog.show();

		return aDialog;
	}
	
	
	// 显示评价对话框>>
	public static Dialog showEvaluateDialog(final Context pContext, final ConfirmCallBackInf pConfirmCallBackInf){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_evaluate_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);

		Button okBt=(Button)aDialogView.findViewById(R.id.id_evaluate_continul);
		okBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The continue button only closes, leaving the user on the current screen.
				dimissDialog(aDialog,null);
				
			}
		});

		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_evaluate_sure);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Notifies the callback and then calls onBackPressed, so pContext must be an
				// Activity for the cast to succeed, and the callback runs before the screen goes
				// back.
				dimissDialog(aDialog,null);
				if (pConfirmCallBackInf!=null) {
					pConfirmCallBackInf.onConfirmClick("");
				}
				((Activity)pContext).onBackPressed();
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		aDialog.show();

		return aDialog;
	}
	// 显示控诉对话框>>
	public static Dialog showComplainDialog(final Context pContext, final String orderId ,final ConfirmCallBackInf pConfirmCallBackInf){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_complain_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);

		Button okBt=(Button)aDialogView.findViewById(R.id.id_complain_sure);
		okBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dimissDialog(aDialog,null);
				if (pConfirmCallBackInf!=null) {
					// Hands the orderId it was given straight back, so the caller knows which
					// order the complaint is about.
					pConfirmCallBackInf.onConfirmClick(orderId);
				}
			}
		});

		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_complain_cancle);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		aDialog.show();

		return aDialog;
	}
	
	/**
	 * 分享对话框>>
	 * @param pContext
	 * @param pConfirmCallBackInf
	 * @return
	 */
	public static Dialog ShareToFriendDialog(final Activity pContext, final ConfirmCallBackInf pConfirmCallBackInf,final ConShareWXCallBackInf pCallbackShare){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_share_friend_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);
		// Stretches the window to screen width and pins it to the bottom before the items are
		// wired and the dialog shown.
		setDialogInBottom(pContext,aDialog);

		TextView friend=(TextView)aDialogView.findViewById(R.id.id_share_to_friend_circle);
		friend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dimissDialog(aDialog,null);
				if (pConfirmCallBackInf!=null) {
					// The friend-circle item reports through ConfirmCallBackInf with "", while the
					// next item uses the separate ConShareWXCallBackInf, which takes no argument.
					pConfirmCallBackInf.onConfirmClick("");
				}
			}
		});

		TextView wxFriend=(TextView)aDialogView.findViewById(R.id.id_share_to_wx_friend);
		wxFriend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
				if (pCallbackShare!=null) {
					pCallbackShare.onShareWXClick();
				}
			}
		});
		
		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_share_cancle);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		aDialog.show();

		return aDialog;
	}

	/**
	 * 取消订单
	 * @param istimeOut 
	 * @param TimeoOutTips 
	 * @param pContext
	 * @param pConfirmCallBackInf
	 * @return
	 */
	public static Dialog showCancleOrderDialog(final Activity pContext, final ConfirmCallBackInf pConfirmCallBackInf, String istimeOut, String TimeoOutTips){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_order_cancle_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);
		
		
		// The variable names cross over: confirmBt is the give-up button and only closes, while
		// cancelBt is the sure button that reports the cancellation.
		Button confirmBt=(Button)aDialogView.findViewById(R.id.id_order_cancle_giveup_bt);
		confirmBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dimissDialog(aDialog,null);
			}
		});

		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_order_cancle_sure_bt);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
				if (pConfirmCallBackInf!=null) {
					pConfirmCallBackInf.onConfirmClick("");
				}
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		aDialog.show();

		return aDialog;
	}

	/**
	 * 显示所有联系方式>>
	 * @param pContext
	 * @param pPhoneList
	 * @param pConfirmCallBackInf
	 */
	public static Dialog showAllPhoneDialog(final Activity pContext,final List<PhoneBean> pPhoneList, final ConfirmCallBackInf pConfirmCallBackInf){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		RelativeLayout aDialogView=(RelativeLayout)layoutInflater.inflate(R.layout.layout_phone_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		setDialogInBottom(pContext,aDialog);
		aDialog.setContentView(aDialogView);
		
		ListView phoneLv=(ListView)aDialogView.findViewById(R.id.id_phone_listview);
		// Each call replaces the shared static adapter with one built over this list.
		mAdaper = new PhoneAdapter(pContext,pPhoneList);
		
		phoneLv.setAdapter(mAdaper);
		setDialogMatchParentWidth(pContext,aDialog);

		phoneLv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dimissDialog(aDialog,null);
				
				if (pConfirmCallBackInf!=null) {
					// position indexes pPhoneList directly, which matches the tapped row only
					// while the adapter shows this same list in the same order with no extra rows.
					pConfirmCallBackInf.onConfirmClick(pPhoneList.get(position).getPhone());
				}
			}
		});
		
		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_cancle_bt);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		aDialog.show();

		return aDialog;
	}

	/**
	 * 药店拨打电话
	 * @param pContext
	 * @param pPhoneList
	 * @param pConfirmCallBackInf
	 */
	public static Dialog showDrudstorePhoneDialog(final Activity pContext,final List<String> pPhoneList, final ConfirmCallBackInf pConfirmCallBackInf){
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		RelativeLayout aDialogView=(RelativeLayout)layoutInflater.inflate(R.layout.layout_phone_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		setDialogInBottom(pContext,aDialog);
		aDialog.setContentView(aDialogView);
		
		ListView phoneLv=(ListView)aDialogView.findViewById(R.id.id_phone_listview);
		// Same layout and flow as showAllPhoneDialog, but over plain strings with a different
		// adapter kept in its own static field.
		drugstorePhoneAdapter = new PhoneDialogAdapter(pContext,pPhoneList);
		
		phoneLv.setAdapter(drugstorePhoneAdapter);
		setDialogMatchParentWidth(pContext,aDialog);

		phoneLv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dimissDialog(aDialog,null);
				
				if (pConfirmCallBackInf!=null) {
				
					// The +"" concatenation turns a null entry into the four-letter string "null"
					// instead of passing null to the callback.
					pConfirmCallBackInf.onConfirmClick(pPhoneList.get(position)+"");
				}
			}
		});
		
		Button cancelBt=(Button)aDialogView.findViewById(R.id.id_cancle_bt);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
			}
		});

		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);

		aDialog.show();

		return aDialog;
	}
	
	/**
	 * Skips a null dialog, and hides the keyboard only when a view is given; within this class
	 * only the invite-code dialog passes one.
	 */
	private static void dimissDialog(final Dialog pDialog, final View keyBoardView) {
		if (pDialog!=null) {
			pDialog.dismiss();
		}
		
		if (keyBoardView!=null) {
			DeviceUtils.hideKeyboard(keyBoardView);
		}
	}

	/**
	 * Sets only width and gravity, so the height stays whatever the layout and theme produce.
	 */
	private static void setDialogInBottom(Context pContext,final Dialog pDialog) {
		Window dialogWindow = pDialog.getWindow();
		DisplayMetrics dm = new DisplayMetrics();         
		WindowManager mWm = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
		mWm.getDefaultDisplay().getMetrics(dm);
		LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.width = dm.widthPixels;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.BOTTOM);
	}
	
	//分享至微信回调
	public interface ConShareWXCallBackInf{
		/**
		 * Fired by the second item of the share dialog, with no payload.
		 */
		public void onShareWXClick();
	}
	
	//通用对话框回调
	public interface ConfirmCallBackInf{
		/**
		 * msg is the typed invite code, a phone number, an order id or "", depending on which
		 * dialog fires it.
		 */
		public void onConfirmClick(String msg);
	}


	public static Dialog showMatchDoctorDialog(final Activity pContext, final String tag, final ConfirmCallBackInf pConfirmCallBackInf, String doctorName, MatchBean matchBean) {
		LayoutInflater layoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout aDialogView=(LinearLayout)layoutInflater.inflate(R.layout.layout_match_doctor_dialog, null,false);
		final Dialog aDialog = new Dialog(pContext, R.style.dialog);
		aDialog.setContentView(aDialogView);
		
		TextView doctorNameTv = (TextView) aDialogView.findViewById(R.id.id_match_doctor_name_tv);
		// Fills the doctor name into the match_doctor_number format string.
		doctorNameTv.setText(String.format(pContext.getResources().getString(R.string.match_doctor_number), doctorName));
		
		final ProgressBar matchPb = (ProgressBar) aDialogView.findViewById(R.id.match_progressBar);
		
		final TextView matchNumTv = (TextView) aDialogView.findViewById(R.id.id_doctor_match_tv);
		
		// A Handler built with no Looper binds to the calling thread's Looper, so this method must
		// run on the main thread, and the progress bar and label are then updated there.
		final Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				// 0x111 is just the message id shared with the timer thread; each such message
				// advances the bar one step until it equals the match value, labeling it with the
				// new percent, so a match of "75" steps the label from 1% up to 75%.
				if (msg.what == 0x111) {
					if (matchPb.getProgress() < Integer.parseInt(matchBean.getMatch()) ) {
						matchPb.setProgress(matchPb.getProgress()+1);						
						matchNumTv.setText(matchPb.getProgress()+"%");
					}
					else if(Integer.parseInt(matchBean.getMatch()) == 0) {
						matchNumTv.setText("0%");
					}
				}
			};
		};
		// Paces the animation off the UI thread: it posts one message per tick and stops after a
		// post once the bar's progress has reached the match value. With match 0 it posts exactly
		// once and exits. Progress is updated asynchronously, so a few extra posts can go out; the
		// handler's less-than check keeps the bar from passing the match. getMatch must hold an
		// integer string, since Integer.parseInt throws otherwise.
		new Thread() {
			public void run() {
					while (matchPb.getProgress() <= Integer.parseInt(matchBean.getMatch())) {
						try {
							// 20 ms per step, so a match of 75 takes roughly 1.5 seconds to
							// animate.
							Thread.sleep(20);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						//往Handler中添加消息，通知其该消息进行处理
						Message m = new Message();
						m.what = 0x111;
						mHandler.sendMessage(m);
						// 进度已到匹配度时结束线程
						if (matchPb.getProgress() >= Integer.parseInt(matchBean.getMatch())) {
							break;
						}
					}
			};
		}.start();
		
		ImageView closeIv = (ImageView) aDialogView.findViewById(R.id.id_close_iv);
		closeIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissDialog(aDialog,null);
			}
		});
		
		LinearLayout recommendDoctorLayout = (LinearLayout) aDialogView.findViewById(R.id.id_recommend_layout);
		// The recommendation row is shown only when the bean carries a recommended doctor, and
		// hidden otherwise.
		if (matchBean.getRecommentDoctor() != null ) {
			recommendDoctorLayout.setVisibility(View.VISIBLE);
			final DoctorBean doctorBean = matchBean.getRecommentDoctor();
			TextView recommendDoctorNameTv = (TextView) aDialogView.findViewById(R.id.id_recommend_doctor_name_tv);
			recommendDoctorNameTv.setText(doctorBean.getName());
			TextView recommendMatchTv = (TextView) aDialogView.findViewById(R.id.id_recommend_match_tv);
			// Parsing and then String.valueOf normalises the match text, so "085" shows as "85"
			// before the % is appended; a non-integer value throws.
			recommendMatchTv.setText(String.format(pContext.getResources().getString(R.string.recommend_match_number),String.valueOf(Integer.parseInt(matchBean.getRecommentMatch())))+"%");
			
			recommendDoctorLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the recommended doctor's detail page with the caller's tag, then
					// closes this dialog.
					PageJumpAppInUtil.jumpDoctorDetail(pContext, tag, doctorBean.getDoctorId());
					DialogUtils.dimissDialog(aDialog,null);
				}
			});
		}else {
			recommendDoctorLayout.setVisibility(View.GONE);
		}
		
		// As in the pay and evaluate dialogs, no window size is set, so the layout and theme
		// decide it.
		aDialog.setCancelable(true);
		aDialog.setCanceledOnTouchOutside(true);
		aDialog.show();

		return aDialog;
	}
}
