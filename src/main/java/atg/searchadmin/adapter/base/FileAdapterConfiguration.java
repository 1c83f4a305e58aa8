package atg.searchadmin.adapter.base;

import atg.search.multisite.SiteIndexInfoService;
import atg.searchadmin.adapter.base.filetrack.FileSystemTraverser;

import java.io.File;

/**
 * <code>FileAdapterConfiguration</code> is a conveninece holder class for
 * common information used by all file adapters. For now, includes the
 * Content Source Folder to watch and a FileSystemTraverser for enumerating files.
 */
public class FileAdapterConfiguration
  extends atg.nucleus.GenericService
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/FileAdapterConfiguration.java#2 $$Change: 651448 $";

  //-------------------------------------
  // static variables
  //-------------------------------------
  public static final String SHARE_FILETRACK_SUBDIR = "filetrack";
  /**
   * Relative path under the data directory, built with the platform separator; the share side uses
   * just filetrack.
   */
  public static final String DATA_FILETRACK_SUBDIR = "searchadmin" 
                           + File.separator + "filetrack";

  //-------------------------------------
  // member variables
  //-------------------------------------
  /**
   * The folder associated with the file content source.
   */
  File mBaseSaveDirectory;
  File mShareBaseSaveDirectory; 
  File mShareDirectory;
  File mDataDirectory;
  /**
   * the FileSystemTraverser to use
   */
  FileSystemTraverser mTraverser;
  /**
   * Stream files instead of copy the files into the base
   */
  boolean mStreamFiles;

  //-------------------------------------
  // Service that returns an IndexInfo for the content type being processed
  private SiteIndexInfoService mSiteIndexInfoService;


    public boolean isStreamFiles() { return mStreamFiles; }
  //-------------------------------------
  // methods
  //-------------------------------------
  //---------------------------------------------------------------------------
  /**
    Define where each instance's save directory will be placed.
   */
  public void setShareDirectory( File pDir )
  {
    mShareDirectory = pDir;
  }
  //---------------------------------------------------------------------------
  /**
     provides the share directory
   */
  public File getShareDirectory()
  {
        return mShareDirectory;
  }
  //---------------------------------------------------------------------------
  /**
    Define where each instance's save directory will be placed.
   */
  public void setDataDirectory( File pDir )
  {
    mDataDirectory = pDir;
  }
  //---------------------------------------------------------------------------
  /**
     provides the data directory
   */
  public File getDataDirectory()
  {
        return mDataDirectory;
  }
  //---------------------------------------------------------------------------
  /**
   * Sets the directory to which the files from this source will be saved to locally.
   */
  public synchronized void setBaseSaveDirectory( File pDirectory )
  {
    mBaseSaveDirectory = pDirectory;
  }

  //---------------------------------------------------------------------------
  /**
   * Gets the directory to which the files from this source will be saved to locally.
   */
  public synchronized File getBaseSaveDirectory()
  {
    // Lazy default, derived only when unset and the data directory exists; otherwise null is
    // returned. Example: data directory /d gives /d/searchadmin/filetrack. Once set, the value is
    // kept and later data directory changes do not affect it.
    if ( mBaseSaveDirectory == null &&
         getDataDirectory() != null &&
         getDataDirectory().exists() )
    {
        mBaseSaveDirectory = new File(
                                     mDataDirectory, 
                                     DATA_FILETRACK_SUBDIR);
        if ( !mBaseSaveDirectory.exists() ) {
           if (!mBaseSaveDirectory.mkdirs() ) {
              // The field is cleared before this throws, so the next call tries to create it again.
              File failedDirectory = mBaseSaveDirectory;
              mBaseSaveDirectory = null;
              throw new RuntimeException("Could not create directory " 
                                     + failedDirectory);
           }
        }
    }
    return mBaseSaveDirectory;
  }

  //---------------------------------------------------------------------------
  /**
   * Sets the directory to which the files from this source will be saved to locally.
   */
  public void setShareBaseSaveDirectory( File pDirectory )
  {
    mShareBaseSaveDirectory = pDirectory;
  }

  //---------------------------------------------------------------------------
  /**
   * Gets the directory to which the files from this source will be saved to locally.
   */
  public File getShareBaseSaveDirectory()
  {
    // Same lazy rule as getBaseSaveDirectory: share directory /s gives /s/filetrack, and the
    // result is null while the share directory is unset or missing.
    if ( mShareBaseSaveDirectory == null &&
         getShareDirectory() != null && 
         getShareDirectory().exists() )
    {
        mShareBaseSaveDirectory = new File( 
                                    mShareDirectory, 
                                    SHARE_FILETRACK_SUBDIR );
        if ( ! mShareBaseSaveDirectory.exists() ) 
        {
           if (!mShareBaseSaveDirectory.mkdirs() && !mShareBaseSaveDirectory.isDirectory() ) {
              File failedDirectory = mShareBaseSaveDirectory;
              mShareBaseSaveDirectory = null;
              throw new RuntimeException("Could not create directory "  
                                     + failedDirectory);
           }
        }
    }
    return mShareBaseSaveDirectory;
  }

  //---------------------------------------------------------------------------
  /**
   * Sets the implementation of {@link FileSystemTraverser FileSystemTraverser}
   * used to scan folders in documentroot for files to include in the population.
   */
  public void setTraverser( FileSystemTraverser pTraverser )
  {
    mTraverser = pTraverser;
  }

  //---------------------------------------------------------------------------
  /**
   * Gets the implementation of {@link FileSystemTraverser FileSystemTraverser}
   * used to scan folders in documentroot for files to include in the population.
   */
  public FileSystemTraverser getTraverser()
  {
    return mTraverser;
  }
  //---------------------------------------------------------------------------

    public SiteIndexInfoService getSiteIndexInfoService() {
        return mSiteIndexInfoService;
    }

    public void setSiteIndexInfoService( SiteIndexInfoService pService ) {
        mSiteIndexInfoService = pService;
    }
    //-------------------------------------
} // end class
