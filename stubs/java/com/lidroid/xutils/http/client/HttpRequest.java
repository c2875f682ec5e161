// Stand-in for xUtils' com.lidroid.xutils.http.client.HttpRequest (not in any public Maven repository).
package com.lidroid.xutils.http.client;

/**
 * Holds the request methods that HttpUtils.send takes.
 */
public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
