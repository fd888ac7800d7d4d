/*
 * Reads and writes single values in the private share_date SharedPreferences file, choosing the
 * typed getter or setter from the value's runtime class name. Only String, Integer, Boolean, Float
 * and Long are handled.
 */
package com.brabevel.mobile.client.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
	public static void putPreference(Context context,String key,Object value){
		//存放数据
		String bb = value.getClass().getSimpleName();
		SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE).edit();
		if("String".equals(bb)){
			sharedPreferences.putString(key, (String)value);
		}else if("Integer".equals(bb)){
			sharedPreferences.putInt(key, (Integer)value);
		}else if("Boolean".equals(bb)){
			sharedPreferences.putBoolean(key, (Boolean)value);
		}else if("Float".equals(bb)){
			sharedPreferences.putFloat(key, (Float)value);
		}else if("Long".equals(bb)){
			sharedPreferences.putLong(key, (Long)value);
		}
		// commit writes synchronously, so the value is stored when this method returns.
		sharedPreferences.commit();	
	}

	public static Object getPreference(Context context,String key,Object defValue){
		Object result = null;
		// The default's class picks the getter, e.g. passing 150 reads an int; any other class
		// returns null.
		String bb = defValue.getClass().getSimpleName();
		SharedPreferences sharedPreferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
		if("String".equals(bb)){
			result = sharedPreferences.getString(key, (String)defValue);
		}else if("Integer".equals(bb)){
			result = sharedPreferences.getInt(key, (Integer)defValue);
		}else if("Boolean".equals(bb)){
			result = sharedPreferences.getBoolean(key, (Boolean)defValue);
		}else if("Float".equals(bb)){
			result = sharedPreferences.getFloat(key, (Float)defValue);
		}else if("Long".equals(bb)){
			result = sharedPreferences.getLong(key, (Long)defValue);
		}
		return result;
	}

}
