// Stand-in for the container's atg.xml.NonCombiningXMLFile: an XMLFile read as one single file
// (no layering of several files), whose bytes can be had at once.
package atg.xml;

import java.io.File;

public class NonCombiningXMLFile extends XMLFile {
  public NonCombiningXMLFile(String pPath) {
    super(pPath);
  }

  public NonCombiningXMLFile(File pFile) {
    super(pFile);
  }

  /** The file's bytes, checked to be well-formed XML. */
  public byte[] getAsBytes() throws XMLFileException {
    return readBytes();
  }
}
