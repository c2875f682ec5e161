/*
 * Static helpers that 3DES-encrypt or decrypt a string through one shared Encrypt instance, always
 * using the class's key constant.
 */
package com.zalvorio.util;

public final class EncryptUtils {

	public final static String key = "YOUR_3DES_KEY";
	private static Encrypt encrypt = new Encrypt();
	
	public static String Decrypt3DES(String str) {
		String result = encrypt.Decrypt3DES(str,key);
		return result;
	}

	public static String Encrypt3DES(String str) {
		String result = encrypt.Encrypt3DES(str,key);
		return result;
	}
}
