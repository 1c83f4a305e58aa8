package atg.searchadmin.adapter.base;

import atg.search.adapter.content.ConfigurationStatus;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.content.ContentItemSource;
import atg.search.adapter.exception.ContentItemSourceNotFoundException;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.AcquireSessionStatus;
import atg.search.adapter.loader.command.AddContentItem;
import atg.searchadmin.adapter.content.ConfigurationStatusImpl;
import atg.searchadmin.adapter.content.impl.BasicContentItem;
import atg.searchadmin.adapter.content.impl.BasicFileContentItem;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * This implements a trivial adapter for putting a few documents
 * into the index for testing.
 */
public class TestFileAdapter implements ContentItemAdapter {

  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/TestFileAdapter.java#2 $$Change: 651448 $";

  /**
   * This will be a comma-delimited list of the rootDirs.
   */
  public static final String sKEY_BASEPATHLIST = "rootPathList";

  /**
   * Key names only; nothing in this adapter reads these two keys.
   */
  public static final String sKEY_FILENAME_INCLUDES = "fileIncludes";
  public static final String sKEY_FILENAME_EXCLUDES = "fileExcludes";

  ////////////////////////////////////////////////
  // Interface elements

  /**
   * initialize method of the Adapter interface.  This will
   * set up the configuration.
   * @param pConfiguration the initial configuration string.
   */
  public void initialize( String pConfiguration ) {
    // Rebuilds every content item source immediately from the new string.
    mConfigurationString = pConfiguration;
    reinitialize();
  }
  
  
  /**
   * Used for formatting the properties here.
   */
  Properties mProperties = new Properties();


  /**
   * Sets up the property list and source list based
   * on the current configuration string.
   */
  synchronized void reinitialize() {
    // Both maps are cleared before the load, so sources from the previous configuration never
    // survive.
    mProperties.clear();
    mContentItemSourceMap.clear();

    try {
      // From a source, populate the defined list of metadata.
      mProperties.load(new ByteArrayInputStream(mConfigurationString.getBytes()));

      String rootPathsString = mProperties.getProperty(sKEY_BASEPATHLIST);      
      if (null == rootPathsString) {
        // A missing root list aborts with RuntimeException, leaving both maps empty.
        throw new RuntimeException("MISSING REUQIRED KEY:["+sKEY_BASEPATHLIST+"]\n" + mProperties);
      }
        
      // Split on commas only, with no trimming: "a, b" yields the keys "a" and " b".
      String[] rootPathsArray = rootPathsString.split(",");
      for (int i = 0; i < rootPathsArray.length; i++) {
        // Each raw path string is the source id. Duplicate paths collapse into one entry, and the
        // later one wins.
        mContentItemSourceMap.put(rootPathsArray[i], new TestFileContentItemSource(rootPathsArray[i],mProperties));
      }
    }
    catch (IOException e) {
      // A load failure is only printed, leaving whatever was read so far.
      e.printStackTrace();
    }
  }
  
  
  /**
   * From the ContentItemAdapter interface.
   * This is called once at the beginning of any acquisition operation.
   * @return A list of all logical document sources that are available
   *   from this adapter.
   */
  public List enumerateContentItemSources() {
    // A copy of the ids, so a later reinitialize does not change the list the caller holds.
    return new ArrayList( mContentItemSourceMap.keySet() );
  }

  /**
   * from the CotnentItemAdapter interface:
   * @return true if all the sources returned by enumerateContentItemSources are
   * to always be included in all operations.  
   */
  public boolean isIncludeAllSources() {
    return true;
  }

  /**
   * Does nothing for this adapter.
   */
  public void cleanupBeforeDeletion( String pContentSourceId ) {
  }

  /**
   * HashMap to hold individual content item sources.
   */
  HashMap mContentItemSourceMap = new HashMap();

  /**
   * From the ContentItemAdapter interface.
   * This returns an inner class of this class.
   * @return A ContentItemSource which will handle delvering all the actual documents for a particular source.
   */
  public ContentItemSource getContentItemSource ( String pId ) throws ContentItemSourceNotFoundException {
    // Ids must equal the configured path strings exactly, including any spaces.
    if (!mContentItemSourceMap.containsKey(pId)) {
      throw new ContentItemSourceNotFoundException("No ContentItemSource for Id:"+pId);
    }
    // else
    return (ContentItemSource)mContentItemSourceMap.get(pId);
  }

  /**
   * Descriptive name.
   */
  String mDescriptiveName = getClass().getName();
  /**
   * Gets the value of this adapter's descriptive name.
   * @return a human-readable name for this adapter.
   */
  public String getDescriptiveName() { return mDescriptiveName; }


  String mContextPath;
  public String getContextPath() { return mContextPath; }


  /** The current raw, unparsed configuration string for this adapter. */
  String mConfigurationString;
  /**
   * Gets the configuration.
   * @return the current configuration for this adapter.
   */
  public String getConfiguration()               { return mConfigurationString; }
  /**
   * Unlike a plain setter, this clears and rebuilds all sources.
   */
  public void   setConfiguration(String pConfig) {
    mConfigurationString = pConfig;
    reinitialize();
  }

  /**
   * Trivial little static method used by the inner class.
   * @return true if the file is a directory and we can access it.
   */
  static boolean isValidDirectory (File pFile) {
    // Accepts only an existing, readable directory; null gives false.
    if (pFile == null) {
      return false;
    }

    if (!pFile.exists()) {
      return false;
    }

    if (!pFile.isDirectory()) {
      return false;
    }

    if (!pFile.canRead()) {
      return false;
    }
    // else:
    return true;
  }

  /**
   * A source runs each acquisition on a new worker thread. One instance is created per
   * configured root on every reinitialize.
   */
  public class TestFileContentItemSource extends Thread implements ContentItemSource {

    public static final String CLASS_VERSION =
      "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/TestFileAdapter.java#2 $$Change: 651448 $";

    File mRootDir;
    Properties mProperties;
    Date mStartTime;
    Runnable mAcqusitionThread;
    AcquireSession mAcquireSession;


    /**
     * The path is used as given, relative or absolute.
     */
    public TestFileContentItemSource ( String pBasePathString, Properties pProperties ) {
      mRootDir    = new File( pBasePathString );
      // The adapter's properties become defaults for lookups here; they are not copied.
      mProperties = new Properties( pProperties );
    }
    
    /**
     * From the CotnentItemSource interface
     * This is where the actual document aquisition happens.  The adapter should only
     * utilize the AcquireSession and its notify method.
     *
     * Each call runs this source on a new Thread that traverses the directory tree.
     *
     */
    public boolean beginAcquire(AcquireSession pSession)
    {
      // A new Thread runs run() for each call, since a Thread can be started only once.
      mAcquireSession = pSession;
      mStartTime = Calendar.getInstance().getTime();

      // start a new thread, which walks the directory tree:
      Thread worker = new Thread(this);
      mAcqusitionThread = worker;
      worker.start();

      return true;
    }

    /** 
     * From the CotnentItemSource interface
     * Interrupts the thread to tell it to quit.
     * @return true if successfully canceled, false otherwise.
     */
    public boolean cancelAcquire() {
      // interrupt only sets the thread's interrupt flag; this returns false on every call.
      if (mAcqusitionThread != null) {
        ((Thread) mAcqusitionThread).interrupt();
      }
      return false;
    }
  
  

    /**
     * Calls the notify callback of the AcquireSession with the Done status.
     *
     */
    public void endAcquire() {
      mAcquireSession.notify (AcquireSessionStatus.EDone );
    } 


    /**
     * Thread to do the actual file aquisition.
     */
    public void run()
    {
      File rootDir = mRootDir;      
      // An invalid root still ends the session, so the session receives EDone whether or not
      // anything was walked.
      if (!isValidDirectory( rootDir )) {
        endAcquire();
        return;
      }

      walkDirectory( rootDir );
      endAcquire();
    }
  
  
  
    /**
     * Depth-first walk. Every entry that is not a valid directory, including an unreadable
     * directory, is sent as a content item.
     */
    void walkDirectory ( File pDir ) {
      if (!isValidDirectory( pDir )) {
        return;
      }

      // add the files first; subdirectories are walked afterwards
      File[] entries = pDir.listFiles();
      // Sized for the worst case, where every entry is a directory; only the first idxDir slots
      // get filled.
      File[] dirEntries = new File[entries.length];
      int idxDir = 0;
      for ( int iEntry = 0; iEntry < entries.length; iEntry++ ) {
        File entry = entries[iEntry];
        if (isValidDirectory(entry)) {
          dirEntries[idxDir++] = entry;
          continue;
        }
        // else:
        BasicContentItem contentItem = new BasicFileContentItem( entry.getPath() );
        // The path is the id, so the same file keeps the same id as long as the root string is
        // unchanged.
        contentItem.setId( entry.getPath() );
        AddContentItem command = new AddContentItem();
        command.setContentItem(contentItem);
        
        mAcquireSession.processCommand( command );
      }

      int countDir = idxDir;
      // Subdirectories are walked only after all files at this level have been submitted.
      for (idxDir = 0; idxDir < countDir; idxDir++ ) {
        File dirEntry = dirEntries[idxDir];
        if (dirEntry != null) {
          walkDirectory( dirEntry );
        }
      }

    } // method walkDirectory



    public ConfigurationStatus getSimpleStatus(Locale pLocale) {
      ConfigurationStatusImpl status = new ConfigurationStatusImpl();
      // Reports on the root only, not on subdirectories.
      if ( isValidDirectory(mRootDir) ) {
        status.addInfo("Directory '" + mRootDir + "' configured.");
      }
      else {
        status.addError("Directory '" + mRootDir + "' invalid.");
      }
      return status;
    }

    public void getExtendedStatus(StatusCallback pCallback, Locale pLocale) {
      // just report the simple status:
      pCallback.reportStatus( getSimpleStatus(pLocale) );
    }
  }  // inner class TestFileContentItemSource

  /**
   * From the ContentItemAdapter interface.
   */
  public ConfigurationStatus getSimpleStatus(Locale pLocale) {
    ConfigurationStatusImpl status = new ConfigurationStatusImpl();

    // An empty map means no valid configuration was loaded, which is reported as an error rather
    // than as an empty success.
    if (null == mContentItemSourceMap || mContentItemSourceMap.size()==0) {
      status.addError("No directory paths configured.");
    }
    else {
      // Else, loop over all the defined subdirs.
      Iterator iterContentSources = mContentItemSourceMap.values().iterator();
      while (iterContentSources.hasNext()) {
        // The map only ever holds TestFileContentItemSource values, so this cast holds.
        TestFileContentItemSource sourceCur = (TestFileContentItemSource)iterContentSources.next();
        ConfigurationStatus statusCur = sourceCur.getSimpleStatus( pLocale );
        status.addStatus( statusCur );
      }
    }
    return status;
  }
}
