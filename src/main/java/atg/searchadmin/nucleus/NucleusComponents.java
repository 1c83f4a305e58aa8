package atg.searchadmin.nucleus;

import atg.nucleus.Nucleus;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class is a util class to look up Nucleus components.
 *
 **/
public class NucleusComponents
{
  //-------------------------------------
  /** class version */
  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/nucleus/NucleusComponents.java#2 $$Change: 651448 $";

  protected static boolean kDebug=false;

  //==============
  // lookup
  //==============
  /**
   * Look up a NucleusComponents in the Name Context.
   *
   * @param pURL the String of the Nucleus component.
   * @return the looked up object.
   * @exception NamingException
   */
  public static Object lookup (String pURL)
    throws NamingException
  {
    // Plain lookups are never treated as global, so they always go through JNDI.
    return lookup (pURL, false);
  }

  //==============
  // lookup
  //==============
  /**
   * Look up a NucleusComponents in the Name Context.
   *
   * @param pURL the String of the Nucleus component.
   * @param pIsGlobal true if the component is global. A global name must have prefix "dynamo:"
   * @return the looked up object.
   * @exception NamingException
   */
  public static Object lookup (String pURL, boolean pIsGlobal)
    throws NamingException
  {
    Object returnObject = null;

    try {
      // The Nucleus path needs both the flag and the "dynamo:" prefix. For example, "dynamo:/a/B"
      // resolves "/a/B". A global name without the prefix falls through to JNDI.
      if (pIsGlobal && pURL.startsWith ("dynamo:")){
        String strComponent = pURL.substring ("dynamo:".length());
        returnObject = Nucleus.getGlobalNucleus().resolveName (strComponent);
        // A missing component is reported as a NamingException carrying the stripped name.
        if (returnObject == null) 
        {
          throw new NamingException(strComponent);
        }
      } else {
        InitialContext ctx = getInitialContext();
        if (ctx == null)
        {
          throw new NamingException("Can't create InitialContext");
        }
        returnObject = ctx.lookup (pURL);
      }
    } catch (NamingException e){
      throw e;
    }

    return returnObject;
  }

  //------------------------------------
  // member variables
  //------------------------------------
  private static InitialContext sInitialContext = null;

  //===========
  // getInitialContext
  //===========
  private static synchronized InitialContext getInitialContext ()
  {
    // The context is built once and shared by all callers. The method is synchronized so that
    // concurrent first calls create only one context.
    if (sInitialContext == null){
      try {
        sInitialContext = new InitialContext ();
      } catch (NamingException e){
        // If creation fails, the error is logged and null is returned. The next call tries again.
        Nucleus.getGlobalNucleus().log (e, "Can't create InitialContext");
      }
    }

    return sInitialContext;
  }
}
