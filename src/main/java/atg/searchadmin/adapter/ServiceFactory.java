package atg.searchadmin.adapter;

import atg.searchadmin.adapter.base.FileAdapterConfiguration;
import atg.searchadmin.nucleus.NucleusComponents;
import atg.service.charsettyper.CharSetTyper;

/**
 * Holds the charset typer and file adapter configuration that adapters share. Callers reach the
 * configured instance through getInstance instead of constructing one, so properties set by
 * configuration are visible.
 */
public class ServiceFactory 
  extends atg.nucleus.GenericService
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/ServiceFactory.java#2 $$Change: 651448 $";
  
  
  //-------------------------------------
  // static variables
  //-------------------------------------
  private static final String MY_NUCLEUS_PATH = "dynamo:/atg/searchadmin/adapter/ServiceFactory";

  //-------------------------------------
  // member variables
  //-------------------------------------
  /**
   * The charset typer service to use.
   **/
  CharSetTyper mCharSetTyper;
  /**
   * The file adapter configuration entity to use.
   */
  FileAdapterConfiguration mFileAdapterConfiguration;
   
  
  //-------------------------------------
  // methods
  //-------------------------------------
  //---------------------------------------------------------------------------
  /**
   * Gets the instance of the ServiceFactory from the nucleus component path.
   */

  public static ServiceFactory getInstance()
  {
    // The component is looked up on every call and not cached here.
    try
    {
      return (ServiceFactory)
              NucleusComponents.lookup( MY_NUCLEUS_PATH );
    }
    catch( javax.naming.NamingException ne )
    {
      // A failed lookup becomes an unchecked exception with the naming exception as its cause.
      // Callers need no checked handling but fail at runtime if the component is not registered.
      throw new atg.core.exception.ContainerRuntimeException( "Unable to lookup " + MY_NUCLEUS_PATH, ne );
    }
  }
  


  //---------------------------------------------------------------------------
  /**
   * Sets the charset typer service to use.
   */
  public void setCharSetTyper( CharSetTyper pCharSetTyper )
  {
    mCharSetTyper = pCharSetTyper;
  }
  
  //---------------------------------------------------------------------------
  /**
   * Gets the charset typer service to use.
   */
  public CharSetTyper getCharSetTyper()
  {
    return mCharSetTyper;
  }

  //---------------------------------------------------------------------------
  /**
   * Sets the file adapter config bean
   */
  public void setFileAdapterConfiguration( FileAdapterConfiguration pFileAdapterConfiguration )
  {
    mFileAdapterConfiguration = pFileAdapterConfiguration;
  }
  
  //---------------------------------------------------------------------------
  /**
   * Gets the file adapter config bean
   */
  public FileAdapterConfiguration getFileAdapterConfiguration()
  {
    return mFileAdapterConfiguration;
  }
  
} // end class
