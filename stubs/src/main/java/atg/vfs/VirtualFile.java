// Stand-in for the container's atg.vfs.VirtualFile: a file in some file system (local disk or
// otherwise) that can be read as bytes.
package atg.vfs;

import java.io.IOException;
import java.io.InputStream;

public interface VirtualFile {
  /** Last modification time in milliseconds, 0 if not known. */
  long getLastModified();

  /** A new stream over the file's bytes; the caller closes it. */
  InputStream getInputStream() throws IOException;
}
