/*
 * Command-line driver that walks a directory tree with FileSystemTraverser and prints changed and
 * deleted files, plus new files when an old store is given, then the total file count and the time
 * taken. main reads leading dash options, strips them off, and passes the directory, the optional
 * new store directory and the optional old store file to the constructor. The constructor does all
 * the work: it configures the traverser, builds the traversal info with PrintingCallbacks and runs
 * the traversal, so the object is discarded once built.
 */
package atg.searchadmin.adapter.base.filetrack;

import atg.search.SearchAdminException;

import java.io.File;
import java.io.IOException;

/**
 * This is a test on the traverser.
 */
public class TraverserTest {

    public static String CLASS_VERSION =
       "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/TraverserTest.java#2 $$Change: 651448 $";

    //---------------------------------------
    /**---------------------------------------
     * Interface.
     */

    public TraverserTest (String directory,
                          String storeDirectory,
                          String oldStoreFile,
                          Boolean single,
                          Boolean gzip,
                          Integer maxEntries) throws SearchAdminException, IOException {

      // Each setting below is applied only when its option was given, so a null argument leaves
      // the traverser's own default in place.
      FileSystemTraverser traverser = new FileSystemTraverser();

      if (single != null) {
        // The -single option is passed on as the opposite flag, turning multi mode off.
        traverser.setUseMulti(!single.booleanValue());
      }
      if (gzip != null) {
        traverser.setGzipFiles(gzip.booleanValue());
      }

      if (maxEntries != null) {
        traverser.setMaxEntries(maxEntries.intValue());
      }

      File fileDirectory = new File(directory);
      File fileOldStore = null;
      if (oldStoreFile != null) {
        fileOldStore = new File(oldStoreFile);
      }
      File fileStoreDirectory = null;
      if (storeDirectory != null) {
        fileStoreDirectory = new File(storeDirectory);
      }

      // An old store path that does not exist is treated as no old store at all, so the traversal
      // runs without one and new files are not printed.
      if (((fileOldStore != null) &&
           !fileOldStore.exists())) {
        fileOldStore = null;
      }

      long lStart = System.currentTimeMillis();

      // New files are printed only when there is an old store to compare against; changed and
      // deleted files are always printed.
      PrintingCallbacks callbacks = new PrintingCallbacks(fileOldStore != null);
      FileSystemTraverser.TraversalInfo info = traverser.createTraversalInfo(fileStoreDirectory, fileOldStore, null, callbacks, null);
      traverser.traverseDirectory(info, fileDirectory);

      // The count comes from the callbacks' base class, which each override below keeps feeding by
      // calling super.
      System.out.println ("Found " + callbacks.getTotalFileCount() + " files");

      System.out.println("Took " + (System.currentTimeMillis() - lStart) + " msecs");
    }

    //---------------------------------------
    //---------------------------------------
    /**
     * This class handles callbacks and prints out files that change.
     */
    public static class PrintingCallbacks extends FileInfoCallbacksImpl {

      public static final String CLASS_VERSION =
         "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/TraverserTest.java#2 $$Change: 651448 $";

      //-------------------------------------
      /**-------------------------------------
       * Variables.
       */

      /**
       * Determines if new files should be printed.
       */
      boolean mPrintNew;

      //---------------------------------------
      /**---------------------------------------
       * Interface functions.
       */

      //---------------------------------------
      public PrintingCallbacks (boolean printNew) {
        mPrintNew = printNew;
      }
 
      //---------------------------------------
      /**
       * This callback handles the case when a new file is found.
       */
      public void foundNewFile (FileInfo fileInfo) throws SearchAdminException {
        // Each override calls the base class first so that its handling is kept; the override only
        // adds the printed line.
        super.foundNewFile (fileInfo);
        if (mPrintNew) {
          System.out.println ("Found new file " + fileInfo.getFullPath());
        }
      }
 
      //---------------------------------------
      /**
       * This callback handles the case when a deleted file is found.
       */
      public void foundDeletedFile (FileInfo fileInfo) throws SearchAdminException {
        super.foundDeletedFile (fileInfo);
        System.out.println ("Found deleted file " + fileInfo.getFullPath());
      }
 
      //---------------------------------------
      /**
       * This callback handles the case when a changed file is found.
       */
      public void foundChangedFile (FileInfo fileInfo) throws SearchAdminException {
        super.foundChangedFile (fileInfo);
        System.out.println ("Found changed file " + fileInfo.getFullPath());
      }
 
      //---------------------------------------
      /**
       * This callback handles the case when a unchanged file is found.
       */
      public void foundUnchangedFile (FileInfo fileInfo) throws SearchAdminException {
        // Unchanged files are passed to the base class but never printed.
        super.foundUnchangedFile (fileInfo);
      }
    }

    //---------------------------------------
    //---------------------------------------
    /**
     * This is the main method
     */
    public static void main (String[] args) throws SearchAdminException, IOException {

      // Parse the arguments
      Boolean boolGzip = null;
      Boolean boolSingle = null;
      Integer intMaxEntries = null;
      int idxCur;
      // Options are read only while arguments begin with "-"; the first other argument ends the
      // loop, leaving idxCur at the first positional argument. Unrecognised dash options are
      // skipped without a message.
      for (idxCur = 0 ; idxCur < args.length ; idxCur++) {

        if (!args[idxCur].startsWith("-")) {
          break;
        }

        String strOption = args[idxCur];
        if (strOption.equals("-nogzip")) {
          boolGzip = Boolean.FALSE;
        }
        else if (strOption.equals("-max")) {
          // -max takes the next argument as its value, so "-max 500 /data" sets 500 maximum
          // entries and leaves idxCur on "500"; a value that is not a number makes parseInt throw
          // NumberFormatException.
          idxCur++;
          String strMax = args[idxCur];
          intMaxEntries = new Integer(Integer.parseInt(strMax));
        }
        else if (strOption.equals("-single")) {
          boolSingle = Boolean.TRUE;
        }
      }

      // Reset the arguments array
      if (idxCur != 0) {
        // Example: {"-nogzip", "/data", "/store"} leaves idxCur at 1, so argsNew becomes {"/data",
        // "/store"}.
        String[] argsNew = new String[args.length - idxCur];
        System.arraycopy(args, idxCur, argsNew, 0, argsNew.length);
        args = argsNew;
      }

      // Check basic number
      if ((args.length < 1) || (args.length > 3)) {
        // Exactly one to three positional arguments are accepted: directory, then optionally the
        // new store directory, then optionally the old store file.
        System.err.println(TraverserTest.class.getName() + ": " +
                           " directory [ newStoreDirectory [ oldStoreFile] ]");
        return;
      }

      String strDir = args[0];
      String strStore = null;
      String strStoreOld = null;
      if (args.length > 1) {
        strStore = args[1];

        if (args.length > 2) {
          strStoreOld = args[2];
        }
      }

      // This outer time also covers creating and configuring the traverser, while the
      // constructor's own "Took" time starts only after that setup.
      long lstart = System.currentTimeMillis();
      new TraverserTest(strDir, strStore, strStoreOld, boolSingle, boolGzip, intMaxEntries);
      System.out.println("Run took " + (System.currentTimeMillis() - lstart));
    }
}
