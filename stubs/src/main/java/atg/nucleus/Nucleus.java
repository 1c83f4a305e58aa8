// Stand-in for the container (atg.nucleus.Nucleus): a registry of components by absolute path.
// The newest Nucleus is the global one. It also makes JNDI resolve "dynamo:/path" names to its
// components (see naming.dynamo.dynamoURLContextFactory).
package atg.nucleus;

import javax.naming.Context;

public class Nucleus extends GenericContext {
  private static volatile Nucleus sGlobalNucleus;

  static {
    if (System.getProperty(Context.URL_PKG_PREFIXES) == null)
      System.setProperty(Context.URL_PKG_PREFIXES, "atg.nucleus.naming");
  }

  public Nucleus() {
    sGlobalNucleus = this;
  }

  public static Nucleus getGlobalNucleus() {
    if (sGlobalNucleus == null)
      new Nucleus();
    return sGlobalNucleus;
  }

  @Override
  public Nucleus getNucleus() {
    return this;
  }

  /** The component registered at the absolute path, or null. */
  @Override
  public Object resolveName(String pPath) {
    return getElement(pPath);
  }

  public void log(Throwable pThrowable, String pMessage) {
    logError(pMessage, pThrowable);
  }
}
