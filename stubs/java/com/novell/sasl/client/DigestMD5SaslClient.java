// Stand-in for Novell's com.novell.sasl.client.DigestMD5SaslClient (as shipped in asmack).
package com.novell.sasl.client;

import java.util.Map;

import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

/**
 * The DIGEST-MD5 SASL mechanism (RFC 2831), done by the JDK's javax.security.sasl.
 */
public class DigestMD5SaslClient implements SaslClient {

	/** The JDK's DIGEST-MD5 client, which does the work. */
	private final javax.security.sasl.SaslClient client;

	private DigestMD5SaslClient(javax.security.sasl.SaslClient client) {
		this.client = client;
	}

	/**
	 * Creates a DIGEST-MD5 client, or returns null if it can't be made.
	 */
	public static SaslClient getClient(String authorizationId, String protocol, String serverName, Map<String, ?> props,
			CallbackHandler cbh) {
		try {
			javax.security.sasl.SaslClient client = Sasl.createSaslClient(new String[] {"DIGEST-MD5"}, authorizationId,
					protocol, serverName, props, cbh);
			return client == null ? null : new DigestMD5SaslClient(client);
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
