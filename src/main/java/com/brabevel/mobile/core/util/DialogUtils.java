/*
 * Static helpers that build dialogs: a bottom panel left for the caller to show, confirm and list
 * AlertDialogs that report choices through DialogClickListener, and a full-screen image preview.
 * Every helper except createBottomDialog shows its dialog before returning it. Cancel buttons have
 * no listener and just close the dialog.
 */
package com.brabevel.mobile.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.brabevel.mobile.core.imagecache.YYCacheMannager;

public class DialogUtils {

    /**
     * 底部弹出、宽度铺满的对话框(未显示)
     */
    public static Dialog createBottomDialog(Activity activity, View contentView) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window's layout overrides the theme's default dialog width, giving a full-width
        // panel anchored at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 确认后回调listener.confirmClick(v)
     */
    public static Dialog showConfirmDialog(final View v, Context context, int titleId, int messageId,
                                           final DialogClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes back the view given by the caller, so one listener can tell which
                        // view opened the dialog.
                        listener.confirmClick(v);
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * 确认按钮文字为buttonTextId, 确认后回调listener.confirmClick(确认按钮)
     */
    public static Dialog showConfirmDialog(Context context, String title, String message, int buttonTextId,
                                           final DialogClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttonTextId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is BUTTON_POSITIVE here, so getButton returns the confirm button
                        // itself.
                        listener.confirmClick(((AlertDialog) dialog).getButton(which));
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * 点击第which项后回调listener.confirmClick(which)
     */
    public static Dialog showListDialog(Activity activity, int titleId, String[] items,
                                        final DialogClickListener listener) {
        return new AlertDialog.Builder(activity).setTitle(titleId)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based index into items.
                        listener.confirmClick(which);
                    }
                }).show();
    }

    /**
     * 先显示bitmap, 再加载imgPath处的原图; 点击关闭
     */
    public static Dialog showBigImage(Context context, Bitmap bitmap, String imgPath) {
        // Full-screen black theme without a title bar.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        // The placeholder bitmap stays until the loader delivers the full image; a cached image
        // replaces it at once, and a failed load leaves it showing.
        YYCacheMannager.getInstance().loadImage(imgPath, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
        return dialog;
    }
}
