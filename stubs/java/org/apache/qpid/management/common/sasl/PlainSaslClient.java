// Stand-in for Apache Qpid's org.apache.qpid.management.common.sasl.PlainSaslClient (as shipped in asmack).
package org.apache.qpid.management.common.sasl;

import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

/**
 * The PLAIN SASL mechanism (RFC 4616), done by the JDK's javax.security.sasl.
 */
public class PlainSaslClient implements SaslClient {

	/** The JDK's PLAIN client, which does the work. */
	private final javax.security.sasl.SaslClient client;

	/**
	 * Creates a PLAIN client; the user name and password are asked of cbh at once.
	 *
	 * @throws IllegalStateException if cbh can't supply them
	 */
	public PlainSaslClient(String authorizationId, CallbackHandler cbh) {
		try {
			this.client = Sasl.createSaslClient(new String[] {"PLAIN"}, authorizationId, null, null, null, cbh);
		} catch (SaslException e) {
			throw new IllegalStateException(e);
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
