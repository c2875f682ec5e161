// Stand-in for com.novell.sasl.client.ExternalSaslClient (as shipped in asmack).
package com.novell.sasl.client;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.JdkSaslClient;
import org.apache.harmony.javax.security.sasl.SaslClient;

/**
 * The EXTERNAL SASL mechanism (RFC 4422), done by the JDK's javax.security.sasl.
 */
public final class ExternalSaslClient {

	private ExternalSaslClient() {
	}

	/**
	 * Creates a EXTERNAL client, or returns null if it can't be made.
	 */
	public static SaslClient getClient(String authorizationId, String protocol, String serverName, Map<String, ?> props,
			CallbackHandler cbh) {
		return JdkSaslClient.create("EXTERNAL", authorizationId, protocol, serverName, props, cbh);
	}
}
