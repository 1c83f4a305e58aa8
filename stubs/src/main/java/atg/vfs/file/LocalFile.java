// Stand-in for the container's atg.vfs.file.LocalFile: a VirtualFile on the local disk.
package atg.vfs.file;

import atg.vfs.VirtualFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalFile implements VirtualFile {
  private final File mFile;

  public LocalFile(File pFile) {
    mFile = pFile;
  }

  public File getFile() {
    return mFile;
  }

  public long getLastModified() {
    return mFile.lastModified();
  }

  public InputStream getInputStream() throws IOException {
    return new FileInputStream(mFile);
  }

  @Override
  public String toString() {
    return mFile.getPath();
  }
}
