/*
 * Static helpers that share no state: one reads a string from the application's manifest
 * meta-data, two convert dp to pixels through DigitalConvertUtils, and two compute an amount to
 * pay as price minus voucher with BigDecimal.
 */
package com.brabevel.mobile.client.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brabevel.mobile.core.utils.DigitalConvertUtils;
import com.brabevel.mobile.core.util.StringUtils;

import java.math.BigDecimal;

/**
 * 渠道号、尺寸换算与支付金额
 */
public class ChannelUtils {

	/** 读取application的meta-data，如渠道号UMENG_CHANNEL */
	public static String getMetaData(Context context, String key) {
		// Returns null whenever the lookup throws, including when the application declares no
		// meta-data bundle at all.
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (Exception e) {
			return null;
		}
	}

	public static int dpToPx(Context context, float dp) {
		return DigitalConvertUtils.dip2px(context, dp);
	}

	public static int dip2px(Context context, float dp) {
		return DigitalConvertUtils.dip2px(context, dp);
	}

	/** 实付金额 = 价格 - 代金券金额，不小于0 */
	public static String calculatePayMoney(String price, String voucherMoney) {
		try {
			BigDecimal pay = new BigDecimal(price);
			if (!StringUtils.equalsNull(voucherMoney)) {
				pay = pay.subtract(new BigDecimal(voucherMoney));
			}
			// A negative result is clamped to "0"; otherwise trailing zeros are dropped, e.g.
			// price "10.50" minus voucher "3" gives 7.50, returned as "7.5".
			return pay.signum() < 0 ? "0" : pay.stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			// A price or voucher that cannot be parsed returns the price exactly as passed in.
			return price;
		}
	}

	public static String getPayAmount(String price, String voucherMoney) {
		return calculatePayMoney(price, voucherMoney);
	}
}
