// Stand-in for Apache Harmony's org.apache.harmony.javax.security.sasl.SaslClient (asmack's copy of
// javax.security.sasl for Android).
package org.apache.harmony.javax.security.sasl;

/**
 * A SASL client; it is the JDK's SaslClient, so a JDK client can do the work.
 */
public interface SaslClient extends javax.security.sasl.SaslClient {
}
