/*
 * Routes actions that leave the app. Dialing goes through CallHelper, either directly or after an
 * AlertDialog confirmation. Links open through an ACTION_VIEW intent, and camera and album
 * requests go to PageJumpAppOutUtil, with the fragment receiving the result.
 */
package com.brabevel.mobile.client.jump.navigation;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.jump.util.PageJumpAppOutUtil;

/**
 * 需确认或跳出应用的操作：拨打电话、打开链接、拍照及相册
 */
public class ConfirmDialogHelper {

	/** 直接拨打 */
	public static void callPhone(Context context, String phone) {
		CallHelper.dial(context, phone);
	}

	/** 确认后拨打 */
	public static void showCallDialog(Context context, final String phone) {
		// The parameter is copied into a final local so that the anonymous click listener can
		// capture it.
		final Context c = context;
		new AlertDialog.Builder(context).setMessage(phone)
				.setPositiveButton(R.string.confirm_prompt, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CallHelper.dial(c, phone);
					}
				}).setNegativeButton(R.string.cancel_prompt, null).show();
	}

	public static void showCallConfirm(Context context, String phone) {
		showCallDialog(context, phone);
	}

	/** 链接用浏览器打开，否则当作电话号码 */
	public static void show(Context context, String text) {
		// Any text starting with "http" opens as a link, so both http and https addresses qualify;
		// anything else, null included, goes to the call dialog.
		if (text != null && text.startsWith("http")) {
			openDownloadUrl(context, text);
		} else {
			showCallDialog(context, text);
		}
	}

	public static void openDownloadUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 拍照 */
	public static void jumpForResult(Fragment fragment, int requestCode, String picName) {
		PageJumpAppOutUtil.jumpCamera(fragment, requestCode, picName);
	}

	/** 相册 */
	public static void startForResult(Fragment fragment, int requestCode) {
		PageJumpAppOutUtil.jumpPhotoAlbum(fragment, requestCode);
	}
}
