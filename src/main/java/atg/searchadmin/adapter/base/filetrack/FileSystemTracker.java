package atg.searchadmin.adapter.base.filetrack;

import atg.search.SearchAdminException;

import java.io.IOException;
import java.util.Iterator;

/**
 * This interface defines the methods for keeping track of file system files. It
 * will be used by index adapters to determine which files have been updated
 * since the last reindex.
 * 
 */
public interface FileSystemTracker {
  /**
   * Class version string.
   */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/FileSystemTracker.java#2 $$Change: 651448 $";

  /**
   * Returns the file info for the file with this directory path and file name.
   * 
   * @param pDirectoryPath
   *          The directory path portion of the full path for the file.
   * @param pFileName
   *          The file name portion of the full path for the file.
   * @param pConsiderSeen
   *          If <code>true</code> then attempt to find entry in old store
   *          and if found move from old store to current store.
   * @return The file info for the file with this directory path and file name;
   *         <code>null</code> if the no info is being tracked for this file.
   * @throws SearchAdminException
   *           If this adapter has not been properly configured.
   * @throws IOException
   *           If an I/O error occurs.
   */
  public FileInfo getFileInfo(String pDirectoryPath, String pFileName, boolean pConsiderSeen)
      throws SearchAdminException, IOException;

  /**
   * Returns the file info for the file with this directory path and file name.
   * 
   * @param pDirAndName
   *          An instance of DirectoryAndName having the directory path and file
   *          name.
   * @param pConsiderSeen
   *          If <code>true</code> then attempt to find entry in old store
   *          and if found move from old store to current store.
   * @return The file info for the file with this directory path and file name;
   *         <code>null</code> if the no info is being tracked for this file.
   * @throws SearchAdminException
   *           If this adapter has not been properly configured.
   * @throws IOException
   *           If an I/O error occurs.
   */
  public FileInfo getFileInfo(DirectoryAndName pDirAndName, boolean pConsiderSeen)
      throws SearchAdminException, IOException;

  /**
   * Updates the last modified time for this file.
   * 
   * @param pFileInfo
   *          The applicable file info.
   * @param pLastModifiedTime
   *          The new last modified time.
   * @throws SearchAdminException
   *           If this adapter has not been properly configured.
   * @throws IOException
   *           If an I/O error occurs.
   */
  public void updateLastModifiedTime(FileInfo pFileInfo, long pLastModifiedTime)
      throws SearchAdminException, IOException;

  /**
   * Adds a file to the tracker, or updates its last modified time if it is
   * already tracked.
   * 
   * @param pDirectoryPath
   *          The directory path for the file.
   * @param pFileName
   *          The file name portion of the full path for the file.
   * @param pLastModifiedTime
   *          The last modified time for the file.
   * @return A file info instance to be used everywhere subsequent to calling
   *         this method for this file
   * @throws SearchAdminException
   *           If a problem occurs adding the file
   * @throws IOException
   *           If an I/O error occurs.
   */
  public FileInfo addFile(String pDirectoryPath, String pFileName, long pLastModifiedTime)
      throws SearchAdminException, IOException;

  /**
   * Removes the file info for the file with this directory path and file name.
   * 
   * @param pDirAndName
   *          The directory path and file name for the file.
   * @throws SearchAdminException
   *           If this adapter has not been properly configured.
   * @throws IOException
   *           If an I/O error occurs.
   */
  public void removeFile(DirectoryAndName pDirAndName) throws SearchAdminException, IOException;

  /**
   * Returns the number of files that the tracker is currently tracking.
   * 
   * @return The number of file the tracker is currently tracking.
   */
  public int getCurrentFileCount();

  /**
   * Returns an iterator over the tracked files. The objects returned by the
   * iterator will be instances of FileInfo.
   * 
   * @return An iterator over the tracked files.
   */
  public Iterator getFileInfoIterator();

  /**
   * Finishes the tracking. Should be called after all file operations are
   * performed.
   * 
   * @throws SearchAdminException
   *           If a problem occurs saving the tracking information.
   * @throws IOException
   *           If an I/O error occurs.
   */
  public void finish() throws SearchAdminException, IOException;

  /**
   * Sets the callback object for this file tracking store.
   * 
   * @param pCallbacks
   *          The callback object for this file tracking store.
   */
  public void setCallbacks(FileInfoCallbacks pCallbacks);

  /**
   * Gets the callback object for this file tracking store.
   * 
   * @return The callback object for this file tracking store.
   */
  public FileInfoCallbacks getCallbacks();

  /**
   * Returns <code>true</code> if this file tracking store has an old store
   * containing file info.
   * 
   * @return <code>true</code> if this file tracking store has an old store
   *         containing file info; <code>false</code>
   */
  public boolean hasOldStore();

  /**
   * Returns a prologue attribute.
   * 
   * @param pName
   *          The name of the attribute.
   * 
   * @return The value for the attribute; <code>null</code> if not found.
   */
  public String getPrologueAttribute(String pName);

  /**
   * Adds a prologue attribute. Fails if the name contains a colon or new line,
   * or the value contains a new line.
   * 
   * @param pName
   *          The name to add.
   * @param pValue
   *          The value for that name.
   */
  public void addPrologueAttribute(String pName, String pValue);

  /**
   * Returns a prologue attribute from the old file system store.
   * 
   * @param pName
   *          The name of the attribute.
   * 
   * @return The value for the attribute; <code>null</code> if not found.
   */
  public String getOldPrologueAttribute(String pName);
}
