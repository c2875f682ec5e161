// Stand-in for Apache Qpid's org.apache.qpid.management.common.sasl.PlainSaslClient (as shipped in asmack).
package org.apache.qpid.management.common.sasl;

import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.JdkSaslClient;

/**
 * The PLAIN SASL mechanism (RFC 4616), done by the JDK's javax.security.sasl.
 */
public class PlainSaslClient extends JdkSaslClient {

	/**
	 * Creates a PLAIN client; the user name and password are asked of cbh at once.
	 *
	 * @throws IllegalStateException if cbh can't supply them
	 */
	public PlainSaslClient(String authorizationId, CallbackHandler cbh) {
		super(create(authorizationId, cbh));
	}

	private static javax.security.sasl.SaslClient create(String authorizationId, CallbackHandler cbh) {
		try {
			return Sasl.createSaslClient(new String[] {"PLAIN"}, authorizationId, null, null, null, cbh);
		} catch (SaslException e) {
			throw new IllegalStateException(e);
		}
	}
}
