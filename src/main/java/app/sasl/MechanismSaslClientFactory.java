package app.sasl;

import com.novell.sasl.client.DigestMD5SaslClient;
import com.novell.sasl.client.ExternalSaslClient;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;
import org.apache.harmony.javax.security.sasl.SaslClientFactory;
import org.apache.qpid.management.common.sasl.PlainSaslClient;

public final class MechanismSaslClientFactory implements SaslClientFactory
{

     /**
      * Creates a <code>SaslClient</code> for the first of the given mechanisms
      * that is "PLAIN", "DIGEST-MD5" or "EXTERNAL".
      *
      * @param mechanisms        The mechanism names to try, in order.
      * @param authorizationId   The authorization ID handed to the client.
      * @param protocol          The protocol name handed to the client.
      * @param serverName        The server host name handed to the client.
      * @param props             The properties handed to the client.
      * @param cbh               The callback handler handed to the client.
      * @return The client created for the first matching mechanism (which may itself be null),
      *         or null if no mechanism matches.
      */
     @Override
     public final SaslClient createSaslClient (final String[] mechanisms, String authorizationId, final String protocol,
                                               final String serverName, final Map props, final CallbackHandler cbh)
     {
	     SaslClient result = null;
        for (int ix = 0; ix < mechanisms.length; ix++)
        {
            if ("PLAIN".equals(mechanisms[ix]))
            {
                return new PlainSaslClient(authorizationId, cbh);
            }
            else if ("DIGEST-MD5".equals(mechanisms[ix]))
            {
                return DigestMD5SaslClient.getClient(authorizationId, protocol, serverName, props, cbh);
            }
            else if ("EXTERNAL".equals(mechanisms[ix]))
            {
                return ExternalSaslClient.getClient(authorizationId, protocol, serverName, props, cbh);
            }
        }

         return result;
     }

     /**
      * Returns the names of the supported mechanisms.
      *
      * @param props Ignored.
      * @return An array containing "PLAIN", "DIGEST-MD5" and "EXTERNAL".
      */
     @Override
     public final String[] getMechanismNames (final Map props)
     {
	     String[] result = {"PLAIN", "DIGEST-MD5", "EXTERNAL"};

        return result;
     }

};
