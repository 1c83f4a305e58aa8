// Stand-in for the container's atg.xml.XMLFile: an XML file named by a path on disk or, when no
// such file exists, by a class-path resource path. Its content is checked to be well-formed XML
// whenever it is read.
package atg.xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

public class XMLFile {
  private final String mPath;

  /**
   * @param pPath a file path, or a class-path resource path such as
   *   "/atg/searchadmin/atgsearchengine/defaultLanguageLoad.xml"
   */
  public XMLFile(String pPath) {
    mPath = pPath;
  }

  public XMLFile(File pFile) {
    mPath = pFile.getPath();
  }

  public String getPath() {
    return mPath;
  }

  /** A stream over the file's bytes. */
  public InputStream getAsStream() throws XMLFileException {
    return new ByteArrayInputStream(readBytes());
  }

  /** Reads the whole file and checks that it is well-formed XML. */
  protected byte[] readBytes() throws XMLFileException {
    byte[] bytes;
    try {
      File file = new File(mPath);
      if (file.isFile()) {
        bytes = Files.readAllBytes(file.toPath());
      } else {
        String resource = mPath.startsWith("/") ? mPath.substring(1) : mPath;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
          loader = XMLFile.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(resource)) {
          if (in == null)
            throw new XMLFileException("No XML file or resource " + mPath);
          bytes = in.readAllBytes();
        }
      }
    } catch (IOException e) {
      throw new XMLFileException("Cannot read " + mPath, e);
    }
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
    } catch (Exception e) {
      throw new XMLFileException("Not well-formed XML: " + mPath, e);
    }
    return bytes;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + mPath + "]";
  }
}
