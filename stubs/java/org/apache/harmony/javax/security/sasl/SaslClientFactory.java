// Stand-in for Apache Harmony's org.apache.harmony.javax.security.sasl.SaslClientFactory (asmack's copy of
// javax.security.sasl for Android).
package org.apache.harmony.javax.security.sasl;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;

/**
 * Makes SASL clients for the mechanisms it knows.
 */
public interface SaslClientFactory {

	SaslClient createSaslClient(String[] mechanisms, String authorizationId, String protocol,
			String serverName, Map<String, ?> props, CallbackHandler cbh);

	String[] getMechanismNames(Map<String, ?> props);
}
