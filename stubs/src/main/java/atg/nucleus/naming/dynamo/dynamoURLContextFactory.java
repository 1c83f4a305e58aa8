// Stand-in for the container's JNDI provider of "dynamo:" names. JNDI finds this class through
// java.naming.factory.url.pkgs=atg.nucleus.naming, which the Nucleus stand-in sets; the context
// it gives resolves "dynamo:/path" to the component registered at /path in the global Nucleus.
package atg.nucleus.naming.dynamo;

import atg.nucleus.Nucleus;

import java.util.Hashtable;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

public class dynamoURLContextFactory implements ObjectFactory {
  public Object getObjectInstance(Object pObject, Name pName, Context pNameContext,
                                  Hashtable<?, ?> pEnvironment) throws NamingException {
    return new InitialContext(true) {
      @Override
      public Object lookup(String pURL) throws NamingException {
        String path = pURL.startsWith("dynamo:") ? pURL.substring("dynamo:".length()) : pURL;
        Object component = Nucleus.getGlobalNucleus().resolveName(path);
        if (component == null)
          throw new NamingException(path);
        return component;
      }

      @Override
      public Object lookup(Name pName) throws NamingException {
        return lookup(pName.toString());
      }
    };
  }
}
