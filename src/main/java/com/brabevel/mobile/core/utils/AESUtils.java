/*
 * Encrypts text with AES in ECB mode under a key given as a hex string and returns the ciphertext
 * as Base64. aesEncryptParams turns the key into bytes through shiftStr and char2Int, then
 * encrypts and encodes through base64Encode. If the text or key is empty, or any step throws (for
 * example a key length AES rejects), the input text is returned unchanged.
 */
package com.brabevel.mobile.core.utils;

import android.annotation.SuppressLint;

import com.brabevel.mobile.core.util.StringUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
	
	private static final String KEY_SPACE = "AES";
	private static final String CIPHER_FULL_INSTANCE = "AES/ECB/PKCS7Padding";
	private static final String ASN_CODE = "UTF-8";
	
	/**
	 * Maps one lowercase hex digit to 0-15, e.g. 'c' gives 12 and '7' gives 7.
	 */
	private static int char2Int(char ch) {
		return (ch > '9') ? (ch - 'a' + 10) : (ch - '0');
	}
	
	/**
	 * 使用十六进制字符串形式的秘钥对字符串进行AES加密,并返回Base64编码结果
	 * @param str 待加密的字符串
	 * @param secretKey 十六进制字符串形式的秘钥
	 * @return 加密后的字符串,参数为空或加密失败时返回原字符串
	 */
	@SuppressLint("TrulyRandom")
	public static String aesEncryptParams(String str, String secretKey){
		if (StringUtils.equalsNull(str)) {
			return str;
		} else if (StringUtils.equalsNull(secretKey)) {
			return str;
		}
		try {
			str = StringUtils.changeStrEncode(str, ASN_CODE);
			byte[] raw = shiftStr(secretKey);
			if (raw != null) {
				SecretKeySpec skeySpec = new SecretKeySpec(raw, KEY_SPACE);
				Cipher cipher = Cipher.getInstance(CIPHER_FULL_INSTANCE);
				cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
				byte[] encrypted = cipher.doFinal(str.getBytes());
				// Flag 0 is Base64.DEFAULT, which wraps long output, so whitespace is stripped to
				// leave one unbroken string.
				str = base64Encode(encrypted).replaceAll("\\s*|\t|\r|\n", "");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return str;
	}

	public static String base64Encode(String str) {
		return android.util.Base64.encodeToString(str.getBytes(), 0);
	}

	public static String base64Encode(byte[] str) {
		return android.util.Base64.encodeToString(str, 0);
	}
	private static byte[] shiftStr(String str) {
		byte result[] = null;
		if (StringUtils.equalsNull(str))
			return result;
		int i, resultlen;
		// Two hex digits make one byte, so 32 digits give a 16-byte key and an odd last digit is
		// ignored.
		resultlen = str.length() / 2;
		result = new byte[resultlen];
		for (i = 0; i < resultlen; i++) {
			// Example: "a0" gives (10 << 4) | 0 = 160, lowered to -96 so it fits a signed byte.
			int result1 = (((char2Int(str.charAt(i * 2)) & 0x0F) << 4) | (char2Int(str.charAt(i * 2 + 1)) & 0x0F));
			if (result1 >= 0x80)
				result1 -= 0x100;
			result[i] = (byte) result1;
		}
		return result;
	}
}
