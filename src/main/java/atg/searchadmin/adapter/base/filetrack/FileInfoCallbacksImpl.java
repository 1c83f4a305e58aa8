/*
 * Counts the change-detection callbacks it receives. Each found method increments its own counter
 * and ignores the FileInfo passed in, and each increment method returns the new value, so the
 * totals can be read once a run is over.
 */
package atg.searchadmin.adapter.base.filetrack;

import atg.search.SearchAdminException;

public class FileInfoCallbacksImpl implements FileInfoCallbacks
{
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/FileInfoCallbacksImpl.java#2 $$Change: 651448 $";

  
  /**
   * The counters start at zero and only grow, and nothing here resets them, so an instance reused
   * for another run keeps adding to the same totals.
   */
  int mNewFileCount;
  int mDeletedFileCount;
  int mChangedFileCount;
  int mUnchangedFileCount;



  public int getNewFileCount()
  {
    return mNewFileCount;
  }

  public int incrementNewFileCount()
  {
    return ++mNewFileCount;
  }

  public int getDeletedFileCount()
  {
    return mDeletedFileCount;
  }

  public int incrementDeletedFileCount()
  {
    return ++mDeletedFileCount;
  }

  public int getChangedFileCount()
  {
    return mChangedFileCount;
  }

  public int incrementChangedFileCount()
  {
    return ++mChangedFileCount;
  }
 

  public int getUnchangedFileCount()
  {
    return mUnchangedFileCount;
  }

  public int incrementUnchangedFileCount()
  {
    return ++mUnchangedFileCount;
  }


  /**
   * Counts the files still present after a run, meaning new, changed and unchanged, and leaves
   * deleted files out; for 2 new, 1 changed, 5 unchanged and 3 deleted files it returns 8.
   */
  public int getTotalFileCount()
  {
    return mNewFileCount + mChangedFileCount + mUnchangedFileCount;
  }


  /**
   * Here because of the interface.
   */
  public void foundNewFile( FileInfo pFileInfo ) 
  throws SearchAdminException
  {
    incrementNewFileCount();
  }

  /**
   * Here because of the interface.
   */
  public void foundDeletedFile( FileInfo pFileInfo ) 
  throws SearchAdminException
  {
    incrementDeletedFileCount();
  }
 
  /**
   * Here because of the interface.
   */
  public void foundChangedFile( FileInfo pFileInfo )
  throws SearchAdminException
  {
    incrementChangedFileCount();
  }

  /**
   * Here because of the interface.
   */
  public void foundUnchangedFile( FileInfo pFileInfo )
  throws SearchAdminException
  {
    incrementUnchangedFileCount();
  }
}
