/*
 * Base for Nucleus services that keep customization data in a file described by a
 * ContentSourceAdapter's extra configuration. Subclasses implement loadFile and saveFile.
 * getFilename and getFilepath read the "filename" and "filepath" keys through getProperty, which
 * first checks that the configuration's "class" key names the concrete subclass. getInstance
 * returns whatever component is registered at MY_NUCLEUS_PATH.
 */
package atg.searchadmin.adapter.base;

import atg.core.exception.ContainerRuntimeException;
import atg.searchadmin.nucleus.NucleusComponents;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.service.exception.PersistenceException;

import java.io.IOException;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.naming.CannotProceedException;
import javax.naming.NamingException;

/**
 * <code>BaseCustomizationDataFileAdapter</code> provides implementation support for
 * Customization data that lives in a file, using open/save semantics to manage the
 * file lifecycles.
 */
public abstract class BaseCustomizationDataFileAdapter
  extends atg.nucleus.GenericService
  implements CustomizationDataStore
{

    //-------------------------------------
    /** Class version string */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/BaseCustomizationDataFileAdapter.java#2 $$Change: 651448 $";
    
    /**
     * Key whose value must equal the runtime class name of the service that reads the
     * configuration.
     */
    public static final String PROPERTY_CLASS = "class";
    public static final String PROPERTY_FILENAME = "filename";
    public static final String PROPERTY_FILEPATH = "filepath";

    /**
     * One loader per instance, reused by every getProperty call.
     */
    atg.nucleus.PropertiesFileLoader mPropertiesFileLoader = new atg.nucleus.PropertiesFileLoader();

    public static String MY_NUCLEUS_PATH = "dynamo:/atg/searchadmin/adapters/BaseCustomizationDataFileAdapter";

    //---------------------------------------------------------------------------
    public static BaseCustomizationDataFileAdapter getInstance()
    {
      try
      {
        return (BaseCustomizationDataFileAdapter)
                NucleusComponents.lookup( MY_NUCLEUS_PATH );
      }
      catch( NamingException ne )
      {
        // A lookup failure becomes an unchecked ContainerRuntimeException, so callers need no
        // NamingException handling.
        throw new ContainerRuntimeException( "Unable to lookup " + MY_NUCLEUS_PATH );
      }

    }
    //---------------------------------------------------------------------------
    /**
     * load the file associated with this customizationdatastore
     */
    public abstract void loadFile( ContentSourceAdapter pCsa )
      throws IOException, PersistenceException, CreateException;
    /**
     * save the file associated with this customizationdatastore
     */
    public abstract void saveFile( ContentSourceAdapter pCsa)
      throws IOException;

    //---------------------------------------------------------------------------
    private java.io.InputStream parseStringToIS( String pString)
    {
      if (null == pString )
      {
        return null;
      }

      // Surrounding whitespace is trimmed before the text is encoded as UTF-8 bytes.
      pString = pString.trim();
      java.io.InputStream in = null;
      try{
      in = new java.io.ByteArrayInputStream(pString.getBytes("UTF-8"));
      }
      catch(Exception ex){}
      return in;
    }
    //---------------------------------------------------------------------------
    protected Object getProperty(ContentSourceAdapter pCsa, String pProperty )
      throws IOException, NamingException, CannotProceedException
    {
      // Uses the runtime class, so a subclass instance must find its own subclass name under
      // "class", not the name of this base class.
      String CLASS_NAME = this.getClass().getName();

      if (null == pCsa)
      {
        throw new CannotProceedException("null csa");
      }

      if ( null == pCsa.getExtraConfig())
      {
        throw new CannotProceedException("null extraConfig");
      }

      if (pCsa.getExtraConfig().getConfiguration() == null)
      {
        throw new CannotProceedException("null configuration");
      }

      Dictionary dict = new Hashtable();
      // The configuration text is parsed into a fresh Hashtable on every call; nothing is cached
      // between calls.
      mPropertiesFileLoader.load( dict, parseStringToIS(pCsa.getExtraConfig().getConfiguration() ) );

      // Example: a subclass MyStore reading a configuration with class set to another name gets
      // ClassCastException. So does a configuration that has no class key.
      if ( ! CLASS_NAME.equals( dict.get( PROPERTY_CLASS) ) )
      {
        throw new ClassCastException( "expected " + CLASS_NAME + " not " + dict.get( PROPERTY_CLASS) );
      }

      // A missing key raises NamingException rather than returning null, so both getters either
      // return a value or throw.
      if (null == dict.get(pProperty))
      {
        throw new NamingException( "property not found" );
      }

      return (String) dict.get(pProperty);
    }
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    public String getFilename( ContentSourceAdapter pCsa)
      throws NamingException, IOException, CannotProceedException
    {
      return (String) getProperty( pCsa, PROPERTY_FILENAME );
    }
    //---------------------------------------------------------------------------
    public String getFilepath( ContentSourceAdapter pCsa)
      throws NamingException, IOException, CannotProceedException
    {
      return (String) getProperty( pCsa, PROPERTY_FILEPATH );
    }
} // end class
