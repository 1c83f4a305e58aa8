/*
 * Nucleus service bean that holds two configured values for search administration: the File where
 * index deployment happens and the LanguageConfigurationProvider service for language-specific
 * customizations. Both are plain properties with matching getters and setters, so Nucleus can set
 * them from component configuration and other code can read them back.
 */
package atg.searchadmin;

import atg.searchadmin.adapter.customization.LanguageConfigurationProvider;

import java.io.File;

public class SearchAdminConfig
  extends atg.nucleus.GenericService 
{
  //-------------------------------------
  /** Class version string */
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/SearchAdminConfig.java#2 $$Change: 651448 $";
  
  //-------------------------------------
  // member variables
  //-------------------------------------
  File mIndexDeploymentPath;
  /**
   * Reference to the language customization service; it stays null until a setter call or
   * component configuration supplies it.
   */
  LanguageConfigurationProvider mLanguageConfigurationProvider;

  
  //-------------------------------------
  // properties
  //-------------------------------------


  //---------------------------------------------------------------------------
  public File getIndexDeploymentPath() {
    // Returns the configured File as set, or null if none was configured.
    return mIndexDeploymentPath;
  }

  //---------------------------------------------------------------------------
  public void setIndexDeploymentPath(File pIndexDeploymentPath)
  {
    mIndexDeploymentPath = pIndexDeploymentPath;
  }

  //---------------------------------------------------------------------------
  /**
   * Gets a reference to the service that provides language specific customizations.
   */
  public LanguageConfigurationProvider getLanguageConfigurationProvider() { return mLanguageConfigurationProvider; }
   

  //---------------------------------------------------------------------------
  /**
   * Sets a reference to the service that provides language specific customizations.
   */
  public void setLanguageConfigurationProvider( LanguageConfigurationProvider pLanguageConfigurationProvider )
  {
    // Stores the reference directly; a later call replaces the earlier provider.
    mLanguageConfigurationProvider = pLanguageConfigurationProvider;
  }
  
  

  //-------------------------------------
  //-------------------------------------
}
 // end class
