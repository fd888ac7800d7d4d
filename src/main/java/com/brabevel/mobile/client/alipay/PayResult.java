/*
 * Splits the raw string on semicolons and keeps the braced values of resultStatus and result;
 * malformed items and other keys are skipped.
 */
package com.brabevel.mobile.client.alipay;

/**
 * 支付宝同步返回结果，格式为 resultStatus={...};memo={...};result={...}
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String item : rawResult.split(";")) {
			int start = item.indexOf("={");
			if (start < 0 || !item.endsWith("}")) {
				continue;
			}
			String value = item.substring(start + 2, item.length() - 1);
			// resultStatus is tested first because it also starts with result.
			if (item.startsWith("resultStatus")) {
				resultStatus = value;
			} else if (item.startsWith("result")) {
				result = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
