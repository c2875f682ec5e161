// Stand-in for xUtils' com.lidroid.xutils.http.ResponseInfo (not in any public Maven repository).
package com.lidroid.xutils.http;

/**
 * The reply to a request, as handed to RequestCallBack.onSuccess.
 */
public final class ResponseInfo<T> {

	/** The reply text. */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
