// Stand-in for xUtils' com.lidroid.xutils.exception.HttpException (not in any public Maven repository).
package com.lidroid.xutils.exception;

/**
 * A failed request: an IO error or a reply with a non-2xx status.
 */
public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
