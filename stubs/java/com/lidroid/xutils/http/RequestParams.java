// Stand-in for xUtils' com.lidroid.xutils.http.RequestParams (not in any public Maven repository).
package com.lidroid.xutils.http;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * The parameters of one request, sent as a UTF-8 form.
 */
public class RequestParams {

	private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	/** The body parameters as an application/x-www-form-urlencoded UTF-8 form. */
	public HttpEntity getEntity() {
		return new UrlEncodedFormEntity(bodyParams, StandardCharsets.UTF_8);
	}
}
