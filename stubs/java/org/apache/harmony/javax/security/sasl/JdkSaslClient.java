// Part of the SASL stand-ins (asmack's harmony, Novell and Qpid SASL classes): the client they hand
// on to, the JDK's javax.security.sasl client of one mechanism.
package org.apache.harmony.javax.security.sasl;

import java.util.Map;

import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;

/**
 * A SASL client of one mechanism, done by the JDK's javax.security.sasl.
 */
public class JdkSaslClient implements SaslClient {

	/** The JDK's client, which does the work. */
	private final javax.security.sasl.SaslClient client;

	protected JdkSaslClient(javax.security.sasl.SaslClient client) {
		this.client = client;
	}

	/**
	 * Creates a client of the mechanism, or returns null if it can't be made.
	 */
	public static SaslClient create(String mechanism, String authorizationId, String protocol, String serverName,
			Map<String, ?> props, CallbackHandler cbh) {
		try {
			javax.security.sasl.SaslClient client = Sasl.createSaslClient(new String[] {mechanism}, authorizationId,
					protocol, serverName, props, cbh);
			return client == null ? null : new JdkSaslClient(client);
		} catch (SaslException e) {
			return null;
		}
	}

	@Override
	public String getMechanismName() {
		return client.getMechanismName();
	}

	@Override
	public boolean hasInitialResponse() {
		return client.hasInitialResponse();
	}

	@Override
	public byte[] evaluateChallenge(byte[] challenge) throws SaslException {
		return client.evaluateChallenge(challenge);
	}

	@Override
	public boolean isComplete() {
		return client.isComplete();
	}

	@Override
	public byte[] unwrap(byte[] incoming, int offset, int len) throws SaslException {
		return client.unwrap(incoming, offset, len);
	}

	@Override
	public byte[] wrap(byte[] outgoing, int offset, int len) throws SaslException {
		return client.wrap(outgoing, offset, len);
	}

	@Override
	public Object getNegotiatedProperty(String propName) {
		return client.getNegotiatedProperty(propName);
	}

	@Override
	public void dispose() throws SaslException {
		client.dispose();
	}
}
