// Stand-in for the container's atg.vfs.VirtualFileUtils: reads a VirtualFile's content.
package atg.vfs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class VirtualFileUtils {
  private VirtualFileUtils() {
  }

  /**
   * The whole file decoded with the named charset (a leading byte-order mark of that charset is
   * dropped). Throws IOException if the file cannot be read or the charset is unknown.
   */
  public static char[] readChars(VirtualFile pFile, String pCharsetName) throws IOException {
    byte[] bytes;
    try (InputStream in = pFile.getInputStream()) {
      bytes = in.readAllBytes();
    }
    Charset charset;
    try {
      charset = Charset.forName(pCharsetName);
    } catch (IllegalArgumentException e) {
      throw new IOException("Unknown charset " + pCharsetName, e);
    }
    String text = new String(bytes, charset);
    if (!text.isEmpty() && text.charAt(0) == '\uFEFF')
      text = text.substring(1);
    return text.toCharArray();
  }
}
