package atg.searchadmin.adapter.base;

import atg.core.io.FileUtils;
import atg.core.util.StringUtils;
import atg.repository.RepositoryException;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.search.SearchAdminException;
import atg.search.adapter.content.ConfigurationStatus;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.content.ContentItemSource;
import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.exception.ContentItemSourceNotFoundException;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.AcquireSessionMode;
import atg.search.adapter.loader.AcquireSessionStatus;
import atg.search.adapter.loader.command.AddContentItem;
import atg.search.adapter.loader.command.DeleteContentItemById;
import atg.search.adapter.loader.command.UpdateContentItem;
import atg.search.core.SynchronizationCallback;
import atg.search.routing.command.indexing.DocType;
import atg.search.routing.command.indexing.IndexDocument;
import atg.search.routing.command.indexing.Metadata;
import atg.search.routing.command.indexing.UpdateDocument;
import atg.searchadmin.adapter.ServiceFactory;
import atg.searchadmin.adapter.base.filetrack.ContentFilenameFilter;
import atg.searchadmin.adapter.base.filetrack.FileInfo;
import atg.searchadmin.adapter.base.filetrack.FileInfoCallbacks;
import atg.searchadmin.adapter.base.filetrack.FileInfoCallbacksImpl;
import atg.searchadmin.adapter.base.filetrack.FileMappingSuppressHelper;
import atg.searchadmin.adapter.base.filetrack.FileSystemTraverser;
import atg.searchadmin.adapter.content.ConfigurationStatusImpl;
import atg.searchadmin.adapter.content.impl.BasicContentItem;
import atg.searchadmin.adapter.content.impl.BasicFileContentItem;
import atg.searchadmin.adapter.loader.ContentSourcedAcquireSession;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.utils.ExtraConfigUtils;
import atg.searchadmin.utils.MetaTagUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * This implements a base ContentItem Adapter that creates ContentItemSource's to index files.
 */
public class FileAdapter
  implements ContentItemAdapter
{

  //-------------------------------------
  /** Class version string */
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/FileAdapter.java#2 $$Change: 651448 $";

  //-------------------------------------
  /** Prefix Location */
  static final String M_CONTEXT_PATH = "/atg/searchadmin/adapter/adapter/FileAdapter";

  //-------------------------------------
  /** Descriptive Name */
  static final String M_DESCRIPTIVE_NAME = "FileAdapter";

  //--------------------
  // Naming conventions for files
  public static final String OLD_DIR_NAME_SUFFIX = "_old";
  public static final String NEW_DIR_NAME_SUFFIX = "_new";
  public static final String CURRENT_DIR_NAME_SUFFIX = "_cur";
  public static final String TMP_DIR_NAME_SUFFIX = "_tmp";


  //-------------------------------------
  /** Prologue attribute key for the index id. */
  public static final String PROLOG_KEY_INDEX_ID = "indexId";


  /** indexOnlyMetaTags meta-tag tag */
  public static final String INDEX_ONLY_META_TAGS = "indexOnlyMetaTags";

  //-------------------------------------
  /** Content item sources keyed by root path */
  HashMap<String, ContentItemSource> mContentItemSourceMap = new HashMap<String, ContentItemSource>();
  
  public String getConfiguration() {
      return mConfigurationString;
  }
  public void setConfiguration(String pConfiguration) {
      mConfigurationString = pConfiguration;
      // Replacing the configuration drops every existing source and creates new ones.
      reinitialize();
  }
  
  /**
   * Gets called whenever the configuration string was replaced to initiate the processing of the string here.
   */
  synchronized void reinitialize() {
    FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();

    // Sources are rebuilt from scratch on every configuration change. If parsing fails partway,
    // the map keeps only the sources added so far.
    mContentItemSourceMap.clear();
    try {
      Properties properties = ExtraConfigUtils.propertiesFromString(mConfigurationString);
      
      //
      // Process extension to doc type mappings
      //
      String extensionToDocTypes = properties.getProperty("ExtensionToDocTypes");
      mExtensionsMap = FileMappingSuppressHelper.getExtensionsToDocTypesFromString(extensionToDocTypes);
      mBlankExtensionMapping = DocType.getDocTypeForName(properties.getProperty("BlankExtensionsMapping"));
      mUnspecifiedExtensionMapping = DocType.getDocTypeForName(properties.getProperty("UnspecifiedExtensionsMapping"));

      // rootPathList takes precedence, and BaseFilePath is only the fallback.
      String rootPathsString = properties.getProperty(sKEY_BASEPATHLIST);
      if (StringUtils.isEmpty(rootPathsString)) {
        rootPathsString = properties.getProperty(sKEY_BASE_FILE_PATH);
      }
      if (StringUtils.isEmpty(rootPathsString)) {
        if (fac.isLoggingError())
          fac.logError("Missing required key "+sKEY_BASEPATHLIST+" or "+sKEY_BASE_FILE_PATH);
      } else {
        // Entries are split on commas without trimming. A repeated path replaces the earlier
        // source under the same key.
        String[] rootPathsArray = rootPathsString.split(",");
        for (int i=0; i<rootPathsArray.length; i++) {
          mContentItemSourceMap.put(rootPathsArray[i], new FileContentItemSource(rootPathsArray[i]));
        }
      }

      // Process maxFiles
      String strMaxFiles = properties.getProperty(sKEY_MAX_FILES);
      // An absent or unparsable value leaves mMaxFiles at its previous value.
      if (!StringUtils.isEmpty(strMaxFiles)) {
        try {
          mMaxFiles = Integer.parseInt(strMaxFiles);
        } catch (NumberFormatException e) {
          if (fac.isLoggingWarning())
            fac.logWarning("Error during parsing "+FileAdapter.sKEY_MAX_FILES+" parameter: "+strMaxFiles, e);
        }
      }
      
      // Process charSet
      mCharSet = getTrimmedPropertiesValue(properties, sKEY_CHARSET);
      
      // Process baseWebsiteUrl
      mBaseWebsiteUrl = getTrimmedPropertiesValue(properties, sKEY_EXTERNAL_ACCESS_URL);

      // Process convertedDocument settings
      mConvertedDocAccessUrl = getTrimmedPropertiesValue(properties, sKEY_CONVERTED_DOCUMENT_ACCESS_URL);
      mConvertedDocOutputDir = getTrimmedPropertiesValue(properties, sKEY_CONVERTED_DOCUMENT_OUTPUT_DIRECTORY);
  
      // Index Only Tags
      mIndexOnlyMetaTags = properties.getProperty(INDEX_ONLY_META_TAGS);
      
      // Site Info
      String strAllSites = properties.getProperty(SITEALL);
      // Both flags are false unless the value is non-empty and parses as "true", ignoring case.
      mAllSites = !StringUtils.isEmpty(strAllSites) && Boolean.parseBoolean(strAllSites);
      // siteIDs is read only when allSites is off. Otherwise the site list is fetched per acquire
      // in beginAcquire.
      if (!mAllSites) {
        mSiteIds = properties.getProperty(SITEIDS);
      }
      String strSitesDocset = properties.getProperty(SITEDOCSET);
      mSitesDocset = !StringUtils.isEmpty(strSitesDocset) && Boolean.parseBoolean(strSitesDocset);
      
     } catch (Exception e) {
      if (fac.isLoggingError())
        fac.logError("Unexpected error during initializing FileAdapter", e);
    }
  }
  
  
  /** File System Tracking. */
  FileSystemTracking mFileSystemTracking = new FileSystemTracking();
  
  public class FileContentItemSource
    extends Thread
    implements ContentItemSource, FileInfoCallbacks,
      SynchronizationCallback
  {
    //-------------------------------------
    /** Class version string */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/FileAdapter.java#2 $$Change: 651448 $";

    //-------------------------------------

    /** Directory name */
    String mBaseRootPath;

    /** The root directory for this source */
    File mRootDir;

    /** String path of root directory */
    String mRootPath;

    /** filename/pathname filter*/
    FilenameSuppressionFilter mFilter;

    /** Our start time for each pass. */
    Date mStartTime;

    /** Our thread instance */
    Runnable mAcquisitionThread;

    /** Our file count */
    int mFileCount;

    /** The AcquireSession */
    AcquireSession mAcquireSession;

    /** Whether or not an index process has started. */
    boolean mStartedRun;

    /** Base name of the save directories */
    String mBaseDirName;

    /** The prefix to new ContentItem ids */
    String mContentItemPrefix;

    /** The id of the parent content source */
    String mParentContentSourceId;

    /** Where the current indexing state is saved. */
    File mCurrentSaveDirectory;

    /** Where the indexing we are working on writes the files */
    File mNewSaveDirectory;

    /** Where the previous indexing was saved. */
    File mOldSaveDirectory;

    /** Whether to stream files, cached from the configuration */
    boolean mStreamFiles;

    List<MetaTagBean> mMetaTags;


    /**
     * @param pBasePathString - base path name.
     */
    public FileContentItemSource(String pBasePathString) {
      mBaseRootPath = pBasePathString;
      mRootDir = new File(pBasePathString);
      mRootPath = mRootDir.getAbsolutePath();
      
      // The filter is built from the configuration string current at construction time.
      mFilter = new ContentFilenameFilter(getConfiguration());
    }

    /**
     * Does a quick check to see if this ContentItem's configuration is acceptable.
     * @param pLocale the locale to use in building messages.
     * @return a status describing the quick health check of this configuration.
     */
    public ConfigurationStatus getSimpleStatus(java.util.Locale pLocale) {
      ConfigurationStatusImpl status = new ConfigurationStatusImpl();
      if (mRootDir == null)
        status.addError("Root directory not set.");
      else if (!mRootDir.exists())
        status.addError("Root directory '"+mRootDir.getAbsolutePath()+"' does not exist.");
      else if (!mRootDir.isDirectory() || !mRootDir.canRead())
        status.addError("Root directory '"+mRootDir.getAbsolutePath()+"' is not a directory or cannot be read.");
      else
        status.addInfo("Directory '"+mRootDir.getAbsolutePath()+"' exists and can be read.");

      return status;
    }

    /**
     * Gets a more extensive status, calling the given callback with the
     * status message details when done.  This method returns
     * immediately, then processes the request asynchronously.
     * @param pCallback the callback to call back with the status message.
     * @param pLocale the locale to use in building messages.
     */
    public void getExtendedStatus(ContentItemSource.StatusCallback pCallback, java.util.Locale pLocale) {
      // Each call starts its own counting thread, and the result arrives later through the
      // callback.
      FileCountThread t = new FileCountThread(mRootDir, mFilter, pCallback, pLocale);
      t.start();
    }

    //-------------------------------------
    /**
     * Sets up the save directories and meta tags, then starts indexing
     * the configured source on this thread.
     * @param pAcquireSession the AcquireSession to use.
     * @return whether or not the acquire has successfully started to execute.
     */
    public boolean beginAcquire(AcquireSession pAcquireSession)
      throws AdapterException
    {
      FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();
      // mStartedRun stays true from here until commit or rollback clears it.
      if (mStartedRun)
        throw new AdapterException("Already indexing.");
      mFileCount = 0;

      mAcquireSession = pAcquireSession;
      // This must be set before setCurrentSaveDirectory, which reads it to decide whether _cur has
      // to exist.
      mUpdateIncremental = AcquireSessionMode.EIncremental.equals(pAcquireSession.getMode());

      mStreamFiles = fac.isStreamFiles(); // cache this.

      if (fac.isLoggingDebug())
        fac.logDebug("beginAcquire for " + mRootDir);

      if (!isValidDirectory(mRootDir))
        throw new AdapterException("Root directory '"+mRootDir+"' is not a valid directory");

      ContentSource css = null;
      if (pAcquireSession instanceof ContentSourcedAcquireSession)
        css = ((ContentSourcedAcquireSession)pAcquireSession).getContentSource();
      if ((css == null) || (css.getParent()==null)) {
        if (fac.isLoggingDebug())
          fac.logDebug("ContentSource is missing parent.");
        throw new AdapterException("Content source missing parent.");
      }

      // The item id is the adapter id, the configured root path and the full file path, separated
      // by spaces. For example, "a1", "/docs" and "/docs/x.txt" give "a1 /docs /docs/x.txt".
      // Deletes rebuild the same id, so this prefix must not change between runs: the adapter is
      // the parent's, as each run's content source is a copy with an adapter of its own.
      mContentItemPrefix =
          css.getParent().getContentSourceAdapter().getId() +
          " " + mBaseRootPath + " ";

      pAcquireSession.addSynchronizationCallback(this);

      //--------------------
      //
      // Initialize tracking files and save directory for this indexing
      //
      // use parent id (with the root when there are several: each root has its own directories)
      String strBaseDirName = getBaseDirName(css.getParent().getId(), mBaseRootPath);
      mParentContentSourceId = css.getParent().getId();
      mBaseDirName = strBaseDirName;

      // This must be assigned before setCurrentSaveDirectory, which may rename this directory to
      // _cur.
      mOldSaveDirectory = new File(fac.getBaseSaveDirectory(), strBaseDirName + OLD_DIR_NAME_SUFFIX);
      
      setCurrentSaveDirectory(fac, strBaseDirName);

      if (fac.isLoggingDebug())
        fac.logDebug("Setting up new save directory.");

      setupNewSaveDirectory(fac, strBaseDirName);

      //--------------------
      // set up additional meta tags
      if (fac.isLoggingDebug())
        fac.logDebug("Setting up additional meta tags.");
      // Index-only tags come first, then site tags. Each is appended to every added or updated
      // document.
      mMetaTags = new ArrayList<MetaTagBean>(MetaTagUtils.toMetaTagBeans(mIndexOnlyMetaTags));
      String siteIds = mSiteIds;
      if (mAllSites) {
        // With allSites on, sites are looked up from the parent logical partition. On a lookup
        // error, the configured siteIds are used instead.
        LogicalPartition lp = css.getParentLogicalPartition();
        if (lp != null) {
          try {
            siteIds = MetaTagUtils.getAllSiteIdsAsString(fac.getSiteIndexInfoService(),
                lp.getSharedId());
          } catch (RepositoryException e) {
            if (fac.isLoggingWarning())
              fac.logWarning("Error during retrieving list of associated sites", e);
          }
        }
      }
      if (!StringUtils.isEmpty(siteIds))
        mMetaTags.addAll(MetaTagUtils.toMetaTagBeans(siteIds, mSitesDocset)); 
      
      mStartTime = Calendar.getInstance().getTime();
      mStartedRun = true;
      // A Thread can be started only once, so this source object supports a single acquire. A new
      // configuration builds fresh sources.
      start(); // start up new thread.
      return true;
    }


    /**
     * Stops the search.
     * @return always false.
     */
    public boolean cancelAcquire() {
      // The session is told it is cancelling before the thread is stopped.
      if (mAcquireSession != null)
        mAcquireSession.notify(AcquireSessionStatus.ECancelling);
      stop();
      return false;
    }


    /**
     * Creates a fresh new save directory, deleting any previous one.
     *
     * @throws AdapterException if the new save directory cannot be created.
     */
    protected void setupNewSaveDirectory(FileAdapterConfiguration pFAC, String pBaseDirName)
      throws AdapterException
    {

      // The name becomes part of a directory under the base save directory, so it is checked
      // before any file is created.
      checkBaseDirName(pBaseDirName);

      // Any _new left by an earlier unfinished run is discarded, so each acquire starts writing
      // into an empty directory.
      File fileSave = new File(pFAC.getBaseSaveDirectory(), pBaseDirName + NEW_DIR_NAME_SUFFIX);
      if (fileSave.exists())
        deleteDirectory(fileSave);

      if (!fileSave.mkdir())
        throw new AdapterException("Unable to create directory " + fileSave);

      mNewSaveDirectory = fileSave;
    }


    //-------------------------------------
    protected void setCurrentSaveDirectory(FileAdapterConfiguration pFAC, String pBaseDirName)
      throws AdapterException
    {

      checkBaseDirName(pBaseDirName);

      File fileCurrent = new File(pFAC.getBaseSaveDirectory(), pBaseDirName + CURRENT_DIR_NAME_SUFFIX);
      // Commit moves _cur to _old before moving _new to _cur. If only the first rename happened,
      // _old holds the last committed state, so it is renamed back to serve as _cur.
      if (mUpdateIncremental && !fileCurrent.exists()) {
        // We want 'fileCurrent' to exist.

        File fileOld =  mOldSaveDirectory;
        if (fileOld.exists()) {
          // If a cur dir doesn't exist, but the old dir does, then rename the old dir.
          renameFile(fileOld, fileCurrent, "Full index required.");
        } else {
          throw new AdapterException("Could not create needed directory '" + fileCurrent + "' for incremental indexing. Full index required.");
        }
      }

      mCurrentSaveDirectory = fileCurrent;
    }

    //-------------------------------------
    /**
     * Deletes the old save directory and copies the new one to the deployment share.
     */
    public void prepare()
        throws AdapterException
    {
      if (!mStartedRun)
        throw new AdapterException("Never started");
      // Get rid of previous saved old, then
      // copy the 'new' to the deployment share.
      File fileOld = mOldSaveDirectory;
      // Clearing _old here lets commit rename _cur to _old.
      if (fileOld.exists())
        deleteDirectory(fileOld);

      // The return value is ignored. When the share is unavailable, nothing is copied and commit's
      // share rotation finds no _new and does nothing.
      copyNewToDeploymentShare(mNewSaveDirectory);
    }

    //-------------------------------------
    /**
     * Renames the current directory to old, then the new one to current.
     */
    public void commit()
        throws AdapterException
    {
      if (!mStartedRun)
        return;

      // The rename of _cur to _old fails if _old exists. prepare deletes _old beforehand, so an
      // _old here means prepare did not run or did not finish.
      if (mOldSaveDirectory.exists()) {
        throw new AdapterException("Old save directory '" + mOldSaveDirectory.getAbsolutePath() + "'");
      }

      // move the 'current' to 'old'.
      if (mCurrentSaveDirectory.exists()) {
        renameFile(mCurrentSaveDirectory, mOldSaveDirectory, "Could not commit.");
      }

      // then move the new to 'current'.
      renameFile(mNewSaveDirectory, mCurrentSaveDirectory, "Could not commit.");
      
      renameDeploymentShareNewToCurrent();

      mStartedRun = false;
    }

    //-------------------------------------
    /** Removes the instance's saving directory */
    public void rollback()
        throws AdapterException
    {

      if (!mStartedRun)
        return;
      if (mNewSaveDirectory.exists()) {
        // we need to remove the saving directory.
        deleteDirectory(mNewSaveDirectory);
      }

      mStartedRun = false;
    }

    /**
     * Removes a directory and all sub-directories and files.
     */
    protected void deleteDirectory(File pDirectory)
        throws AdapterException
    {
      FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();
      if (fac.isLoggingDebug())
        fac.logDebug("Deleting "+pDirectory);
      if (pDirectory.exists()) {
        try {
          if (pDirectory.isDirectory())
              FileUtils.deleteDir(pDirectory.getAbsolutePath());
          else
              FileUtils.deleteFile(pDirectory.getAbsolutePath());
        } catch (IOException ioe) {
          throw new AdapterException("Could not delete: " + pDirectory, ioe);
        }
        // Deleting a path that does not exist is not an error. A path still present after deletion
        // is reported as failure even when no IOException was raised.
        if (pDirectory.exists()) {
          throw new AdapterException("Could not delete: " + pDirectory);
        }
      }

      if (pDirectory.exists())
        throw new AdapterException("Unable to delete directory: " + pDirectory);
    }

    /**
     * Copies the tracking data from the deployment share into the local current directory.
     */
    protected boolean copyTrackingDataFromDeploymentShare(String pBaseDirectoryName)
        throws AdapterException
    {
      String strBaseDirName = pBaseDirectoryName;
      FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();

      if (fac.isLoggingDebug())
        fac.logDebug("Attempting to copy data from dataployment share.");

      File fileShareBase = fac.getShareBaseSaveDirectory(); // share
      // This is the only path that returns false. Copy failures throw instead.
      if (fileShareBase == null) {
        fac.logDebug("No deploy share directory "+fileShareBase);
        return false;
      }
      // The share's _cur is copied into a local _tmp first. The local _cur is only replaced once
      // the copy has succeeded.
      File fileShareSave = new File(fileShareBase, strBaseDirName + CURRENT_DIR_NAME_SUFFIX); // share
      if (!fileShareBase.exists()) {
        fac.logDebug("No share save directory "+fileShareBase);
      }

      File localDirTemp = new File(fac.getBaseSaveDirectory(), strBaseDirName + TMP_DIR_NAME_SUFFIX); // local
      if (localDirTemp.exists()) {
        if (fac.isLoggingDebug())
          fac.logDebug("Deleteing old temp directory "+localDirTemp);
        deleteDirectory(localDirTemp);
      }

      if (localDirTemp.exists())
        throw new AdapterException("Cannot delete local directory "+localDirTemp);
      if (!localDirTemp.mkdir())
        throw new AdapterException("Could not create local directory "+localDirTemp);

      try {
        if (fac.isLoggingDebug())
          fac.logDebug("Copying from "+fileShareSave+" to "+localDirTemp);
        FileUtils.copyDir(fileShareSave.getAbsolutePath(), localDirTemp.getAbsolutePath());
      } catch (IOException ioe) {
        throw new AdapterException("Unable to copy from " + fileShareBase + " to " + localDirTemp, ioe);
      } 

      File fileOld = new File(fac.getBaseSaveDirectory(), strBaseDirName + OLD_DIR_NAME_SUFFIX);
      File fileCur = new File(fac.getBaseSaveDirectory(), strBaseDirName + CURRENT_DIR_NAME_SUFFIX);
      // The local _cur is rotated to _old, replacing any earlier _old, and then _tmp becomes _cur.
      if (fileCur.exists()) {
        if (fileOld.exists())
          deleteDirectory(fileOld);
        renameFile(fileCur, fileOld, "");
      }
      renameFile(localDirTemp, fileCur, "");

      return true;
    }

    //-------------------------------------
    /**
     * Copy from the last written new directory up to a deployment thing.
     */
    protected boolean copyNewToDeploymentShare(File pFileSource)
        throws AdapterException
    {
      FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();
      if (fac.getShareBaseSaveDirectory() != null && fac.getShareBaseSaveDirectory().exists()) {

        File fileNew = new File(fac.getShareBaseSaveDirectory(), mBaseDirName + NEW_DIR_NAME_SUFFIX);
        if (fileNew.exists()) {
          if (fac.isLoggingDebug())
            fac.logDebug("Deleting "+fileNew);
          deleteDirectory(fileNew);
        }

        if (fac.isLoggingDebug())
          fac.logDebug("Copying "+pFileSource+" to "+fileNew);
        copyDir(pFileSource, fileNew);

        File fileOld = new File(fac.getShareBaseSaveDirectory(), mBaseDirName + OLD_DIR_NAME_SUFFIX);
        if (fileOld.exists()) {
          if (fac.isLoggingDebug())
            fac.logDebug("Deleting "+fileOld);
          // The share's _old is removed now so renameDeploymentShareNewToCurrent can rename _cur
          // to _old at commit time.
          deleteDirectory(fileOld);
        }

        return true;
      }

      if (fac.isLoggingWarning())
        fac.logWarning("Not copying "+pFileSource+" to deployment share, because it is not available.");
      return false;
    }

    //-------------------------------------
    /**
     * Rename the _new directory to the _cur directory, moves the _cur to the _old.
     */
    protected void renameDeploymentShareNewToCurrent()
        throws AdapterException
    {
      FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();

      File fileNew = new File(fac.getShareBaseSaveDirectory(), mBaseDirName + NEW_DIR_NAME_SUFFIX);
      File fileCurrent = new File(fac.getShareBaseSaveDirectory(), mBaseDirName + CURRENT_DIR_NAME_SUFFIX);
      File fileOld = new File(fac.getShareBaseSaveDirectory(), mBaseDirName + OLD_DIR_NAME_SUFFIX);

      // If no _new was copied to the share during prepare, the share keeps its previous _cur.
      if (!fileNew.exists())
        return;

      if (fileCurrent.exists()) {
        renameFile(fileCurrent, fileOld, "");
      }
      renameFile(fileNew, fileCurrent, "");
    }

    /**
     * Recursively copy from one directory to another.
     */
    protected void copyDir(File pSource, File pDest)
        throws AdapterException
    {
      try {
        if (pSource.isDirectory())
            FileUtils.copyDir(pSource.getAbsolutePath(), pDest.getAbsolutePath());
        else
            FileUtils.copyFile(pSource.getAbsolutePath(), pDest.getAbsolutePath());
      } catch (IOException ioe) {
        throw new AdapterException("Unable to copy " + pSource + " to " + pDest + ".", ioe);
      }
    }


    /** just notify the callback that we completed the run */
    public void endAcquire()
    {
      mAcquireSession.notify(AcquireSessionStatus.EDone);
    }


    //-------------------------------------
    /**
     * do the loop for all of the local files
     */
    public void run()
    {
      FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();
      if (fac.isLoggingDebug())
        fac.logDebug("FileAdapter.run invoked.");

      // quickly check to be sure.
      File rootDir = mRootDir;
      
      // The directory can change between beginAcquire and this thread starting. endAcquire is
      // still called so the session is notified.
      if (!isValidDirectory(rootDir)) {
        endAcquire();
        return;
      }
      try {
        // See if we need to copy data from the deploy area here.

        FileSystemTraverser.TraversalInfo travInfo = fac.getTraverser().createTraversalInfo(
          mNewSaveDirectory,
          mUpdateIncremental ? mCurrentSaveDirectory : null,
          mFilter, this, mAcquireSession
        );

        // If from a previous indexing...
        if (mUpdateIncremental && !mAcquireSession.getProjectsCurrentIndexId().equals(mAcquireSession.getLastUpdatedIndexIdForContentSource())) {

          if (fac.isLoggingDebug())
            fac.logDebug("Unable to recover file state, will attempt to copy from share. ("
            +mAcquireSession.getProjectsCurrentIndexId()
            +" != "+travInfo.getFileSystemTracker().getOldPrologueAttribute(FileAdapter.PROLOG_KEY_INDEX_ID) +")");

          if (fac.isLoggingDebug())
            fac.logDebug("Attempting to copy from deployment share.");
          if (!copyTrackingDataFromDeploymentShare(mBaseDirName))
            throw new AdapterException("Unable to recover file state. Full index required");

          travInfo = fac.getTraverser().createTraversalInfo(
            mNewSaveDirectory,
            mUpdateIncremental ? mCurrentSaveDirectory : null,
            mFilter, this, mAcquireSession
          );

          // The rebuilt state must carry the current index id in its prologue, as an earlier run
          // writes it below. Otherwise an incremental run cannot trust it and a full index
          // is required.
          if (!mAcquireSession.getProjectsCurrentIndexId().equals(travInfo.getFileSystemTracker().getOldPrologueAttribute(FileAdapter.PROLOG_KEY_INDEX_ID))) {
            if (fac.isLoggingDebug())
              fac.logDebug("Unable to recover file state (even copying from deployment share). Full index required. ("
              +mAcquireSession.getProjectsCurrentIndexId()
              +" != "+travInfo.getFileSystemTracker().getOldPrologueAttribute(FileAdapter.PROLOG_KEY_INDEX_ID)+")");
            throw new AdapterException("Unable to recover file state (even copying from deployment share). Full index required. ("
            +mAcquireSession.getProjectsCurrentIndexId()
            +" != "+travInfo.getFileSystemTracker().getOldPrologueAttribute(FileAdapter.PROLOG_KEY_INDEX_ID)+")");
          }
        }

        // The new index id is stored in the prologue so the next incremental run can compare it
        // with the project's current index id.
        travInfo.getFileSystemTracker().addPrologueAttribute(FileAdapter.PROLOG_KEY_INDEX_ID,
          mAcquireSession.getNewIndexId());

        if (fac.isLoggingDebug())
          fac.logDebug("Traversing directory "+mRootDir);
        fac.getTraverser().traverseDirectory(travInfo, mRootDir);
        if (fac.isLoggingDebug())
          fac.logDebug("Done traversing directory "+mRootDir);
      } catch (ExceededMaxFilesSearchAdminException e) {
        if (fac.isLoggingDebug())
          fac.logDebug("Done traversing directory "+mRootDir+" because exceeded max number of files.");
      } catch (IOException e) {
        fac.logError("Error while indexing "+mRootDir, e);
        // EError is the session's last status: endAcquire would overwrite it with EDone.
        mAcquireSession.notify(AcquireSessionStatus.EError);
        return;
      } catch (SearchAdminException e) {
        fac.logError("Error while indexing "+mRootDir, e);
        mAcquireSession.notify(AcquireSessionStatus.EError);
        return;
      }
      endAcquire();
      return;
    }

    //-------------------------------------
    /**
     * Creates a FileContentItem from the pathname before it gets passed to the collector.
     */
    BasicContentItem generateFileAdapterContentItem(String pPath) {
      BasicContentItem contentItem = new BasicFileContentItem(pPath);
      contentItem.setId(mContentItemPrefix + pPath);
      contentItem.setBaseWebsiteUrl(mBaseWebsiteUrl);
      // With mRootPath "/docs", "/docs/x.txt" gets relative path "/x.txt". Paths outside the root
      // get no relative path.
      if (pPath.startsWith(mRootPath))
        contentItem.setRelativePath(pPath.substring(mRootPath.length()));
      else
        System.out.println("pPath "+pPath+" does not start with "+mRootPath);
      return contentItem;
    }


    //-------------------------------------
    // FileInfoCallbacks

    /**
     * Called back when a file has been found that has been indexed for the first time.
     * @param pFileInfo the file that has been seen for the first time.
     * @throws SearchAdminException if the operation could not be performed.
     */
    public void foundNewFile(FileInfo pFileInfo)
      throws SearchAdminException
    {
      BasicContentItem contentItem = generateFileAdapterContentItem(pFileInfo.getFullPath());
      contentItem.setDocType(getDocType(pFileInfo));
      AddContentItem command = new AddContentItem();
      command.setContentItem(contentItem);
      command.setCharSet(mCharSet);
      command.setStreaming(mStreamFiles);
      IndexDocument dcp = command.getSpecificSearchEngineRequest();
      dcp.setRichOutputDirectory(mConvertedDocOutputDir);
      dcp.setRichUrlPrefix(mConvertedDocAccessUrl);
      for (MetaTagBean mtb:mMetaTags) {
        Metadata meta = new Metadata();
        meta.setName(mtb.getProperty());
        meta.setContent(mtb.getValue());
        meta.setMode(Metadata.AddMode.APPEND);
        dcp.addMetadata(meta);
      }
      mAcquireSession.processCommand(command);
      checkMaxFiles();
    }
    
    private DocType getDocType(FileInfo pFileInfo) {
      String extension = FileMappingSuppressHelper.getFileExtension(pFileInfo.getFileName());
      DocType result;
      // A file without an extension uses BlankExtensionsMapping. An extension missing from the map
      // uses UnspecifiedExtensionsMapping.
      if (extension == null) {
        result = mBlankExtensionMapping;
      } else {
        result = FileMappingSuppressHelper.findDocTypeByExtension(mExtensionsMap, extension);
        if (result == null)
          result = mUnspecifiedExtensionMapping;
      }
      return result;
    }

    /**
     * Called back when a file that was previously indexed has been found missing from the filesystem.
     * @param pFileInfo the file that is no longer on the filesystem.
     * @throws SearchAdminException if the operation could not be performed.
     */
    public void foundDeletedFile(FileInfo pFileInfo)
        throws SearchAdminException
    {
      BasicContentItem contentItem = generateFileAdapterContentItem(pFileInfo.getFullPath());
      DeleteContentItemById command = new DeleteContentItemById(contentItem);
      command.setContentItem(contentItem);
      mAcquireSession.processCommand(command);
      checkMaxFiles();
    }

    /**
     * Called back when a file has changed since the last indexing.
     * @param pFileInfo the file that has changed.
     * @throws SearchAdminException if the operation could not be performed.
     */
    public void foundChangedFile(FileInfo pFileInfo)
        throws SearchAdminException
    {
      BasicContentItem contentItem = generateFileAdapterContentItem(pFileInfo.getFullPath());
      contentItem.setDocType(getDocType(pFileInfo));
      UpdateContentItem command = new UpdateContentItem(contentItem);
      command.setCharSet(mCharSet);
      command.setStreaming(mStreamFiles);
      UpdateDocument dcp = command.getSpecificSearchEngineRequest();
      dcp.setRichOutputDirectory(mConvertedDocOutputDir);
      dcp.setRichUrlPrefix(mConvertedDocAccessUrl);
      for (MetaTagBean mtb:mMetaTags) {
        Metadata meta = new Metadata();
        meta.setName(mtb.getProperty());
        meta.setContent(mtb.getValue());
        meta.setMode(Metadata.AddMode.APPEND);
        dcp.addMetadata(meta);
      }
      mAcquireSession.processCommand(command);
      checkMaxFiles();
    }

    /**
     * Called back when a file has not changed since the last indexing.
     * @param pFileInfo the file that has not changed.
     * @throws SearchAdminException if the operation could not be performed.
     */
    public void foundUnchangedFile(FileInfo pFileInfo)
        throws SearchAdminException
    {
      checkMaxFiles();
    }

    //-------------------------------------
    /** Throws an exception if we've exceeded the maximum number of files for this particular source. */
    protected void checkMaxFiles()
        throws SearchAdminException
    {
      if (mMaxFiles > 0) {
        if (mFileCount >= mMaxFiles)
          throw new ExceededMaxFilesSearchAdminException("Exceeded "+mMaxFiles);
      }
      mFileCount++;
    }


  } // end of FileContentItemSource

  /**
   * Returns true, as this adapter applies to all content sources.
   */
  public boolean isIncludeAllSources() {
    return true;
  }


  //-------------------------------------
  /** The root path list key. */
  public static final String sKEY_BASEPATHLIST = "rootPathList";
  public static final String sKEY_FILENAME_INCLUDES = "fileIncludes";
  public static final String sKEY_FILENAME_EXCLUDES = "fileExcludes";
  public static final String sKEY_MAX_FILES = "maxFiles";
  /** The default character set for FileContentItems */
  public static final String sKEY_CHARSET = "charSet";
  /** An output directory for RichMedia conversions */
  public static final String sKEY_CONVERTED_DOCUMENT_OUTPUT_DIRECTORY = "ConvertedDocumentOutputDirectory";
  /** The document access URL for accessing the converted documents */
  public static final String sKEY_CONVERTED_DOCUMENT_ACCESS_URL = "ConvertedDocumentAccessURL";
  /** A link to refer the end user to in their browser. */
  public static final String sKEY_EXTERNAL_ACCESS_URL = "ExternalAccessURL";
  /** Base File Path */
  public static final String sKEY_BASE_FILE_PATH = "BaseFilePath";

  /** Associated sites. */
  public static final String SITEIDS = "siteIDs";
  
  /** If specified, all sites are associated to the facet. */
  public static final String SITEALL = "allSites";

  /** docset or site fact. */
  public static final String SITEDOCSET = "siteDocset";
  
  //-------------------------------------
  /** Maximum number of files. */
  int mMaxFiles;

  /**
   * The character set to use when indexing files
   */
  String mCharSet;

  /** Whether or not the current acquire is incremental. */
  boolean mUpdateIncremental = false;

  /** The index-only meta tags. */
  String mIndexOnlyMetaTags;
  
  /** If true, add all sites info. */
  boolean mAllSites;
  
  /** Comma-seperated list of site IDs. */
  String mSiteIds;
  
  /** Whether sitesid or docset which associating site info with. */
  boolean mSitesDocset;

  /** Mapping of file extensions to doc types. */
  private Map<String, DocType> mExtensionsMap;

  //-------------------------------------
  /** The configuration string */
  String mConfigurationString;

  /** Descriptive Name */
  String mDescriptiveName = getClass().getName();


  //-------------------------------------
  /** The base website URL for the file content items. */
  String mBaseWebsiteUrl;

  /** An output directory for RichMedia conversions */
  String mConvertedDocOutputDir;

  /** The document access URL for accessing the converted documents */
  String mConvertedDocAccessUrl;

  /** Handling of files without extensions. */
  DocType mBlankExtensionMapping;
  
  /** Handling of files with unspecified extensions. */
  DocType mUnspecifiedExtensionMapping;


  public String getDescriptiveName() {
    return mDescriptiveName;
  }

  /**
   * The returned ids are the configured root path strings, the same keys getContentItemSource
   * accepts.
   */
  public List enumerateContentItemSources() {
    return new ArrayList<String>(mContentItemSourceMap.keySet());
  }

  public String getContextPath() {
    return M_CONTEXT_PATH;
  }

  public synchronized ContentItemSource getContentItemSource(String pId)
    throws ContentItemSourceNotFoundException
  {
    if (!mContentItemSourceMap.containsKey(pId))
      throw new ContentItemSourceNotFoundException("No ContentItemSource for Id:"+pId);
    return mContentItemSourceMap.get(pId);
  }
  
  //-------------------------------------
  static boolean isValidDirectory(File pFile) {
    // This check requires an existing, readable directory, not just an existing path.
    if (pFile == null) return false;
    if (!pFile.exists()) return false;
    if (!pFile.isDirectory()) return false;
    if (!pFile.canRead()) return false;
    return true;
  }

  //-------------------------------------
  /** Removes the sub-directories in the base save directory. */
  public void cleanupBeforeDeletion(String pContentSourceId) {
    // Only the four local save directories of each root are removed. The deployment share is left
    // untouched.
    if (pContentSourceId == null) return;

    FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();
    if (fac == null) return;
    File dir = fac.getBaseSaveDirectory();
    if (dir == null) return;

    for (String rootPath : mContentItemSourceMap.keySet()) {
      String baseDirName = getBaseDirName(pContentSourceId, rootPath);
      File dirs[] = {
        new File(dir, baseDirName + OLD_DIR_NAME_SUFFIX),
        new File(dir, baseDirName + NEW_DIR_NAME_SUFFIX),
        new File(dir, baseDirName + CURRENT_DIR_NAME_SUFFIX),
        new File(dir, baseDirName + TMP_DIR_NAME_SUFFIX)
      };

      for (int i=0; i<dirs.length; i++)
        recursiveDeleteDir(dirs[i]);
    }
  }

  /**
   * The base name of the save directories of one root of a content source: the content source id,
   * followed, when the list has several roots, by the hash of the root path as configured, e.g.
   * "cs1-2f1a3b". The name stays the same from run to run, and the roots of one list don't share
   * directories.
   */
  String getBaseDirName(String pContentSourceId, String pRootPath) {
    if (mContentItemSourceMap.size() < 2)
      return pContentSourceId;
    return pContentSourceId + "-" + Integer.toHexString(pRootPath.hashCode());
  }


  //-------------------------------------
  /** Recursively removes all files in a directory */
  public void recursiveDeleteDir(File pDir) {
    if (pDir == null) return;
    if (pDir.exists()) {
      // listFiles returns null when the directory cannot be listed. Individual delete failures are
      // ignored.
      File files[] = pDir.listFiles();
      if (files != null) {
        for (int i=0; i<files.length; i++) {
          if (!files[i].exists()) continue;
          if (files[i].isDirectory())
            recursiveDeleteDir(files[i]);
          else
            files[i].delete();
        }
      }
      pDir.delete();
    }
  }


  //-------------------------------------
  /** Non-alphanumeric characters allowed in base directory names. */
  static final String SAFE_NON_ALPHANUMS = "+-= #(),[]{}";

  /** Checks a base directory name, throwing an AdapterException if it contains disallowed characters. */
  protected void checkBaseDirName(String pBaseDirName)
    throws AdapterException
  {
    int len = pBaseDirName.length();
    for (int i=0; i<len; i++) {
      char chCur = pBaseDirName.charAt(i);

      // Only ASCII letters, digits and the characters in SAFE_NON_ALPHANUMS pass. Separators such
      // as '/', '\\' and '.' are rejected, which keeps the name a single path segment.
      if (((chCur >= 'a') && (chCur <= 'z')) ||
            ((chCur >= 'A') && (chCur <= 'Z')) ||
          ((chCur >= '0') && (chCur <= '9'))) {
        continue;
      }
      if (-1 != SAFE_NON_ALPHANUMS.indexOf(chCur))
        continue;


      throw new AdapterException(
        "Base filename '" + pBaseDirName + "' contains an illegal'" + chCur +
        "'. This name is generated from the repository ID of the ContentSet."

      );
    } // end of for  it thru the characters.
  }


  //-------------------------------------
  /** Renames a file, with logging and throwing exceptions. */
  protected void renameFile(File pFrom, File pTo, String pErrorSuffix)
    throws AdapterException
  {
    FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();
    if (fac.isLoggingDebug())
      fac.logDebug("Renaming "+pFrom+" to "+pTo);
    // File.renameTo reports failure only by returning false. Renaming onto an existing target can
    // fail on some platforms, which is why callers clear targets first.
    if (!pFrom.renameTo(pTo)) {
      throw new AdapterException("Unable to rename " + pFrom + " to " + pTo + ". " + pErrorSuffix);
    }
  }



  /** Does a quick check to see if this ContentItem's configuration is acceptable. */
  public ConfigurationStatus getSimpleStatus(java.util.Locale pLocale) {
    ConfigurationStatusImpl status = new ConfigurationStatusImpl();
    // With no configured root paths, the adapter reports a single error. Otherwise it merges the
    // status of every source.
    if ((mContentItemSourceMap == null) || (mContentItemSourceMap.size() == 0)) {
      status.addError("No directory paths configured.");
      return status;
    }

    for (ContentItemSource sourceCur : mContentItemSourceMap.values()) {
      ConfigurationStatus statusCur = sourceCur.getSimpleStatus(pLocale);
      status.addStatus(statusCur);
    }
    return status;
  }

  /**
   * Class FileCountThread
   * counts the files below a root directory and reports the result to a status callback
   */
  public static class FileCountThread
    extends Thread
  {
    //-------------------------------------
    /** Class version string */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/FileAdapter.java#2 $$Change: 651448 $";

    //-------------------------------------
    /** Root Directory */
    File mRootDir;

    /** the filter to apply */
    FilenameSuppressionFilter mFilter;

    /** the locale to use */
    Locale mLocale;

    /** the callback to notify when done */
    ContentItemSource.StatusCallback mCallback;

    /** Constructor. */
    FileCountThread(File pRootDir, FilenameSuppressionFilter pFilter, ContentItemSource.StatusCallback pCallback, Locale pLocale) {
      mRootDir = pRootDir;
      mFilter = pFilter;
      mCallback = pCallback;
      mLocale = pLocale;
    }

    /** does the real work */
    public void run() {
      FileAdapterConfiguration fac = ServiceFactory.getInstance().getFileAdapterConfiguration();

      FileInfoCallbacksImpl fici = new FileInfoCallbacksImpl();
      ConfigurationStatusImpl status = new ConfigurationStatusImpl();
      // Any Throwable is caught so the callback always receives a status. No save directories or
      // session are passed, so this traversal only counts files.
      try {
        FileSystemTraverser.TraversalInfo travInfo = fac.getTraverser().createTraversalInfo(null, null, mFilter, fici, null);
        int cDirs = fac.getTraverser().traverseDirectory(travInfo, mRootDir);
        status.addInfo(mRootDir.getAbsolutePath() + " contains "+fici.getTotalFileCount()+" files in "+cDirs+" directories.");
      } catch (Throwable e) {
        fac.logError(e);
        status.addError("Encountered exception: "+e.toString());
      }
      mCallback.reportStatus(status);
    } // end of run


  } // end of nested FileCountThread class

  /** Gets thrown when the maximum number of files to process has been exceeded. */
  static class ExceededMaxFilesSearchAdminException
    extends SearchAdminException
  {
    public ExceededMaxFilesSearchAdminException(String pReason) {
      super(pReason);
    }
  }
  
  /**
   * Blank values become null. "  " gives null and " x " gives "x".
   */
  String getTrimmedPropertiesValue(Properties pProperties, String pKey) {
    String strValue = pProperties.getProperty(pKey);
    if (strValue != null) {
      strValue = strValue.trim();
      if (strValue.length() == 0)
        strValue = null;
    }
    return strValue;
  }

} // end of FileAdapter
