package atg.searchadmin.adapter.base.filetrack;

import atg.nucleus.logging.LoggingFormatter;
import atg.search.SearchAdminException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An implementation of a set of classes that access file system info.
 * One can determine whether there is new/modified information in the filesystem,
 * and one can (optionally) write this information to an output file for later use as the 
 * baseline against which subsequent changes to the filesystem be detected.
 *
 */
public class MultiFileSystemTrackingStore extends LoggingFormatter
  implements FileSystemTracker
{
  public static String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/MultiFileSystemTrackingStore.java#2 $$Change: 651448 $";

  //---------------------------------------
  // prolog keys
  //---------------------------------------

  /**
   * key for prolog value containing filename for the next file in the set
   **/
  public static final String PROLOG_KEY_NEXT_FILE = "nextFile";

  //---------------------------------------
  // Other Constants
  //---------------------------------------
  static final String OUTPUT_FILE_PREFIX = "saveOutBase";
  static final String FIRST_OUTPUT_FILE_SUFFIX = "-0";
  static final String GZIP_SUFFIX = ".gz";
  
  FileSystemTrackingStore mCurrentTrackingStore;

  /**
   * Parts hold at most this many entries; the traverser sets it from its own setting. A value of 0
   * or less makes every update write a part.
   */
  int mMaxEntries = 1;

  boolean mLoadedFromFile;

  int mSavedFileCount;
  int mSavedFileInfoCount;
  DirectoryAndName mPreviousDirAndName;
  
  String mBaseFilePath;
  FileInfoCallbacks mCallbacks;

  FileSystemTracker mOldStore;

  boolean mGzipFiles;

  /**
   * Attributes are copied into each newly created part store, so every written part carries them.
   */
  Map      mPrologKeyToValueMap = new HashMap();

  /**
   * Set callbacks.
   **/
  public void setCallbacks(FileInfoCallbacks pCallbacks)
  {
    // Both stores are created in the constructor before any callbacks exist, so the callbacks are
    // forwarded to them here.
    mCallbacks = pCallbacks;
    if (mCurrentTrackingStore != null)
    {
      mCurrentTrackingStore.setCallbacks(pCallbacks);
    }
    if (mOldStore != null)
    {
      mOldStore.setCallbacks(pCallbacks);
    }
  }

  /**
   * Get callbacks.
   **/
  public FileInfoCallbacks getCallbacks()
  {
    return mCallbacks;
  }

  /**
   * Set max entries.
   **/
  public void setMaxEntries(int pMaxEntries)
  {
    mMaxEntries = pMaxEntries;
  }

  /**
   * Get max entries.
   **/
  public int getMaxEntries()
  {
    return mMaxEntries;
  }

  /**
   * Set gzip files.
   **/
  public void setGzipFiles(boolean pGzipFiles)
  {
    mGzipFiles = pGzipFiles;
  }

  /**
   * Get gzip files.
   **/
  public boolean isGzipFiles()
  {
    return mGzipFiles;
  }

  /**
   * Predicate: tells if there is an old store.
   **/
  public boolean hasOldStore()
  {
    return mOldStore != null;
  }

  /** 
   * Add a non-trivial piece of information to be written out
   * in the prologue of the file. These attributes will also be 
   * provided (and returned from) the appropriate method for 
   * a set of tracking store files.
   * @param pName: name of the property (the left part of a property: value pair.
   * The name cannot contain a ':' or '\n'.
   * @param pValue: String value of the attribute. The value cannot contain a '\n'. 
   * @exception IllegalArgumentException: thrown if the name or value contain illegal chars.
   */
  public void addPrologueAttribute(String pName, String pValue)
  {
    // Name and value must be non-null. A colon or newline would break the name: value lines of the
    // prologue.
    if (-1 != pName.indexOf(":") ||
        -1 != pName.indexOf("\n"))
    {
      throw new IllegalArgumentException("Colon and newline not allowed in attribute names.");
    }
    if (-1 != pValue.indexOf("\n"))
    {
      throw new IllegalArgumentException("Newline not allowed in attribute values.");
    }

    mPrologKeyToValueMap.put(pName, pValue);
    // Only the current part and later parts receive the attribute; parts already written keep
    // their prologue.
    mCurrentTrackingStore.addPrologueAttribute(pName, pValue);
  }

  /**
   * Return prologue attribute. If loaded from file, the current tracking store
   * is checked first; otherwise the attributes added to this store are used.
   */
  public String getPrologueAttribute(String pName)
  {
    // When loaded, the part currently in memory wins; since parts are loaded one after another,
    // the value can change as reading moves forward.
    if (mLoadedFromFile)
    {
      String strValue = mCurrentTrackingStore.getPrologueAttribute(pName);
      if (strValue != null)
      {
        return strValue;
      }
    }

    return (String) mPrologKeyToValueMap.get(pName);
  }

  /**
   * Return prologue attribute from the old store.
   */
  public String getOldPrologueAttribute(String pName)
  {
    // A store loaded from file serves as its own baseline when it has no separate old store.
    if (mOldStore != null)
    {
      return mOldStore.getPrologueAttribute(pName);
    }

    if (mLoadedFromFile)
    {
      return mCurrentTrackingStore.getPrologueAttribute(pName);
    }

    return null;
  }
  //---------------------------------------
  /**
   * Create a MultiFileSystemTrackingStore.
   * @param pFileOutputDir: the directory where a file should be written if information is collected
   * @param pFileExisting: the file constituting existing content
   * @see FileSystemTrackingStore#FileSystemTrackingStore
   **/
  public MultiFileSystemTrackingStore(File pFileOutputDir, 
                                      File pFileExisting)
    throws IOException
  {
    if (pFileOutputDir != null)
    {
      // mkdir creates only the last path level, so the parent must already exist.
      if (!pFileOutputDir.isDirectory() &&
          !pFileOutputDir.mkdir())
      {
        throw new IOException("Could not create directory " + pFileOutputDir);
      }

      // Parts are written as saveOutBase-0, saveOutBase-1 and so on in this directory, each with
      // .gz appended when gzip is on.
      mBaseFilePath = pFileOutputDir.getAbsolutePath() + 
        File.separator + 
        OUTPUT_FILE_PREFIX;
    }

    if (pFileExisting != null)
    {
      // A directory baseline is opened at part 0, preferring the plain file and falling back to
      // the gzipped one.
      if (pFileExisting.isDirectory())
      {
        File fileDir = pFileExisting;
        pFileExisting = new File(fileDir, OUTPUT_FILE_PREFIX + FIRST_OUTPUT_FILE_SUFFIX);
        if (!pFileExisting.exists())
        {
          File fileGzipped = new File(fileDir, OUTPUT_FILE_PREFIX + FIRST_OUTPUT_FILE_SUFFIX + GZIP_SUFFIX);
          if (fileGzipped.exists())
          {
            pFileExisting = fileGzipped;
          }
        }
      }
      // The baseline is itself a multi-file store loaded from disk, so it moves through its saved
      // parts as entries advance.
      MultiFileSystemTrackingStore mfileStore = new MultiFileSystemTrackingStore(null, null);
      mfileStore.loadFromExisting(pFileExisting);
      // getCallbacks is still null during construction; setCallbacks forwards the real ones later.
      mfileStore.setCallbacks(getCallbacks());
      mOldStore = mfileStore;
    }

    // Created after mOldStore is set so the first part is linked to the baseline.
    mCurrentTrackingStore = createFileTrackingStore(null);
  }

  //---------------------------------------
  /**
   * Load from existing file. This can be a file as saved by ourselves, which uses the following
   * pathname building scheme: <baseFilePath><partSeparator><partNum><gzipSuffix>.
   * First part gets partnum 0.
   **/
  public void loadFromExisting(File pFileExisting)
    throws IOException
  {
    mCurrentTrackingStore = createFileTrackingStore(pFileExisting);
    // The base path becomes the loaded file itself; only its parent directory is used afterwards
    // to resolve next-file names.
    mBaseFilePath = pFileExisting.getAbsolutePath();
    mLoadedFromFile = true;
  }

  //---------------------------------------
  /**
   * Get file info for the given directory name and file name
   * from the current tracking store.
   * @param pDirectoryPath: directory name of file to be retrieved
   * @param pFileName: filename of the file to be retrieved
   * @param pConsiderSeen: consider file as seen if it is the old store
   * @return FileInfo object for the given file, or null if not found
   **/
  public FileInfo getFileInfo(String  pDirectoryPath, 
                              String  pFileName,
                              boolean pConsiderSeen)
    throws SearchAdminException, IOException
  {
    DirectoryAndName dirAndName = new DirectoryAndName(pDirectoryPath, pFileName);    
    return getFileInfo(dirAndName, pConsiderSeen);
  }

  //---------------------------------------
  /**
   * Get file info for the given directory name and file name
   * from the current tracking store.
   * @param pDirAndName: directory name and file name in question
   * @param pConsiderSeen: consider file as seen if it is the old store
   * @return FileInfo object for the given file, or null if not found
   **/
  public FileInfo getFileInfo(DirectoryAndName pDirAndName,
                              boolean          pConsiderSeen)
    throws SearchAdminException, IOException
  {
    updateCurrentStore(pDirAndName);
    return mCurrentTrackingStore.getFileInfo(pDirAndName, pConsiderSeen);
  }

  //---------------------------------------
  /**
   * Update the last modified time for the given file info object, making it
   * reflect the newly found last modified time value.
   * @param pDirAndName: file info of the file to be updated
   * @param pLastModifiedTime: last modified time of the file self
   **/
  public void updateLastModifiedTime(FileInfo pDirAndName, 
                                     long     pLastModifiedTime)
    throws SearchAdminException, IOException
  {
    if (mLoadedFromFile)
    {
      // Updates and additions apply only to stores being generated, never to a loaded baseline.
      throw new RuntimeException("Cannot update lastModifiedTime for store loaded from file.");
    }
    updateCurrentStore(pDirAndName);
    mCurrentTrackingStore.updateLastModifiedTime(pDirAndName, pLastModifiedTime);
  }

  //---------------------------------------
  /**
   * Add a file. Will throw if we were loaded from a file.
   * @param pDirectoryPath: directory name of file to be added
   * @param pFileName: filename of the file to be added
   * @param pLastModifiedTime: last modified time of the file self
   * @return FileInfo object for the newly added file
   **/
  public FileInfo addFile(String pDirectoryPath, 
                          String pFileName, 
                          long   pLastModifiedTime)
    throws SearchAdminException, IOException
  {
    if (mLoadedFromFile)
    {
      throw new RuntimeException("Loaded from file, cannot add a file.");
    }

    DirectoryAndName dirAndName = new DirectoryAndName(pDirectoryPath, pFileName);
    updateCurrentStore(dirAndName);

    return mCurrentTrackingStore.addFile(pDirectoryPath, pFileName, pLastModifiedTime);
  }

  //---------------------------------------
  /**
   * Write current store's content to the next numbered output file.
   **/
  protected void writeCurrentFile(boolean pIsLast)
    throws IOException
  {
    if (mLoadedFromFile)
    {
      throw new RuntimeException("writeCurrentFile cannot be applied to loaded from file content.");
    }

    // compute new file name, add next file name if any
    String strSuffix = isGzipFiles() ? GZIP_SUFFIX : "";

    // Post-increment: writes part N and names part N+1 as next. With gzip on, the first call
    // writes saveOutBase-0.gz whose prologue points to saveOutBase-1.gz. Only the file name is
    // stored, so the chain is relative to the directory.
    File fileNew = new File(mBaseFilePath + 
                            "-" + mSavedFileCount++ + 
                            strSuffix);

    if (!pIsLast)
    {
      mCurrentTrackingStore.addPrologueAttribute(PROLOG_KEY_NEXT_FILE,
                                                 new File(mBaseFilePath + 
                                                          "-" + mSavedFileCount + 
                                                          strSuffix).getName());
    }

    // write out its content
    mCurrentTrackingStore.setGzipFiles(isGzipFiles());
    // The gzip flag is reapplied just before this because the first part was created before
    // setGzipFiles was called on this store.
    mCurrentTrackingStore.writeToFile(fileNew);
    // Keeps a running total of entries already written so getCurrentFileCount can include them.
    mSavedFileInfoCount += mCurrentTrackingStore.getCurrentFileCount();
  }

  //---------------------------------------
  /**
   * Make sure the current store is the right one for the given entry.
   * If loaded from file, move on through the saved files while the entry falls after
   * the current file's range and a next file exists.
   * Otherwise, once the maximum number of entries is reached, write out the
   * current store to an output file and start an empty store.
   **/
  protected synchronized void updateCurrentStore(DirectoryAndName pDirectoryAndName)
    throws SearchAdminException, IOException
  {
    checkOrder(pDirectoryAndName);

    // The limit is checked before the entry is stored, so with 1000 the 1001st call writes the
    // full part and starts an empty one; getFileInfo followed by addFile for the same new file
    // rolls over at most once.
    if (!mLoadedFromFile)
    {
      // if exceeded, close store and make a new one
      if (mCurrentTrackingStore.getCurrentFileCount() >= mMaxEntries)
      {
        writeCurrentFile(false);
        // it has a new sub-tracking store
        mCurrentTrackingStore = createFileTrackingStore(null);
      }
    }
    else
    {
      // Reading only moves forward: parts are skipped while the entry lies past the current part's
      // range, stopping at the last part, which has no next-file attribute.
      while(mCurrentTrackingStore.fallsAfterRange(pDirectoryAndName) &&
            null != mCurrentTrackingStore.getPrologueAttribute(PROLOG_KEY_NEXT_FILE))
      {
        File fileDir = new File(mBaseFilePath).getParentFile();

        // Closed before it is replaced so entries left in the skipped part are reported as
        // deleted; its prologue is still read afterwards for the next name.
        closeCurrentTrackingStore();

        File file = new File(fileDir, mCurrentTrackingStore.getPrologueAttribute(PROLOG_KEY_NEXT_FILE));
        if (file != null)
        {
          mCurrentTrackingStore = createFileTrackingStore(file);
        }
      }
    }
  }


  //---------------------------------------
  /**
   * Get rid of the current tracking store. If we are reading from existing,
   * report all the files that are left in our tracking store as deleted to the callbacks.
   **/
  protected void closeCurrentTrackingStore()
    throws SearchAdminException, IOException
  {
    // we were loaded from file, 
    // and the old one has fallen out of range, make sure our callbacks
    // get what they are supposed to
    // basically, what's left of the old one is now understood to be deleted
    if (mLoadedFromFile)
    {
      // clean out old one
      Iterator iterOld = mCurrentTrackingStore.getFileInfoIterator();
      while (iterOld.hasNext())
      {
        FileInfo finfoCur = (FileInfo)iterOld.next();
        mCallbacks.foundDeletedFile(finfoCur);
      }
    }
  }

  //---------------------------------------
  /**
   * Remove a file if we were loaded from a file.
   **/
  public void removeFile(DirectoryAndName pDirAndName)
    throws SearchAdminException, IOException
  {
    if (!mLoadedFromFile)
    {
      throw new RuntimeException("Only when loaded from file.");
    }
    updateCurrentStore(pDirAndName);
    mCurrentTrackingStore.removeFile(pDirAndName);
  }

  //---------------------------------------
  /**
   * Create a FileTrackingStore.
   * @param pFile: the file, if any that content should be loaded from.
   **/
  protected FileSystemTrackingStore createFileTrackingStore(File pFile)
    throws IOException
  {
    FileSystemTrackingStore store;
    store = new FileSystemTrackingStore(null);

    // A store being generated gets the baseline, gzip setting and collected prologue attributes; a
    // loaded store takes its content from the file instead.
    if (pFile == null)
    {
      // we are generating content, set old store if any
      store.setOldStore(mOldStore);
      store.setGzipFiles(isGzipFiles());

      if (mPrologKeyToValueMap.size() > 0)
      {
        Iterator iterEntries = mPrologKeyToValueMap.entrySet().iterator();
        while (iterEntries.hasNext())
        {
          Map.Entry entryCur = (Map.Entry)iterEntries.next();
          store.addPrologueAttribute((String)entryCur.getKey(), (String)entryCur.getValue());
        }
      }
    }
    else
    {
      // Gzip mode on load follows the .gz file name, not this store's own gzip setting.
      if (pFile.isFile() &&
          pFile.getName().endsWith(GZIP_SUFFIX))
      {
        // we are loading from a file name ending with ".gz", enable gzip file mode
        store.setGzipFiles(true);
      }
      // we have content from a previous file, read it in
      store.readFromFile(pFile);
    }
    // set callbacks
    store.setCallbacks(mCallbacks);
    return store;
  }

  //---------------------------------------
  /**
   * Get an iterator over the FileInfo objects in the current tracking store.
   * @return iterator from the current tracking store
   **/
  public Iterator getFileInfoIterator()
  {
    return mCurrentTrackingStore.getFileInfoIterator();
  }

  //---------------------------------------
  /**
   * Get the file count in our store. If not loaded from file, this includes
   * the entries already written out to previous files.
   **/
  public int getCurrentFileCount()
  {
    if (!mLoadedFromFile)
    {
      // E.g. two written parts of 1000 plus 37 entries in memory give 2037.
      return mCurrentTrackingStore.getCurrentFileCount() + mSavedFileInfoCount;
    }
    else
    {
      return mCurrentTrackingStore.getCurrentFileCount();
    }
  }

  //---------------------------------------
  /**
   * Validate that callers are sending dir-and-name pairs in the correct order.
   * The same object passed again in sequence is accepted without comparison.
   **/
  protected void checkOrder(DirectoryAndName pDirAndName)
  {
    // check order of the given DirectoryAndName objects
    if (mPreviousDirAndName == pDirAndName)
    {
      return;
    }

    if (mPreviousDirAndName != null)
    {
      int cmp = mPreviousDirAndName.compareTo(pDirAndName);
      // otherwise, its order is wrong.
      if (cmp > 0)
      {
        throw new RuntimeException(mPreviousDirAndName.getFullPath() + " < " + pDirAndName.getFullPath());
      }
      mPreviousDirAndName = pDirAndName;
    }
  }


  //---------------------------------------
  /**
   * Finish. If we load from a file and have callbacks, close current store, else
   * write current store to a file with no next file set.
   **/
  public void finish()
    throws SearchAdminException, IOException
  {
    // A loaded baseline only reports leftovers. A generated store writes its final part without a
    // next-file attribute, which marks the end of the chain, then finishes its baseline so that
    // one reports its own leftovers.
    if (mLoadedFromFile &&
        mCallbacks != null)
    {
      // we were loaded from file, close current store and the parts after it, and report all files
      // left in them.
      closeCurrentTrackingStore();
      String strNext;
      while (null != (strNext = mCurrentTrackingStore.getPrologueAttribute(PROLOG_KEY_NEXT_FILE)))
      {
        mCurrentTrackingStore = createFileTrackingStore(new File(new File(mBaseFilePath).getParentFile(), strNext));
        closeCurrentTrackingStore();
      }
    }
    else
    {
      // write it out without a nextFile value (way to indicate/verify that this is last set)
      writeCurrentFile(true);

      if (mOldStore != null)
      {
        mOldStore.finish();
      }
    }
  }

}
