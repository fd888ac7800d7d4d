/*
 * Builds and shows the app's dialogs: each create method inflates a layout or makes a filter view,
 * puts it in a Dialog with R.style.dialog, wires its buttons or list rows to small listener
 * objects, allows cancelling by back key or outside touch, calls show() and returns the visible
 * dialog. Listeners such as ComplainConfirmListener close it through dismissDialog, which can also
 * hide the soft keyboard, and then hand the choice to an OnConfirmListener, OnTextResultListener
 * or OnActionListener. Windows are sized per dialog: screen-wide at the bottom, screen-wide with a
 * fixed height for filters, or a fixed centered width.
 */
package com.brabevel.mobile.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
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
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DialogFactory
{
    /**
     * Bottom sheet with a confirm text and a cancel button: confirm closes it and opens the call
     * prompt through CallPhoneClickListener, cancel only closes it. No caller callback is taken.
     */
    public static Dialog createPhoneDialog(Activity activity)
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's layout_ attributes from XML are not turned into layout
        // params.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.layout_phone, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        applyDialogWindow(activity, dialog);
        dialog.setContentView(layout);
        TextView sureTv = (TextView) layout.findViewById(R.id.id_sure_tv);
        Button cancelBtn = (Button) layout.findViewById(R.id.id_cancle_bt);

        // The confirm control is a TextView; it takes the same OnClickListener as a Button would.
        sureTv.setOnClickListener(new CallPhoneClickListener(dialog, activity));

        cancelBtn.setOnClickListener(new PhoneCancelListener(dialog));
        // Back key and outside touch cancel the dialog without clicking any button, so the button
        // listeners and their callbacks are skipped on that path.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Shown before returning, so callers get a visible dialog and keep the reference only to
        // dismiss it themselves.
        dialog.show();
        return dialog;
    }

    /**
     * Resolves each of the four string ids with getString and delegates; every id must exist,
     * since getString throws Resources.NotFoundException otherwise. A resource with blank text
     * gets the same blank handling as in createSimpleDialog.
     */
    public static Dialog createSimpleDialogByResIds(Activity activity, int cancelResId, int tipResId,
        int confirmResId, int givenUpRedId, final OnConfirmListener callback, final OnTextResultListener textCallback)
    {
        return createSimpleDialog(activity, activity.getString(cancelResId), activity.getString(tipResId),
            activity.getString(confirmResId), activity.getString(givenUpRedId), callback, textCallback);
    }

    /**
     * Bottom sheet with two share rows and a cancel button: the friend-circle row ends in
     * callback.onConfirmClick with an empty string, the other in shareCallback.execute(), and
     * cancel only closes it. Either callback may be null.
     */
    public static Dialog createShareDialog(Activity activity, final OnConfirmListener callback,
        final OnActionListener shareCallback)
    {
        LinearLayout layout = null;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.layout_share_friend_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(layout);
        // Here the content is set before the window is sized; createPhoneDialog does these two
        // steps in the other order.
        applyDialogWindow(activity, dialog);
        TextView friendCircToast = (TextView) layout.findViewById(R.id.id_share_to_friend_circle);
        TextView friendToast = (TextView) layout.findViewById(R.id.id_share_to_wx_friend);
        Button cancelBtn = (Button) layout.findViewById(R.id.id_share_cancle);
        friendCircToast.setOnClickListener(new ShareFriendCircleListener(dialog, callback));
        friendToast.setOnClickListener(new ShareWxFriendListener(dialog, shareCallback));
        cancelBtn.setOnClickListener(new ShareCancelListener(dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Two-button dialog: give-up only closes it, sure closes it and calls onConfirmClick with an
     * empty string. The window keeps the size its style and layout give it.
     */
    public static Dialog createOrderCancelDialog(Activity activity, final OnConfirmListener callback, String name,
        String phone)
    {
        LinearLayout dialogLayout = null;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogLayout = (LinearLayout) inflater.inflate(R.layout.layout_order_cancle_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(dialogLayout);
        Button giveUpBtn = (Button) dialogLayout.findViewById(R.id.id_order_cancle_giveup_bt);
        Button sureBtn = (Button) dialogLayout.findViewById(R.id.id_order_cancle_sure_bt);
        giveUpBtn.setOnClickListener(new OrderCancelGiveUpListener(dialog));
        sureBtn.setOnClickListener(new OrderCancelSureListener(dialog, callback));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Shows how well a doctor matches, animates a progress bar toward that match, and, when
     * matchBean has a recommended doctor, shows a clickable row for that doctor.
     */
    public static Dialog createMatchDoctorDialog(Activity activity, String name, final OnConfirmListener callback,
        String doctorNumber, MatchBean matchBean)
    {
        LinearLayout layout = null;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.layout_match_doctor_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(layout);
        TextView matchDoctorNameTv = (TextView) layout.findViewById(R.id.id_match_doctor_name_tv);
        // doctorNumber is inserted into the match_doctor_number format string.
        matchDoctorNameTv.setText(String.format(activity.getResources().getString(R.string.match_doctor_number), doctorNumber));
        ProgressBar mainProgress = (ProgressBar) layout.findViewById(R.id.match_progressBar);
        TextView match = (TextView) layout.findViewById(R.id.id_doctor_match_tv);
        // The match text is parsed as a double and truncated toward zero, so "87.6" gives 87; a
        // null or non-numeric value throws here, before the dialog is shown.
        int max = (int) Double.parseDouble(matchBean.getMatch());
        ProgressUpdateHandler handler = new ProgressUpdateHandler(mainProgress, max, match);
        // The handler and the thread both get the progress bar and max; the thread receives the
        // handler and is started before show().
        ProgressAnimationThread thread = new ProgressAnimationThread(mainProgress, max, handler);
        thread.start();
        ImageView closeIv = (ImageView) layout.findViewById(R.id.id_close_iv);
        closeIv.setOnClickListener(new CloseDialogListener(dialog));
        LinearLayout recommendDoctorLl = (LinearLayout) layout.findViewById(R.id.id_recommend_layout);
        // Only a non-null recommended doctor makes the row visible; otherwise it is set to GONE
        // and takes no space.
        if (matchBean.getRecommentDoctor() != null)
        {
            recommendDoctorLl.setVisibility(View.VISIBLE);
            DoctorBean doctor = matchBean.getRecommentDoctor();
            TextView nameTv = (TextView) layout.findViewById(R.id.id_recommend_doctor_name_tv);
            nameTv.setText(doctor.getName());
            TextView recommendMatch = (TextView) layout.findViewById(R.id.id_recommend_match_tv);
            // The recommended match must be an integer string: "092" parses to 92 and is printed
            // as "92" in the format, then "%" is appended; a decimal such as "92.5" throws
            // NumberFormatException.
            String recommend = String.format(activity.getResources().getString(R.string.recommend_match_number), String.valueOf(Integer.parseInt(matchBean.getRecommentMatch())));
            recommendMatch.setText(recommend + "%");

            // A click on the row goes to DoctorJumpClickListener with the activity, the name, the
            // doctor and this dialog.
            recommendDoctorLl.setOnClickListener(new DoctorJumpClickListener(activity, name, doctor, dialog));
        }
        else
        {
            recommendDoctorLl.setVisibility(View.GONE);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Centered dialog with a tip line, an optional cancel line and two buttons whose labels can be
     * overridden; blank or null texts fall back to the layout or hide the line, as below.
     */
    public static Dialog createSimpleDialog(Activity activity, String cancelText, String tipText, String confirmText,
        String givenUpText, final OnConfirmListener callback, final OnTextResultListener textCallback)
    {
        LinearLayout layout = null;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.layout_simple_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(layout);
        TextView orderTipTv = (TextView) layout.findViewById(R.id.id_order_tip_tv);
        TextView orderCancelTv = (TextView) layout.findViewById(R.id.id_order_cancle_tv);

        Button sureBt = (Button) layout.findViewById(R.id.id_order_cancle_sure_bt);
        // A blank or null confirm text keeps the button's label from the layout.
        if (!StringUtils.isBlankOrNull(confirmText))
        {
            sureBt.setText(confirmText);
        }

        // A blank or null cancel text removes that line with GONE, so it takes no space.
        if (StringUtils.isBlankOrNull(cancelText))
        {
            orderCancelTv.setVisibility(View.GONE);
        }
        else
        {
            orderCancelTv.setText(cancelText);
        }

        // The tip is set whatever its value; unlike the other texts it is not blank-checked.
        orderTipTv.setText(tipText);
        // The confirm button reports to callback through ConfirmClickListener, while the give-up
        // button below uses textCallback, a separate listener type.
        sureBt.setOnClickListener(new ConfirmClickListener(dialog, callback));
        
        Button giveUpBt = (Button) layout.findViewById(R.id.id_order_cancle_giveup_bt);
        
        // Same fallback as the confirm button: blank or null keeps the layout's label.
        if (!StringUtils.isBlankOrNull(givenUpText))
        {
        	giveUpBt.setText(givenUpText);
        }
        
        giveUpBt.setOnClickListener(new DismissWithCallbackClickListener(dialog, textCallback));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Centers the window and sets its width to the yy_dimens_280 dimension in pixels; height
        // is left to the content. The attributes are written back with setAttributes so the window
        // applies them.
        Window window = dialog.getWindow();
        LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        Resources res = activity.getResources();
        lp.width = res.getDimensionPixelSize(R.dimen.yy_dimens_280);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Bottom-anchored filter dialog whose content is a FacultDiseaseFilterView rather than an
     * inflated layout; tags, floor, the dialog and the selection callback go to the view through
     * setData after it is placed in the dialog.
     */
    public static Dialog createFacultDiseaseFilterDialog(Activity activity, List<TagBean> tags, int floor,
        FacultDiseaseFilterView.DiseaseSelCallBackInf inf)
    {
        FacultDiseaseFilterView diseaseFilterView = new FacultDiseaseFilterView(activity);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(diseaseFilterView);
        diseaseFilterView.setData(tags, floor, dialog, inf);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width comes from the default display's metrics at call time, e.g. 1080 on a
        // 1080-pixel-wide screen; height is the fixed yy_dimens_280 size.
        lp.width = dm.widthPixels;
        Resources res = activity.getResources();
        int height = res.getDimensionPixelSize(R.dimen.yy_dimens_280);
        lp.height = height;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    /**
     * Same setup as the disease filter dialog, with SelectHospitalDistanceFilterView as content;
     * it differs only in the window animation set below.
     */
    public static Dialog createHospitalDistanceFilterDialog(Activity activity, List<TagBean> tags, int floor,
        SelectHospitalDistanceFilterView.DiseaseSelCallBackInf callBackInf)
    {
        SelectHospitalDistanceFilterView diseaseFilterView = new SelectHospitalDistanceFilterView(activity);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(diseaseFilterView);
        diseaseFilterView.setData(tags, floor, dialog, callBackInf);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // The only dialog in this class that sets a window animation, using
        // R.style.dialogWindowAnim.
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels;
        Resources res = activity.getResources();
        int height = res.getDimensionPixelSize(R.dimen.yy_dimens_280);
        lp.height = height;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    /**
     * Bottom list dialog of phone entries: a row click closes it and reports that PhoneBean's
     * phone, cancel only closes it.
     */
    public static Dialog createPhoneListDialog(final Activity activity, final List<PhoneBean> phones, final OnConfirmListener callback)
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.layout_phone_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        applyDialogWindow(activity, dialog);
        dialog.setContentView(layout);
        ListView phoneLv = (ListView) layout.findViewById(R.id.id_phone_listview);
        // Each call builds its own adapter, which lives only as long as this list view.
        PhoneAdapter hospitalAdapter = new PhoneAdapter(activity, phones);
        phoneLv.setAdapter(hospitalAdapter);
        // Sets the same screen width again and leaves the bottom gravity from applyDialogWindow in
        // place.
        setDialogWidth(activity, dialog);
        // The listener indexes phones by row position, so it must get the same list, in the same
        // order, as the adapter.
        phoneLv.setOnItemClickListener(new PhoneListItemClickListener(dialog, callback, phones));
        Button cancelBtn = (Button) layout.findViewById(R.id.id_cancle_bt);
        cancelBtn.setOnClickListener(new PhoneDialogCancelListener(dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Centered chooser with camera, photo-album and cancel buttons, opened for a fragment. The
     * fragment must be attached: with no activity, getSystemService below is called on null and
     * throws.
     */
    public static Dialog createAddImgWayDialog(Fragment fragment, final OnConfirmListener callback, final String from)
    {
        Activity activity = fragment.getActivity();
        LinearLayout layout = null;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.layout_add_img_way_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(layout);
        Button cameraBtn = (Button) layout.findViewById(R.id.id_sle_img_camera_bt);
        Button photoAlbumBtn = (Button) layout.findViewById(R.id.id_sle_img_photo_album_bt);
        Button cancelBtn = (Button) layout.findViewById(R.id.id_sle_img_cancel_bt);
        // The camera button also gets the from value, the album button gets only the dialog and
        // fragment, and cancel only closes.
        cameraBtn.setOnClickListener(new FragmentJumpClickListener(dialog, fragment, from));
        photoAlbumBtn.setOnClickListener(new DismissAndJumpClickListener(dialog, fragment));
        cancelBtn.setOnClickListener(new DismissClickListener(dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        Resources res = activity.getResources();
        // Fixed size in pixels: yy_dimens_208 wide and yy_dimens_205 tall, centered.
        lp.width = res.getDimensionPixelSize(R.dimen.yy_dimens_208);
        lp.height = res.getDimensionPixelSize(R.dimen.yy_dimens_205);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Centered dialog with a code field: confirm closes it and reports the typed text, cancel only
     * closes it. Takes a Context, not an Activity. Both listeners hold the EditText, so each
     * button click hides the keyboard; back or outside-touch cancel does not go through them.
     */
    public static Dialog createAddInviteCodeDialog(Context context, final OnConfirmListener callback)
    {
        LinearLayout layout = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.layout_add_invite_code_dialog, null, false);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        EditText recommentCodeEt = (EditText) layout.findViewById(R.id.id_add_recommend_code_et);
        Button confirmBt = (Button) layout.findViewById(R.id.id_add_recommend_confirm_bt);
        Button cancelBt = (Button) layout.findViewById(R.id.id_add_recommend_cancel_bt);
        confirmBt.setOnClickListener(new AddInviteCodeConfirmListener(dialog, recommentCodeEt, callback));
        cancelBt.setOnClickListener(new AddInviteCodeCancelListener(dialog, recommentCodeEt));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        Resources res = context.getResources();
        lp.width = res.getDimensionPixelSize(R.dimen.yy_dimens_208);
        lp.height = res.getDimensionPixelSize(R.dimen.yy_dimens_205);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Two-button dialog whose confirm returns the given name unchanged to callback; cancel only
     * closes it.
     */
    public static Dialog createComplainDialog(Context context, String name, final OnConfirmListener callback)
    {
        LinearLayout layout = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.layout_complain_dialog, null, false);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        Button sureBt = (Button) layout.findViewById(R.id.id_complain_sure);
        Button cancelBt = (Button) layout.findViewById(R.id.id_complain_cancle);
        sureBt.setOnClickListener(new ComplainConfirmListener(dialog, callback, name));
        cancelBt.setOnClickListener(new ComplainCancelListener(dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    // Stretches the dialog window to the full screen width.
    public static void setDialogWidth(Activity activity, Dialog dialog)
    {
        // Only the width changes; gravity and height stay as set elsewhere. The list dialogs call
        // it after applyDialogWindow.
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
    }

    // Stretches the dialog window to the full screen width and anchors it to the bottom.
    private static void applyDialogWindow(Context ctx, Dialog dialog)
    {
        // Height is not touched, so it follows the content; the create methods pass their Activity
        // as the Context.
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Same layout and flow as createPhoneListDialog, but rows are plain strings and a click
     * reports the chosen string.
     */
    public static Dialog createDiseasePhoneListDialog(final Activity activity, final List<String> diseases, final OnConfirmListener callback)
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.layout_phone_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        applyDialogWindow(activity, dialog);
        dialog.setContentView(layout);
        ListView phoneLv = (ListView) layout.findViewById(R.id.id_phone_listview);
        // As with the hospital adapter, each call builds its own local adapter.
        PhoneDialogAdapter diseaseAdapter = new PhoneDialogAdapter(activity, diseases);
        phoneLv.setAdapter(diseaseAdapter);
        setDialogWidth(activity, dialog);
        // Row position indexes diseases, so the adapter and the listener must share the same list.
        phoneLv.setOnItemClickListener(new DiseaseListItemClickListener(dialog, callback, diseases));
        Button cancelBtn = (Button) layout.findViewById(R.id.id_cancle_bt);
        // Cancel closes through DismissDialogListener, with no callback.
        cancelBtn.setOnClickListener(new DismissDialogListener(dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Not assigned by the factory methods, which keep their adapters local to each list view.
     */
    private static PhoneDialogAdapter diseaseAdapter;

    private static PhoneAdapter hospitalAdapter;
    
    /**
     * Two-button dialog: the continue button only closes it, while the sure button goes to
     * DismissAndConfirmClickListener with callback and context.
     */
    public static Dialog createEvaluateDialog(Context context, OnConfirmListener callback)
    {
    	 LinearLayout layout = null;
         LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         layout = (LinearLayout) inflater.inflate(R.layout.layout_evaluate_dialog, null, false);
         Dialog dialog = new Dialog(context, R.style.dialog);
         dialog.setContentView(layout);
         Button continulBt = (Button) layout.findViewById(R.id.id_evaluate_continul);
         Button sureBt = (Button) layout.findViewById(R.id.id_evaluate_sure);
         continulBt.setOnClickListener(new DismissDialogClickListener(dialog));
         sureBt.setOnClickListener(new DismissAndConfirmClickListener(dialog, callback, context));
         dialog.setCancelable(true);
         dialog.setCanceledOnTouchOutside(true);
         dialog.show();
         return dialog;
    }
    
    /**
     * Shared close step for the listeners: a null dialog is skipped, and the keyboard is hidden
     * only when a view is given, as the invite-code listeners do with their EditText. Dismissal
     * comes before hiding the keyboard.
     */
    static void dismissDialog(Dialog dialog, View view)
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }

        if (view != null)
        {
            DeviceUtils.hideKeyboard(view);
        }
    }
    
    public static Dialog createGetMoneyDialog(Context context, OnConfirmListener callback)
    {
    	// The isFirstTry flag is stored as true on every call, before the dialog is built, so it
    	// is set even if the user closes the dialog without trying.
    	SharedPrefsUtils.putBoolean("isFirstTry", true);
    	LinearLayout layout = null;
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	layout = (LinearLayout) inflater.inflate(R.layout.layout_getmoney_dialog, null, false);
    	Dialog dialog = new Dialog(context, R.style.dialog);
    	dialog.setContentView(layout);
    	ImageView ivClose = (ImageView)layout.findViewById(R.id.id_close);
    	Button btTry = (Button)layout.findViewById(R.id.id_try);
    	ivClose.setOnClickListener(new GetMoneyCloseListener(dialog));
    	// Close only dismisses; the try button dismisses and then calls onConfirmClick with an
    	// empty string.
    	btTry.setOnClickListener(new GetMoneyTryListener(dialog, callback));
    	dialog.setCancelable(true);
    	dialog.setCanceledOnTouchOutside(true);
    	dialog.show();
    	return dialog;
    }
}
