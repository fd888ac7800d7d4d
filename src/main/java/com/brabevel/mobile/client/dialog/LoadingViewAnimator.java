/*
 * Toggles a view's visibility; hiding uses GONE, so the hidden view also frees its layout space.
 */
package com.brabevel.mobile.client.dialog;

import android.view.View;

/**
 * 加载视图的显隐
 */
public class LoadingViewAnimator {

	public static void show(View view) {
		view.setVisibility(View.VISIBLE);
	}

	public static void hide(View view) {
		view.setVisibility(View.GONE);
	}
}
