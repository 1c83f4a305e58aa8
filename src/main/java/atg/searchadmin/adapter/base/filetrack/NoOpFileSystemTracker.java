package atg.searchadmin.adapter.base.filetrack;

import atg.search.SearchAdminException;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

/**
 * This is a tracker that implements no functionality.  Files are added to it
 * and the counter of the number of files added is updated.  This allows
 * calculation of the total number of files in a system.  All other functions
 * do really nothing.
 */
public class NoOpFileSystemTracker implements FileSystemTracker {

    public static String CLASS_VERSION =
       "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/NoOpFileSystemTracker.java#2 $$Change: 651448 $";

    //---------------------------------------
    /**---------------------------------------
     * Variables.
     */

    /**
     * The number of files in the current set.
     */
    int mFileCount;
    /**
     * The callbacks to use for actions driven from the traverser.
     */
    FileInfoCallbacks mCallbacks;

    //---------------------------------------
    /**---------------------------------------
     * Class functions.
     */

    //---------------------------------------
    /**
     * This is used to read the file information from the store.
     * NOT USED FOR THIS IMPLEMENTATION.
     */
    public FileInfo getFileInfo (String directoryPath,
                                 String filename,
                                 boolean forUpdate) throws SearchAdminException, IOException {
        // This always returns null because no file information is kept, so forUpdate has no
        // effect.
        return null;
    } 
    
    //---------------------------------------
    /**
     * This is used to read the file information from the store.
     * NOT USED FOR THIS IMPLEMENTATION.
     */
    public FileInfo getFileInfo (DirectoryAndName directoryAndName,
                                 boolean forUpdate) throws SearchAdminException, IOException {
        return null;
    }

    //---------------------------------------
    /**
     * This is used to update the last modified time in the store.
     * NOT USED FOR THIS IMPLEMENTATION.
     */
    public void updateLastModifiedTime (FileInfo fileInfo, long lastModifiedTime) throws SearchAdminException, IOException {
    }

    //---------------------------------------
    /**
     * This is used to add a file to the directory store.
     */
    public FileInfo addFile (String directoryPath, String filename, long lastModifiedTime) throws SearchAdminException, IOException {
      // The counter is the only state kept. No FileInfo is built, so the result is always null and
      // must not be dereferenced. Adding the same file twice counts it twice.
      mFileCount++;
      return null;
    }

    //---------------------------------------
    /**
     * This is used to remove a file from the directory store.
     * NOT USED FOR THIS IMPLEMENTATION.
     */
    public void removeFile (DirectoryAndName directoryAndName) throws SearchAdminException, IOException {
    }

    //---------------------------------------
    /**
     * This returns the number of files in the current store.
     */
    public int getCurrentFileCount () {
      // This is the number of addFile calls since construction, not of distinct files. removeFile
      // never lowers it, and nothing here resets it.
      return mFileCount;
    }

    //---------------------------------------
    /**
     * This returns an iterator over the files in the current store.
     * NOT USED FOR THIS IMPLEMENTATION.  An empty iterator is returned.
     * @see #getCurrentFileCount()
     */
    public Iterator getFileInfoIterator () {
        // An empty iterator is returned rather than null, so loops over it simply do nothing. Use
        // getCurrentFileCount for the total.
        return Collections.EMPTY_SET.iterator();
    }

    //---------------------------------------
    /**
     * This is used to finish the store processing.
     */
    public void finish () throws SearchAdminException, IOException {
    }

    //---------------------------------------
    //---------------------------------------
    /**
     * Set the callback object to be used.
     *
     * @param callbacks This is the new file info callbacks object.
     */
    public void setCallbacks (FileInfoCallbacks callbacks) {
      // The callbacks are stored only so getCallbacks can return them; this class never invokes
      // them.
      mCallbacks = callbacks;
    }

    //---------------------------------------
    /**
     * Get the callback object being used.
     */
    public FileInfoCallbacks getCallbacks () {
        return mCallbacks;
    }

    //---------------------------------------
    /**
     * Determine if this tracker has an old store to process.
     */
    public boolean hasOldStore () {
        // This is always false, since no earlier store is kept to compare against.
        return false;
    }

    //--------------------------------------
    /**
     * Get a prologue attribute of the cache being built.
     *
     * @param key The key to the attribute to be retrieved.
     * @return The attribute value.
     */
    public String getPrologueAttribute (String key) {
      // addPrologueAttribute discards its input, so every lookup yields null.
      return null;
    }

    //--------------------------------------
    /**
     * Add a prologue attribute to the cache being built.
     *
     * @param key The key to the attribute to be added.
     * @param value The attribute value to be added.
     */
    public void addPrologueAttribute (String key, String value) {
    }

    //--------------------------------------
    /**
     * Get a prologue attribute of the cache being updated.
     *
     * @param key The key to the attribute to be retrieved.
     * @return The attribute value.
     */
    public String getOldPrologueAttribute (String key) {
      // No old store is ever read, so this is null for every key.
      return null;
    }
}
