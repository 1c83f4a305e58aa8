package atg.searchadmin.adapter.base.filetrack;

import atg.search.SearchAdminException;

/**
 * Represents the callback methods used by the methods and inner
 * classes for change detection in the FileSystemTraverser.
 * The callbacks will be passed a FileInfo object which will contain
 * the appropriate information to handle data from the containing
 * callback method.
 */
public interface FileInfoCallbacks
{
  /**
   * One callback per file, according to how it compares with what was known before. Any callback
   * may throw SearchAdminException.
   */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/FileInfoCallbacks.java#2 $$Change: 651448 $";

  public void foundNewFile( FileInfo   pFileInfo )
  throws SearchAdminException;

  public void foundDeletedFile( FileInfo   pFileInfo )
  throws SearchAdminException;

  public void foundChangedFile( FileInfo   pFileInfo )
  throws SearchAdminException;

  public void foundUnchangedFile( FileInfo   pFileInfo )
  throws SearchAdminException;
}
