package atg.searchadmin.atgsearchengine;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.search.SearchAdminException;
import atg.search.adapter.loader.command.LoadLanguage;
import atg.search.routing.command.indexing.LanguageAdaptorFile;
import atg.search.routing.command.indexing.LanguageBridgeFile;
import atg.search.routing.command.indexing.LanguageConfig;
import atg.search.routing.command.indexing.LanguageLoad;
import atg.search.routing.command.indexing.LanguageLoadParser;
import atg.search.routing.command.indexing.LanguageName;
import atg.searchadmin.adapter.customization.LanguageConfigurationProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/** 
 * A nucleus component module that will provide a language load configuration by merging MainLanguageNames from the provided language file and a set of selected languages. 
 */

public class LanguageConfigurationService
extends GenericService
implements LanguageCommandGenerator,LanguageConfigurationProvider {
  /** Class version string */
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/atgsearchengine/LanguageConfigurationService.java#2 $$Change: 651448 $";
  File mLanguageConfigFile;
  File mEngineDir;
  String mLanguageConfigFileSubPath;
  Map mMainNameToLanguageConfig;
  Map mMainNameToShortName;
  MessagesResourcesConfigurator mMessagesResourcesConfigurator;
  String [] mEnabledLanguages;
  Map mLanguageNameToAdapterName;
  /**
   * Separates language and adapter in an encoded pair, so "lang" and "ad" encode as "lang:ad".
   */
  static final char sPAIR_MARKER = ':';
  
  //----------------------------------------
  /** The message resources configurator. */
  public MessagesResourcesConfigurator getMessagesResourcesConfigurator () {
    return mMessagesResourcesConfigurator;
  }

  //----------------------------------------
  /** The message resources configurator. */
  public void setMessagesResourcesConfigurator (MessagesResourcesConfigurator pMessagesResourcesConfigurator) {
    mMessagesResourcesConfigurator = pMessagesResourcesConfigurator;
  }
  
  
  //----------------------------------------
  /** the engine directory in which to search for the file. */
  public void setEngineDir(File pEngineDir){
    mEngineDir = pEngineDir;
  }

  /** the engine directory in which to search for the file. */
  public File getEngineDir(){
    return mEngineDir;
  }
  
  public  void setLanguageConfigFileSubPath(String pLanguageConfigFileSubPath) {
    mLanguageConfigFileSubPath = pLanguageConfigFileSubPath;
  }
  
  public String getLanguageConfigFileSubPath(){
    return mLanguageConfigFileSubPath;
  }
  
  /**
   * Built lazily from engineDir plus the sub path, with '/' turned into the platform separator. A
   * file set explicitly takes priority. Null is returned while either part is missing, and
   * doStartService treats that as fatal.
   */
  public synchronized File getLanguageConfigFile() {
    if( mLanguageConfigFile == null
        && getLanguageConfigFileSubPath() != null
        && getEngineDir() != null ){
      
      String strSubPath = (
          getLanguageConfigFileSubPath().replace( '/', File.separatorChar ) );
      
      mLanguageConfigFile = (
          new File( getEngineDir(), strSubPath ) );
    }
    
    return mLanguageConfigFile;
  }
  
  public synchronized void setLanguageConfigFile(File pLanguageConfigFile){
    mLanguageConfigFile = pLanguageConfigFile;
  }

  /** the languages that are enabled in the language configuration file. */
  public String [] getEnabledLanguages(){
    return mEnabledLanguages;
  }

  /** Setter for the map of MainLanguageNames to the Adapters that are part of that language. */
  public void setLanguageNameToAdapterName(Map pLanguageNameToAdapterName){
    mLanguageNameToAdapterName = pLanguageNameToAdapterName;
  }

  public Map getLanguageNameToAdapterName(){
    return mLanguageNameToAdapterName;
  }
  
  /**
   * @return an array of Strings containing a human readable name for each valid language.
   */
  public String [] listEnabledLanguages() throws Exception {
    return getEnabledLanguages();
  }

  
  /**
   * @return a String[] containing the names of the Adapters that assist their configuration
   * with the specified language.
   */
  public String [] listAdaptersForLanguage(String pLanguageName) {
    // The lookup is case-sensitive, but after parsing the map holds each name both as written and
    // lower-cased.
    if( ! mLanguageNameToAdapterName.containsKey(pLanguageName)){
      throw new IllegalArgumentException("Unknown Language"+pLanguageName);
    }

    // A new array is returned each call; the stored list is shared by both key forms of the name.
    Collection adapterCollection = (Collection)mLanguageNameToAdapterName.get(pLanguageName);
    String[] adapters = new String[adapterCollection.size()];
    adapters = (String[]) adapterCollection.toArray(adapters);
    return adapters;
  }
  
  public Map getLanguageAdaptersMap() {
    return mLanguageNameToAdapterName;
  }
  

  @Override
  public synchronized void doStartService() throws ServiceException {
    super.doStartService();

    if(null== getLanguageConfigFile()) {
      throw new ServiceException("languageConfigurationFile is required!");
    }

    // Any parse failure stops the service from starting. Fields keep whatever they held before,
    // because they are only replaced once parsing succeeds.
    try {
      parseIntoLanguageLoad();
    } catch (Exception e) {
      throw new ServiceException("failed to load language config file '"+ getLanguageConfigFile() +"'", e);
    } 
  }

  /**
   * Convert long name to short name
   * @param pLongName
   */
  public String convertLongNameToShort(String pLongName) {
    // Keys are stored lower-cased, so any case of the name matches. Null is returned when the
    // language has no short name.
    return (String)mMainNameToShortName.get(pLongName.toLowerCase());
  }

  private void parseIntoLanguageLoad() throws SearchAdminException {

    InputStream is = null;
    try{
      is = new FileInputStream( getLanguageConfigFile() );
      LanguageLoad ll = LanguageLoadParser.parseLanguageConfig(is);
      

      List listEnabledNames = new ArrayList();
      Map mapEnabledNamesToAdapterNamesList = new HashMap();
      Map mapMainNameToLanguageConfig = new HashMap();
      Map mapMainNameToShortName = new HashMap();

      for (Iterator iterLanguageConfigs = ll.getLanguages().iterator();
          iterLanguageConfigs.hasNext();){
        
        LanguageConfig config = (LanguageConfig)iterLanguageConfigs.next();
        
        String strName = config.getMainLanguageNameString();
        
        // A config without a main name can't be looked up by any map here, so it is skipped
        // entirely.
        if( null == strName ){
          if(isLoggingWarning())
            logWarning("Could not find main language name for configuration: "
                + config);          

          // skip this one because what good is a configuration we cannot reference?
          continue;
        }        
        
         //Iterate through the language names which contain the short name
         List languageNames = config.getNames();
         // The short name is the first name that is neither a display nor a main name. If there is
         // none, no entry is made and later lookups yield null.
         for (int i=0; i<languageNames.size(); i++) {
           LanguageName name = (LanguageName)languageNames.get(i);
           if (!name.getDisplay() && !name.getMain()) {
             mapMainNameToShortName.put(strName.toLowerCase(), name.getLanguage());
             break;
           }
         }
         
        // there should be only one configuration for a main name right?
        mapMainNameToLanguageConfig.put(strName, config);
        
        // Only enabled configs are listed, but the adapter map below gets an entry for every
        // config, enabled or not.
        if( config.isEnabled() ){
          listEnabledNames.add(strName);
        }
        
        List listAdapterFiles = config.getAdaptorFiles();
        List listAdapterFileNames = new ArrayList();

        // A null adaptor list yields an empty list, and adaptors without a name are dropped.
        if( listAdapterFiles != null ){
          for (Iterator iterAdapterFiles = listAdapterFiles.iterator();
              iterAdapterFiles.hasNext();){
            LanguageAdaptorFile laf = (LanguageAdaptorFile)iterAdapterFiles.next();
            if( laf.getName() != null ){
              listAdapterFileNames.add(laf.getName());
            }
          }
        }
        mapEnabledNamesToAdapterNamesList.put(
            strName,
            listAdapterFileNames);
        
        // Also keyed by the lower-case name; both entries share the same list.
        mapEnabledNamesToAdapterNamesList.put(
            strName.toLowerCase(),
            listAdapterFileNames);        
      }

      // All fields are swapped in together only after the whole file parsed. This replaces any map
      // given through setLanguageNameToAdapterName.
      mMainNameToLanguageConfig = mapMainNameToLanguageConfig;
      mMainNameToShortName = mapMainNameToShortName;
      mLanguageNameToAdapterName = mapEnabledNamesToAdapterNamesList;
      mEnabledLanguages = (String[])listEnabledNames.toArray(new String[0]);

    } catch(ParserConfigurationException e){
      throw new SearchAdminException(e);
    } catch(IOException e){
      throw new SearchAdminException(e);
    } catch(SAXException e){
      throw new SearchAdminException(e);
    } finally {
      // A failure while closing is ignored so it can't hide the result or an earlier exception.
      if(is!=null){
        try {
          is.close();
        } catch(IOException e){
        }
      }
    }
  }
  
  
  /**
   * The function returns the locale specific message from the messages
   * resources configurator, or pProperty if none is found.
   * 
   * @param pLocale
   * @param pProperty
   */
  public String getLanguageDisplayName(Locale pLocale, String pProperty) {
   // When a short name exists it is the only bundle key tried. If it has no message, pProperty
   // itself is returned without being looked up. Bundle errors are logged and treated as a missing
   // message.
   String shortName = (String)mMainNameToShortName.get(pProperty.toLowerCase());

    if( shortName!=null ){
      String localizedName = null;
      try {
        localizedName = mMessagesResourcesConfigurator.getMessageFromBundle(pLocale, shortName);
      }
      catch(Exception ex){
        if (isLoggingError()) {
          logError(ex.getMessage());
        }
      }
      if( localizedName != null ){
        return localizedName;
      }
    } else {
      String localizedProperty = null;
      try {
        localizedProperty = mMessagesResourcesConfigurator.getMessageFromBundle(pLocale, pProperty);
      }
      catch(Exception ex) {
        if (isLoggingError()) {
          logError(ex.getMessage());
        }
      }
      if (localizedProperty != null) {
        return localizedProperty;
     }                                    
    }      
    return pProperty;
  }
      
  /**
   * @return a String with the xml representation of the language load configuration for the selected languages and adapters.
   */
  public String generateLanguageLoadConfigAsXml(Map selectedLanguagesAndAdapters) throws Exception{

    LanguageLoad ll = cloneAndTrimByLanguageToAdapterNames(selectedLanguagesAndAdapters);
    
    return ll.toXML();
  }

  /**
   * 
   * @param selectedLanguagesAndAdapters - a map from String mainLangName -> List(String adapterName) meaning a unique
   *   combination for each mainLangName that is further qualified with the name of the adapter (dictionary).
   * @throws Exception
   */
  public LoadLanguage generateLanguageLoadConfig(Map selectedLanguagesAndAdapters) throws Exception{
    if(isLoggingDebug()){
      logDebug("generate LoadLanguage command for the following language and dictionary selections: "+selectedLanguagesAndAdapters);
    }
    LanguageLoad ll = cloneAndTrimByLanguageToAdapterNames(selectedLanguagesAndAdapters);

    LoadLanguage command = new LoadLanguage(ll);
    
    if(isLoggingDebug()){
      logDebug("Generated LoadLanguage command: "+command.getLanguageLoad().toXML());
    }
    return command;
  }


  /**
   * Encode a pair of language name and adapter name to a single string
   * The language name must not contain the marker char ':'
   * @param pLanguageName not null
   * @param pAdapterName
   */
  public static String encodeLanguageAdapterPair (String pLanguageName, String pAdapterName) {
    // A null adapter encodes as the bare language name, which decodes back to a null adapter.
    if (null == pAdapterName)
      return pLanguageName;
    return pLanguageName + sPAIR_MARKER + pAdapterName;
  }
  
  public static String decodeLanguageName (String encodedLanguageAdapterPair) {
    // The split is at the first marker, so an adapter name may contain ':' but a language name
    // must not.
    int idxMarker = encodedLanguageAdapterPair.indexOf(sPAIR_MARKER);
    if (idxMarker < 0)
      return encodedLanguageAdapterPair;
    return encodedLanguageAdapterPair.substring(0,idxMarker);
  }

  public static String decodeAdapterName (String encodedLanguageAdapterPair) {
    int idxMarker = encodedLanguageAdapterPair.indexOf(sPAIR_MARKER);
    if (idxMarker < 0)
      return null;
    return encodedLanguageAdapterPair.substring(idxMarker+1);
  }
  
  public static boolean hasAdapterName (String encodedLanguageAdapterPair) {
    int idxMarker = encodedLanguageAdapterPair.indexOf(sPAIR_MARKER);
    return (idxMarker < 0) ? false : true;
  }
  
  
  
  /**
   * 
   * @param pLanguageNameToAdapterNames a map where the key is name of the language and the value is a list of adapter names for that language.
   */
  protected LanguageLoad cloneAndTrimByLanguageToAdapterNames(Map pLanguageNameToAdapterNames){

    // Each selected language keeps only its listed adapters, plus bridge files whose target is any
    // selected language. A null adapter list removes all adapters.
    Map mapLanguageNameToCloneOptions = new HashMap();

    for(Iterator iterEntries = pLanguageNameToAdapterNames.entrySet().iterator();
    iterEntries.hasNext();){
      Map.Entry entryCur = (Map.Entry)iterEntries.next();
      String strLanguageName = (String)entryCur.getKey();
      List listAdapterFileNames = (List)entryCur.getValue();

      LanguageCloneOptions lco = new LanguageCloneOptions();

      if(listAdapterFileNames!=null){
        for (Iterator iterAdapterFiles = listAdapterFileNames.iterator();
        iterAdapterFiles.hasNext();){
          lco.addAdapterFileNameToInclude(
              (String)iterAdapterFiles.next());

        }
      }
      // all of the languages in the configuration
      lco.addBridgeTargetLanguageNamesToInclude( pLanguageNameToAdapterNames.keySet() );

      // Bridges are kept among every selected language, not only this entry's.
      mapLanguageNameToCloneOptions.put(strLanguageName, lco);
    }

    return cloneAndTrim(mapLanguageNameToCloneOptions);
  }
  

  /**
   * 
   * @param pLanguageNameToCloneOptions a map from language name to LanguageCloneOptions instances
   */
  protected LanguageLoad cloneAndTrim(Map pLanguageNameToCloneOptions) {
    LanguageLoad load = new LanguageLoad();

    for(Iterator iterEntries = pLanguageNameToCloneOptions.entrySet().iterator();
    iterEntries.hasNext();){
      Map.Entry entryCur = (Map.Entry)iterEntries.next();

      // Checked inside the loop, so an empty selection returns an empty load even when no
      // configuration was loaded.
      if( mMainNameToLanguageConfig == null ){
        throw new RuntimeException("No language configuration is loaded probably parsing of the language configuration file '"
            + getLanguageConfigFile() + "' failed.");
      }

      // Keys must match main names exactly; unlike the adapter map, no lower-cased key is stored
      // here.
      LanguageConfig lcOrig = (LanguageConfig)mMainNameToLanguageConfig.get(entryCur.getKey());

      if(lcOrig == null ){
        throw new RuntimeException("No language name "+entryCur.getKey());
      }

      LanguageCloneOptions options = (LanguageCloneOptions)entryCur.getValue();
      // Trimming is applied to the clone, not to the stored config, so later calls start from the
      // full configuration.
      LanguageConfig lcClone = (LanguageConfig) lcOrig.clone();

      options.trimLanguageConfig(lcClone);

      load.addLanguage(lcClone);
    }

    return load;
  }

  /**
   * Get the enabled language from config that matches pLanguage, ignoring case.
   * @param pLanguage - language name to find in config 
   * @return the matching enabled language name, or pLanguage if none matches
   */
  public String getLanguageCaseInsensitive(String pLanguage) {
    String[] configLanguages = getEnabledLanguages();

    // The first enabled name that matches ignoring case is returned. An unmatched name comes back
    // unchanged rather than as null.
    for (String language : configLanguages) {
      if(language.compareToIgnoreCase(pLanguage) == 0) {
        return language;
      }
    }
    return pLanguage;
  }

  
  
  //------------------------------------------------------------
  /**
   * Usage<UL>
   * <LI>Configure a LanguageCloneOptions instance with the language names and adapters for dictionaries that will be included in the subsequent LanguageConfig.
   * <LI>Clone the configuration from a LanguageConfig instance.
   * <LI>Use the LanguageCloneOptions#trimLanguageConfig to remove any LanguageAdaptorFiles or LanguageBridgeFiles that are not applicable
   */
  static public class LanguageCloneOptions {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/atgsearchengine/LanguageConfigurationService.java#2 $$Change: 651448 $";
    /**
     * Sets are used so duplicate names added from several sources count once.
     */
    Set mBridgeTargetLanguageNamesToInclude = new HashSet();
    Set mAdapterFileNamesToInclude = new HashSet();

    public void addBridgeTargetLanguageNameToInclude(String pName){
      mBridgeTargetLanguageNamesToInclude.add(pName);
    }

    public void addBridgeTargetLanguageNamesToInclude(Collection pNames){
      mBridgeTargetLanguageNamesToInclude.addAll(pNames);
    }

    public void addAdapterFileNameToInclude(String pName){
      mAdapterFileNamesToInclude.add(pName);
    }

    @Override
    public String toString(){
      StringBuffer strbuf = new StringBuffer();
      strbuf.append(this.getClass().getName());
      strbuf.append("[");
      strbuf.append("bridgeFileNamesToInclude=").append(mBridgeTargetLanguageNamesToInclude);
      strbuf.append(",adapterFileNamesToInclude=").append(mAdapterFileNamesToInclude);
      strbuf.append("]");
      return strbuf.toString();
    }

    /**
     * Remove all adapter files whose names are not in mAdapterFileNamesToInclude
     * Remove all bridge files whose targetLanguageNames that are not in mBridgeTargetLanguageNamesToInclude
     * @param pLanguageConfig
     */
    public void trimLanguageConfig(LanguageConfig pLanguageConfig){

      // An empty include set removes every adapter. Otherwise a null adaptor list is left null,
      // and adaptors without a name are dropped.
      if( mAdapterFileNamesToInclude.size() == 0 ){
        pLanguageConfig.setAdaptorFiles(new ArrayList ());
      } else {
        List listAdapterFilesNew = new ArrayList();
        if( pLanguageConfig.getAdaptorFiles() != null ){
          for (Iterator iterAdapterFiles = pLanguageConfig.getAdaptorFiles().iterator();
          iterAdapterFiles.hasNext();){

            LanguageAdaptorFile laf = (LanguageAdaptorFile)iterAdapterFiles.next();
            if( laf.getName() == null ){
              // skip it
            } else if( mAdapterFileNamesToInclude.contains(laf.getName())){
              listAdapterFilesNew.add(laf);
            }
          }
          pLanguageConfig.setAdaptorFiles(listAdapterFilesNew);
        }
      }

      // An empty include set removes every bridge. Otherwise a null bridge list is left null.
      if( mBridgeTargetLanguageNamesToInclude.size() == 0 ){
        pLanguageConfig.setBridgeFiles(new ArrayList ());
      } else {
        List listBridgeFilesNew = new ArrayList();
        if( pLanguageConfig.getBridgeFiles() != null ){
          for (Iterator iterBridgeFiles = pLanguageConfig.getBridgeFiles().iterator();
          iterBridgeFiles.hasNext();){
            LanguageBridgeFile laf = (LanguageBridgeFile)iterBridgeFiles.next();
            String strTargetLanguage = laf.getTargetLanguageName();
            // The target is matched as written or lower-cased, because selected names may arrive
            // in either form. Bridges with no target are dropped.
            if( strTargetLanguage == null ){
              // skip it
            } else if( mBridgeTargetLanguageNamesToInclude.contains(strTargetLanguage)
                || mBridgeTargetLanguageNamesToInclude.contains(strTargetLanguage.toLowerCase() )
                ){
              listBridgeFilesNew.add(laf);
            }
          }

          pLanguageConfig.setBridgeFiles(listBridgeFilesNew);
        }
      }
    }
  }
}
