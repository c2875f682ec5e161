// Stand-in for xUtils' com.lidroid.xutils.http.callback.RequestCallBack (not in any public Maven repository).
package com.lidroid.xutils.http.callback;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Receives the outcome of HttpUtils.send: onStart before sending, then onSuccess or onFailure
 * on the main thread.
 */
public abstract class RequestCallBack<T> {

	/** The object the request was made for (usually the calling activity). */
	private final Object userTag;

	public RequestCallBack(Object userTag) {
		this.userTag = userTag;
	}

	/** The activity given as the user tag when the callback was made. */
	public Activity getActivity() {
		return (Activity) userTag;
	}

	public void onStart() {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
