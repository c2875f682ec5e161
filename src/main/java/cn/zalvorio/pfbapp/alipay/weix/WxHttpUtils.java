package cn.zalvorio.pfbapp.alipay.weix;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 微信支付的网络请求
 */
public class WxHttpUtils {

	/**
	 * POST 请求体 entity 到 url
	 * @return 返回的内容；请求失败时为空数组
	 */
	public static byte[] httpPost(String url, String entity) {
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new StringEntity(entity));
			HttpResponse response = new DefaultHttpClient().execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toByteArray(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new byte[0];
	}
}
