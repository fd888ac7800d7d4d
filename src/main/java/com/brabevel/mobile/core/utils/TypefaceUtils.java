/*
 * Loads font files from the assets "fonts/" folder as Typeface objects.
 */
package com.brabevel.mobile.core.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.brabevel.mobile.core.util.ContextHolder;

public class TypefaceUtils {

	private static String FONT_FOLDER = "fonts/";
	//思迪小丸子体
	private static String FONT_SI_DI_XIAO_WAN_ZI = FONT_FOLDER + "sdxwz.ttf";

	/**
	 * 获取时间字样的类型
	 */
	public static Typeface getTimeTypeface(Context context) {
		// Loads from assets on each call; a load failure is not caught here.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), FONT_FOLDER + "862-CAI978_2.ttf");
		return typeface;
	}
	
	public static Typeface getSSTXWZTypeface(){
		Typeface tfstxz = null;
		try {
			tfstxz = Typeface.createFromAsset(ContextHolder.getContext().getAssets(), FONT_SI_DI_XIAO_WAN_ZI);
			// Applies bold style; if loading fails the method returns null instead of throwing.
			tfstxz = Typeface.create(tfstxz, Typeface.BOLD);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tfstxz;
	}	
}
