// Stand-in for com.novell.sasl.client.ExternalSaslClient (as shipped in asmack).
package com.novell.sasl.client;

import java.util.Map;

import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

/**
 * The EXTERNAL SASL mechanism (RFC 4422), done by the JDK's javax.security.sasl.
 */
public class ExternalSaslClient implements SaslClient {

	/** The JDK's EXTERNAL client, which does the work. */
	private final javax.security.sasl.SaslClient client;

	private ExternalSaslClient(javax.security.sasl.SaslClient client) {
		this.client = client;
	}

	/**
	 * Creates an EXTERNAL client, or returns null if it can't be made.
	 */
	public static SaslClient getClient(String authorizationId, String protocol, String serverName, Map<String, ?> props,
			CallbackHandler cbh) {
		try {
			javax.security.sasl.SaslClient client = Sasl.createSaslClient(new String[] {"EXTERNAL"}, authorizationId,
					protocol, serverName, props, cbh);
			return client == null ? null : new ExternalSaslClient(client);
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
