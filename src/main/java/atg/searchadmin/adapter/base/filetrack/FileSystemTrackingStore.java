package atg.searchadmin.adapter.base.filetrack;

import atg.nucleus.logging.LoggingFormatter;
import atg.search.SearchAdminException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A store of file system crawl results. This class reads and writes files stored
 * in a format such as the following:
 * 
 * <pre>
 * 
 *   name1:value1
 *   name2:value2
 *   ...
 *   ########END PROLOG########
 *   d/path/to/files
 *   ffile1.txt\01104537600000
 *   ffile2.txt\01104537600001
 *   ...
 *   d/another/path/to/files
 *   fblah.txt\01104624000000
 *   ...
 * 
 * </pre>
 * 
 * <p>
 * Each line in the prolog is a simple name value property.
 * </p>
 * 
 * <p>
 * The body of the file starts immediately after the prolog delimeter line,
 * "########END PROLOG########".
 * In the body, directory lines are indicated with a "d" prefix followed by the
 * directory path and file lines are indicated with a "f" prefix followed by
 * the file name, the ascii 0 character, and then the last modified time of the
 * file in milliseconds.
 * </p>
 * 
 * 
 */
public class FileSystemTrackingStore extends LoggingFormatter implements FileSystemTracker {
  /**
   * Class version string.
   */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/FileSystemTrackingStore.java#2 $$Change: 651448 $";

  /** A string to delimit the the prologue from the body. */
  static final String PROLOG_END = "########END PROLOG########";

  /** A string to split the key and value on a prologue entry line. */
  static final String PROLOG_KEY_VALUE_SEPARATOR = ":";

  /** A character indicating a line containing a directory. */
  static final char CH_DIR_LINE_PREFIX = 'd';

  /** A character indicating a line containing a file. */
  static final char CH_FILE_LINE_PREFIX = 'f';

  /** A string indicating a line containing a directory. */
  static final String STR_DIR_LINE_PREFIX = "d";

  /** A string indicating a line containing a file. */
  static final String STR_FILE_LINE_PREFIX = "f";

  /** The ascii 0 character used to separate the fields on a file line. */
  static final String BODY_FIELD_SEPARATOR = "\000";

  /**
   * A string separating the key and value when writing a prologue entry line.
   */
  static final String PROLOG_FIELD_SEPARATOR = ":";

  /**
   * The prolog attribute to use for the last path processed, when writing a
   * store.
   */
  static final String PROLOG_KEY_LAST_PATH = "lastPath";

  /**
   * The prolog attribute to use for the first path processed, when writing a
   * store.
   */
  static final String PROLOG_KEY_FIRST_PATH = "firstPath";

  /** A place to hold the data. */
  LinkedHashMap mDirAndNameToInfo = new LinkedHashMap();

  /** A place to hold the prolog info. */
  Map mPrologKeyToValueMap = new HashMap();

  /** The old store, if any, to check for seen files. */
  FileSystemTracker mOldStore;

  /**
   * Whether or not this instance was loaded from a file. Instances of this
   * class read from a file may not be added to or written out to files.
   */
  boolean mLoadedFromFile;

  /**
   * Whether or not this instance reads and writes gzip files.
   */
  boolean mGzipFiles;

  /** The callback object for this file tracking store. */
  FileInfoCallbacks mCallbacks;

  /** Last entry added to store, to track overall path range. */
  FileInfo mFileInfoLast;

  /** First entry added to store, to track overall path range. */
  FileInfo mFileInfoFirst;

  // -------------------------------------

  /**
   * Sets the callback object for this file tracking store.
   * 
   * @param pCallbacks
   *          The callback object for this file tracking store.
   */
  public void setCallbacks(FileInfoCallbacks pCallbacks) {
    // The old store gets the same callbacks, so both stores report to one object.
    mCallbacks = pCallbacks;
    if (mOldStore != null) {
      mOldStore.setCallbacks(pCallbacks);
    }
  }

  /**
   * Gets the callback object for this file tracking store.
   * 
   * @return The callback object for this file tracking store.
   */
  public FileInfoCallbacks getCallbacks() {
    return mCallbacks;
  }

  /**
   * Sets whether or not this instance reads and write gzip files.
   * 
   * @param pGzipFiles
   *          Whether or not this instance reads and write gzip files.
   */
  public void setGzipFiles(boolean pGzipFiles) {
    mGzipFiles = pGzipFiles;
  }

  /**
   * Returns whether or not this instance reads and write gzip files.
   * 
   * @return Whether or not this instance reads and write gzip files.
   */
  public boolean isGzipFiles() {
    return mGzipFiles;
  }

  // -------------------------------------

  /**
   * Constructor to load an old store from a file from a previous crawl, to look
   * up existing files for seen.
   * 
   * @param pOldStoreFile
   *          The old store file to load from, or <code>null</code> if none.
   */
  public FileSystemTrackingStore(File pOldStoreFile) throws IOException {
    if (pOldStoreFile != null) {
      // Passing null gives the old store no old store of its own, so seen-lookups never chain more
      // than one level. No gzip setting can be made before this, so gzip mode follows the .gz file
      // name, as in MultiFileSystemTrackingStore.
      FileSystemTrackingStore oldStore = new FileSystemTrackingStore(null);
      oldStore.setGzipFiles(pOldStoreFile.getName().endsWith(MultiFileSystemTrackingStore.GZIP_SUFFIX));
      oldStore.readFromFile(pOldStoreFile);
      mOldStore = oldStore;
    }
  }

  // -------------------------------------

  /**
   * Adds a prologue attribute. Fails if the name contains a colon or new line,
   * or the value contains a new line.
   * 
   * @param pName
   *          The name to add.
   * @param pValue
   *          The value for that name.
   */
  public void addPrologueAttribute(String pName, String pValue) {
    // A prolog line is split at its first colon, so a colon is allowed in the value but not in the
    // name. Newlines would break the one-attribute-per-line format.
    if ((-1 != pName.indexOf(PROLOG_KEY_VALUE_SEPARATOR))
        || (-1 != pName.indexOf("\n"))) {
      throw new IllegalArgumentException("Colon and newline not allowed in attribute names.");
    }
    if (-1 != pValue.indexOf("\n")) {
      throw new IllegalArgumentException("Newline not allowed in attribute values.");
    }
    mPrologKeyToValueMap.put(pName, pValue);
  }

  /**
   * Returns a prologue attribute.
   * 
   * @param pName
   *          The name of the attribute.
   * 
   * @return The value for the attribute; <code>null</code> if not found.
   */
  public String getPrologueAttribute(String pName) {
    return (String) mPrologKeyToValueMap.get(pName);
  }

  /**
   * Returns a prologue attribute from the old file system store.
   * 
   * @param pName
   *          The name of the attribute.
   * 
   * @return The value for the attribute; <code>null</code> if not found.
   */
  public String getOldPrologueAttribute(String pName) {
    if (mOldStore != null) {
      return mOldStore.getPrologueAttribute(pName);
    }
    return null;
  }

  /**
   * Returns the number of files that the tracker is currently tracking.
   * 
   * @return The number of file the tracker is currently tracking.
   */
  public int getCurrentFileCount() {
    return mDirAndNameToInfo.size();
  }

  /**
   * Sets this file system store's old store, to look up for seen files.
   * 
   * @param pOldStore
   *          The old store, if any.
   */
  void setOldStore(FileSystemTracker pOldStore) {
    mOldStore = pOldStore;
  }

  /**
   * Returns <code>true</code> if this file tracking store has an old store
   * containing file info.
   * 
   * @return <code>true</code> if this file tracking store has an old store
   *         containing file info; <code>false</code>
   */
  public boolean hasOldStore() {
    return mOldStore != null;
  }

  /**
   * Returns the file info for the file with this directory path and file name.
   * 
   * @param pDirPath
   *          The directory path portion of the full path for the file.
   * @param pFileName
   *          The file name portion of the full path for the file.
   * @param pConsiderSeen
   *          If <code>true</code> then attempt to find entry in old store and
   *          if found move from old store to current store.
   * @return The file info for the file with this directory path and file name;
   *         <code>null</code> if the no info is being tracked for this file.
   * @throws SearchAdminException
   *           If this adapter has not been properly configured.
   */
  public FileInfo getFileInfo(String pDirPath, String pFileName, boolean pConsiderSeen) 
    throws SearchAdminException, IOException {

    DirectoryAndName dirAndName = new DirectoryAndName(pDirPath, pFileName);
    FileInfo finfo = getFileInfo(dirAndName, pConsiderSeen);
    return finfo;
  }

  /**
   * Returns the file info for the file with this directory path and file name.
   * 
   * @param pDirAndName
   *          An instance of DirectoryAndName having the directory path and file
   *          name.
   * @param pConsiderSeen
   *          If <code>true</code> then attempt to find entry in old store and
   *          if found move from old store to current store.
   * @return The file info for the file with this directory path and file name;
   *         <code>null</code> if the no info is being tracked for this file.
   * @throws SearchAdminException
   *           If this adapter has not been properly configured.
   */
  public FileInfo getFileInfo(DirectoryAndName pDirAndName, boolean pConsiderSeen)
    throws SearchAdminException, IOException {

    // Entries are keyed by the FileInfo itself, so lookup by a plain DirectoryAndName relies on
    // the two sharing equality.
    FileInfo finfo = (FileInfo) mDirAndNameToInfo.get(pDirAndName);
    if ((finfo == null) && pConsiderSeen && (mOldStore != null)) {
      // Passing false keeps the old store from consulting anything further.
      finfo = mOldStore.getFileInfo(pDirAndName, false);
      if (finfo != null) {
        // Moving the entry out of the old store is what keeps finish() from reporting a file seen
        // in this crawl as deleted. The same instance is reused, so later time updates apply to
        // it.
        mOldStore.removeFile(finfo);
        putFileInfo(finfo);
      }
    }
    return finfo;
  }

  /**
   * Updates the last modified time for this file.
   * 
   * @param pDirAndName
   *          The directory path and file name for the file.
   * @param pLastModifiedTime
   *          The new last modified time.
   * @throws SearchAdminException
   *           If this adapter has not been properly configured.
   */
  public void updateLastModifiedTime(FileInfo pDirAndName, long pLastModifiedTime)
      throws SearchAdminException, IOException {
    // Loaded stores are read-only except for removal; only freshly built stores take updates.
    if (mLoadedFromFile) {
      throw new RuntimeException("Cannot update lastModifiedTime for store loaded from file.");
    }

    FileInfo finfo = getFileInfo(pDirAndName, true);
    if (finfo != null) {
      finfo.setLastModifiedTime(pLastModifiedTime);
    } else {
      // This is reached only when neither store knows the file.
      addFile(pDirAndName.getDirectoryPath(), pDirAndName.getFileName(), pLastModifiedTime);
    }
  }

  /**
   * Removes the file info for the file with this directory path and file name.
   * 
   * @param pDirAndName
   *          The directory path and file name for the file.
   * @throws IOException
   */
  public void removeFile(DirectoryAndName pDirAndName) throws IOException {
    // Only the loaded old store gives up entries, as they are moved into the current store.
    if (!mLoadedFromFile) {
      throw new RuntimeException("Can only remove files from store read from file.");
    }

    mDirAndNameToInfo.remove(pDirAndName);
  }

  /**
   * Returns an iterator over the tracked files. The objects returned by the
   * iterator will be instances of FileInfo.
   * 
   * @return An iterator over the tracked files.
   */
  public Iterator getFileInfoIterator() {
    return mDirAndNameToInfo.values().iterator();
  }

  /**
   * Adds a file to the store, or updates its last modified time if it is
   * already tracked.
   * 
   * @return A file info instance to be used everywhere subsequent to calling
   *         this method for this file
   * @param pDirectoryPath
   *          The directory path for the file.
   * @param pFileName
   *          The file name portion of the full path for the file.
   * @param pLastModifiedTime
   *          The last modified time for the file.
   * @throws IOException
   */
  public FileInfo addFile(String pDirectoryPath, String pFileName, long pLastModifiedTime)
    throws SearchAdminException, IOException {

    // Passing true lets a file known from the previous crawl keep its existing FileInfo instance.
    FileInfo finfo = getFileInfo(pDirectoryPath, pFileName, true);
    if (finfo != null) {
      finfo.setLastModifiedTime(pLastModifiedTime);
    } else {
      finfo = new FileInfo(pDirectoryPath, pFileName, pLastModifiedTime);
      putFileInfo(finfo);
    }
    return finfo;
  }

  /**
   * Reads in the prolog for a store, leaving the reader positioned for reading
   * the body.
   * 
   * @param pReader
   *          A reader positioned at the beginning of a store's prolog section.
   */
  protected void readProlog(LineNumberReader pReader) throws IOException {
    String strLine = pReader.readLine();
    // The end marker line must be present. Every line before it must hold a separator.
    while (!PROLOG_END.equals(strLine)) {
      if (strLine == null) {
        throw new IOException("Missing prolog end line '" + PROLOG_END + "'");
      }
      int idxSeparator = strLine.indexOf(PROLOG_KEY_VALUE_SEPARATOR);
      if (idxSeparator == -1) {
        throw new IOException(
            "Line #" + pReader.getLineNumber() + " missing separator '"
                + PROLOG_KEY_VALUE_SEPARATOR + "': " + strLine);
      }

      String strKey = strLine.substring(0, idxSeparator);
      String strValue = strLine.substring(idxSeparator + 1);

      // This also applies the name checks, so a name containing a colon cannot be read back.
      addPrologueAttribute(strKey, strValue);

      strLine = pReader.readLine();
    }
  }

  /**
   * Writes the prolog for the store.
   * 
   * @param pWriter
   *          Where to write the store.
   */
  protected void writeProlog(PrintWriter pWriter) throws IOException {
    // The first and last entries are written as prolog attributes. They replace any attributes
    // already set under those names.
    if (mFileInfoFirst != null) {
      addPrologueAttribute(PROLOG_KEY_FIRST_PATH, mFileInfoFirst.getFullPath());
    }
    if (mFileInfoLast != null) {
      addPrologueAttribute(PROLOG_KEY_LAST_PATH, mFileInfoLast.getFullPath());
    }
    // Prolog lines come out in hash order, so readers must not depend on their order.
    Iterator iterEntries = mPrologKeyToValueMap.entrySet().iterator();
    while (iterEntries.hasNext()) {
      Map.Entry entryCur = (Map.Entry) iterEntries.next();
      pWriter.print(entryCur.getKey());
      pWriter.print(PROLOG_FIELD_SEPARATOR);
      pWriter.println(entryCur.getValue());
    }
    pWriter.println(PROLOG_END);
  }

  /**
   * Writes the body for the store.
   * 
   * @param pWriter
   *          Where to write the store.
   */
  protected void writeBody(PrintWriter pWriter) throws IOException {
    // Insertion order is kept, so a directory line is written only when the directory changes from
    // the previous entry. A directory that reappears later gets another "d" line, which readBody
    // accepts.
    String strDirectoryCur = null;
    // - For each entry:
    Iterator iterEntries = mDirAndNameToInfo.entrySet().iterator();
    while (iterEntries.hasNext()) {
      Map.Entry entryCur = (Map.Entry) iterEntries.next();
      FileInfo finfo = (FileInfo) entryCur.getValue();

      // - - If the parent directory is not equal to the one used from
      // previous line:
      if ((strDirectoryCur == null) || (!strDirectoryCur.equals(finfo.getDirectoryPath()))) {
        // - - Write out the directory line
        // - - Set the current parent directory to that directory
        strDirectoryCur = finfo.getDirectoryPath();
        writeDirectoryLine(pWriter, strDirectoryCur);
      }

      // - - Write out the file line.
      writeFileLine(pWriter, finfo);

    }
  }

  /**
   * Writes the directory line for the store.
   * 
   * @param pWriter
   *          Where to write the store.
   * @param pDirPath
   *          The directory path to write.
   */
  protected void writeDirectoryLine(PrintWriter pWriter, String pDirPath) throws IOException {
    pWriter.print(STR_DIR_LINE_PREFIX);
    pWriter.println(pDirPath);
  }

  /**
   * Write the specified file to the store.
   * 
   * @param pWriter
   *          Where to write the store.
   * @param pFileInfo
   *          The file info for the file path to write.
   */
  protected void writeFileLine(PrintWriter pWriter, FileInfo pFileInfo) throws IOException {
    pWriter.print(STR_FILE_LINE_PREFIX);
    pWriter.print(pFileInfo.getFileName());
    // readBody splits at the first NUL, so a file name must not contain one, nor a newline.
    pWriter.print(BODY_FIELD_SEPARATOR);
    pWriter.println(Long.toString(pFileInfo.getLastModifiedTime()));
  }

  /**
   * Writes this store to the file indicated.
   * 
   * @param pFile
   *          The file to write to.
   * 
   * @throws IOException
   *           If an problem occurs writing the file.
   */
  public void writeToFile(File pFile) throws IOException {
    if (mLoadedFromFile) {
      throw new RuntimeException("Cannot re-write store to file.");
    }

    // The layers are file, then optional gzip, then UTF-8 text. Closing the writer closes them all
    // and completes the gzip stream.
    OutputStream ostrm = new FileOutputStream(pFile);
    if (isGzipFiles()) {
      ostrm = new GZIPOutputStream(ostrm);
    }
    OutputStreamWriter osw = new OutputStreamWriter(ostrm, "utf8");
    PrintWriter writer = new PrintWriter(osw);

    boolean bFinished = false;
    try {
      writeProlog(writer);
      writeBody(writer);

      bFinished = true;
    } finally {
      writer.close();
      // PrintWriter does not throw on write errors. Checking after close also catches errors from
      // the final flush.
      if (writer.checkError()) {
        throw new IOException("Encountered error while writing " + pFile);
      }
    }
  }

  /**
   * Reads a store from the file indicated.
   * 
   * @param pFile
   *          The file to read from.
   * 
   * @throws IOException
   *           If an problem occurs reading the file.
   */
  public void readFromFile(File pFile) throws IOException {
    InputStream istrm = new FileInputStream(pFile);
    if (isGzipFiles()) {
      try {
        istrm = new GZIPInputStream(istrm);
      } catch (IOException e) {
        istrm.close();
        throw e;
      }
    }
    LineNumberReader reader = new LineNumberReader(new InputStreamReader(istrm, "utf8"));

    boolean bFinished = false;
    try {
      readProlog(reader);
      readBody(reader);

      bFinished = true;
    } finally {
      try {
        // A close error is ignored once the whole file has been read.
        reader.close();
      } catch (IOException e) {
        if (!bFinished) {
          throw e;
        }
      }
    }

    // Make sure first and last are caching their full path
    if (mFileInfoFirst != null) {
      // These copies cache the full path for repeated range checks. They are separate objects from
      // the map entries, which is harmless because the store is read-only from here.
      mFileInfoFirst = new FullPathCachingFileInfo(mFileInfoFirst);
    }
    if (mFileInfoLast != null) {
      mFileInfoLast = new FullPathCachingFileInfo(mFileInfoLast);
    }

    // This is set only after the body is read, because putFileInfo refuses additions once the flag
    // is true.
    mLoadedFromFile = true;
  }

  /**
   * Reads in the body for a store, starting at the current reader location.
   * 
   * @param pReader
   *          A reader positioned at the beginning of a store's body section.
   */
  protected void readBody(LineNumberReader pReader) throws IOException {
    String strLine = pReader.readLine();
    String strDirectory = null;
    while (strLine != null) {
      // The body must not contain empty lines. Lines with any prefix other than "d" or "f" are
      // skipped.
      char chType = strLine.charAt(0);
      if (chType == CH_DIR_LINE_PREFIX) {
        strDirectory = strLine.substring(1);
      } else if (chType == CH_FILE_LINE_PREFIX) {
        if (strDirectory == null) {
          throw new IOException("No current directory at line " + pReader.getLineNumber());
        }

        int idxSeparator = strLine.indexOf(BODY_FIELD_SEPARATOR);
        if (idxSeparator == -1) {
          throw new IOException("Missing file line separator at line " + pReader.getLineNumber()
              + ": " + strLine);
        }

        // The name lies between the "f" prefix and the first NUL. The rest must parse as a long,
        // in milliseconds.
        String strFileName = strLine.substring(1, idxSeparator);
        String strLastModTime = strLine.substring(idxSeparator + 1);
        long lLastModTime = Long.parseLong(strLastModTime);

        FileInfo finfo = new FileInfo(strDirectory, strFileName, lLastModTime);
        putFileInfo(finfo);
      }

      strLine = pReader.readLine();
    }
  }

  /**
   * Puts the provided file info into the existing store.
   * 
   * @param pFileInfo
   *          A file info instance.
   */
  protected void putFileInfo(FileInfo pFileInfo) {
    // First stays the earliest entry ever added; last moves on every put, including a put of an
    // existing key.
    if (mFileInfoFirst == null) {
      mFileInfoFirst = pFileInfo;
    }

    if (mLoadedFromFile) {
      throw new RuntimeException("Cannot add files to store loaded from file.");
    }

    // The key and the value are the same object, so a FileInfo serves as its own DirectoryAndName
    // key.
    mDirAndNameToInfo.put(pFileInfo, pFileInfo);
    mFileInfoLast = pFileInfo;
  }

  /**
   * Determines whether this path falls after the latest one in the store for a
   * partial crawl.
   * 
   * @param pDirAndName
   *          The path to check.
   * 
   * @return <code>true</code> if the path is greater than the last path
   *         already in this store; <code>false</code> otherwise.
   */
  public boolean fallsAfterRange(DirectoryAndName pDirAndName) {
    // An empty store never reports a path as falling after its range.
    if (mFileInfoLast == null) {
      return false;
    }
    // Compares only with the most recently added entry, so this reflects the range only when
    // entries are added in ascending path order.
    int cmp = pDirAndName.compareTo(mFileInfoLast);
    if (cmp > 0) {
      return true;
    }
    return false;
  }

  /**
   * Finishes the store.
   * 
   * @throws IOException
   *           If an I/O error occurs.
   */
  public void finish() throws SearchAdminException, IOException {
    // Without callbacks, nothing is reported.
    if (mCallbacks != null) {
      if (mOldStore != null) {
        // Loop over all old entries and report that they were deleted
        Iterator iterOld = mOldStore.getFileInfoIterator();
        while (iterOld.hasNext()) {
          FileInfo finfoCur = (FileInfo) iterOld.next();
          mCallbacks.foundDeletedFile(finfoCur);
        }
      }
    }
  }

  static class FullPathCachingFileInfo extends FileInfo {
    /**
     * The field initializer runs after the super constructor has set the directory and name. super
     * is called explicitly because the override would return this still-unset field.
     */
    String mFullPath = super.getFullPath();

    public FullPathCachingFileInfo(FileInfo pInfo) {
      this(pInfo.getDirectoryPath(), pInfo.getFileName(), pInfo.getLastModifiedTime());
    }

    public FullPathCachingFileInfo(String pDirectoryPath, String pFileName, long pLastModifiedTime) {
      super(pDirectoryPath, pFileName, pLastModifiedTime);
    }

    @Override
    public String getFullPath() {
      return mFullPath;
    }
  }
}
