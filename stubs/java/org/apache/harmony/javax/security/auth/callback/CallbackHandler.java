// Stand-in for Apache Harmony's org.apache.harmony.javax.security.auth.callback.CallbackHandler (asmack's
// copy of javax.security.auth.callback for Android).
package org.apache.harmony.javax.security.auth.callback;

/**
 * Supplies the user name, password and the like that a SASL client asks for; it is the JDK's
 * CallbackHandler, so the JDK's SASL clients can use it.
 */
public interface CallbackHandler extends javax.security.auth.callback.CallbackHandler {
}
