/*
 * Hashes a byte array with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package cn.zalvorio.pfbapp.alipay.weix;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 微信支付用的 MD5
 */
public class Md5Util {

	/** @return 小写十六进制的 MD5 摘要 */
	public static String md5(byte[] buffer) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff maps the signed byte into 0..255, so -1 prints as "ff", and %02x pads
				// 10 to "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Java platforms are required to provide MD5, so this only rethrows an unexpected
			// checked exception as an unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
