// Stand-in for xUtils' com.lidroid.xutils.HttpUtils (not in any public Maven repository).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * A small HTTP client: each request is sent by Apache httpclient on a background thread and
 * its reply (or failure) is handed to the callback on the main thread.
 */
public class HttpUtils {

	private final int timeout;

	/**
	 * @param connTimeout connect and read timeout, in milliseconds
	 */
	public HttpUtils(int connTimeout) {
		this.timeout = connTimeout;
	}

	/**
	 * Sends a request with the parameters as an application/x-www-form-urlencoded UTF-8 form
	 * (POST is the one method HttpMethod holds). onStart runs at once on the caller's thread;
	 * onSuccess (with the reply text) or onFailure runs later on the main thread.
	 */
	public <T> void send(HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		callBack.onStart();
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// DefaultHttpClient rather than HttpClients: android-all's older copies of
				// org.apache.http.conn.ssl come first on the class path and break HttpClients.
				DefaultHttpClient client = new DefaultHttpClient();
				HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
				HttpConnectionParams.setSoTimeout(client.getParams(), timeout);
				try {
					HttpPost post = new HttpPost(url);
					post.setEntity(params.getEntity());
					HttpResponse response = client.execute(post);
					final int status = response.getStatusLine().getStatusCode();
					final String reason = response.getStatusLine().getReasonPhrase();
					final String text = response.getEntity() == null ? null
							: EntityUtils.toString(response.getEntity(), "UTF-8");
					mainHandler.post(new Runnable() {
						@Override
						@SuppressWarnings("unchecked")
						public void run() {
							if (status >= 200 && status < 300) {
								callBack.onSuccess(new ResponseInfo<T>((T) text));
							} else {
								callBack.onFailure(new HttpException(status + " " + reason, null), reason);
							}
						}
					});
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
						}
					});
				} finally {
					client.getConnectionManager().shutdown();
				}
			}
		}).start();
	}
}
