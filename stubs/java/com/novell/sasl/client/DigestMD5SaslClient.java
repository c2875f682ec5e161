// Stand-in for Novell's com.novell.sasl.client.DigestMD5SaslClient (as shipped in asmack).
package com.novell.sasl.client;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.JdkSaslClient;
import org.apache.harmony.javax.security.sasl.SaslClient;

/**
 * The DIGEST-MD5 SASL mechanism (RFC 2831), done by the JDK's javax.security.sasl.
 */
public final class DigestMD5SaslClient {

	private DigestMD5SaslClient() {
	}

	/**
	 * Creates a DIGEST-MD5 client, or returns null if it can't be made.
	 */
	public static SaslClient getClient(String authorizationId, String protocol, String serverName, Map<String, ?> props,
			CallbackHandler cbh) {
		return JdkSaslClient.create("DIGEST-MD5", authorizationId, protocol, serverName, props, cbh);
	}
}
