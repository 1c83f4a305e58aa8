package atg.searchadmin.adapter.base.filetrack;

/**
 * Holds file information specific to a search adapter.
 * Extensions of this object can hold information such as
 * modification times, file sizes, etc.  This information can
 * be used in change detection or in other activities to
 * help determine what to do with a given file.
 */
public class FileInfo extends DirectoryAndName
{
  /**
   * Equality is inherited, so two FileInfo objects for the same path are equal whatever their
   * modification times.
   */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/FileInfo.java#2 $$Change: 651448 $";

  long mLastModifiedTime;
  boolean mUpdatedThisRun;

  /**
   * Package-private, so only filetrack classes can update the time after construction.
   */
  void setLastModifiedTime( long pLastModifiedTime )
  {
    mLastModifiedTime = pLastModifiedTime;
  }
  public long getLastModifiedTime()
  {
    return mLastModifiedTime;
  }

  public FileInfo( String pDirectoryPath, String pFileName, long pLastModifiedTime )
  {
    super( pDirectoryPath, pFileName );
    mLastModifiedTime = pLastModifiedTime;
  }

}
