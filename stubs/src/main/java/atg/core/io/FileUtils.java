// Stand-in for the container's atg.core.io.FileUtils: file and folder copies and deletes.
package atg.core.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
  /** Deletes the folder with all it holds. */
  public static void deleteDir(String pPath) throws IOException {
    File dir = new File(pPath);
    File[] children = dir.listFiles();
    if (children != null)
      for (File child : children) {
        if (child.isDirectory())
          deleteDir(child.getPath());
        else
          deleteFile(child.getPath());
      }
    deleteFile(pPath);
  }

  public static void deleteFile(String pPath) throws IOException {
    Files.deleteIfExists(new File(pPath).toPath());
  }

  /** Copies the folder's contents into the destination folder, which is made if absent. */
  public static void copyDir(String pSource, String pDestination) throws IOException {
    File source = new File(pSource);
    if (!source.isDirectory())
      throw new FileNotFoundException(pSource);
    File destination = new File(pDestination);
    destination.mkdirs();
    for (File child : source.listFiles()) {
      File target = new File(destination, child.getName());
      if (child.isDirectory())
        copyDir(child.getPath(), target.getPath());
      else
        copyFile(child.getPath(), target.getPath());
    }
  }

  public static void copyFile(String pSource, String pDestination) throws IOException {
    Files.copy(new File(pSource).toPath(), new File(pDestination).toPath(),
        StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
  }

  /** The file's text, read in the platform's default character set. */
  public static String readFileString(File pFile) throws IOException {
    return new String(Files.readAllBytes(pFile.toPath()));
  }
}
