/*
 * Sends a string as an HTTP POST body and reads the whole response into memory. Only a 200
 * response yields data; any other code or exception gives an empty array, so a caller cannot tell
 * a failure from an empty body.
 */
package cn.zalvorio.pfbapp.alipay.weix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信支付的网络请求
 */
public class WxHttpUtils {

	/**
	 * POST 请求体 entity 到 url
	 * @return 返回的内容；请求失败时为空数组
	 */
	public static byte[] httpPost(String url, String entity) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			// getBytes() encodes with the platform default charset.
			out.write(entity.getBytes());
			out.close();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				// Copies in 1024-byte chunks until read signals end of stream.
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				in.close();
				return body.toByteArray();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early return with the body.
			if (connection != null) {
				connection.disconnect();
			}
		}
		return new byte[0];
	}
}
