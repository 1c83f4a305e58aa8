// Stand-in part of the search engine's indexing requests: the base of the requests that load a
// customization data set (an XML document) into an index. The data comes inline (fileContent) or
// as the path of a local file (filePath).
package atg.search.routing.command.indexing;

import atg.service.charsettyper.CharSetTyper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public abstract class FileLoadRequest extends IndexingRequest {
  private static final long serialVersionUID = 1L;

  private String mFilePath;
  private String mFileContent;

  /** The absolute path of the file holding the data, or null when the data is inline. */
  public String getFilePath() { return mFilePath; }
  public void setFilePath(String pFilePath) { mFilePath = pFilePath; }

  /**
   * The data: the inline content if set, else the text of the file at getFilePath() (decoded by
   * its byte-order mark, as UTF-8 if valid, else as ISO-8859-1), else null. A file that cannot be
   * read gives an UncheckedIOException.
   */
  public String getFileContent() {
    if (mFileContent != null || mFilePath == null)
      return mFileContent;
    try {
      byte[] bytes = Files.readAllBytes(Paths.get(mFilePath));
      String charset = CharSetTyper.detectCharSet(bytes, false, "ISO-8859-1");
      String text = new String(bytes, charset);
      return (!text.isEmpty() && text.charAt(0) == '\uFEFF') ? text.substring(1) : text;
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read " + mFilePath, e);
    }
  }

  public void setFileContent(String pFileContent) { mFileContent = pFileContent; }

  /** True when the data was given inline rather than as a file path. */
  public boolean isInline() { return mFileContent != null; }

  @Override
  public String toString() {
    String what = mFileContent != null ? "content(" + mFileContent.length() + " chars)" : "file=" + mFilePath;
    return getClass().getSimpleName() + "[" + what + ", item=" + getItemDescription() + "]";
  }
}
