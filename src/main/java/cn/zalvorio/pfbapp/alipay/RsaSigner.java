/*
 * Decodes a Base64 PKCS#8 RSA private key, signs the UTF-8 bytes of content with SHA1withRSA, and
 * returns the signature as single-line Base64. Any exception during decoding, key building or
 * signing is printed and becomes a null return.
 */
package cn.zalvorio.pfbapp.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单签名：SHA1WithRSA，私钥为 Base64 编码的 PKCS8
 */
public class RsaSigner {

	/**
	 * @return Base64 编码的签名；私钥无效时为 null
	 */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the signature on one line with no newline characters.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
